#!/usr/bin/env bash
# The Android resource step, run by Maven in generate-sources from the project root:
# unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (tests),
# runs Debian's aapt to make R and the resource APK, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

unpack() { # $1: folder of AARs, $2: where their classes go
  local aar name
  for aar in "$1"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    name=$(basename "$aar" .aar)
    rm -rf "$1/$name" && mkdir -p "$1/$name"
    unzip -qq -o "$aar" -d "$1/$name"
    if [ -f "$1/$name/classes.jar" ]; then unzip -qq -o "$1/$name/classes.jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1; fi
    if [ -d "$1/$name/libs" ]; then
      for jar in "$1/$name"/libs/*.jar; do unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1; done
    fi
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

res_args=(-S src/main/res)
packages=()
for dir in $(ls -d "$T"/aar/*/ | sort); do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
asset_args=()
if [ -d src/main/assets ]; then asset_args=(-A src/main/assets); fi

rm -rf "$T/generated-sources/aapt" && mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" -J "$T/generated-sources/aapt" \
  --extra-packages "$extra" -F "$T/resources.ap_"

# aapt's androidx.cardview.R is built here, alone: the pom keeps the committed copy of that class
# (src/main/java/androidx/cardview/R.java) out of the build, and its exclude pattern matches both.
javac --release 17 -nowarn -d "$T/classes" "$T/generated-sources/aapt/androidx/cardview/R.java"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=id.app.ekiatguru
PROPS
