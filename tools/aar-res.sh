#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts the AARs' classes on the class paths,
# compiles the app's and the AARs' resources with Debian's aapt into R and the resource apk
# that Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
R_PACKAGE=com.cj.sg.opera
# own packages whose code reads an R of that name (those with a committed R.java are left out)
OWN_R="com.cj.commlib com.dr.toup com.prisazo.service com.prisazo.service.core com.cj.sg.lib_ad com.cj.sg.lib_wechat"

[ -f "$FW" ] || { echo "aar-res: $FW missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$T/aar/x" "$T/aar/res" "$T/generated-sources/r"
rm -rf "$T/generated-sources/r"/* "$T/aar/x"/* "$T/aar/res"/*

# support-library AARs (pom: execution jetify) become androidx ones in aar/main, unpacked below with the others
jetify=()
for aar in "$T"/aar/jetify/in/*.aar; do
  [ -e "$aar" ] && jetify+=("$aar" "$T/aar/main/$(basename "$aar")")
done
if [ ${#jetify[@]} -gt 0 ]; then
  mkdir -p "$T/aar/main"
  java -XX:TieredStopAtLevel=1 -cp "$T/aar/jetify/lib/*" tools/Jetify.java "${jetify[@]}"
fi

pkgs=""
unpack() { # $1 = aar folder, $2 = classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    x="$T/aar/x/$name"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs="$pkgs $pkg"
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && [ "$2" = "$T/classes" ]; then
      cp -r "$x/res" "$T/aar/res/$name"
    fi
  done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# aapt 1 reads no aapt2-only forms: ids as <item>, no format on re-declared android: attrs
find "$T/aar/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
# aapt 1 resolves no forward @id references in layouts: let them declare the id
find "$T/aar/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

args=(-S src/main/res)
for d in "$T"/aar/res/*; do [ -d "$d" ] && args+=(-S "$d"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --custom-package "$R_PACKAGE" \
  -M src/main/AndroidManifest.xml "${args[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# R stubs: one table for all; each other package's R extends the app's nested classes
appR="$T/generated-sources/r/${R_PACKAGE//.//}/R.java"
sed -i 's/public static final class/public static class/' "$appR"
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$appR")
for p in $(echo $OWN_R $pkgs | tr ' ' '\n' | sort -u); do
  [ "$p" = "$R_PACKAGE" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $R_PACKAGE.R.$t {}"; done
    echo "}"; } > "$f"
done

# Robolectric finds the manifest, the resource apk and the R package here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$R_PACKAGE
EOF
