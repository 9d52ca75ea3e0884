#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put every
# AAR (transitive, all scopes) in target/aar/<groupId>.<artifactId>.aar.
#  - unzips each AAR to target/aar/<groupId>.<artifactId>/ and its classes.jar + libs/*.jar into target/classes
#  - aapt v1: app res + every AAR's res -> R.java (app + each library package with a non-empty R.txt)
#    and target/resources.ap_ (resources.arsc + binary manifest) for Robolectric's binary resources
#  - writes target/test-classes/com/android/tools/test_config.properties pointing Robolectric at it
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$PWD/src/main/AndroidManifest.xml
mkdir -p "$B/classes" "$B/test-classes/com/android/tools"
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"

res=(-S src/main/res) pkgs=(com.app.itssky.mylibrary)
for aar in "$B"/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -d "$B/classes" -x 'META-INF/*' || [ $? = 11 ]; }  # 11: nothing matched -x
    done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" "${res[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
# assets go in as they are (aapt's -A refuses file names that are not ASCII)
jar uf "$B/resources.ap_" -C src/main assets
# aapt also writes a Manifest.java into every package when the manifest declares <permission>
find "$B/generated-sources/r" -name Manifest.java -delete

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$B/resources.ap_
android_custom_package=com.belvinex.guanwang.jzcp
PROPS
