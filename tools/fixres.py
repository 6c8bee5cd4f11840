#!/usr/bin/env python3
"""Makes an AAR's res folder readable by Debian's aapt2 and API 29's framework-res:
android:lStar becomes a local attr, and <macro> entries are expanded where they are used."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
texts = {p: open(p, encoding="utf-8").read() for p in files}

macros = {}
macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
for p, t in texts.items():
    for name, value in macro_re.findall(t):
        macros[name] = value.strip()

for p, t in texts.items():
    new = macro_re.sub("", t)
    for _ in range(5):  # a macro may name another macro
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = new.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
    if 'android:lStar=' in new:
        new = new.replace('android:lStar=', 'app:lStar=')
        if 'xmlns:app=' not in new:
            new = re.sub(r'<selector', '<selector xmlns:app="http://schemas.android.com/apk/res-auto"', new, 1)
    if new != t:
        open(p, "w", encoding="utf-8").write(new)
