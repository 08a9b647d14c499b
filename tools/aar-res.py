#!/usr/bin/env python3
"""Resources of the AAR dependencies, for tools/gen-r.sh.

  aar-res.py prepare FRAMEWORK_APK     target/aar/*.aar -> target/aar-res/NAME/ (res/, R.txt, package),
                                       each res/ compiled by aapt2 into target/aar-res/NAME.zip
  aar-res.py r R_TXT OUT APP_PACKAGES  the R classes: each app package gets every symbol, each AAR's
                                       package the symbols of its own R.txt, all with the linked ids

Debian's aapt2 links against the API 29 framework: a library's folders for API 30 and later are left
out, `<macro>` values are put in where they are used, and attributes the API 29 framework lacks are
dropped from the resources; a styleable that declared one gets it back in its R with the framework's
real id (read from Robolectric's android-all), so the library's code finds its index.
"""
import glob, os, re, subprocess, sys, zipfile

AAR_DIR, OUT_DIR = 'target/aar', 'target/aar-res'
ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/'
                                 'android-all-15-robolectric-14663667-2.jar')


def framework_attrs(apk):
    dump = subprocess.run(['aapt2', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r' attr/(\w+)', dump))


def prepare(apk):
    known = framework_attrs(apk)
    dropped = set()
    for aar in sorted(glob.glob(os.path.join(AAR_DIR, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(OUT_DIR, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'R.txt' not in names:
                continue
            for n in names:
                if n == 'R.txt' or n == 'AndroidManifest.xml' or n.startswith('res/'):
                    m = re.search(r'^res/[\w-]*-v(\d+)(?:-|/)', n)
                    if m and int(m.group(1)) >= 30:
                        continue
                    z.extract(n, out)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        open(os.path.join(out, 'package'), 'w').write(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, 'res')
        if not os.path.isdir(res):
            continue
        xmls = [p for p in glob.glob(os.path.join(res, '*', '*.xml'))]
        texts = {p: open(p, encoding='utf-8').read() for p in xmls}
        macros = {}
        for t in texts.values():
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
        for _ in range(5):
            macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
                      for k, v in macros.items()}

        def missing(m):
            return m.group(1) not in known

        for p, t in texts.items():
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
            for a in set(re.findall(r'<attr name="android:(\w+)"[^>]*/>', s)) - known:
                dropped.add(a)
            s = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', lambda m: '' if missing(m) else m.group(0), s)
            s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                       lambda m: '' if missing(m) else m.group(0), s)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if missing(m) else m.group(0), s)
            if s != t:
                open(p, 'w', encoding='utf-8').write(s)
        subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out + '.zip'], check=True)
    open(os.path.join(OUT_DIR, 'dropped-attrs'), 'w').write('\n'.join(sorted(dropped)))


def read_symbols(path):
    """R.txt: 'int TYPE NAME VALUE' and 'int[] styleable NAME { ... }'."""
    syms, owner, current = {}, {}, None
    for line in open(path, encoding='utf-8'):
        m = re.match(r'int(\[\])? (\w+) (\w+) (.*)$', line.strip())
        if m:
            syms[(m.group(2), m.group(3))] = (bool(m.group(1)), m.group(4))
            if m.group(1):
                current = m.group(3)
            elif m.group(2) == 'styleable':
                owner[m.group(3)] = current
    read_symbols.owner = owner
    return syms


def framework_ids(names):
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                         capture_output=True, text=True).stdout
    ids = dict(re.findall(r'int (\w+) = (\d+);', out))
    return {n: int(ids[n]) for n in names if n in ids}


def restore_dropped(syms, owner, wanted, fw):
    """Puts a dropped framework attribute back into the styleables that the libraries declare it in."""
    for (typ, name) in wanted:
        m = re.match(r'(\w+)_android_(\w+)$', name)
        if typ != 'styleable' or (typ, name) in syms or not m or m.group(2) not in fw:
            continue
        base = m.group(1)
        if ('styleable', base) not in syms:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', syms[('styleable', base)][1])]
        entries = {('styleable', n): ids[int(syms[('styleable', n)][1])] for n, o in owner.items() if o == base}
        entries[('styleable', name)] = fw[m.group(2)]
        ids = sorted(set(ids) | {fw[m.group(2)]})
        syms[('styleable', base)] = (True, '{ ' + ', '.join('0x%08x' % i for i in ids) + ' }')
        for k, v in entries.items():
            syms[k] = (False, str(ids.index(v)))


def write_r(package, syms, names, out, with_styleable):
    types = {}
    for key in sorted(names):
        if key in syms and (with_styleable or key[0] != 'styleable'):
            types.setdefault(key[0], []).append(key)
    lines = ['/* Made by tools/gen-r.sh from the linked resources. */', 'package %s;' % package, '',
             'public final class R {']
    for typ in sorted(types):
        lines.append('  public static final class %s {' % typ)
        for key in types[typ]:
            arr, val = syms[key]
            lines.append('    public static %s %s=%s;' % ('final int[]' if arr else 'int', key[1], val))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def make_r(r_txt, out, app_packages):
    syms = read_symbols(r_txt)
    owner = read_symbols.owner
    libs = {}
    for d in sorted(glob.glob(os.path.join(OUT_DIR, '*', 'R.txt'))):
        pkg = open(os.path.join(os.path.dirname(d), 'package')).read().strip()
        libs.setdefault(pkg, set()).update(read_symbols(d).keys())
    wanted = set().union(*libs.values()) if libs else set()
    dropped = open(os.path.join(OUT_DIR, 'dropped-attrs')).read().split()
    restore_dropped(syms, owner, wanted, framework_ids(dropped))
    for pkg in app_packages:
        own_styleable = os.path.exists(os.path.join('src/main/java', *pkg.split('.'), 'R$styleable.java'))
        write_r(pkg, syms, syms.keys(), out, not own_styleable)
    for pkg, names in libs.items():
        if pkg not in app_packages:
            write_r(pkg, syms, names, out, True)


if __name__ == '__main__':
    if sys.argv[1] == 'prepare':
        prepare(sys.argv[2])
    else:
        make_r(sys.argv[2], sys.argv[3], sys.argv[4:])
