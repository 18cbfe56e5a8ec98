#!/usr/bin/env python3
"""The Android steps of the Maven build (pom.xml runs it in generate-sources).

usage: android.py BUILD_DIR MANIFEST RES_DIR ASSETS_DIR R_JAVA
1. unpacks the classes of every AAR in BUILD_DIR/aars.txt into BUILD_DIR/classes (test-aars.txt: test-classes);
2. links MANIFEST, RES_DIR and the AARs' res/ with aapt2 into BUILD_DIR/app.ap_, pinning the ids of R_JAVA;
3. fails when the packaged table (aapt dump resources) differs from R_JAVA or lacks one of its entries;
4. writes each library's R class (names from its R.txt, values from the linked table) to
   BUILD_DIR/generated-sources/r.
"""
import io, os, re, subprocess, sys, zipfile

APP = 'com.ralnorix.gameplay'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
out, manifest, res, assets, rjava = sys.argv[1:6]


def run(*cmd, show=False):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.exit('%s failed:\n%s%s' % (' '.join(cmd[:2]), p.stdout, p.stderr))
    if show and p.stderr.strip():
        print(p.stderr.strip())
    return p.stdout


def aar_list(name):
    with open(os.path.join(out, name)) as f:  # build-classpath writes one line, no newline at the end
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_classes(aars, dest):
    stamp = os.path.join(dest, '.aars')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n):
                    zipfile.ZipFile(io.BytesIO(z.read(n))).extractall(dest)
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


def unpack_res(aar):
    """Extracts res/, R.txt and the manifest once; returns (dir, compiled res zip or None)."""
    d = os.path.join(out, 'aar', os.path.basename(aar)[:-4])
    if not os.path.isdir(d):
        with zipfile.ZipFile(aar) as z:
            z.extractall(d + '.tmp', [n for n in z.namelist()
                                      if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        os.rename(d + '.tmp', d)
    flat = d + '/res.zip'
    if os.path.isdir(d + '/res') and not os.path.exists(flat):
        run('aapt2', 'compile', '--dir', d + '/res', '-o', flat + '.tmp')
        os.rename(flat + '.tmp', flat)
    return d, flat if os.path.exists(flat) else None


def read_r_java(path):
    """{(type, name): id} for the int fields, and {name: [ids]} / {name: index} for the styleables."""
    ids, arrays, indexes, cls = {}, {}, {}, None
    text = open(path).read()
    for m in re.finditer(r'class (\w+) \{|int (\w+) = (-?\w+);|int\[\] (\w+) = (?:new int\[0\]|\{([^}]*)\})', text):
        if m.group(1):
            cls = m.group(1)
        elif m.group(2) and cls == 'styleable':
            indexes[m.group(2)] = int(m.group(3), 0)
        elif m.group(2):
            ids[(cls, m.group(2))] = int(m.group(3), 0)
        else:
            arrays[m.group(4)] = [int(v, 0) for v in re.findall(r'-?\w+', m.group(5) or '')]
    return ids, arrays, indexes


def read_symbols(path):
    """aapt2's R.txt: {(type, name): value text}."""
    sym = {}
    for line in open(path):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        sym[(typ, name)] = value
    return sym


os.makedirs(out + '/classes', exist_ok=True)
os.makedirs(out + '/test-classes', exist_ok=True)
os.makedirs(out + '/res', exist_ok=True)
aars = aar_list('aars.txt')
unpack_classes(aars, out + '/classes')
unpack_classes(aar_list('test-aars.txt'), out + '/test-classes')

libs = [unpack_res(a) for a in aars]
# --warn-manifest-validation: aapt2 2.19 does not know <queries> (API 30); its warnings are printed
link = ['aapt2', 'link', '-o', out + '/app.ap_', '-I', FRAMEWORK, '--auto-add-overlay', '--warn-manifest-validation',
        '--output-text-symbols', out + '/res/R.txt']
# overlays: the last one wins, so the first-declared library comes last but one and the app last
link += [a for _, flat in reversed(libs) if flat for a in ('-R', flat)]
if os.path.isdir(res):
    run('aapt2', 'compile', '--dir', res, '-o', out + '/res/app.zip')
    link += ['-R', out + '/res/app.zip']
if os.path.isdir(assets):
    link += ['-A', assets]
if not os.path.exists(manifest):  # stand-ins alone can be compiled before the manifest exists
    print('android.py: no %s, linking with a placeholder manifest' % manifest)
    manifest = out + '/res/AndroidManifest.xml'
    with open(manifest, 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s"/>\n' % APP)
link += ['--manifest', manifest]

check = os.path.exists(rjava)
if check:
    ids, arrays, indexes = read_r_java(rjava)
    dotted = {}  # R names have '_' where resource names have '.'
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for name in re.findall(r'\bname="([^"]*\.[^"]*)"', open(os.path.join(root, f)).read()):
                    dotted[name.replace('.', '_')] = name
    with open(out + '/res/stable-ids.txt', 'w') as f:
        for (typ, name), v in sorted(ids.items()):
            f.write('%s:%s/%s = 0x%08x\n' % (APP, typ, dotted.get(name, name), v & 0xffffffff))
    link += ['--stable-ids', out + '/res/stable-ids.txt']
run(*link, show=True)
sym = read_symbols(out + '/res/R.txt')

if check:
    table = {}
    for m in re.finditer(r'resource (0x[0-9a-f]+) ' + re.escape(APP) + r':(\w+)/(\S+?):',
                         run('aapt', 'dump', 'resources', out + '/app.ap_')):
        table[(m.group(2), m.group(3).replace('.', '_'))] = int(m.group(1), 16)
    bad = ['%s/%s: R.java 0x%08x, table %s' % (t, n, v, '%#010x' % table[(t, n)] if (t, n) in table else 'missing')
           for (t, n), v in sorted(ids.items()) if table.get((t, n)) != v & 0xffffffff]
    for name, values in sorted(arrays.items()):
        linked = sym.get(('styleable', name))
        linked = [int(v, 0) for v in re.findall(r'0x\w+', linked)] if linked else None
        if linked != [v & 0xffffffff for v in values]:
            bad.append('styleable %s: R.java %s, table %s' % (name, [hex(v) for v in values],
                                                             linked and [hex(v) for v in linked]))
    bad += ['styleable %s: R.java %d, table %s' % (n, v, sym.get(('styleable', n)))
            for n, v in sorted(indexes.items()) if sym.get(('styleable', n)) != str(v)]
    if bad:
        sys.exit('android.py: the linked resources differ from %s:\n  %s' % (rjava, '\n  '.join(bad)))

# library R classes
packages = {}
for d, _ in libs:
    if os.path.exists(d + '/R.txt') and os.path.getsize(d + '/R.txt'):
        pkg = re.search(r'package="([\w.]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
        if pkg != APP:
            packages.setdefault(pkg, set()).update((line.split(' ')[1], line.split(' ')[2])
                                                   for line in open(d + '/R.txt') if line.strip())
missing = set()
for pkg, entries in packages.items():
    body = []
    for typ in sorted({t for t, _ in entries}):
        body.append('    public static final class %s {' % typ)
        for t, name in sorted(e for e in entries if e[0] == typ):
            v = sym.get((t, name))
            if v is None:
                missing.add('%s:%s/%s' % (pkg, t, name))
            else:
                body.append('        public static final int%s %s = %s;' % ('[]' if v.startswith('{') else '',
                                                                            name, v.replace('{', 'new int[] {')))
        body.append('    }')
    path = '%s/generated-sources/r/%s/R.java' % (out, pkg.replace('.', '/'))
    text = 'package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body))
    if not os.path.exists(path) or open(path).read() != text:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(text)
if missing:  # resources of other versions of their dependencies (see /work/notes/build.md)
    print('android.py: %d entries of the libraries\' R.txt are not in the linked table; left out' % len(missing))
