#!/usr/bin/env python3
"""Resolves a merge conflict in tools/build/out-of-build.txt: a path stays out only if it is out on
both sides (the list only shrinks), keeping the finer of the two splits of a folder.

    python3 tools/build/merge_outlist.py    (during a merge with a conflict in the list)
"""
import subprocess

LIST = 'tools/build/out-of-build.txt'


def entries(text):
    header, out = [], []
    for line in text.splitlines():
        if not line.strip() or line.lstrip().startswith('#'):
            if not out:
                header.append(line)
            continue
        out.append(line.split('#')[0].strip().rstrip('/'))
    return header, set(out)


def covered(e, s):
    parts = e.split('/')
    return any('/'.join(parts[:i]) in s for i in range(len(parts), 0, -1))


def show(stage):
    return subprocess.run(['git', 'show', ':%d:%s' % (stage, LIST)], stdout=subprocess.PIPE, text=True, check=True).stdout


header, ours = entries(show(2))
_, theirs = entries(show(3))
res = {e for e in ours if covered(e, theirs)} | {e for e in theirs if covered(e, ours)}
res = {e for e in res if not any(covered(e, {a}) for a in res if a != e and e.startswith(a + '/'))}
with open(LIST, 'w') as f:
    for h in header:
        f.write(h + '\n')
    for e in sorted(res):
        f.write(e + '\n')
subprocess.run(['git', 'add', LIST], check=True)
print('%s: %d entries (ours %d, theirs %d)' % (LIST, len(res), len(ours), len(theirs)))
