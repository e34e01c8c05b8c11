#!/usr/bin/env bash
# Unpacks the AARs that Maven listed, makes R (and ButterKnife's R2) with Debian's aapt, and the .ap_ Robolectric reads.
set -e
aar=$1; target=$(dirname "$aar"); res=(-S src/main/res); packages=com.renvenia.module_share
for scope in main test; do
  rm -rf "$aar/$scope"; n=0
  for file in $(tr ':' '\n' < "$aar/$scope.txt"); do
    n=$((n + 1)); mkdir -p "$aar/$scope/$n"; unzip -qo "$file" -d "$aar/$scope/$n"
    [ $scope = main ] || continue
    packages=$packages:$(grep -o 'package="[^"]*"' "$aar/$scope/$n/AndroidManifest.xml" | cut -d'"' -f2)
    # The support library's resources clash with androidx.core's: its classes need none of them.
    case $file in */com/android/support/*|*/android/arch/*) ;; *) [ -d "$aar/$scope/$n/res" ] && res+=(-S "$aar/$scope/$n/res") ;; esac
  done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" -F "$target/app.ap_"
r=$target/generated-sources/r/com/renvenia/module_main
sed 's/^public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
# Where Robolectric finds the app's manifest and resources.
mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.renvenia.module_main\n' \
  "$PWD/src/main/AndroidManifest.xml" "$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
