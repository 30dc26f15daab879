#!/bin/sh
# Makes R (for the app, each AAR package with res, and com.quexin.pickmedialib) and the resource APK
# that Robolectric reads, from the app's res first, then the res that bridge/unpack.sh unpacked.
set -e
cd "$(dirname "$0")"
res=""
packages=com.quexin.pickmedialib
for d in ../bridge/target/aars/*; do
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A src/main/assets \
    --extra-packages "$packages" -J target/generated-sources/r -F target/resources.ap_
