#!/usr/bin/env python3
"""Lists imported names that no file of src/main/java or stubs/ declares, by the part that owns their
package (../shared/parts.txt, as tools/split-errors.py reads it), with the count of importing files.
Writes target/errors/missing-PART.txt. A heuristic: a name counts as present when a file of that name
(A.java, A.kt, A$B.java, A.B.kt) exists, or a Kotlin file in that package declares it at top level."""
import os, re, sys
from collections import defaultdict
sys.argv = sys.argv[:1] + ["/dev/null"]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = open(os.path.join(ROOT, "tools", "split-errors.py")).read().replace("\nmain()\n", "\n")
split = {"__file__": os.path.join(ROOT, "tools", "split-errors.py")}
exec(compile(src, "split-errors.py", "exec"), split)

files, pkg_dirs, toplevel = set(), set(), defaultdict(set)
for root in ("src/main/java", "stubs", "target/generated-sources/r"):
    base = os.path.join(ROOT, root)
    for d, _, fs in os.walk(base):
        rel = os.path.relpath(d, base)
        pkg_dirs.add(rel)
        for f in fs:
            name = re.sub(r"\.(java|kt)$", "", f)
            name = re.sub(r"\.\d+$", "", name)
            files.add(rel + "/" + name.replace("$", ".").split(".")[0])
            files.add(rel + "/" + name.replace("$", "/").replace(".", "/"))
            if f.endswith(".kt"):
                for m in re.finditer(r"^(?:(?:public|internal|private|inline|suspend|operator|infix|const|"
                                     r"tailrec|external|data|sealed|enum|annotation|value|fun|abstract|open)\s+)*"
                                     r"(?:fun|val|var|class|object|interface|typealias)\s+(?:<[^>]*>\s*)?"
                                     r"(?:[\w.<>?, ]+\.)?(\w+)", open(os.path.join(d, f), errors="replace").read(), re.M):
                    toplevel[rel].add(m.group(1))

missing = defaultdict(lambda: defaultdict(set))
for root in ("src/main/java", "stubs"):
    base = os.path.join(ROOT, root)
    for d, _, fs in os.walk(base):
        for f in fs:
            if not f.endswith((".java", ".kt")):
                continue
            for m in re.finditer(r"^import\s+(?:static\s+)?([\w.]+)(?:\.\*)?\s*(?:as \w+)?;?\s*$",
                                 open(os.path.join(d, f), errors="replace").read(), re.M):
                fqn = m.group(1)
                parts = fqn.split(".")
                ok = False
                for i in range(len(parts), 0, -1):
                    path = "/".join(parts[:i])
                    if path in files:
                        ok = True
                        break
                    pkg = "/".join(parts[:i - 1])
                    if pkg in pkg_dirs and parts[i - 1] in toplevel.get(pkg, ()):
                        ok = True
                        break
                if fqn.startswith(("java.", "javax.annotation.processing", "android.", "kotlin.", "org.json.",
                                   "org.w3c.", "org.xml.", "dalvik.", "javax.crypto", "javax.net", "javax.security")):
                    ok = True
                if not ok:
                    cls = [p for p in parts if p[:1].isupper()]
                    key = ".".join(parts[:parts.index(cls[0]) + 1]) if cls else fqn
                    missing[key]["files"].add(os.path.join(os.path.relpath(d, ROOT), f))
by_part = defaultdict(list)
for key, v in missing.items():
    by_part[split["part_of"](key.replace(".", "/") + ".java")].append((len(v["files"]), key, sorted(v["files"])[:3]))
os.makedirs(os.path.join(ROOT, "target", "errors"), exist_ok=True)
for part, rows in sorted(by_part.items()):
    with open(os.path.join(ROOT, "target", "errors", "missing-" + part + ".txt"), "w") as f:
        for n, key, some in sorted(rows, reverse=True):
            f.write(f"{key}\t{n} importing files\te.g. {' '.join(some)}\n")
    print(f"{part}\t{len(rows)} missing imported names")
