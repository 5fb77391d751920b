#!/usr/bin/env python3
"""Resolves a merge conflict in tools/build/out-of-build.txt: a path stays out only if it is out on
both sides (the list only shrinks), keeping the finer of the two splits of a folder; '#keep-out'
lines (other versions of a class) stay out whichever side has them.

    python3 tools/build/merge_outlist.py    (during a merge with a conflict in the list)
"""
import subprocess

LIST = 'tools/build/out-of-build.txt'


def entries(text):
    header, out, keep = [], set(), {}
    for line in text.splitlines():
        if not line.strip() or line.lstrip().startswith('#'):
            if not out and not keep:
                header.append(line)
            continue
        path = line.split('#')[0].strip().rstrip('/')
        if '#keep-out' in line:
            keep[path] = line.rstrip()
        else:
            out.add(path)
    return header, out, keep


def covered(e, s):
    parts = e.split('/')
    return any('/'.join(parts[:i]) in s for i in range(len(parts), 0, -1))


def show(stage):
    return subprocess.run(['git', 'show', ':%d:%s' % (stage, LIST)], stdout=subprocess.PIPE, text=True, check=True).stdout


header, ours, keep = entries(show(2))
_, theirs, keep3 = entries(show(3))
keep.update(keep3)
res = {e for e in ours if covered(e, theirs)} | {e for e in theirs if covered(e, ours)}
res = {e for e in res if not any(covered(e, {a}) for a in res if a != e and e.startswith(a + '/'))}
res -= set(keep)
with open(LIST, 'w') as f:
    for h in header:
        f.write(h + '\n')
    for e in sorted(keep):
        f.write(keep[e] + '\n')
    for e in sorted(res):
        f.write(e + '\n')
subprocess.run(['git', 'add', LIST], check=True)
print('%s: %d entries, %d kept out for good (ours %d, theirs %d)' % (LIST, len(res), len(keep), len(ours), len(theirs)))
