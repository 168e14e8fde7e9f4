#!/bin/bash
# Unpacks the AARs that copy-dependencies put in target/aar: their classes go to target/classes,
# their res/ folders and packages go to aapt, which writes R classes and the resource table (with
# src/main/assets packed in), and Robolectric is told where that table is.
set -euo pipefail
cd "$(dirname "$0")"
out=target
res=() pkgs=()
for aar in $out/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $out/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p $out/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.hi.earthonline.livestreetview.liveworldwebcams\n' \
  "$PWD/$out/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $out/classes/com/android/tools/test_config.properties
