#!/bin/bash
# Makes the R classes (and a resource package for Robolectric) from src/main/res and the AAR dependencies'
# resources (tools/aar-res.py) with Debian's aapt2. One R for each package in tools/r-packages.txt, holding
# every resource, and one for each AAR's package, holding those of its R.txt. Ids that the code holds as numbers are pinned in
# res/values/public.xml; aapt2 takes them as stable ids (a compiled public.xml would split a type's ids).
# The first commit's own R$styleable.java files stay: the R made for their package has no styleable
# class, so that the two don't clash.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
flat=target/res-flat
rm -rf "$out" "$flat" && mkdir -p "$out" "$flat" target/res-apk
find src/main/res -type f ! -path 'src/main/res/values/public.xml' -print0 | xargs -0 -n 500 aapt2 compile -o "$flat"
sed -n 's|.*<public type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*|com.yandex.browser:\1/\2 = \3|p' \
  src/main/res/values/public.xml > target/res-stable-ids.txt
# The AARs' resources go under the app's: the app's own come again last, so that they win.
rm -rf target/aar-res && mkdir -p target/aar-res
python3 tools/aar-res.py prepare /usr/share/android-framework-res/framework-res.apk
aapt2 link -o target/res-apk/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --output-text-symbols target/R.txt --non-final-ids \
  --stable-ids target/res-stable-ids.txt --auto-add-overlay "$flat"/*.flat \
  $(for z in target/aar-res/*.zip; do printf -- '-R %s ' "$z"; done) \
  $(for f in "$flat"/*.flat; do printf -- '-R %s ' "$f"; done)
python3 tools/aar-res.py r target/R.txt "$out" $(grep -v '^\s*$' tools/r-packages.txt)
# Robolectric finds the resources through this file on the test class path.
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.yandex.browser\n' "$PWD/target/res-apk/resources.ap_" \
  > target/test-classes/com/android/tools/test_config.properties
