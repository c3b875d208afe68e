#!/usr/bin/env bash
# Compiles app + AAR resources with Debian's aapt (v1), generates R.java for the app
# and for every AAR package, and writes Robolectric's binary-resources test config.
# Usage: build/aapt.sh <basedir>      (called by the pom in generate-sources)
set -euo pipefail
base="${1:-.}"
cd "$base"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Rewrites what aapt v1 (Android 10) can't read in resources made by newer tools.
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
}

# 1. unpack each AAR copied by maven-dependency-plugin into its own folder
#    (file names carry the version, so an existing folder is up to date; stale ones are removed)
for scope in main test; do
  mkdir -p "target/aar/$scope"
  for dir in target/aar/$scope/*/; do
    dir=${dir%/}; [ -d "$dir" ] || continue
    [ -f "target/aar-files/$scope/$(basename "$dir").aar" ] || rm -rf "$dir"
  done
  for aar in target/aar-files/$scope/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # test scope: only the AARs that main does not already have (excludeScope can't do it)
    if [ $scope = test ] && [ -f "target/aar-files/main/$name.aar" ]; then continue; fi
    dir="target/aar/$scope/$name"
    [ -f "$dir/.unpacked" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"
    else abs_aar=$(cd "$(dirname "$aar")" && pwd)/$(basename "$aar"); (cd "$dir" && jar xf "$abs_aar"); fi
    fix_res "$dir/res"
    touch "$dir/.unpacked"
  done
done

# 2. aapt
MANIFEST=src/main/AndroidManifest.xml
GEN=target/generated-sources/r
OUT=target/robolectric
AARS=target/aar/main
rm -rf "$GEN" && mkdir -p "$GEN" "$OUT" target/test-classes/com/android/tools

res_args=(-S src/main/res)
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); has_res=1; fi
  # an R class is needed for every AAR whose code refers to R (R.txt not empty)
  if [ -n "$pkg" ] && { [ $has_res = 1 ] || [ -s "$d/R.txt" ]; }; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]:-}")

assets=src/main/assets
[ -d "$assets" ] || { assets=$OUT/assets; mkdir -p "$assets"; }
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_"
      --output-text-symbols "$OUT" "${res_args[@]}")
[ -n "$extra" ] && args+=(--extra-packages "$extra")
[ -d "$assets" ] && args+=(-A "$assets")
echo "aapt ${args[*]}" > "$OUT/aapt-command.txt"
# aapt v1 links against Android 10's framework-res: attributes added later (android:lStar, ...)
# are dropped from the AAR copies (never from src/main/res) and aapt is run again.
: > "$OUT/aapt-dropped.txt"
for try in 1 2 3 4 5 6 7 8 9 10; do
  if "$AAPT" "${args[@]}" 2> "$OUT/aapt-errors.txt"; then cat "$OUT/aapt-errors.txt" >&2; break; fi
  missing=$( { grep -oE "unable to find attribute android:[A-Za-z0-9_]+" "$OUT/aapt-errors.txt" | sed 's/.*android://'
               grep -oE "No resource found that matches the given name: attr 'android:[A-Za-z0-9_]+'" "$OUT/aapt-errors.txt" | sed "s/.*android://; s/'//" || true
             } | sort -u || true)
  if [ -z "$missing" ] || [ $try = 10 ]; then cat "$OUT/aapt-errors.txt" >&2; exit 1; fi
  for a in $missing; do
    echo "android:$a" >> "$OUT/aapt-dropped.txt"
    grep -rlE "name=\"android:$a\"" target/aar/main/*/res 2>/dev/null | while read -r f; do
      echo "  $f" >> "$OUT/aapt-dropped.txt"
      sed -i -E "/<attr name=\"android:$a\"[^>]*\/>/d; /<item name=\"android:$a\">.*<\/item>/d" "$f"
    done
  done
done
[ -s "$OUT/aapt-dropped.txt" ] && { echo "aapt: dropped from AAR res (newer than framework-res):"; cat "$OUT/aapt-dropped.txt"; }

abs=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$abs/$MANIFEST
android_merged_assets=$abs/$assets
android_resource_apk=$abs/$OUT/resources.ap_
android_custom_package=com.syrino.android
PROPS
echo "aapt: R for com.syrino.android${extra:+:$extra}; ${#res_args[@]} res args"