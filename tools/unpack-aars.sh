#!/bin/bash
# Unpacks the classes of each AAR dependency (copied to target/aar by the build) into target/classes,
# where javac, kotlinc (META-INF/*.kotlin_module included) and the tests find them.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/aar target/classes
for aar in target/aar/*.aar; do
  [ -e "$aar" ] || continue
  unzip -p "$aar" classes.jar > "${aar%.aar}.jar" || continue
  unzip -qo "${aar%.aar}.jar" -d target/classes || [ $? -eq 11 ]
done
