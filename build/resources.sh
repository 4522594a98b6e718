#!/usr/bin/env bash
# Called by pom.xml at generate-sources: unpacks the AARs that dependency:copy-dependencies put in
# <build>/aars, puts their classes on the class path (<build>/classes), compiles src/main/res with the AARs'
# resources into R.java (<build>/generated-sources/r) and <build>/resources.ap_ with aapt, and writes the
# test_config.properties from which Robolectric reads the manifest and the resources.
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
work=$out/aar
classes=$out/classes
gen=$out/generated-sources/r
mkdir -p "$work" "$classes" "$gen" "$out/test-classes/com/android/tools"

resdirs=()
packages=()
for aar in "$out"/aars/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ]; then
      # aapt v1 does not know three newer forms of these libraries' resources.
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ ! -f "$classes/.aar-$(basename "$dir")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    rm -rf "$classes/META-INF"
    touch "$classes/.aar-$(basename "$dir")"
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${resdirs[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.pellavan.artit
android_merged_assets=$root/src/main/assets
PROPS
