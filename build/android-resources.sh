#!/usr/bin/env bash
# Unpacks the AARs' classes (Maven puts no AAR on a class path), makes R.java and the resource
# package with aapt, and writes the test config that points Robolectric at them.
# Run by Maven in generate-sources from the project folder; $1 is the app's package.
set -euo pipefail
pkg=$1
target=$PWD/target
rm -rf "$target/aar" "$target/aar-classes"
mkdir -p "$target/aar" "$target/aar-classes" "$target/generated-sources/r" "$target/classes"
res_args=() extra=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes"
  done
  [ -s "$dir/R.txt" ] || continue
  extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  # androidx res repeats the support library's attrs in another format; aapt refuses both
  [[ $name == androidx.* ]] || { [ -d "$dir/res" ] && res_args+=(-S "$dir/res"); }
done
cp -r "$target/aar-classes/." "$target/classes/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/$pkg.ap_" --extra-packages "$(IFS=:; echo "${extra[*]}")"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/$pkg.ap_
android_custom_package=$pkg
PROPS
