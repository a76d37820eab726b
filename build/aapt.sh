#!/usr/bin/env bash
# Resources: unpacks the AARs that Maven copied to target/aar, puts their classes.jar on the class path
# (target/classes, or target/test-classes for test-only AARs), and runs Debian's aapt over src/main/res and
# the AARs' res/: R.java for the app and every other R the code or the AARs use, and the resource APK that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
packages=(com.flyco.tablayout com.selritra.popwindowlib com.wang.avi org.xclcharts com.jaeger.library)
resdirs=()

unpack() { # $1: folder of AARs, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        out=$target/aar/unpacked/$(basename "$aar" .aar)
        if [ ! -d "$out" ]; then
            mkdir -p "$out"
            unzip -q -o "$aar" -d "$out"
            [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$2" -x 'META-INF/*'
        fi
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            resdirs+=("$out/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

gen=$target/generated-sources/r
fresh=$target/r.fresh
rm -rf "$fresh" && mkdir -p "$fresh" "$gen"
args=()
for d in "${resdirs[@]}"; do args+=(-S "$d"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I "$framework" -J "$fresh" --extra-packages "$extra" -F "$target/resources.ap_"

# an R file that did not change keeps its time, so that the compiler does not rebuild everything
(cd "$fresh" && find . -name '*.java') | while read -r f; do
    cmp -s "$fresh/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$fresh/$f" "$gen/$f"; }
done

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lemon.accountagent
EOF
