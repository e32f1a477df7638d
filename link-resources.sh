#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (and target/aar-test), puts their classes on the
# class path, and links the app's resources with theirs through Debian's aapt: target/resources.ap_
# for Robolectric and the libraries' R classes in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for kind in aar aar-test; do
    out=$t/classes
    [ "$kind" = aar-test ] && out=$t/aar-test-classes
    for aar in "$t/$kind"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$kind" = aar-test ] && [ -e "$t/aar/$(basename "$aar")" ] && continue
        x=$t/aar-x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
        done
        [ "$kind" = aar-test ] && continue
        if [ -d "$x/res" ]; then
            find "$x/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            res+=(-S "$x/res")
        fi
        if [ -s "$x/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
# src/main/java holds the app's own R with its fixed numbers; aapt's copy must not be compiled.
mv "$t/generated-sources/r/com/melvolio/gre/bn/R.java" "$t/R-aapt.java"
