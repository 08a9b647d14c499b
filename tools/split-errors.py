#!/usr/bin/env python3
"""Splits the measuring build's errors by part (../shared/parts.txt) into target/errors/PART.txt.

Usage: tools/split-errors.py MAVEN_LOG  (target/kotlin-errors.log and tools/ecj-errors.sh's
target/ecj-errors.log are read too; ecj's lines end in [ecj], javac's of the same files are left out). Paths are given back
as src/main/java/... or stubs/...; an unresolved R field, or R itself, goes to the part 'resources'."""
import os, re, sys
from collections import Counter, defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "target", "build-src") + "/"
REL_SRC = "target/build-src/"
R_KINDS = ("string|id|drawable|layout|dimen|color|style|styleable|attr|plurals|font|integer|anim|"
           "navigation|array|animator|menu|xml|mipmap|bool|fraction|raw|transition|interpolator")
OUTSIDE_TOP = {"androidx", "org", "com", "io", "okhttp3", "okio", "kotlin", "kotlinx", "coil", "retrofit2",
               "javax", "dagger", "J"}
OWN = ["flex", "jason", "just", "melvirix", "unicorn", "yads", "core", "com/evraro", "com/galraro",
       "com/lanvedor", "com/syrilor", "org/zaldaren", "org/zenvovel", "ru/talnetro"]
PARTS = [
    ("search", "ru/yandex/searchplugin ru/yandex/searchlib com/yandex/searchlib com/yandex/searchapp com/yandex/suggest"),
    ("pay", "com/yandex/pay com/yandex/payment com/yandex/fintechsdk com/yandex/paywall"),
    ("auth", "com/yandex/auth com/yandex/passport"),
    ("camera", "com/yandex/smartcamera com/yandex/smartcam com/yandex/camera com/yandex/imagesearch "
               "com/yandex/qrscanner com/yandex/images com/yandex/videoeditor"),
    ("alice", "com/yandex/alice com/yandex/alicekit ru/yandex/alice com/yandex/quark quark NAlice "
              "ru/yandex/speechkit ru/speechkit com/yandex/voicereader MileDor"),
    ("home", "com/yandex/iot com/yandex/io com/yandex/quasar ru/yandex/quasar com/yandex/music com/yandex/media"),
    ("ru-yandex", "ru/yandex"), ("yandex-other", "com/yandex"), ("own-other", " ".join(OWN)),
    ("compose", "androidx/compose"), ("androidx", "androidx"), ("chromium", "org/chromium J"),
]


def part_of(rel):
    """rel: a path below src/main/java or stubs/."""
    if rel.startswith("com/yandex/browser/"):
        sub = rel[len("com/yandex/browser/"):]
        if "/" not in sub or sub[0] <= "e":
            return "browser-1"
        return ("browser-2" if sub[0] <= "n" else "browser-3" if sub[0] <= "p"
                else "browser-4" if sub[0] <= "s" else "browser-5")
    best, name = -1, None
    for part, paths in PARTS:
        for p in paths.split():
            if (rel.startswith(p + "/") or rel == p) and len(p) > best:
                best, name = len(p), part
    if name:
        return name
    top = rel.split("/")[0]
    if top in OUTSIDE_TOP or rel.startswith("ru/rustore/"):
        return "outside-other"
    return "own-other"


def original(path):
    rel = path[len(SRC):] if path.startswith(SRC) else path[len(REL_SRC):] if path.startswith(REL_SRC) else path
    for root in ("src/main/java/", "stubs/"):
        rel = rel[len(ROOT) + 1 + len(root):] if rel.startswith(ROOT + "/" + root) else rel
    for root in ("src/main/java", "stubs"):
        if os.path.exists(os.path.join(ROOT, root, rel)):
            return root + "/" + rel, rel
    return rel, rel


def is_r_error(path, line, col, msg):
    if "package R " in msg or re.search(r"symbol: +class R\b", msg) or "unresolved reference 'R'" in msg:
        return True
    m = re.search(r"location: class (" + R_KINDS + r")\b", msg)
    if m:
        return True
    if not re.search(r"unresolved reference|cannot find symbol|cannot be resolved", msg):
        return False
    try:
        with open(os.path.join(ROOT, path), encoding="utf-8", errors="replace") as f:
            text = f.read().splitlines()[line - 1]
    except Exception:
        return False
    before = text[:max(col - 1, 0)]
    return bool(re.search(r"\bR\.(" + R_KINDS + r")\.\s*$|\bR\.\s*$|\bR\$styleable\.\s*$", before)) or \
        bool(re.match(r"R\b", text[max(col - 1, 0):]))


def errors():
    kot = os.path.join(ROOT, "target", "kotlin-errors.log")
    if os.path.exists(kot):
        for l in open(kot, encoding="utf-8", errors="replace"):
            m = re.match(r"(?:file://)?(\S+?\.kts?|\S+?\.java):(\d+):(\d+): error: (.*)", l.rstrip())
            if m:
                yield m.group(1), int(m.group(2)), int(m.group(3)), m.group(4)
    ecj = os.path.join(ROOT, "target", "ecj-errors.log")
    ecj_files = set()
    if os.path.exists(ecj):
        for blk in open(ecj, encoding="utf-8", errors="replace").read().split("----------\n"):
            m = re.match(r"\d+\. ERROR in (\S+) \(at line (\d+)\)\n(.*)", blk, re.S)
            if m:
                ecj_files.add(original(m.group(1))[1])
                yield m.group(1), int(m.group(2)), 1, m.group(3).rstrip("\n").split("\n")[-1] + " [ecj]"
    cur = None
    for l in open(sys.argv[1], encoding="utf-8", errors="replace"):
        m = re.match(r"\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)", l.rstrip())
        if m:
            if cur and original(cur[0])[1] not in ecj_files:
                yield cur
            cur = [m.group(1), int(m.group(2)), int(m.group(3)), m.group(4)]
        elif cur and l.startswith("  ") and not l.startswith("[") and l.strip():
            cur[3] += " | " + l.strip()
        elif cur:
            if original(cur[0])[1] not in ecj_files:
                yield cur
            cur = None
    if cur and original(cur[0])[1] not in ecj_files:
        yield cur


def main():
    out = defaultdict(list)
    for path, line, col, msg in errors():
        orig, rel = original(path)
        part = "resources" if is_r_error(path, line, col, msg) else part_of(rel)
        out[part].append(f"{orig}:{line}:{col}: {msg}")
    d = os.path.join(ROOT, "target", "errors")
    os.makedirs(d, exist_ok=True)
    counts = Counter()
    for part, lines in out.items():
        with open(os.path.join(d, part + ".txt"), "w") as f:
            f.write("\n".join(lines) + "\n")
        counts[part] = len(lines)
    for part, n in counts.most_common():
        print(f"{part}\t{n}")
    print(f"total\t{sum(counts.values())}")


main()
