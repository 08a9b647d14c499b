#!/bin/bash
# The lead's measure: tools/measure.sh N snapshots this tree (no target, .git) to /tmp/SNAPN, runs the CI
# compile (its classes kept for ecj), the measuring build (-Pall), tools/ecj-errors.sh and
# tools/split-errors.py, and copies the logs and errors/ to /tmp/mN; /tmp/mN/run.log ends in MEASURED.
# Then: tools/own-errors.py /tmp/SNAPN /tmp/mN (files with own errors), tools/deps-graph.py (who needs
# whom), tools/prune-list.py (which unlisted files join the build list), tools/blockers.py (what waits on what).
N=$1; SNAP=/tmp/SNAP$N; M=/tmp/m$N; ROOT=$(cd "$(dirname "$0")/.." && pwd)
[ -n "$NOSNAP" ] || rm -rf $SNAP; rm -rf $M /tmp/ciclasses$N; mkdir -p $SNAP $M
[ -n "$NOSNAP" ] || tar -C "$ROOT" --exclude=./target --exclude=./.git -cf - . | tar -C $SNAP -xf -
cd $SNAP
echo "start $(date)" > $M/run.log
mvn -B -o compile > $M/ci.log 2>&1; echo "ci rc $? $(date)" >> $M/run.log
cp -r target/classes /tmp/ciclasses$N
mvn -B -o -Pall compile > $M/all.log 2>&1; echo "all rc $? $(date)" >> $M/run.log
rm -rf target/classes; cp -r /tmp/ciclasses$N target/classes
bash tools/ecj-errors.sh >> $M/run.log 2>&1; echo "ecj $(date)" >> $M/run.log
python3 tools/split-errors.py $M/all.log >> $M/run.log 2>&1
cp target/kotlin-errors.log target/ecj-errors.log $M/; cp -r target/errors $M/
echo MEASURED >> $M/run.log
