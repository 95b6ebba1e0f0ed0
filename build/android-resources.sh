#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes into target/classes (where javac and the tests find them), and runs Debian's aapt over
# src/main/res merged with the libraries' res: R for the app and for each library package, and the resource apk
# that Robolectric loads (named in target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $out/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      # a library published against the support library gets its classes renamed to androidx
      old=$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/v4/view/NestedScrolling\|android/support/annotation/' || true)
      if [ "$old" -gt 0 ]; then
        java -cp "$out/tools/*" build/Jetify.java "$dir/classes.jar" "$dir/classes-androidx.jar"
        mv "$dir/classes-androidx.jar" "$dir/classes.jar"
      fi
      unzip -qo "$dir/classes.jar" -d $out/classes -x 'META-INF/*' 2>/dev/null
    fi
    # what this aapt (API 29) does not read in newer libraries' values: the API 31 attribute android:lStar,
    # <id name=".."/> for <item type="id" name=".."/>, and a format given again on an android: attribute
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' | xargs -r sed -i -E \
      -e '/android:lStar/d' -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[a-z|]+" name="android:#<attr name="android:#g'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the app's code names the TakePhoto library's R (com.jph.takephoto.R.mipmap.ic_launcher)
pkgs+=(com.jph.takephoto)
# ids that library layouts name before they define them (aapt2 allowed it; this aapt needs them declared)
mkdir -p $out/lib-ids/values
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' $out/aars/*/res/layout* 2>/dev/null | sed 's#.*/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $out/lib-ids/values/ids.xml
res+=(-S $out/lib-ids)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.obvario.xiangzhi
PROPS
