#!/usr/bin/env bash
# android-res.sh BASEDIR BUILDDIR -- run by Maven (exec-maven-plugin, phase generate-sources).
# Needs unzip, aapt and framework-res.apk: apt-get install aapt android-framework-res unzip
#  1. unpacks classes.jar (+ libs/*.jar) of every AAR that Maven resolved (lists written by
#     dependency:build-classpath): main AARs into target/classes, test-only ones into
#     target/test-classes, since Maven puts no AAR on a class path;
#  2. runs aapt (v1) over src/main/res + each AAR's res/ (rewriting what aapt1 can't read) ->
#     target/generated-sources/r/**/R.java (app + one R per library package) and
#     target/resources.ap_ (binary resources + compiled AndroidManifest.xml + assets);
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
base=$1 out=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}  # API 29 (Debian 13: 33)
manifest=$base/src/main/AndroidManifest.xml   # aapt wants this exact file name
for tool in aapt unzip; do
  command -v $tool > /dev/null || { echo "android-res.sh: no $tool: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: no $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# framework API level: res dirs versioned above it (-v31 ...) name resources aapt can't resolve
api=$(aapt dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/^package:.* versionCode='\([0-9]*\)'.*/\1/p") || true
lstar_values=() lstar_files=()
if [ "${api:-29}" -lt 31 ]; then   # android:lStar is API 31
  lstar_values=(-e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g')
  lstar_files=(-e 's#[[:space:]]android:lStar="[^"]*"##g')
fi
work=$out/aar gen=$out/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
IFS=: read -r -a main_aars < <(cat "$out/aar-main.txt"; echo)
IFS=: read -r -a all_aars < <(cat "$out/aar-test.txt"; echo)

args=(-S "$base/src/main/res") pkgs=() n=0
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1)) d=$work/$n-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  dest=$out/test-classes
  for m in "${main_aars[@]}"; do if [ "$m" = "$aar" ]; then dest=$out/classes; fi; done
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  if [ -s "$d/R.txt" ]; then   # the library has resources: generate its R class (androidx.appcompat.R, ...)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
  [ -d "$d/res" ] || continue
  # Rewrite what aapt2 accepts and aapt1 (here with framework attrs of API 29) does not:
  #  <id name=".."/>                      -> <item type="id" name=".."/>
  #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/> (aapt1 reads it as a redefinition)
  #  <attr name="android:lStar"/> (API 31) -> a library attr android_lStar: same R field name, never set
  #  <dimen>30%</dimen>                    -> <item type="dimen" format="fraction">30%</item>
  #  android:lStar=".." in color files     -> dropped          (these two only below API 31)
  #  "@id/x" before x is declared          -> "@+id/x"
  #  <macro> (material 1.7+)               -> each @macro/NAME replaced by its value
  # (res dirs -v30 and up, which name newer framework resources, are skipped by --max-res-version)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "${lstar_values[@]}" \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E \
    -e 's#"@id/#"@+id/#g' "${lstar_files[@]}" {} +
  find "$d/res" -path '*/values*/*.xml' -exec sed -n -E \
    's#^[[:space:]]*<macro name="([^"]+)">([^<&\#]*)</macro>.*#s\#@macro/\1(["<[:space:]]|$)\#\2\\1\#g#p' {} + \
    > "$d/macros.sed"
  if [ -s "$d/macros.sed" ]; then
    echo 's#^[[:space:]]*<macro name=.*</macro>[[:space:]]*$##' >> "$d/macros.sed"
    grep -rlE '@macro/|<macro ' "$d/res" | xargs -r sed -i -E -f "$d/macros.sed"
  fi
  args+=(-S "$d/res")
done

# The first -S wins a clash: the app, then the libraries in Maven's order. --auto-add-overlay
# lets the later -S add resources. Ids stay final: the code switches on R.id. The app's R is also
# written for the SDK packages whose R the code reads (com.qq.e, com.just.agentweb, com.bun.miitmdid).
pkgs+=(com.qq.e com.just.agentweb com.bun.miitmdid)
extra=$(printf '%s\n' "${pkgs[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)
if ! aapt package -f -m --auto-add-overlay --max-res-version "${api:-29}" \
    -M "$manifest" -I "$FRAMEWORK_RES" "${args[@]}" ${extra:+--extra-packages "$extra"} \
    -J "$gen" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1; then
  grep -v '^max res' "$out/aapt.log" >&2
  exit 1
fi

# Robolectric (binary resources) reads this from the test class path. android_resource_apk is
# required; android_merged_manifest gives targetSdkVersion (without it Robolectric assumes an old one).
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
EOF
