#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res/ rewritten
# for aapt v1) and links the app's and the AARs' resources with Debian's aapt into R classes and
# the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=ru.gardetra.sbis.retail_app
# Packages of the app whose R the code uses and that have no R.java of their own.
APP_R_PACKAGES=$(grep -v "^#" build/r-packages.txt | paste -sd: - || true)

rm -rf $T/aar-res $T/generated-sources/r $T/lstar
mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/lstar/res/values $T/test-classes/com/android/tools
extra=()
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 reads none of the API 30+ folders' framework names.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    # Inline material's <macro> definitions into their @macro/ uses.
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0ne \
      'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' > "$dir/macros.tsv"
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open(M, "<", "'"$dir"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
      s{<macro name="[^"]+">[^<]*</macro>\s*}{}g;
      for my $i (1..3) { s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
      s{<id name=}{<item type="id" name=}g; s{</id>}{</item>}g;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*"\s+(name="android:)}{<attr $1}g;
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'
    find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    res_args+=(-S "$dir/res")
  fi
done

# A second framework package that declares android:lStar (API 31), named by androidx.core.
cat > $T/lstar/AndroidManifest.xml <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > $T/lstar/res/values/public.xml <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -I $FW -F $T/lstar/lstar.apk

packages=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
[ -n "$APP_R_PACKAGES" ] && packages="$packages:$APP_R_PACKAGES"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FW -I $T/lstar/lstar.apk \
  -S src/main/res "${res_args[@]}" -J $T/generated-sources/r --extra-packages "$packages" \
  -F $T/resources.ap_ 2>&1 | grep -v 'ResourceType\|^\s*$' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
