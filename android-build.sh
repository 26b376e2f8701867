#!/bin/bash
# What Maven can't do for an Android app: puts the AARs' classes on the class path and links the
# resources with aapt into target/app.apk and R.
set -e
cd target
mkdir -p gen classes aar-files
res=
for aar in aar/*.aar; do
  dir=aar-files/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout
javac -d classes $(find gen -name R.java)
