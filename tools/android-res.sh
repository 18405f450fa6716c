#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): puts the classes of the AAR dependencies on the
# class paths, links the app's and the libraries' resources with aapt into R.java and resources.ap_,
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r" \
  "$target/android" "$target/generated-test-resources/android/com/android/tools"

unpack() { # $1 aar list dir, $2 class output dir
  local stamp="$2/.aars-unpacked"
  # The stamp lists the AARs unpacked, so a changed dependency set is unpacked again.
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$(ls "$1")" ] && return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$target/aars/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  rm -rf "$2/META-INF/versions" "$2/module-info.class"
  ls "$1" > "$stamp"
}
plugin="$target/kotlin-plugins/parcelize-unshaded.jar"
[ -f "$plugin" ] || python3 "$base/tools/unshade-jar.py" "$target/kotlin-plugins/parcelize.jar" "$plugin"
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"

python3 "$base/tools/fix-res.py" "$target/aars" "$fw"

cp "$base/src/main/AndroidManifest.xml" "$target/android/AndroidManifest.xml"
args=() pkgs=()
for dir in "$target"/aars/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/android/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${args[@]}" -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/android/resources.ap_"
python3 "$base/tools/fix-res.py" --patch-r "$target/generated-sources/r"

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
cat > "$target/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/android/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
PROPS
