#!/usr/bin/env python3
"""tools/blockers.py GRAPH LIST ERRFILES OUTDIR: erroring files ranked by unlisted files that wait only on
them (through unlisted files, SCC condensation); SCC sizes; the big SCC's hubs. Per part files in OUTDIR."""
import json, os, sys, re
from collections import defaultdict
sys.setrecursionlimit(100000)
graph = json.load(open(sys.argv[1]))
listed = set(l.strip() for l in open(sys.argv[2]) if l.strip())
err = set(l.strip() for l in open(sys.argv[3]) if l.strip())
outd = sys.argv[4]; os.makedirs(outd, exist_ok=True)
nodes = [f for f in graph if f not in listed]
ns = set(nodes)
adj = {f: [d for d in graph[f] if d in ns] for f in nodes}
# iterative Tarjan
index, low, onst, st, sccs, idx = {}, {}, set(), [], [], 0
for s in nodes:
    if s in index: continue
    work = [(s, 0)]
    while work:
        v, i = work.pop()
        if i == 0:
            index[v] = low[v] = idx; idx += 1; st.append(v); onst.add(v)
        recurse = False
        for j in range(i, len(adj[v])):
            w = adj[v][j]
            if w not in index:
                work.append((v, j + 1)); work.append((w, 0)); recurse = True; break
            elif w in onst:
                low[v] = min(low[v], index[w])
        if recurse: continue
        if low[v] == index[v]:
            comp = []
            while True:
                w = st.pop(); onst.discard(w); comp.append(w)
                if w == v: break
            sccs.append(comp)
        if work:
            u = work[-1][0]; low[u] = min(low[u], low[v])
comp_of = {}
for i, c in enumerate(sccs):
    for f in c: comp_of[f] = i
# sccs are in reverse topological order (deps first)
cerr = [set(f for f in c if f in err) for c in sccs]
cadj = [set() for _ in sccs]
for f in nodes:
    for d in adj[f]:
        if comp_of[d] != comp_of[f]: cadj[comp_of[f]].add(comp_of[d])
blockers = [None] * len(sccs)
CAP = 3
for i, c in enumerate(sccs):
    b = set(cerr[i])
    for j in cadj[i]:
        if blockers[j] is None or len(b) > CAP: b = None; break
        b |= blockers[j]
        if len(b) > CAP: b = None; break
    blockers[i] = b
single = defaultdict(int)
for i, c in enumerate(sccs):
    b = blockers[i]
    if b and len(b) == 1:
        single[next(iter(b))] += len(c)
sizes = sorted((len(c) for c in sccs), reverse=True)[:5]
big = max(sccs, key=len)
bigset = set(big)
indeg = defaultdict(int)
for f in big:
    for d in adj[f]:
        if d in bigset: indeg[d] += 1
with open(os.path.join(outd, "summary.txt"), "w") as o:
    o.write(f"unlisted {len(nodes)}, sccs {len(sccs)}, biggest {sizes}\n")
    o.write(f"big scc: {len(big)} files, {len(bigset & err)} with own errors\n\n## single blockers (erroring file: unlisted files waiting only on it)\n")
    for f, n in sorted(single.items(), key=lambda x: -x[1])[:300]:
        o.write(f"{n}\t{f}\n")
    o.write("\n## big SCC hubs (in-degree inside the SCC, out-degree, own errors?)\n")
    for f in sorted(bigset, key=lambda f: -indeg[f])[:300]:
        o.write(f"{indeg[f]}\t{sum(1 for d in adj[f] if d in bigset)}\t{'ERR' if f in err else ''}\t{f}\n")
json.dump(sorted(big), open(os.path.join(outd, "bigscc.json"), "w"))
print(open(os.path.join(outd, "summary.txt")).read()[:3000])
