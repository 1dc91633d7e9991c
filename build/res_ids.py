"""Keeps the ids of the first commit's R classes in the linked package.

The first commit's R sources (the app's R.java and the R classes of androidx.recyclerview,
androidx.lifecycle.runtime, coil3.core and com.eltetec.offerwall) fix 0x7fTTEEEE ids; aapt pins them by
a public.xml. aapt1 stops unless attr is type 0x01, while these ids give anim 0x01 and attr 0x04: the
package is linked with the two type numbers swapped, and finish() swaps them back in resources.arsc,
in every binary XML of the package and in R.txt. aapt1 knows no res/navigation either: it is linked as
`transition` (a name of the same length) and renamed back.
"""
import glob, os, re, shutil, struct, subprocess, zipfile

R_SOURCES = ['velrovex/user/app/android/R.java', 'androidx/recyclerview/R.java', 'androidx/lifecycle/runtime/R.java', 'coil3/core/R.java',
             'com/eltetec/offerwall/R.java']
SWAP = {0x01: 0x04, 0x04: 0x01}


def fixed_ids(root, sources=R_SOURCES):
    ids = {}
    for rel in sources:
        typ = None
        for line in open(os.path.join(root, 'src/main/java', rel), encoding='utf-8'):
            m = re.search(r'class (\w+)', line)
            if m and m.group(1) != 'R':
                typ = m.group(1)
            m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and typ and typ != 'styleable':
                ids[(typ, m.group(1))] = int(m.group(2), 0)
    return ids


def swapped(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in SWAP:
        return (value & 0xff00ffff) | (SWAP[(value >> 16) & 0xff] << 16)
    return value


def existing_resources(target, app_res, cmd_base):
    """The (type, name) pairs that the resource folders define, from a link without pins."""
    probe = os.path.join(target, 'res-probe')
    shutil.rmtree(probe, ignore_errors=True)
    os.makedirs(probe)
    r = subprocess.run(cmd_base + ['-J', probe, '--output-text-symbols', probe], capture_output=True, text=True)
    if r.returncode != 0:
        return None
    names = set()
    for line in open(os.path.join(probe, 'R.txt')):
        parts = line.split()
        if len(parts) >= 3 and parts[0] == 'int':
            names.add((parts[1], parts[2]))
    return names


def prepare(root, target, app_res, cmd_base):
    """Writes target/res-pinned (public.xml, the pinned ids, res/navigation as transition) and returns it."""
    pinned = os.path.join(target, 'res-pinned')
    shutil.rmtree(pinned, ignore_errors=True)
    os.makedirs(os.path.join(pinned, 'values'))
    nav = os.path.join(root, 'src/main/res/navigation')
    if os.path.isdir(nav):
        shutil.copytree(nav, os.path.join(pinned, 'transition'))
    ids = fixed_ids(root)
    with open(os.path.join(pinned, 'values/ids_fixed.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for typ, name in sorted(ids):
            if typ == 'id':
                f.write('    <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')
    have = existing_resources(target, app_res, cmd_base + ['-S', pinned])
    missing = []
    with open(os.path.join(pinned, 'values/public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
            linked_type = 'transition' if typ == 'navigation' else typ
            if have is not None and (linked_type, name) not in have:
                missing.append('%s/%s' % (typ, name))
                continue
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (linked_type, name, swapped(value)))
        f.write('</resources>\n')
    with open(os.path.join(target, 'res-pins-skipped.txt'), 'w') as f:
        f.write('\n'.join(missing) + '\n')
    return pinned


# ---- the swap back, in the binary formats ----

def u16(b, o): return struct.unpack_from('<H', b, o)[0]
def u32(b, o): return struct.unpack_from('<I', b, o)[0]
def put32(b, o, v): struct.pack_into('<I', b, o, v)


def fix_value(b, o):
    """A Res_value at o: swap the ids of references and attribute references."""
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        put32(b, o + 4, swapped(u32(b, o + 4)))


def rename_in_pool(b, pool, old, new):
    """Replaces a string of the same length in a string pool (UTF-8 or UTF-16)."""
    utf8 = u32(b, pool + 16) & 0x100
    start, end = pool + u32(b, pool + 20), pool + u32(b, pool + 4)
    for o, n in ((old, new),):
        if utf8:
            b[start:end] = bytes(b[start:end]).replace(o.encode(), n.encode())
        else:
            b[start:end] = bytes(b[start:end]).replace(o.encode('utf-16-le'), n.encode('utf-16-le'))


def fix_arsc(data):
    b = bytearray(data)
    rename_in_pool(b, u16(b, 2), 'res/transition/', 'res/navigation/')
    o = u16(b, 2)
    o += u32(b, o + 4)  # after the global string pool
    while o < len(b):
        ctype, hsize, csize = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if ctype == 0x0200:
            fix_package(b, o, hsize, csize)
        o += csize
    return bytes(b)


def fix_package(b, pkg, hsize, csize):
    types = pkg + u32(b, pkg + 268)
    offsets = types + u16(b, types + 2)
    a, c = u32(b, offsets), u32(b, offsets + 12)  # type names of ids 1 and 4
    put32(b, offsets, c)
    put32(b, offsets + 12, a)
    rename_in_pool(b, types, 'transition', 'navigation')
    o = pkg + hsize
    end = pkg + csize
    while o < end:
        ctype, chsize, ccsize = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if ctype in (0x0201, 0x0202):
            b[o + 8] = SWAP.get(b[o + 8], b[o + 8])
        if ctype == 0x0201:
            count, start = u32(b, o + 12), o + u32(b, o + 16)
            for i in range(count):
                off = u32(b, o + chsize + 4 * i)
                if off == 0xffffffff:
                    continue
                e = start + off
                size, flags = u16(b, e), u16(b, e + 2)
                if flags & 0x0001:
                    put32(b, e + 8, swapped(u32(b, e + 8)))  # parent
                    n = u32(b, e + 12)
                    m = e + size
                    for _ in range(n):
                        put32(b, m, swapped(u32(b, m)))  # the attribute of the bag item
                        fix_value(b, m + 4)
                        m += 12
                else:
                    fix_value(b, e + size)
        o += ccsize


def fix_xml(data):
    b = bytearray(data)
    if len(b) < 8 or u16(b, 0) != 0x0003:
        return data
    o = u16(b, 2)
    while o < len(b):
        ctype, hsize, csize = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if ctype == 0x0180:
            for i in range((csize - hsize) // 4):
                put32(b, o + hsize + 4 * i, swapped(u32(b, o + hsize + 4 * i)))
        elif ctype == 0x0102:
            ext = o + hsize
            astart, asize, acount = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(acount):
                fix_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(b, o + hsize + 4)
        o += csize
    return bytes(b)


def finish(root, target, out):
    apk = os.path.join(out, 'resources.ap_')
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            name = info.filename
            if name == 'resources.arsc':
                data = fix_arsc(data)
            elif name.endswith('.xml'):
                data = fix_xml(data)
            if name.startswith('res/transition/'):
                name = 'res/navigation/' + name[len('res/transition/'):]
            zout.writestr(zipfile.ZipInfo(name, info.date_time), data,
                          zipfile.ZIP_STORED if name == 'resources.arsc' else zipfile.ZIP_DEFLATED)
    os.replace(tmp, apk)
    rtxt = os.path.join(out, 'R.txt')
    text = open(rtxt).read()
    text = re.sub(r'0x7f0[14][0-9a-f]{4}', lambda m: '0x%08x' % swapped(int(m.group(0), 16)), text)
    text = text.replace(' transition ', ' navigation ')
    open(rtxt, 'w').write(text)
