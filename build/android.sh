#!/usr/bin/env bash
# Android build steps Maven lacks: puts each AAR's classes on the class path, jetifies
# SmartRefreshLayout, links the app's and the libraries' resources with aapt v1 and writes
# the R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

jetify() {  # AAR in, jetified AAR out
    [ -f $T/jetifier.cp ] || mvn -q -B -f build/jetifier/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/jetifier.cp"
    java -cp "$(cat $T/jetifier.cp)" build/Jetify.java "$1" "$2"
}

res_dirs=(-S src/main/res)
packages=()
while IFS=: read -r _ name _ _ scope file; do
    dir=$T/aar/$name
    if [[ $file == */io/github/scwang90/* ]]; then
        [ -f "$T/jetified/$name.aar" ] || { mkdir -p $T/jetified; jetify "$file" "$T/jetified/$name.aar"; }
        file=$T/jetified/$name.aar
    fi
    mkdir -p "$dir" && unzip -q -o "$file" -d "$dir"
    out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads none of these aapt2 forms
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done < <(grep -o '[^ ]*:aar:[^ ]*' $T/aars.txt)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res_dirs[@]}" --extra-packages "$extra" -m -J $T/generated-sources/r -F $T/resources.ap_
# The committed R classes keep their ids; aapt's copies of them go.
rm -f $T/generated-sources/r/com/dalsatec/miao/R.java $T/generated-sources/r/androidx/recyclerview/R.java

mkdir -p $T/test-classes/com/android/tools $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.dalsatec.miao
PROPS
