#!/bin/sh
# Makes the R classes (the app's and each support library package's) from src/main/res and the
# unpacked AARs' res, the resources package Robolectric reads, and the test config that points Robolectric at it.
set -e
fw=$1; target=$2
res="-S src/main/res"; pkgs=""
for m in $(find "$target/aar-unpacked" -maxdepth 2 -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$fw" $res \
  --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
