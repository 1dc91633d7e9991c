#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. `classes` (module build/libs): puts the classes of the AARs that maven-dependency-plugin copied
   to target/aars/main on the class path, in target/libs/classes. `app` (module build/app): the same
   for the test-only AARs, into target/test-classes, then steps 2 and 3.
2. Copies the sources of src/main/java, less the paths of build/exclude.txt, to target/src/java.
3. Links src/main/res with the AARs' resources by Debian's aapt (aapt1, framework-res of API 29),
   with the ids of the first commit's R classes kept (build/res_ids.py), into
   target/res/resources.ap_, and writes R for the app and for each library package to
   target/generated-sources/r; writes the config through which Robolectric reads the package.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'velrovex.user.app.android'
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import res_ids  # noqa: E402


def unpack_classes(which):
    main = sorted(glob.glob(os.path.join(T, 'aars/main/*.aar')))
    main_names = {os.path.basename(a) for a in main}
    test = [a for a in sorted(glob.glob(os.path.join(T, 'aars/test/*.aar'))) if os.path.basename(a) not in main_names]
    jobs = [(main, os.path.join(T, 'libs/classes'))] if which == 'classes' else [(test, os.path.join(T, 'test-classes'))]
    for aars, dest in jobs:
        stamp_dir = os.path.join(T, 'aars/unpacked')
        os.makedirs(stamp_dir, exist_ok=True)
        for aar in aars:
            stamp = os.path.join(stamp_dir, os.path.basename(aar) + ('.test' if 'test-classes' in dest else ''))
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) and os.path.isdir(dest):
                continue
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                        with z.open(name) as jf, zipfile.ZipFile(jf_copy(jf)) as jar:
                            for entry in jar.namelist():
                                if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                                    continue
                                out = os.path.join(dest, entry)
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                with open(out, 'wb') as f:
                                    f.write(jar.read(entry))
            open(stamp, 'w').close()


def jf_copy(jf):
    import io
    return io.BytesIO(jf.read())


def read_excludes():
    patterns = []
    path = os.path.join(ROOT, 'build/exclude.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def excluded(rel, patterns):
    for p in patterns:
        if p.endswith('/'):
            if rel.startswith(p):
                return True
        elif fnmatch.fnmatchcase(rel, p):
            return True
    return False


def sync_sources():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(T, 'src/java')
    patterns = read_excludes()
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for fn in files:
            full = os.path.join(dirpath, fn)
            rel = os.path.relpath(full, src).replace(os.sep, '/')
            if excluded(rel, patterns):
                continue
            wanted.add(rel)
            out = os.path.join(dst, rel)
            if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(full):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(full, out)
    if os.path.isdir(dst):
        for dirpath, _, files in os.walk(dst):
            for fn in files:
                full = os.path.join(dirpath, fn)
                if os.path.relpath(full, dst).replace(os.sep, '/') not in wanted:
                    os.remove(full)


# ---- library resources: the mechanical edits that let aapt1 (API 29) link them ----

def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)', out):
        if int(m.group(3), 16) & 0x40000000:  # public
            names.add((m.group(1), m.group(2)))
    return names


ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', 'http://schemas.android.com/apk/res/android')
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('aapt', 'http://schemas.android.com/aapt')


def unknown_ref(value, fw):
    for m in re.finditer(r'[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)', value or ''):
        typ = m.group(1) or 'attr'
        if (typ, m.group(2)) not in fw:
            return True
    return False


def fix_values(root, fw):
    stand_ins = set()
    for parent in list(root.iter()):
        for child in list(parent):
            tag = child.tag
            name = child.get('name', '')
            if tag == 'macro':
                parent.remove(child)
                continue
            if tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            if tag == 'attr' and name.startswith('android:'):
                if ('attr', name[8:]) not in fw:
                    if parent.tag == 'declare-styleable':
                        # keeps the library's index field (X_android_Y) through a local attr that no
                        # resource sets, so its code reads "no value"
                        child.set('name', 'android_' + name[8:])
                        child.attrib.pop('format', None)
                        for sub in list(child):
                            child.remove(sub)
                        stand_ins.add(name[8:])
                    else:
                        parent.remove(child)
                    continue
                child.attrib.pop('format', None)
                for sub in list(child):
                    child.remove(sub)
            if tag == 'item' and parent.tag == 'style' and name.startswith('android:') and ('attr', name[8:]) not in fw:
                parent.remove(child)
                continue
            if tag in ('item', 'color', 'dimen', 'string', 'drawable', 'integer', 'bool') and unknown_ref(child.text, fw):
                parent.remove(child)
                continue
            if tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if tag == 'style' and unknown_ref(child.get('parent'), fw):
                child.attrib.pop('parent')
    for attr in sorted(stand_ins):
        ET.SubElement(root, 'attr', {'name': 'android_' + attr, 'format': 'reference|string|integer|boolean|color|float|dimension|fraction'})


def resolve_macros(text, macros):
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text


def fix_xml_file(path, fw, macros):
    text = resolve_macros(open(path, encoding='utf-8').read(), macros)
    tree = ET.ElementTree(ET.fromstring(text))
    root = tree.getroot()
    for el in root.iter():
        for k in list(el.attrib):
            if k.startswith(ANDROID_NS) and ('attr', k[len(ANDROID_NS):]) not in fw:
                del el.attrib[k]
            elif unknown_ref(el.attrib[k], fw):
                del el.attrib[k]
            elif el.attrib[k].startswith('@id/'):
                el.attrib[k] = '@+id/' + el.attrib[k][4:]
    tree.write(path, encoding='utf-8', xml_declaration=True)


def prepare_library_res(fw):
    """Unzips each AAR's res folder, edited for aapt1, into target/aar-res/NAME; returns
    [(package, res dir, R.txt path)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, 'aars/main/*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, 'aar-res', name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in z.namelist())
            if not os.path.exists(dest + '.done'):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                for n in z.namelist():
                    if (n.startswith('res/') or n == 'R.txt') and not n.endswith('/'):
                        z.extract(n, dest)
                if os.path.isdir(os.path.join(dest, 'res')):
                    edit_res(os.path.join(dest, 'res'), fw)
                open(dest + '.done', 'w').close()
        rtxt = os.path.join(dest, 'R.txt')
        libs.append((package, os.path.join(dest, 'res') if has_res else None, rtxt if os.path.exists(rtxt) else None))
    return libs


def edit_res(res, fw):
    macros = {}
    for vf in glob.glob(os.path.join(res, 'values*/*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for d in os.listdir(res):
        for f in glob.glob(os.path.join(res, d, '*.xml')):
            if d.startswith('values'):
                text = resolve_macros(open(f, encoding='utf-8').read(), macros)
                root = ET.fromstring(text)
                fix_values(root, fw)
                ET.ElementTree(root).write(f, encoding='utf-8', xml_declaration=True)
            else:
                fix_xml_file(f, fw, macros)


def link_resources():
    fw = framework_names()
    libs = prepare_library_res(fw)
    out = os.path.join(T, 'res')
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    app_res = copy_app_res()
    base = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--no-version-transitions',
            '--max-res-version', '29', '-0', 'arsc', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
            '-I', FRAMEWORK]
    dirs = [app_res] + [r for _, r, _ in libs if r]
    pinned = res_ids.prepare(ROOT, T, app_res, base + [a for d in dirs for a in ('-S', d)])
    cmd = base + ['-F', os.path.join(out, 'resources.ap_'), '-J', out, '--output-text-symbols', out]
    for d in [pinned] + dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    res_ids.finish(ROOT, T, out)
    symbols = read_symbols(os.path.join(out, 'R.txt'))
    write_r(gen, APP_PACKAGE, symbols, None)
    done = {APP_PACKAGE}
    for package, _, rtxt in libs:
        if rtxt and package not in done:
            done.add(package)
            write_r(gen, package, symbols, read_symbols(rtxt))
    for rel in res_ids.R_SOURCES:  # R of a library package no AAR brings (the eltetec SDK's)
        package = os.path.dirname(rel).replace('/', '.')
        if package not in done:
            done.add(package)
            write_r(gen, package, symbols, {k: ('int', hex(v)) for k, v in res_ids.fixed_ids(ROOT, [rel]).items()})
    write_test_config(out)


def copy_app_res():
    """src/main/res for aapt1: res/navigation goes in as `transition` (build/res_ids.py), so the
    @navigation/ references of the other files are written as @transition/ in this copy."""
    src = os.path.join(ROOT, 'src/main/res')
    dst = os.path.join(T, 'res-app')
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst, ignore=lambda d, names: ['navigation'] if os.path.samefile(d, src) else [])
    for f in glob.glob(os.path.join(dst, '*/*.xml')):
        text = open(f, encoding='utf-8').read()
        if '@navigation/' in text:
            open(f, 'w', encoding='utf-8').write(text.replace('@navigation/', '@transition/'))
    return dst


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(gen, package, symbols, names):
    """R of a package: every name of the package, with the value of the linked table; a name that the
    edits for aapt1 dropped (resources of API 30 and later) gets 0, which no resource has."""
    if names is not None:
        symbols = dict(symbols)
        for k, (jtype, _) in names.items():
            symbols.setdefault(k, (jtype, 'new int[0]' if jtype == 'int[]' else '0'))
    keys = sorted(symbols) if names is None else sorted(names)
    by_type = {}
    for typ, name in keys:
        by_type.setdefault(typ, []).append(name)
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name in by_type[typ]:
            jtype, value = symbols[(typ, name)]
            if jtype == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def write_test_config(out):
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    unpack_classes(sys.argv[1])
    if sys.argv[1] == 'app':
        sync_sources()
        link_resources()
