#!/usr/bin/env bash
# Build step: unpacks the AARs that Maven copied, puts their classes on the class path,
# and has Debian's aapt compile the app's resources with theirs into R and target/resources.ap_.
set -euo pipefail
target="$1"; framework="$2"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
unpack() { # $1 folder of .aar files, $2 classes output
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF"
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-aar-classes"
res=(-S src/main/res); pkgs=com.quavifen.caidao; assets=(-A src/main/assets)
for dir in "$target"/aar/*/; do
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res+=(-S "$dir/res")
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  "${assets[@]}" -J "$target/generated-sources/r" --extra-packages "$pkgs" -F "$target/resources.ap_"
