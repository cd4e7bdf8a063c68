#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt.
# Called by the pom in generate-sources: prepare.sh <build dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
res_args=()
packages=com.bravonor.adsdk

unpack() { # unpack <aar> <classes dir>
    local aar=$1 out=$2 dir=$aars/unpacked/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    mkdir -p "$out"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
}

for aar in "$aars"/main/*.aar; do unpack "$aar" "$target/classes"; done
main_res=("${res_args[@]}")
for aar in "$aars"/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${main_res[@]}" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/app.apk"
