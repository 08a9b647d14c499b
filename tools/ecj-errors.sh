#!/bin/bash
# Java's body errors for the measuring build: javac stops at its first layer while names are missing,
# Eclipse's compiler (Debian's ecj) goes on. Usage: tools/ecj-errors.sh, after `mvn -Pall compile`
# (or tools/gen-r.sh). Writes target/ecj-errors.log, which tools/split-errors.py reads too. Kotlin
# classes are seen only where target/classes holds them (e.g. after the CI build).
set -uo pipefail
cd "$(dirname "$0")/.."
aa=~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
nojava=target/ecj/android-nojava.jar
cpfile=target/check-classpath.txt
if [ ! -s "$cpfile" ] || [ pom.xml -nt "$cpfile" ]; then
  mvn -q -B dependency:build-classpath -Dmdep.outputFile="$PWD/$cpfile" -Dmdep.includeScope=compile >/dev/null
fi
if [ ! -s "$nojava" ]; then  # android-all without its java.* classes, which clash with the JDK's for ecj
  rm -rf target/ecj && mkdir -p target/ecj/aa && (cd target/ecj/aa && unzip -q "$aa" -x 'java/*' && jar cf ../android-nojava.jar .) && rm -rf target/ecj/aa
fi
cp=$(sed "s|$aa|$PWD/$nojava|" "$cpfile"):$PWD/target/aar-classes:$PWD/target/classes
find "$PWD/src/main/java" "$PWD/stubs" "$PWD/target/generated-sources/r" -name '*.java' > target/ecj/sources.txt
java -Xmx8g -cp /usr/share/java/eclipse-jdt-core.jar org.eclipse.jdt.internal.compiler.batch.Main -17 -proc:none \
  -proceedOnError -d none -nowarn -encoding UTF-8 -cp "$cp" @target/ecj/sources.txt > target/ecj-errors.log 2>&1
tail -1 target/ecj-errors.log
