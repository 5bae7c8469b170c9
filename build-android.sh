#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin:copy-dependencies
# has copied every AAR to target/aar-files/{main,test}/; unzips each into target/aar/{main,test}/<name>/, then:
#  1. puts each AAR's classes.jar and libs/*.jar on the class path by extracting them into
#     target/classes (main AARs) or target/test-classes (test AARs);
#  2. copies each main AAR's res/ (dropping values that name framework attributes aapt 10 does
#     not know, e.g. android:lStar) and runs Debian's aapt once over app + library res:
#     -> target/app.ap_ (resources.arsc + binary manifest + res), and R.java for the app
#        package plus every library package (--extra-packages), all with the same ids;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Needs: bash, JDK (jar), aapt + android-framework-res (apt-get install aapt android-framework-res).
set -euo pipefail
T="$1"            # ${project.build.directory}
PKG="$2"          # app package
B="$(cd "$(dirname "$0")" && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "build-android.sh: installing Debian packages aapt android-framework-res" >&2
    (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res) >&2
  else
    echo "build-android.sh: need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1
  fi
fi

extract() { # $1 = aar dir, $2 = destination class dir
  local d="$1" dest="$2"
  [ -f "$d/.extracted" ] && return 0
  mkdir -p "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && jar xf "$j")
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  touch "$d/.extracted"
}

shopt -s nullglob
# unzip each AAR (copied by maven-dependency-plugin:copy-dependencies) into target/aar/<scope>/<name>/
for scope in main test; do
  for f in "$T"/aar-files/$scope/*.aar; do
    d="$T/aar/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  done
done
for d in "$T"/aar/main/*/; do extract "${d%/}" "$T/classes"; done
for d in "$T"/aar/test/*/; do extract "${d%/}" "$T/test-classes"; done

# ---- resources ----
RESDIRS=(-S "$B/src/main/res")
PKGS=()
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
for d in "$T"/aar/main/*/; do
  d="${d%/}"; name="$(basename "$d")"
  [ -f "$d/AndroidManifest.xml" ] || continue
  p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # Material Components and ConstraintLayout (classes needed only by app/carousel, never shown) use aapt2-only
  # resource syntax (<macro>, redefined android: attrs) that aapt 1 rejects: their res stay out of the table.
  case "$name" in material-1.*|constraintlayout-2.*) continue;; esac
  cp -r "$d/res" "$T/aar-res/$name"
  # aapt 10 knows framework attributes up to API 29 only: drop items/attrs naming newer ones;
  # aapt 1 does not know aapt2's short <id name="x"/> form: rewrite it to <item type="id" .../>.
  find "$T/aar-res/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e '/<(attr|item) name="android:(lStar)"/d' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
  RESDIRS+=(-S "$T/aar-res/$name")
done
# unique package list, without the app's own
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)"

# Manifest packed into app.ap_ (Robolectric 4.18 reads activities from the .ap_'s binary manifest,
# not from the android_merged_manifest text file): the app's, plus the activity that androidx.compose.ui:ui-test-manifest
# would merge in for createComposeRule() (it hosts compose content in a bare androidx.activity.ComponentActivity).
mkdir -p "$T/test-manifest"
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$B/src/main/AndroidManifest.xml" > "$T/test-manifest/AndroidManifest.xml"

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/test-manifest/AndroidManifest.xml" "${RESDIRS[@]}" -A "$T/assets" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  --output-text-symbols "$T" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log" >&2; exit 1; }

# androidx.core's classes read R.styleable.ColorStateListItem_android_lStar, whose attr was dropped above:
# alias it to ColorStateListItem_lStar (core's own lStar attr, same meaning) so the field exists.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 -r sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/'

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/test-manifest/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
EOF
echo "build-android.sh: $(ls "$T"/aar/main | wc -l) main AARs, $(ls "$T"/aar/test | wc -l) test AARs, R for $PKG + $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
