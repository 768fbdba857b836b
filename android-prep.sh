#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:build-classpath wrote
# target/aar/main.txt and target/aar/test.txt (the .aar file paths).
# 1) puts the classes of every unpacked AAR on the class path (main AARs -> target/classes,
#    test-only AARs such as androidx.test:monitor -> target/test-classes)
# 2) compiles app + library resources with Debian's aapt, generating R.java for the app
#    and every library package, and a resource APK
# 3) writes com/android/tools/test_config.properties so Robolectric loads that APK
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}; PKG=${3:?app package}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

MAIN_AARS=$OUT/aar/main; TEST_AARS=$OUT/aar/test
GEN=$OUT/generated-sources/aapt
rm -rf "$GEN" "$OUT/aar-classes" "$OUT/aar-test-classes" "$MAIN_AARS" "$TEST_AARS"
mkdir -p "$MAIN_AARS" "$TEST_AARS"

unz() { # $1 = zip file, $2 = dest dir
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}
# dependency:build-classpath wrote the .aar paths, ':'-separated, one file per scope set
unpack_list() { # $1 = list file, $2 = dest dir
  local f
  tr ":" "\n" < "$1" | while read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    unz "$f" "$2/$(basename "$f" .aar)"
  done
}
unpack_list "$OUT/aar/main.txt" "$MAIN_AARS"
unpack_list "$OUT/aar/test.txt" "$TEST_AARS"
mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/aar-classes" "$OUT/aar-test-classes"

extract_classes() { # $1 = unpacked aar dir, $2 = dest dir
  local d=$1 dest=$2 j
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$dest"; fi
  done
  return 0
}

RES_ARGS=(); PKGS=()
for d in "$MAIN_AARS"/*/; do
  d=${d%/}
  extract_classes "$d" "$OUT/aar-classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
for d in "$TEST_AARS"/*/; do
  d=${d%/}
  [ -d "$MAIN_AARS/$(basename "$d")" ] && continue     # already on the main class path
  extract_classes "$d" "$OUT/aar-test-classes"
done
rm -rf "$OUT/aar-classes/META-INF" "$OUT/aar-test-classes/META-INF"
cp -a "$OUT/aar-classes/." "$OUT/classes/"
cp -a "$OUT/aar-test-classes/." "$OUT/test-classes/"

# AAR values were written for aapt2; make them palatable to aapt 1 (Debian's aapt):
#  <id name="x"/>                           -> <item type="id" name="x"/>
#  <attr format=".." name="android:foo"/>   -> <attr name="android:foo"/> (aapt1 treats it as a redefinition)
#  <attr name="android:lStar"/> (API 31, androidx.core >= 1.7.0) -> local attr "android_lStar", so that
#     R.styleable.ColorStateListItem_android_lStar still exists (framework-res.apk here is API 29)
find "$MAIN_AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]*)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]*)"\s+format="[^"]*"}{<attr name="$1"}g;
  s{<attr name="android:lStar"/>}{<attr name="android_lStar" format="float"/>}g;'

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | { grep -vx "$PKG" || true; } | paste -sd: -)
STUB_RES=(); [ -d "$BASE/stubs/res" ] && STUB_RES=(-S "$BASE/stubs/res")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
APK=$OUT/android/resources.ap_
mkdir -p "$(dirname "$APK")"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${STUB_RES[@]}" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$APK"
set +x
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
