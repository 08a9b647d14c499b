#!/usr/bin/env python3
"""tools/deps-graph.py SNAP OUT.json: file -> files it may reference (explicit and star imports, same package by
token, fully qualified a.b.C in code; Kotlin top-level functions/properties and facades indexed). A Java file
that names a multifile facade's members (F.m, or import static) is tied only to the parts declaring them."""
import json, os, re, sys
from collections import defaultdict
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from sources import all_files, read, declarations, strip, ID

snap, out = sys.argv[1], sys.argv[2]
files = all_files(snap)
by_pkg = defaultdict(lambda: defaultdict(set))   # pkg -> name -> files
fqn = defaultdict(set)
info = {}
facades = defaultdict(lambda: defaultdict(set))   # (pkg, facade) -> member -> files
ftypes = {}
IMP = re.compile(r"^\s*import\s+(static\s+)?([\w.`$]+?)(\.\*)?(?:\s+as\s+\w+)?\s*;?\s*$", re.M)
FQ = re.compile(r"\b((?:[a-z_]\w*\.)+)([A-Z][\w$]*)")
for rel in files:
    raw = read(snap, rel)
    pkg, types, funs, facade = declarations(rel, raw)
    names = set(types) | set(funs)
    if facade:
        names.add(facade)
        for f in funs:
            for m in (f, "get" + f[:1].upper() + f[1:], "set" + f[:1].upper() + f[1:], "is" + f[:1].upper() + f[1:]):
                facades[(pkg, facade)][m].add(rel)
    ftypes[rel] = set(types)
    if pkg + "." + "bundleOf" == "androidx.core.os.bundleOf":
        names.discard("bundleOf")
    for n in names:
        by_pkg[pkg][n].add(rel)
        fqn[pkg + "." + n if pkg else n].add(rel)
    text = strip(raw)
    info[rel] = (pkg, text)

multi = defaultdict(list)   # facade name -> [(pkg, members, parts)] for facades of two or more files
for (fp, fname), members in facades.items():
    parts = set().union(*members.values())
    if len(parts) >= 2:
        multi[fname].append((fp, members, parts))

def resolve(name):
    """a.b.C or a.b.C.D or a.b.fn -> files"""
    q = name
    while q:
        if q in fqn:
            return fqn[q]
        q = q.rpartition(".")[0]
    return ()

graph = {}
for rel, (pkg, text) in info.items():
    deps = set()
    tokens = set(ID.findall(text))
    stars = []
    for m in IMP.finditer(text):
        name = m.group(2).replace("`", "")
        if m.group(3):
            if name in by_pkg:
                stars.append(name)
            deps |= set(fqn.get(name, ()))
        else:
            deps |= set(resolve(name))
    for p in [pkg] + stars:
        names = by_pkg.get(p)
        if not names:
            continue
        if len(names) < len(tokens):
            for n, fs in names.items():
                if n in tokens:
                    deps |= fs
        else:
            for t in tokens:
                fs = names.get(t)
                if fs:
                    deps |= fs
    for m in FQ.finditer(text):
        q = m.group(1) + m.group(2)
        if q in fqn:
            deps |= fqn[q]
    if rel.endswith(".java"):
        for fname, fp, members, parts in [(n,) + e for n in tokens & multi.keys() for e in multi[n]]:
            if not (parts & deps):
                continue
            used = set(re.findall(r"\b" + re.escape(fname) + r"\.(\w+)", text))
            used |= {m.group(2).rpartition(".")[2] for m in IMP.finditer(text)
                     if m.group(1) and m.group(2).startswith(fp + "." + fname + ".")}
            if not used or any(u not in members for u in used):
                continue
            keep = set().union(*(members[u] for u in used))
            for f in parts - keep:
                if not (ftypes.get(f, set()) & tokens):
                    deps.discard(f)
    deps.discard(rel)
    graph[rel] = sorted(deps)
json.dump(graph, open(out, "w"))
print(len(graph), "files,", sum(len(v) for v in graph.values()), "edges")
