#!/usr/bin/env python3
"""Finds which first-commit files compile: javac over src/main/java + stubs/ + R, drops the files with
errors, repeats. Run `mvn -B -q generate-sources` first (it unpacks the AARs and makes R). Prints the
count; target/compile-set/errors.txt has each left-out file with its errors. With --write it puts the
left-out list into the pom's excludes and the README (first error each)."""
import glob, os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
out = 'target/compile-set'
os.makedirs(out + '/classes', exist_ok=True)
cp = open('target/classpath.txt').read().strip() + ':target/classes'
srcs = sorted(glob.glob('src/main/java/**/*.java', recursive=True))
extra = sorted(glob.glob('stubs/**/*.java', recursive=True)) + \
    sorted(glob.glob('target/generated-sources/r/**/R.java', recursive=True))
excluded, errors = set(), {}
while True:
    with open(out + '/files.txt', 'w') as f:
        f.write('\n'.join([s for s in srcs if s not in excluded] + extra))
    r = subprocess.run(['javac', '-proc:none', '-Xmaxerrs', '100000', '-nowarn', '-encoding', 'UTF-8',
                        '--release', '17', '-cp', cp, '-d', out + '/classes', '@' + out + '/files.txt'],
                       capture_output=True, text=True)
    lines, bad = r.stderr.split('\n'), {}
    for i, line in enumerate(lines):
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', line)
        if not m:
            continue
        msg = m.group(3)
        for k in range(i + 1, min(i + 5, len(lines))):
            if re.match(r'^\S+\.java:\d+: ', lines[k]):
                break
            if lines[k].strip().startswith('symbol:'):
                msg += ': ' + lines[k].strip()[7:].strip()
                if k + 1 < len(lines) and lines[k + 1].strip().startswith('location:'):
                    msg += ' (' + lines[k + 1].strip()[9:].strip() + ')'
                break
        bad.setdefault(m.group(1), []).append('%s: %s' % (m.group(2), msg))
    if not bad:
        break
    outside = [f for f in bad if not f.startswith('src/main/java/')]
    if outside:
        for f in outside:
            print(f, *bad[f][:20], sep='\n    ')
        sys.exit('errors outside src/main/java (stubs/ or R): fix them first')
    for f, e in bad.items():
        errors.setdefault(f, e)
    excluded |= set(bad)
with open(out + '/errors.txt', 'w') as f:
    for k in sorted(errors):
        f.write(k + '\n' + ''.join('    ' + x + '\n' for x in errors[k][:30]))
print('compiles: %d, left out: %d' % (len(srcs) - len(excluded), len(excluded)))
if '--write' in sys.argv:
    ex = sorted(excluded)
    pom = open('pom.xml').read()
    lines = ''.join('                <exclude>%s</exclude>\n' % f[len('src/main/java/'):] for f in ex)
    pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(2),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    first = lambda f: re.sub(r'^\d+: ', '', errors[f][0]).replace('`', "'")
    tbl = ''.join('- `%s`: %s\n' % (f[len('src/main/java/'):], first(f)) for f in ex)
    readme = open('README.md').read()
    readme = re.sub(r'(<!-- left-out:begin -->\n).*?(<!-- left-out:end -->)', lambda m: m.group(1) + tbl + m.group(2),
                    readme, flags=re.S)
    open('README.md', 'w').write(readme)
