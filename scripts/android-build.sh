#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that
# maven-dependency-plugin copied into target/aars, runs Debian's aapt over the
# app's manifest and resources plus the AARs' resources (R sources and
# target/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar-classes"

# unpack: each AAR's classes.jar (and libs/*.jar) into the given class folder
unpack() { # aar, classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$aars/unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$1" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$dir/.done"
  fi
}
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  unpack "$aar" "$target/aar-classes"
  dir=$aars/unpacked/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
cp -r "$target/aar-classes/." "$target/classes/"
for aar in "$aars"/test/*.aar; do
  unpack "$aar" "$target/test-classes"
done

# the R packages the app's code imports, besides its own; com.test.rommatch is
# left out: its R is hand-written beside the checked-in R$drawable
packages+=(com.example.libmarketui com.evvemex.base com.lib.tosdk com.money.common.sdk com.bytedance.sdk.openadsdk)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.jalrivo.movement
PROPS
