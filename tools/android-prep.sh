#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar-files into
#  - classes on the class path (each classes.jar and libs/*.jar unpacked into target/classes)
#  - R.java for the app, for every library package with resources and for the ad SDKs that share
#    the app's resources (final ints, aapt v1)
#  - target/app.ap_ (compiled manifest + resources.arsc + res/) for Robolectric
#  - target/test-classes/com/android/tools/test_config.properties pointing Robolectric at them
set -euo pipefail
BASE="$1"; T="$BASE/target"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK_RES" ] \
  || { echo "need: apt-get update && apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=(); pkgs=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  # aapt v1 does not know aapt2's <id name="x"/> shorthand
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the ad SDKs' R classes name the app's merged resources
pkgs+=(com.kwad.sdk com.qq.e com.meishu.sdk)
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.galririo.jysdingh
PROPS
