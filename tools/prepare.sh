#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, links the app's
# and the AARs' resources with Debian's aapt2 against Debian's framework-res.apk, writes the R
# classes, and points Robolectric at the linked resources.
set -euo pipefail
T=$(readlink -f "$1")
BASE=$(dirname "$T")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
W="$T/android"
mkdir -p "$W/flat" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/tmp"

packages=("${@:2}")
flats=()
for aar in "$T"/aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$W/aar/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # exit code 11: a jar that holds nothing beside META-INF
            [ -e "$jar" ] && { unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]; }
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt2 2.19 and API 29's framework-res know no API 30+ folders, lStar or <macro>.
            find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
            python3 "$BASE/tools/fixres.py" "$dir/res"
            aapt2 compile --dir "$dir/res" -o "$W/flat/$name.zip"
        fi
        touch "$dir/.done"
    fi
    if [ -f "$W/flat/$name.zip" ]; then
        flats+=(-R "$W/flat/$name.zip")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

# Test-only AARs (Robolectric's androidx.test pieces): classes only.
for aar in "$T"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    unzip -p "$aar" classes.jar > "$W/test.jar" && { unzip -qo "$W/test.jar" -d "$T/test-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]; }
done

# The app's own resources.
rm -f "$W/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$W/app.zip"
extra=$(IFS=:; echo "${packages[*]:-}")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/app-res.apk" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    --auto-add-overlay ${flats[@]+"${flats[@]}"} -R "$W/app.zip" ${assets[@]+"${assets[@]}"} \
    --java "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
    --output-text-symbols "$W/R.txt" --no-version-vectors

# Library code reads the styleable index under its framework name, android:lStar.
grep -rl 'ColorStateListItem_lStar=' "$T/generated-sources/r" | xargs -r sed -i \
    's/^\( *public static final int \)ColorStateListItem_lStar=\(.*\);/&\n\1ColorStateListItem_android_lStar=\2;/'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/app-res.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.fentalin.lg
EOF
