#!/bin/sh
# Run by Maven in generate-sources: unpacks each AAR that it copied to target/aars, puts the
# classes on the class path (target/classes) and runs aapt once, for R.java of the app and of each
# library (target/r) and for the resources apk that Robolectric loads (target/resources.ap_).
set -e
cd target
rm -rf aar r
mkdir -p aar r classes
res=""
packages=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "../../$f")
    if [ -f "$d/classes.jar" ]; then (cd classes && jar xf "../$d/classes.jar"); fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    if [ -f "$d/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J r -F resources.ap_ --extra-packages "${packages#:}"
