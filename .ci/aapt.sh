# Compiles the app's resources with every AAR's: unpacks each AAR copied to target/aar, puts its classes
# into target/classes, and runs aapt once to write R for the app and each library package, and the
# resource APK target/app.ap_ that Robolectric loads.
set -e
S=(); P=()
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*'
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
# The app's own Manifest.java (its custom permission) is in the sources; drop aapt's copy of it.
rm -f target/generated-sources/r/com/pelsavia/beiduoduob/Manifest.java
