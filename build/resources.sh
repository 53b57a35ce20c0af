#!/usr/bin/env bash
# Puts the AAR dependencies' classes on the class path and runs Debian's aapt, which writes R for
# the app and its libraries and the binary resources (resources.ap_) that Robolectric loads.
set -euo pipefail
target=$1
exploded=$target/aar-exploded
rm -rf "$exploded"
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
library_res=()
library_packages=()

unpack() { # unpack AAR CLASSES_DIR
  local dir=$exploded/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$exploded/$(basename "$aar" .aar)
  if [ -n "$(find "$dir/res" -type f 2>/dev/null | head -n 1)" ]; then library_res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    library_packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  if [ ! -f "$target/aars/main/$(basename "$aar")" ]; then unpack "$aar" "$target/test-classes"; fi
done

# aapt v1 knows <item type="id"/> but not the <id/> tag some libraries use.
find "$exploded" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${library_res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${library_packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
