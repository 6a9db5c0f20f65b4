#!/bin/bash
# Unpacks the AARs, puts their classes on the class path, makes R and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=()
pkgs=com.prilania.commonlibrary
for a in $t/aar-files/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 takes ids only as <item type="id">
        grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$d/res")
    fi
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J $t/generated-sources/r -F $t/resources.ap_
