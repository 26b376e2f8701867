/*
 * Robolectric tests that launch MainActivity and check its spinner of network modes, the
 * notification it posts through its manager field, the toast and icon after a pick, that the pick
 * survives a fresh launch, and that tapping the notification restarts the activity. Each test
 * builds its own activity with setupActivity.
 */
package syvolix.syvolix;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Notification notification(MainActivity activity) {
        // Reads notification id 0 from the activity's manager through its shadow, so every test
        // relies on the activity posting under that id.
        return shadowOf(activity.manager).getNotification(0);
    }

    @Test
    public void launchListsModesAndPostsNotification() {
        MainActivity activity = setupActivity(MainActivity.class);
        Spinner spinner = activity.findViewById(R.id.spinner1);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("VoLTE", spinner.getItemAtPosition(4));
        // A fresh launch starts at position 0, not at the "VoLTE" entry at position 4.
        assertEquals(0, spinner.getSelectedItemPosition());
        Notification notification = notification(activity);
        assertEquals("2G/3G/4G Switch", shadowOf(notification).getContentTitle());
        assertEquals("Switch", shadowOf(notification).getContentText());
        assertNotNull(notification.getLargeIcon());
        assertEquals(R.drawable.let, notification.getSmallIcon().getResId());
    }

    @Test
    public void pickShowsToastSetsIconAndIsRestored() {
        MainActivity activity = setupActivity(MainActivity.class);
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(3);
        // Idling the main looper runs pending work, so the selection listener has fired before the
        // toast and icon are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("Current N/w Mode is  : 2G", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.twg, notification(activity).getSmallIcon().getResId());
        // A second launch must read the saved choice back, so position 3 and the 2G icon return
        // without a new pick.
        activity = setupActivity(MainActivity.class);
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(R.drawable.twg, notification(activity).getSmallIcon().getResId());
    }

    @Test
    public void tapReopensAppAndKeepsNotification() throws Exception {
        MainActivity activity = setupActivity(MainActivity.class);
        Notification notification = notification(activity);
        // Zero means the auto-cancel bit is clear, so the notification stays after a tap.
        assertEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // Sending the content intent acts as the tap, and the shadow application records the
        // activity it starts.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
