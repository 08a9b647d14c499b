"""For tools/own-errors.py and tools/deps-graph.py. Shared helpers: source scan of a snapshot (stripping comments/strings, packages, declarations)."""
import os, re

ROOTS = ("src/main/java", "stubs")
ID = re.compile(r"[A-Za-z_$][\w$]*")

def all_files(snap):
    out = []
    for root in ROOTS:
        base = os.path.join(snap, root)
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith(".java") or f.endswith(".kt"):
                    out.append(os.path.relpath(os.path.join(d, f), snap))
    return out

_STRIP = re.compile(r'//[^\n]*|/\*.*?\*/|"""(?:.|\n)*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)

def strip(text):
    def rep(m):
        s = m.group(0)
        if s.startswith('"') or s.startswith("'"):
            return '""'
        return "\n" * s.count("\n") if s.startswith("/*") else " "
    return _STRIP.sub(rep, text)

def read(snap, rel):
    with open(os.path.join(snap, rel), encoding="utf-8", errors="replace") as f:
        return f.read()

PKG = re.compile(r"^\s*package\s+([\w.`]+)", re.M)
JVMNAME = re.compile(r'@file:JvmName\(\s*"([\w$]+)"\s*\)')

def top_level_np(text):
    """top_level with depth-0 parentheses blanked too (primary-constructor parameters are no properties)."""
    out, d, p = [], 0, 0
    for ch in text:
        if ch == "{":
            d += 1; out.append(" ")
        elif ch == "}":
            d = max(d - 1, 0); out.append(" ")
        elif d == 0 and ch == "(":
            p += 1; out.append(" ")
        elif d == 0 and ch == ")":
            p = max(p - 1, 0); out.append(" ")
        else:
            out.append(ch if (d == 0 and p == 0) or ch == "\n" else " ")
    return "".join(out)

def top_level(text):
    """Yields (depth0 text) pieces: the text with everything inside braces blanked out."""
    out, depth = [], 0
    for ch in text:
        if ch == "{":
            depth += 1
            out.append(" ")
        elif ch == "}":
            depth = max(depth - 1, 0)
            out.append(" ")
        else:
            out.append(ch if depth == 0 or ch == "\n" else " ")
    return "".join(out)

KT_TYPE = re.compile(r"\b(?:class|interface|object|typealias)\s+`?([A-Za-z_$][\w$]*)")
KT_FUN = re.compile(r"\bfun\s+(?:<[^>(]*>\s*)?(?:[\w.<>?,* ]+\.)?`?([A-Za-z_$][\w$]*)`?\s*\(")
KT_PROP = re.compile(r"\b(?:val|var)\s+(?:<[^>=]*>\s*)?(?:[\w.<>?,* ]+\.)?`?([A-Za-z_]\w*)`?\s*[:=\n]")
J_TYPE = re.compile(r"\b(?:class|interface|enum|record|@interface)\s+([A-Za-z_$][\w$]*)")

def declarations(rel, raw):
    """(package, top-level type names, kotlin top-level callables, facade name or None)"""
    text = strip(raw)
    m = PKG.search(text)
    pkg = m.group(1).replace("`", "") if m else ""
    top = top_level(text)
    stem = os.path.basename(rel).rsplit(".", 1)[0]
    if rel.endswith(".kt"):
        types = set(KT_TYPE.findall(top))
        funs = set(KT_FUN.findall(top)) | set(KT_PROP.findall(top_level_np(text)))
        jm = JVMNAME.search(raw)
        facade = jm.group(1) if jm else stem.replace(".", "_") + "Kt"
        facade = facade[:1].upper() + facade[1:]
        return pkg, types, funs, facade
    types = set(J_TYPE.findall(top)) | {stem}
    return pkg, types, set(), None
