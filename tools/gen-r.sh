#!/bin/bash
# Makes the R classes (and a resource package for Robolectric) from src/main/res with Debian's aapt2.
# One R for each package in tools/r-packages.txt. Ids that the code holds as numbers are pinned in
# res/values/public.xml; aapt2 takes them as stable ids (a compiled public.xml would split a type's ids).
# The first commit's own R$styleable.java files stay: the R made for their package drops its styleable
# class, so that the two don't clash.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/r
flat=target/res-flat
rm -rf "$out" "$flat" && mkdir -p "$out" "$flat" target/res-apk
find src/main/res -type f ! -path 'src/main/res/values/public.xml' -print0 | xargs -0 -n 500 aapt2 compile -o "$flat"
sed -n 's|.*<public type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*|com.yandex.browser:\1/\2 = \3|p' \
  src/main/res/values/public.xml > target/res-stable-ids.txt
packages=$(grep -v '^\s*$' tools/r-packages.txt | paste -sd: -)
aapt2 link -o target/res-apk/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --java "$out" --extra-packages "$packages" --non-final-ids \
  --stable-ids target/res-stable-ids.txt --auto-add-overlay "$flat"/*.flat
find src/main/java -name 'R$styleable.java' | while read -r f; do
  r="$out/${f#src/main/java/}"; r="${r%/R\$styleable.java}/R.java"
  if [ -f "$r" ]; then perl -0pi -e 's/\n  public static final class styleable \{.*?\n  \}\n/\n/s' "$r"; fi
done
# Robolectric finds the resources through this file on the test class path.
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.yandex.browser\n' "$PWD/target/res-apk/resources.ap_" \
  > target/test-classes/com/android/tools/test_config.properties
