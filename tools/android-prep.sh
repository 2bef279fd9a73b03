#!/usr/bin/env bash
# Android resource/AAR preparation for the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unzips each AAR that maven-dependency-plugin copied to target/aar/{main,all}
#  2. puts the AARs' classes.jar (+ libs/*.jar) on the class path by extracting them into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. runs Debian's aapt (v1) over app res + every AAR res/ (one merged set, --auto-add-overlay),
#     generating R.java for the app package, the extra app packages and every AAR package,
#     and the binary resource apk that Robolectric loads
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASEDIR=${1:?basedir}; T=${2:?build dir}; APP_PKG=${3:?app package}; EXTRA_PKGS=${4:-}
MIN_SDK=${5:-21}; TARGET_SDK=${6:-34}; FRAMEWORK=${7:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"; APP_RES="$BASEDIR/src/main/res"

# 0. the sources that the compilers see: src/main/java less the files named in build-skip.txt
#    (paths relative to src/main/java; '#' starts a comment)
rm -rf "$T/src-main"; mkdir -p "$T/src-main"; cp -r "$BASEDIR/src/main/java/." "$T/src-main/"
if [ -f "$BASEDIR/build-skip.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/build-skip.txt" | { grep -v '^$' || true; } | while read -r f; do rm -rf "$T/src-main/$f"; done
fi

# Debian tools: aapt (v1, 10.0.0) and the API-29 framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  echo "[android-prep] installing aapt android-framework-res unzip with apt-get"
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res unzip >/dev/null
fi

# unzip's exit 11 only means "an -x / include pattern matched nothing"
uz() { local rc=0; unzip -qq -o "$@" 2>/dev/null || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ] || { echo "unzip $* failed ($rc)"; exit $rc; }; }
# aapt v1 rejects a forward reference "@id/x" before "@+id/x" is seen (aapt2 accepts it):
# "@+id/x" means the same and declares x when missing
fix_forward_ids() { find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'; }
# aapt v1 syntax gaps in values (same meaning, older spelling): <id name=x/> -> <item type="id" name=x/>;
# format="..." on an android: attr inside declare-styleable (constraintlayout 2.1) -> dropped
fix_values() {
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
}
AARS="$T/aars"; rm -rf "$AARS"; mkdir -p "$AARS" "$T/classes" "$T/test-classes"
declare -A MAIN=()
RES_ARGS=(); PKGS=()
for aar in "$T"/aar/main/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); MAIN[$n]=1; d="$AARS/$n"; mkdir -p "$d"
  uz "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt'
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && uz "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_values "$d/res"
    RES_ARGS+=(-S "$d/res")
    fix_forward_ids "$d/res"
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  # every AAR package gets an R (its classes reference their own R, which the app build must supply)
  if [ -n "$p" ] && [ -f "$d/R.txt" ]; then PKGS+=("$p"); fi
done
for aar in "$T"/aar/all/*.aar; do           # test-scope-only AARs (androidx.test:monitor, ...)
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); [ -n "${MAIN[$n]:-}" ] && continue
  d="$AARS/test-$n"; mkdir -p "$d"; uz "$aar" -d "$d" 'classes.jar' 'libs/*'
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && uz "$j" -d "$T/test-classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
done

# aapt v1 has no 'navigation' resource type (aapt2-only): stage the app res, move navigation/*.xml
# to xml/, rewrite @navigation/ -> @xml/, and later add an R.navigation class (same ids as R.xml)
STAGE="$T/android/res-app"; rm -rf "$T/android"; mkdir -p "$STAGE"; cp -r "$APP_RES/." "$STAGE/"
fix_forward_ids "$STAGE"; fix_values "$STAGE"
NAVS=()
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"
  for f in "$STAGE"/navigation/*.xml; do
    b=$(basename "$f"); [ -e "$STAGE/xml/$b" ] && { echo "navigation/$b clashes with xml/$b"; exit 1; }
    mv "$f" "$STAGE/xml/$b"; NAVS+=("${b%.xml}")
  done
  rmdir "$STAGE/navigation"
  { grep -rl '@navigation/' "$STAGE" --include='*.xml' || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

EXTRA=$(printf '%s\n' ${EXTRA_PKGS//:/ } "${PKGS[@]}" | grep -v "^$APP_PKG\$" | sort -u | paste -sd: -)
GEN="$T/generated-sources/r"; OUT="$T/android"; rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
# No manifest merger here: the app manifest is used as is, except that Firebase's component registrars
# (declared as meta-data of ComponentDiscoveryService in the firebase-* AAR manifests) are merged in,
# or FirebaseMessaging.getInstance() etc. fail with "component is not present".
MERGED="$OUT/AndroidManifest.xml"; cp "$MANIFEST" "$MERGED"
FB=$(cat "$AARS"/*/AndroidManifest.xml 2>/dev/null | grep -o 'com\.google\.firebase\.components:[^"]*' | sort -u || true)
if [ -n "$FB" ]; then
  { echo '        <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
    for m in $FB; do echo "            <meta-data android:name=\"$m\" android:value=\"com.google.firebase.components.ComponentRegistrar\" />"; done
    echo '        </service>'; } > "$OUT/fb-services.xml"
  sed -i "/<\/application>/e cat $OUT/fb-services.xml" "$MERGED"
fi
# android: attributes newer than API 29 (android:dataExtractionRules, windowSplashScreen*, ...) are
# unknown to framework-res 29: drop them from the staged manifest/res (aapt input only), with a note
export FW_ATTRS="$OUT/framework-attrs.txt"
aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*android:attr/##' | sort -u > "$FW_ATTRS"
find "$STAGE" -name '*.xml' -print0 | xargs -0 -r perl -i -ne '
  BEGIN { open F, "<", $ENV{FW_ATTRS} or die; while (<F>) { chomp; $k{$_} = 1 } }
  if (/<item\s+name="android:(\w+)"/ && !$k{$1}) { print STDERR "[android-prep] dropped <item android:$1> in $ARGV\n"; next }
  s/\s+android:(\w+)="[^"]*"/$k{$1} ? $& : do { print STDERR "[android-prep] dropped android:$1 in $ARGV\n"; "" }/ge;
  print' "$MERGED"
echo "[android-prep] aapt: app res + $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs; R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) more packages"
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay "${ASSETS[@]}" \
  -M "$MERGED" --custom-package "$APP_PKG" -S "$STAGE" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
if [ ${#NAVS[@]} -gt 0 ]; then
  names=$(IFS=,; echo "${NAVS[*]}")
  r="$GEN/${APP_PKG//.//}/R.java"; {
    awk -v names="$names" '
      BEGIN { n = split(names, a, ","); for (i = 1; i <= n; i++) want[a[i]] = 1 }
      /public static final class xml \{/ { inxml = 1 }
      inxml && /^    \}/ { inxml = 0 }
      inxml && match($0, /int [A-Za-z0-9_]+=/) { nm = substr($0, RSTART + 4, RLENGTH - 5); if (nm in want) nav = nav "        " $0 "\n" }
      { lines[NR] = $0 }
      END { for (i = 1; i < NR; i++) print lines[i]
            printf "    public static final class navigation {\n%s    }\n", nav; print lines[NR] }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  }
fi
# One full R (app package). Every other package (extra app packages, each AAR package) gets an R whose
# nested classes extend the app's: R$attr etc. are made non-final, and the JVM/javac/kotlinc resolve
# androidx.appcompat.R.attr.x through the superclass (like aapt --extra-packages, without 60 copies).
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i -E 's/^    public static final class ([A-Za-z_0-9]+) \{/    public static class \1 {/' "$APP_R"
TYPES=$(grep -oE '^    public static class [A-Za-z_0-9]+' "$APP_R" | awk '{print $4}')
for p in ${EXTRA//:/ }; do
  f="$GEN/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "/* generated by tools/android-prep.sh: aliases of $APP_PKG.R */"
    echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
    for t in $TYPES; do echo "    public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
