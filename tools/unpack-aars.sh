#!/bin/bash
# Unpacks the classes of each AAR dependency (copied to target/aar by the build) into target/aar-classes
# (tools/check.sh reads them there) and target/classes, where javac, kotlinc (META-INF/*.kotlin_module
# included) and the tests find them.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/aar-classes target/classes
for aar in target/aar/*.aar; do
  [ -e "$aar" ] || continue
  unzip -p "$aar" classes.jar > "${aar%.aar}.jar" || continue
  unzip -qo "${aar%.aar}.jar" -d target/aar-classes || [ $? -eq 11 ]
done
cp -r target/aar-classes/. target/classes/
