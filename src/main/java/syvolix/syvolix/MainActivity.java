/*
 * Android activity that lets the user pick a network mode from a spinner, saves the chosen
 * position in private shared preferences and shows it as the small icon of a notification. On
 * start it reads the saved position (0 when none is stored), selects it in the spinner and posts
 * the notification. Each later selection shows a toast, swaps the icon and stores the new
 * position. All posts use notification id 0, so each one replaces the previous notification.
 */
package syvolix.syvolix;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private Spinner spinner1;
    /**
     * Shared by addNotification and setSmallIcon, so title, text and intent set once stay in place
     * when only the icon changes later.
     */
    NotificationCompat.Builder mBuilder ;
    NotificationManager manager;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    public static final String PREFER_NAME = "nwmode";
    public static final String nwindex = "nwselection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        spinner1 = findViewById(R.id.spinner1);
        spinner1.setOnItemSelectedListener(this);

        mBuilder = new NotificationCompat.Builder(this);
        manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        pref = getSharedPreferences(PREFER_NAME, MODE_PRIVATE);
        editor = pref.edit();
       // Reads the saved spinner position; it falls back to 0 (the first item) when no value has
       // been saved yet.
       int nwind =  pref.getInt(nwindex, 0); // 0 is default value.
        spinner1.setSelection(nwind);
        addNotification(nwind);
    }

    /**
     * Builds the full notification, including a tap action that reopens this activity.
     * setSmallIcon posts once before the text is set, then the finished notification is posted
     * again.
     */
    private void addNotification(int indx) {

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),  R.drawable.applogo));
        setSmallIcon(indx);
        mBuilder.setContentTitle("2G/3G/4G Switch");
        mBuilder.setContentText("Switch");
        mBuilder.setAutoCancel(false);

        Intent notificationIntent = new Intent(this, MainActivity.class);

        // With FLAG_UPDATE_CURRENT and request code 0, an existing matching pending intent is
        // reused with the new intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(contentIntent);
        manager.notify(0, mBuilder.build());
    }

    /**
     * Maps positions 0 to 4 to their icons, with any other value falling to the default icon. For
     * example, 2 selects tg and 7 selects defaultnw. The result is reposted under id 0.
     */
    private void setSmallIcon(int indx) {
        if(indx == 0){
            mBuilder.setSmallIcon(R.drawable.let);
        }
        else if (indx == 1){
            mBuilder.setSmallIcon(R.drawable.fg);
        }
        else if (indx == 2){
            mBuilder.setSmallIcon(R.drawable.tg);
        }
        else if (indx == 3){
            mBuilder.setSmallIcon(R.drawable.twg);
        }
        else if (indx == 4){
            mBuilder.setSmallIcon(R.drawable.volty);
        }
        else
            mBuilder.setSmallIcon(R.drawable.defaultnw);
        manager.notify(0, mBuilder.build());
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(parent.getContext(),
                "Current N/w Mode is  : " + parent.getItemAtPosition(position).toString(),
                Toast.LENGTH_SHORT).show();
        // The spinner position serves as both the icon index and the stored value, so the spinner
        // items must stay in the same order as this mapping.
        setSmallIcon(position);
        editor.putInt(nwindex, position);
        // commit writes the preference synchronously, so the next onCreate can read the new
        // position.
        editor.commit();

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
