#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# every AAR of the project to target/aar/main/*.aar (compile+runtime scope) and
# target/aar/test/*.aar (test scope, e.g. Robolectric's androidx.test:monitor).
#
#  0. unzips each AAR to target/aar/{main,test}/<groupId.artifactId>/ and rewrites the
#     aapt2-only value syntax <id name="x"/> to <item name="x" type="id"/> for aapt (v1);
#  1. puts the AARs' classes on the class path: classes.jar and libs/*.jar are unzipped
#     into target/classes (main) or target/test-classes (test);
#  2. framework resources newer than Debian's framework-res.apk (Android 10, API 29) that
#     the resources name (e.g. android:attr/lStar of androidx.core >= 1.7) are declared,
#     with their real public IDs read from android-all's android.R$<type>, in a small
#     supplement package target/android/framework-supplement.apk, given to aapt as a 2nd -I;
#  3. runs aapt over the app's res/ plus every AAR's res/ (overlays, app first), and
#     src/main/assets plus every AAR's assets/:
#       R.java for the app package and every AAR package -> target/generated-sources/aapt
#       the binary resource package for Robolectric     -> target/android/resources.ap_
#
# Usage: android-res.sh <project.basedir> <project.build.directory> <android-all.jar> [extra R packages, a:b:c]
set -euo pipefail
base=$1
out=$2
android_all=$3
extra_r=${4:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
app_res=$base/src/main/res
gen=$out/generated-sources/aapt
work=$out/android

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$work"

# 0. unzip the AARs
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    fi
  fi
done

# 1. AAR classes onto the class path
unpack_classes() { # <aar dir> <class dir>
  local jar
  mkdir -p "$2"
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$2"
  done
  # a module-info.class would make surefire run target/classes as a module
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
res_dirs=("$app_res")
asset_dirs=()
if [ -d "$base/src/main/assets" ]; then asset_dirs+=("$base/src/main/assets"); fi
packages=()
for d in "$out"/aar/main/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  unpack_classes "$d" "$out/classes"
  # the old support library (needed by ARouter at run time) shares attribute names with androidx
  # in other formats: its R comes from the androidx resources, its own res/ stays out
  case ${d##*/} in
    com.android.support.*|android.arch.*) ;;
    *) if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi ;;
  esac
  if [ -d "$d/assets" ]; then asset_dirs+=("$d/assets"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ]; then packages+=("$p"); fi
done
for d in "$out"/aar/test/*/; do
  [ -d "$d" ] || continue
  unpack_classes "${d%/}" "$out/test-classes"
done

# 2. framework supplement for resources newer than API 29
aapt dump resources "$framework" \
  | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+: flags=0x4' \
  | awk '{print $4}' | sed 's/:$//' | sort -u > "$work/framework-public.txt"
{ grep -rhoE '(@android:[a-z]+/[A-Za-z0-9_.]+|(name|attr)="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' "${res_dirs[@]}" || true; } \
  | sed -E 's#^@android:#android:#; s#^(name|attr)="android:([^"]+)"#android:attr/\2#; s#^android:([A-Za-z0-9_]+)=#android:attr/\1#' \
  | sort -u > "$work/framework-referenced.txt"
comm -23 "$work/framework-referenced.txt" "$work/framework-public.txt" > "$work/framework-missing.txt"
includes=(-I "$framework")
if [ -s "$work/framework-missing.txt" ]; then
  sup=$work/framework-supplement
  rm -rf "$sup"; mkdir -p "$sup/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$sup/AndroidManifest.xml"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    while IFS=/ read -r type name; do
      type=${type#android:}
      [ -f "$sup/R-$type.txt" ] || javap -constants -cp "$android_all" "android.R\$$type" > "$sup/R-$type.txt"
      id=$(awk -v f="${name//./_}" '$5 == f {print $7}' "$sup/R-$type.txt" | tr -d ';')
      [ -n "$id" ] || { echo "android:$type/$name is neither in $framework nor in $android_all" >&2; exit 1; }
      case $type in
        attr) echo "  <attr name=\"$name\"/>" ;;
        color|drawable) echo "  <item type=\"$type\" name=\"$name\">#00000000</item>" ;;
        dimen) echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        string) echo "  <string name=\"$name\"></string>" ;;
        style) echo "  <style name=\"$name\" parent=\"\"/>" ;;
        bool) echo "  <bool name=\"$name\">false</bool>" ;;
        integer) echo "  <integer name=\"$name\">0</integer>" ;;
        id) echo "  <item type=\"id\" name=\"$name\"/>" ;;
        *) echo "android:$type/$name: no stand-in for type $type" >&2; exit 1 ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
    done < "$work/framework-missing.txt"
    echo '</resources>'
  } > "$sup/res/values/public.xml"
  aapt package -f -x -M "$sup/AndroidManifest.xml" -S "$sup/res" -F "$work/framework-supplement.apk"
  includes+=(-I "$work/framework-supplement.apk")
fi

# 3. aapt: R.java (+ one R per AAR package) and resources.ap_
rm -rf "$gen"; mkdir -p "$gen"
res_args=()
for r in "${res_dirs[@]}"; do res_args+=(-S "$r"); done
for a in "${asset_dirs[@]}"; do res_args+=(-A "$a"); done
extra=()
if [ -n "$extra_r" ]; then IFS=: read -r -a more <<< "$extra_r"; packages+=("${more[@]}"); fi
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
# aapt warns "entry index ... is beyond type entryCount" for every supplement id: harmless
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${includes[@]}" \
  -J "$gen" "${extra[@]}" \
  -F "$work/resources.ap_" 2> >(grep -v 'ResourceType W' >&2)
echo "android-res: ${#res_dirs[@]} res dirs, ${#asset_dirs[@]} asset dirs, ${#packages[@]} extra R packages," \
  "$(wc -l < "$work/framework-missing.txt") framework resources supplemented," \
  "$(find "$gen" -name R.java | wc -l) R.java, $(stat -c %s "$work/resources.ap_") bytes of resources.ap_"
