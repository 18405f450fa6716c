#!/usr/bin/env python3
"""Patches AAR res/ folders (written for aapt2) so that Debian's aapt v1 with framework-res API 29 links
them; with --patch-r, adds to each generated R.java the styleable index that aapt v1 leaves out."""
import os, re, shutil, subprocess, sys

def framework_attrs(fw):
    out = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', out))

def patch_values(text, macros, fw_attrs):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)\s*</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    def styleable(m):
        body = re.sub(r'(<attr\s+name="android:\w+")\s+format="[^"]*"', r'\1', m.group(0))
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r'<attr \1', body)
        return re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>',
                      lambda a: a.group(0) if a.group(1) in fw_attrs else '', body)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)

def fix(aars, fw):
    fw_attrs = framework_attrs(fw)
    res_dirs = [os.path.join(aars, d, 'res') for d in sorted(os.listdir(aars))
                if os.path.isdir(os.path.join(aars, d, 'res'))]
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            m = re.search(r'-v(\d+)(-|$)', d)
            if m and int(m.group(1)) > 29:
                shutil.rmtree(os.path.join(res, d))
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith('values'):
                for f in os.listdir(os.path.join(res, d)):
                    t = open(os.path.join(res, d, f), encoding='utf-8').read()
                    for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, flags=re.S):
                        macros[name] = val.strip()
    for res in res_dirs:
        for d in os.listdir(res):
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                if not f.endswith('.xml'):
                    continue
                t = open(p, encoding='utf-8').read()
                n = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                n = patch_values(n, macros, fw_attrs) if d.startswith('values') else n.replace('"@id/', '"@+id/')
                if n != t:
                    open(p, 'w', encoding='utf-8').write(n)

def patch_r(gen):
    for root, _, files in os.walk(gen):
        for f in files:
            if f != 'R.java':
                continue
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', t)
            if m and 'ColorStateListItem_android_lStar' not in t:
                t = t.replace(m.group(0), m.group(0) + '\n    public static %sint ColorStateListItem_android_lStar=%s;'
                              % (m.group(1) or '', m.group(2)))
                open(p, 'w', encoding='utf-8').write(t)

if __name__ == '__main__':
    if sys.argv[1] == '--patch-r':
        patch_r(sys.argv[2])
    else:
        fix(sys.argv[1], sys.argv[2])
