#!/usr/bin/env bash
# Run by Maven (generate-sources) after dependency:copy-dependencies has put the
# AARs in target/aar/main (compile+runtime scope) and target/aar/test (test scope).
# 1. unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes
#    (test AARs: target/test-classes), where kotlinc, javac and surefire see it;
# 2. runs aapt 1 on src/main/res + every AAR's res/ -> target/res.apk and R.java
#    for the app package and every library package that has an R.txt;
# 3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "${1:-.}"
T=target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-prep: needs 'apt-get install aapt android-framework-res'" >&2; exit 1; }
rm -rf $T/aar/x $T/aar/ids $T/generated-sources/r
mkdir -p $T/aar/x $T/aar/ids/values $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=() P=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in $T/aar/$scope/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/x/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
      # aapt 1 rejects two aapt2-only forms: <id name=".."/> and a format on android: attrs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      S+=(-S "$d/res")
    fi
    [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class
# aapt 1 needs an id declared before a layout uses it as @id/x: declare every @+id up front
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aar/x/*/res 2>/dev/null || true; } | sort -u |
    sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/aar/ids/values/ids.xml
X=(); [ ${#P[@]} -gt 0 ] && X=(--extra-packages "$(IFS=:; echo "${P[*]}")")
[ -d src/main/assets ] && X+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" -S $T/aar/ids -I "$FW" "${X[@]}" -J $T/generated-sources/r -F $T/res.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res.apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EOF
