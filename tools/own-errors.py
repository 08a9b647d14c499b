#!/usr/bin/env python3
"""tools/own-errors.py SNAP MDIR: files with own errors -> MDIR/errfiles.txt, MDIR/errcounts.txt.
Kotlin: MDIR/kotlin-errors.log. Java: MDIR/ecj-errors.log, leaving out ecj errors that only name Kotlin
classes of the tree (ecj sees only the CI build's Kotlin classes). DBG=substr prints kept messages."""
import os, re, sys
from collections import Counter
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from sources import all_files, read, declarations, ID

snap, mdir = sys.argv[1], sys.argv[2]
files = all_files(snap)
kt_names, java_pkgs, kt_pkgs = set(), set(), set()
for rel in files:
    pkg, types, funs, facade = declarations(rel, read(snap, rel))
    if rel.endswith(".kt"):
        kt_names |= types
        kt_names.add(facade)
        p = pkg
        while p:
            kt_pkgs.add(p); p = p.rpartition(".")[0]
    else:
        java_pkgs.add(pkg)
kt_only_pkgs = kt_pkgs - java_pkgs

def orig(path):
    for pre in (snap + "/target/build-src/", "target/build-src/", snap + "/"):
        if path.startswith(pre):
            path = path[len(pre):]
            break
    path = path.replace("file://", "")
    for root in ("src/main/java/", "stubs/"):
        if path.startswith(root):
            return path
    for root in ("src/main/java/", "stubs/"):
        if os.path.exists(os.path.join(snap, root, path)):
            return root + path
    return path

NOISE = [re.compile(p) for p in (
    r"^The import (.+) cannot be resolved$", r"^(.+) cannot be resolved to a type$", r"^(.+) cannot be resolved$",
    r"^The type (.+) is not visible$", r"^(.+) cannot be resolved to a variable$",
    r"refers to the missing type (.+)$")]

def noise(msg):
    for p in NOISE:
        m = p.search(msg)
        if m:
            x = m.group(1)
            ids = ID.findall(x)
            if any(i in kt_names for i in ids):
                return True
            if "import" in p.pattern:
                q = x
                while q:
                    if q in kt_only_pkgs:
                        return True
                    q = q.rpartition(".")[0]
            return False
    return False

counts, kept = Counter(), {}
dbg = os.environ.get("DBG")
for l in open(os.path.join(mdir, "kotlin-errors.log"), encoding="utf-8", errors="replace"):
    m = re.match(r"(?:file://)?(\S+?\.(?:kt|java)):(\d+):(\d+): error: (.*)", l.rstrip())
    if m:
        f = orig(m.group(1)); counts[f] += 1
        if dbg and dbg in f: print(f, m.group(2), m.group(4))
ecj = open(os.path.join(mdir, "ecj-errors.log"), encoding="utf-8", errors="replace").read()
for blk in ecj.split("----------\n"):
    m = re.match(r"\d+\. ERROR in (\S+) \(at line (\d+)\)\n(.*)", blk, re.S)
    if not m:
        continue
    msg = m.group(3).rstrip("\n").split("\n")[-1]
    if noise(msg):
        continue
    f = orig(m.group(1)); counts[f] += 1
    if dbg and dbg in f: print(f, m.group(2), msg)
with open(os.path.join(mdir, "errfiles.txt"), "w") as o:
    o.write("".join(f + "\n" for f in sorted(counts)))
with open(os.path.join(mdir, "errcounts.txt"), "w") as o:
    o.write("".join(f"{n}\t{f}\n" for f, n in counts.most_common()))
print(len(counts), "files with own errors,", sum(counts.values()), "errors")
