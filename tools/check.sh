#!/bin/bash
# Quick check of a few files without the measuring build. Usage: tools/check.sh FILE... (.java and/or .kt)
# Java files go through javac with the whole tree's Java sources on its source path; Kotlin files through
# kotlinc with the tree's Java sources visible (other Kotlin files are not, unless named). Prints the
# errors found in the named files only. Classes go to a throw-away folder. kotlinc runs with -ea, as the
# CI build's daemon does, so the backend's assertions (e.g. on private library members) show here too.
set -uo pipefail
cd "$(dirname "$0")/.."
m2=~/.m2/repository
kv=$(sed -n 's|.*<kotlin.version>\(.*\)</kotlin.version>.*|\1|p' pom.xml)
cpfile=target/check-classpath.txt
if [ ! -s "$cpfile" ] || [ pom.xml -nt "$cpfile" ]; then
  mkdir -p target && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$PWD/$cpfile" -Dmdep.includeScope=compile >/dev/null
fi
cp=$(cat "$cpfile"):$PWD/target/aar-classes
out=$(mktemp -d)
java_files=(); kt_files=()
for f in "$@"; do case "$f" in *.java) java_files+=("$f");; *.kt) kt_files+=("$f");; esac; done
pattern=$(printf '%s\n' "$@" | sed 's/[.[\*^$]/\\&/g' | paste -sd'|' -)
if [ ${#kt_files[@]} -gt 0 ]; then
  kcp="$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar"
  for a in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable; do kcp="$kcp:$m2/org/jetbrains/kotlin/$a/$kv/$a-$kv.jar"; done
  kcp="$kcp:$m2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$m2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar"
  java -ea -Xmx6g -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$out" -jvm-target 17 -no-stdlib -no-reflect -nowarn \
    "-Xplugin=$m2/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar" \
    "-Xplugin=$m2/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar" \
    "-Xplugin=$m2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar" -Xallow-kotlin-package \
    "-Xfriend-paths=$PWD/target/aar-classes" "-opt-in=$(sed -n 's|.*<kotlin.opt.in>\(.*\)</kotlin.opt.in>.*|\1|p' pom.xml)" \
    -Xnullability-annotations=@androidx.annotation:warn -Xnullability-annotations=@android.annotation:warn \
    "-Xplugin=$m2/dev/drewhamilton/poko/poko-compiler-plugin/0.21.0/poko-compiler-plugin-0.21.0.jar" -P plugin:poko:pokoAnnotation=dev/drewhamilton/poko/Poko \
    -cp "$cp" "-Xjava-source-roots=src/main/java,stubs,target/generated-sources/r" "${kt_files[@]}" 2>&1 \
    | grep -E "^($pattern):[0-9]+:[0-9]+: error" -A2
fi
if [ ${#java_files[@]} -gt 0 ]; then
  log=$(cd "$out" && javac -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -implicit:none -d "$out" -cp "$cp" \
    -sourcepath "$OLDPWD/src/main/java:$OLDPWD/stubs:$OLDPWD/target/generated-sources/r" "${java_files[@]/#/$OLDPWD/}" 2>&1 \
    | sed "s|^$OLDPWD/||")
  if grep -q "An exception has occurred in the compiler" <<<"$log"; then
    # javac can crash on the tree's broken sources; Eclipse's compiler then checks the named files instead
    echo "(javac crashed; checked with ecj)"
    java -Xmx4g -cp /usr/share/java/eclipse-jdt-core.jar org.eclipse.jdt.internal.compiler.batch.Main -17 -proc:none \
      -d none -nowarn -encoding UTF-8 -cp "$cp" -sourcepath src/main/java:stubs:target/generated-sources/r \
      "${java_files[@]}" 2>&1 | grep -E "ERROR in ($PWD/)?($pattern) " -A3
  else
    grep -E "^($pattern):[0-9]+: error" -A4 <<<"$log" | grep -v '^\s*\^\s*$'
  fi
fi
rm -rf "$out"
