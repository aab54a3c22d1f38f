#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling: unpacks the AARs that Maven copied to TARGET/aar-files,
# makes R and the resource apk with Debian's aapt, and puts each AAR's classes beside the app's
# (the tests' for androidx.test), since Maven puts no AAR on a class path.
# Usage: android-resources.sh BASEDIR TARGET RESOURCE_APK EXTRA_PACKAGES
set -euo pipefail
base=$1 target=$2 apk=$3 packages=$4
res=(-S "$base/src/main/res")
for aar in "$target"/aar-files/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    case $(basename "$dir") in
        androidx.test.*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    mkdir -p "$classes" && (cd "$classes" && jar xf "$dir/classes.jar")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    "${res[@]}" -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -F "$apk"
