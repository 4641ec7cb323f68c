#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, runs aapt over the app's
# and the AARs' resources to make R and the resource apk, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/ids/values
IFS=: read -r -a RUNTIME <<<"$(cat $T/aar-runtime.txt)"
IFS=: read -r -a TEST <<<"$(cat $T/aar-test.txt)"

unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local d=$T/aars/$name
  if [ ! -d "$d" ]; then
    unzip -q -o "$1" -d "$d"
    # aapt v1 reads neither aapt2's short id form nor format= on redeclared android: attrs.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  RES_DIRS+=("$d")
}
RES_DIRS=()
for a in "${RUNTIME[@]}"; do unpack "$a" $T/classes; done
APP_AARS=("${RES_DIRS[@]}")
for a in "${TEST[@]}"; do
  [[ " ${RUNTIME[*]} " == *" $a "* ]] || unpack "$a" $T/test-classes
done

S_ARGS=(-S src/main/res); PKGS=()
for d in "${APP_AARS[@]}"; do
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 can't resolve forward @+id references: declare every id of every layout beforehand.
{ echo '<resources>'
  for d in src/main "${APP_AARS[@]}"; do cat "$d"/res/layout*/*.xml "$d"/res/menu/*.xml 2>/dev/null || true; done \
    | grep -o '@+id/[A-Za-z0-9_]*' | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $T/ids/values/ids.xml
S_ARGS+=(-S $T/ids)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v '^telmelix.net.talkenglish$' | sort -u | paste -sd:)
A_ARGS=(); [ -d src/main/assets ] && A_ARGS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${S_ARGS[@]}" "${A_ARGS[@]}" \
  --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=telmelix.net.talkenglish
PROPS
