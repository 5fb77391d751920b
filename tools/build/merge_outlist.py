#!/usr/bin/env python3
"""Resolves a merge conflict in tools/build/out-of-build.txt as a three-way merge of its lines: a line
that either side removed since the merge base is gone (that side brought the path in), a line that
either side added stays (that side keeps a new or split path out); '#keep-out' lines (other versions
of a class) stay out whichever side has them.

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


def show(stage):
    return subprocess.run(['git', 'show', ':%d:%s' % (stage, LIST)], stdout=subprocess.PIPE, text=True, check=True).stdout


_, base, _ = entries(show(1))
header, ours, keep = entries(show(2))
_, theirs, keep3 = entries(show(3))
keep.update(keep3)
res = (ours & theirs) | (ours - base) | (theirs - base)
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
