#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs' classes, compiles the app's and the
# libraries' resources with Debian's aapt and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
work=$target/aar-unpacked
gen=$target/generated-sources/aapt
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$work"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not know the <id> tag, rejects a format on an android: attr and does not
    # resolve an @id/ that is declared further down its layout.
    if [ -d "$dir/res" ]; then
      { grep -rl '<id ' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
      { grep -rl '<attr format="[^"]*" name="android:' "$dir/res" 2>/dev/null || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
      { grep -rl '"@id/' "$dir"/res/layout* 2>/dev/null || true; } | xargs -r sed -i 's#"@id/#"@+id/#g'
    fi
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Robolectric's own AAR dependencies go onto the test classpath.
for aar in "$aars"/test/*.aar; do
  [ -f "$work/$(basename "$aar").unpacked" ] && continue
  unzip -p "$aar" classes.jar > "$work/test-classes.jar"
  unzip -q -o "$work/test-classes.jar" -d "$target/test-classes"
  touch "$work/$(basename "$aar").unpacked"
done

# aapt runs again only when the app's resources, assets or manifest changed.
if [ ! -f "$target/resources.ap_" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$target/resources.ap_" | head -n 1)" ]; then
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.alvaria.devicefull.launcher
PROPS
