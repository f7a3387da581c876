#!/usr/bin/env bash
# Android resources inside the Maven build (called by maven-antrun-plugin in generate-sources):
# unzips the AARs' classes onto the class paths, runs Debian's aapt over src/main/res and the AARs' res
# to make every package's R and target/resources.ap_, and writes Robolectric's test_config.properties.
# Arguments: basedir, target dir, app package, extra packages (':'-separated), framework-res.apk, local repo.
set -euo pipefail
base=$1; target=$2; app_pkg=$3; extra_pkgs=$4; framework=$5; repo=$6
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
stamp=$target/classes/.android-resources.stamp
mkdir -p "$target/classes" "$target/test-classes" "$target/no-sourcepath" "$target/aar" "$assets"

if [ -f "$stamp" ] && [ -z "$(find "$manifest" "$res" "$assets" "$target/aar-main.txt" "$target/aar-test.txt" "$0" -newer "$stamp" 2>/dev/null | head -n1)" ]; then
  echo "android resources: up to date"
  exit 0
fi

IFS=: read -r -a main_aars < <(tr -d '\n' < "$target/aar-main.txt"; echo)
IFS=: read -r -a test_aars < <(tr -d '\n' < "$target/aar-test.txt"; echo)

unpack() { # $1 = aar, $2 = classes dir; prints the unpacked folder
  local rel=${1#"$repo"/} d
  rel=${rel%/*}; local version=${rel##*/}; rel=${rel%/*}; local artifact=${rel##*/}; local group=${rel%/*}
  d=$target/aar/${group//\//.}_$artifact-$version
  if [ ! -d "$d" ]; then
    unzip -q -o "$1" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  if [ -d "$d/libs" ]; then
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; done
  fi
  echo "$d"
}

res_args=()
pkgs=()
declare -A in_main=()
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  in_main[$aar]=1
  d=$(unpack "$aar" "$target/classes")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  [ -n "${in_main[$aar]:-}" ] && continue
  unpack "$aar" "$target/test-classes" > /dev/null
done

IFS=: read -r -a extra_list <<< "$extra_pkgs"
extra=$(printf '%s\n' "${pkgs[@]}" "${extra_list[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$res" "${res_args[@]}" -A "$assets" \
  -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
# the project writes its own Manifest class (its permission names)
rm -f "$target/generated-sources/r/${app_pkg//.//}/Manifest.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=$app_pkg
EOF
touch "$stamp"
echo "android resources: R for $app_pkg and $(echo "$extra" | tr ':' '\n' | wc -l) more packages"
