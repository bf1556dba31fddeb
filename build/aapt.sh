#!/usr/bin/env bash
# Packages src/main/res (and src/main/assets) with the AARs' res/ through Debian's aapt (aapt1,
# API 29 framework): writes R.java for the app, for the packages whose R the code imports and for
# each library, the resource package target/resources.ap_, and the test_config.properties that
# Robolectric reads to find them.
# Usage: aapt.sh <project root> <app target dir> <unpacked AARs dir>
set -euo pipefail
root=$1; target=$2; aars=$3
framework=/usr/share/android-framework-res/framework-res.apk
# The packages besides the app's whose R classes the code uses.
own_packages="com.zoho.desk.asap com.zoho.desk.asap.common com.zoho.desk.asap.asap_tickets
  com.zoho.desk.asap.asap_community com.zoho.desk.asap.kb com.zoho.desk.asap.livechat
  com.zoho.desk.platform.sdk.view com.zoho.desk.image com.zoho.desk.ui.datetimepicker
  com.zoho.desk.conversation com.zoho.desk.filechooser com.view.circulartimerview"

fixed="$target/aar-res"
mkdir -p "$fixed"
res_args=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  manifest="$dir/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$manifest" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  if [ ! -d "$fixed/$name" ]; then
    # The AARs' res/ is written for aapt2; rewrite what aapt1 can't read, in a copy.
    cp -r "$dir/res" "$fixed/$name"
    find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$fixed/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # Resources for API 31 and later name framework resources that the API 29 framework lacks.
    find "$fixed/$name" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
  fi
  res_args+=(-S "$fixed/$name")
done
extra=$(printf '%s\n' $own_packages "${packages[@]}" | grep -vx 'biz.mellavo.bnetwork' | sort -u | paste -sd: -)

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -F "$target/resources.ap_"

config="$target/test-config/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=biz.mellavo.bnetwork
PROPS
