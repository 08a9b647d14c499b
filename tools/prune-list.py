#!/usr/bin/env python3
"""tools/prune-list.py SNAP MDIR TRIAL [GRAPH]: candidates = unlisted files not in MDIR/errfiles.txt whose graph
deps are all listed or candidates; copy SNAP to TRIAL; loop the CI compile with list+candidates, dropping
failing files and their dependents. Writes TRIAL/newlist.txt, TRIAL/added.txt; TRIAL/build.list updated."""
import json, os, re, subprocess, sys
from collections import defaultdict

snap, mdir, trial = sys.argv[1:4]
gpath = sys.argv[4] if len(sys.argv) > 4 else os.path.join(mdir, "graph.json")
graph = json.load(open(gpath))
listed = set(l.strip() for l in open(os.path.join(snap, "build.list")) if l.strip())
err = set(l.strip() for l in open(os.path.join(mdir, "errfiles.txt")) if l.strip())
allf = set(graph)
cand = set(f for f in allf if f not in listed and f not in err)
rdeps = defaultdict(set)
for f, ds in graph.items():
    for d in ds:
        rdeps[d].add(f)
def fix(cand):
    changed = True
    while changed:
        changed = False
        bad = [f for f in cand if any(d not in listed and d not in cand for d in graph.get(f, ()))]
        if bad:
            cand -= set(bad); changed = True
    return cand
cand = fix(cand)
print("candidates", len(cand), flush=True)
if not cand:
    sys.exit(0)
subprocess.run(["rm", "-rf", trial]); subprocess.run(["cp", "-a", snap, trial], check=True)
pom = open(os.path.join(trial, "pom.xml")).read()
pom = pom.replace("<id>java-compile</id>\n                        <phase>compile</phase>\n                        <goals><goal>compile</goal></goals>",
                  "<id>java-compile</id>\n                        <phase>compile</phase>\n                        <goals><goal>compile</goal></goals>\n"
                  "                        <configuration><compilerArgs><arg>-Xmaxerrs</arg><arg>1000000</arg><arg>-XDshould-stop.ifError=FLOW</arg></compilerArgs></configuration>", 1)
open(os.path.join(trial, "pom.xml"), "w").write(pom)

def orig(p):
    p = p.replace("file://", "")
    for pre in (trial + "/target/build-src/", "target/build-src/"):
        if p.startswith(pre):
            p = p[len(pre):]
            for root in ("src/main/java/", "stubs/"):
                if os.path.exists(os.path.join(trial, root, p)):
                    return root + p
    for pre in (trial + "/",):
        if p.startswith(pre):
            return p[len(pre):]
    return p

it = 0
while True:
    it += 1
    with open(os.path.join(trial, "build.list"), "w") as o:
        o.write("".join(f + "\n" for f in sorted(listed | cand)))
    r = subprocess.run("mvn -B -o compile", shell=True, cwd=trial, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(trial, f"prune-{it}.log"), "w").write(log)
    if r.returncode == 0:
        print("iteration", it, "green", flush=True)
        break
    failing = set()
    for m in re.finditer(r"\[ERROR\] (?:e: )?(file://\S+?\.kt|/\S+?\.(?:java|kt))(?::\[?\d+)", log):
        failing.add(orig(m.group(1)))
    for m in re.finditer(r"File being compiled: .*?(/\S+?\.kt)", log):
        failing.add(orig(m.group(1)))
    for m in re.finditer(r"(?:Duplicate JVM class name|Redeclaration).*", log):
        pass
    drop = set(f for f in failing if f in cand)
    stray = failing - drop
    print("iteration", it, "failing", len(failing), "candidates dropped", len(drop), "listed failing", len(stray), flush=True)
    if stray:
        print("  listed failing:", sorted(stray)[:20], flush=True)
    if not drop:
        print(log[-3000:]); sys.exit(1)
    todo = list(drop)
    while todo:
        f = todo.pop()
        for d in rdeps.get(f, ()):
            if d in cand and d not in drop:
                drop.add(d); todo.append(d)
    cand -= drop
    cand = fix(cand)
    print("  now candidates", len(cand), flush=True)
new = sorted(listed | cand)
open(os.path.join(trial, "newlist.txt"), "w").write("".join(f + "\n" for f in new))
open(os.path.join(trial, "added.txt"), "w").write("".join(f + "\n" for f in sorted(cand)))
print("added", len(cand))
