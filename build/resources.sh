#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and links the app's and the AARs' resources with
# Debian's aapt2, pinning the ids that the R$*.java files hold. Argument: the build directory.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar" "$out/res-zips" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/res-zips" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
links=() packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/res-zips/$name.zip"
    links+=(-R "$out/res-zips/$name.zip")
  fi
done
# The ids of the R$*.java files, as aapt2 stable ids (a style's dots stand as underscores there).
for f in "$root"/src/main/java/com/alrilio/speedbooster/R\$*.java; do
  type=$(basename "$f" .java); type=${type#R\$}
  [ "$type" = styleable ] && continue
  sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(0x7f[0-9a-fA-F]*\);.*/\1 \2/p' "$f" |
    while read -r n id; do
      [ "$type" = style ] && n=${n//_/.}
      echo "com.alrilio.speedbooster:$type/$n = $id"
    done
done > "$out/stable-ids.txt"
aapt2 compile --dir "$root/src/main/res" -o "$out/res-zips/app.zip"
extra=$(printf '%s:' "${packages[@]}" com.google.android.material)
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" "${links[@]}" \
  -R "$out/res-zips/app.zip" --auto-add-overlay -A "$root/src/main/assets" \
  --java "$out/generated-sources/r" --extra-packages "${extra%:}" \
  --stable-ids "$out/stable-ids.txt" -o "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.alrilio.speedbooster
PROPS
