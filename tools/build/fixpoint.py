#!/usr/bin/env python3
"""Brings into the build every named file that compiles (the staged build's fixpoint).

    python3 tools/build/fixpoint.py PATH...    (files or folders of src/main/java or stubs/)

Each PATH is taken out of tools/build/out-of-build.txt (a folder entry that holds it is split into
its files), then the build is compiled; a candidate file with a compile error goes back into the
list, and this repeats until everything left in compiles. Kotlin is compiled by Maven (kotlinc
reports all its errors); Java by javac run directly with no error limit. Only the named files can go
out: if a file outside them breaks, the script stops and says which.
With no PATH it tries every file of the out-list.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
LIST = os.path.join(ROOT, 'tools/build/out-of-build.txt')
SRC_ROOTS = ['src/main/java', 'stubs']
STAGED = os.path.join(ROOT, 'target/staged-sources')


ANNOTATED = {}   # path -> its line with the comment ('#keep-out ...'), kept as it is
KEEP_OUT = set()  # other versions of a class: never candidates


def read_list():
    header, entries = [], []
    for line in open(LIST, encoding='utf-8'):
        s = line.rstrip('\n')
        if not s.strip() or s.lstrip().startswith('#'):
            if not entries:
                header.append(s)
            continue
        path = s.split('#')[0].strip().rstrip('/')
        if '#' in s:
            ANNOTATED[path] = s
        if '#keep-out' in s:
            KEEP_OUT.add(path)
        entries.append(path)
    return header, entries


def write_list(header, entries):
    entries = set(entries) | KEEP_OUT
    with open(LIST, 'w', encoding='utf-8') as f:
        for h in header:
            f.write(h + '\n')
        for e in sorted(e for e in entries if e in KEEP_OUT):
            f.write(ANNOTATED[e] + '\n')
        for e in sorted(e for e in entries if e not in KEEP_OUT):
            f.write(ANNOTATED.get(e, e) + '\n')


def files_under(rel):
    p = os.path.join(ROOT, rel)
    if os.path.isfile(p):
        return [rel]
    out = []
    for d, _, fs in os.walk(p):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'):
                out.append(os.path.relpath(os.path.join(d, f), ROOT))
    return sorted(out)


def excluded(rel, entries):
    parts = rel.split('/')
    for i in range(len(parts), 0, -1):
        if '/'.join(parts[:i]) in entries:
            return True
    return False


def take_out_of_list(entries, candidates):
    """Removes the candidate files from the out-list, splitting folder entries that hold them."""
    entries = set(entries)
    cand = set(candidates)
    changed = True
    while changed:
        changed = False
        for e in sorted(entries):
            if e in cand:
                entries.discard(e)
                changed = True
                continue
            p = os.path.join(ROOT, e)
            if os.path.isdir(p) and any(c.startswith(e + '/') for c in cand):
                entries.discard(e)
                for name in sorted(os.listdir(p)):
                    child = e + '/' + name
                    if os.path.isdir(os.path.join(ROOT, child)) or name.endswith('.java') or name.endswith('.kt'):
                        entries.add(child)
                changed = True
    return entries


def staged_to_source(path):
    path = os.path.abspath(path)
    if path.startswith(STAGED + os.sep):
        rel = os.path.relpath(path, STAGED)
        for r in SRC_ROOTS:
            if os.path.exists(os.path.join(ROOT, r, rel)):
                return r + '/' + rel
    if path.startswith(ROOT + os.sep):
        return os.path.relpath(path, ROOT)
    return None


def run(cmd, **kw):
    if cmd and cmd[0] == 'mvn':
        cmd = ['mvn', '-B'] + cmd[1:]
    return subprocess.run(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)


def classpath():
    cp_file = os.path.join(ROOT, 'target/fixpoint-cp.txt')
    if not os.path.exists(cp_file):
        r = run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile'])
        if r.returncode != 0:
            print(r.stdout[-3000:])
            sys.exit('cannot get the classpath')
    cp = [x for x in open(cp_file).read().strip().split(os.pathsep) if x.endswith('.jar')]
    return os.pathsep.join([os.path.join(ROOT, 'target/classes')] + cp)


KT_ERR = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/[^:\s]+\.kt):(\d+):(\d+):? (.*)$')
JAVA_ERR = re.compile(r'^(/[^:\s]+\.java):(\d+): error: (.*)$')


def compile_kotlin():
    """Returns {source file: [messages]} of Kotlin errors ({} when Kotlin compiled)."""
    clean_project_classes()
    r = run(['mvn', '-o', '-q', 'compile', '-Dmaven.main.skip=true'])
    errs = {}
    for line in r.stdout.splitlines():
        line = re.sub(r'\x1b\[[0-9;]*m', '', line)
        m = KT_ERR.match(line.strip())
        if m:
            src = staged_to_source(m.group(1))
            errs.setdefault(src or m.group(1), []).append('%s:%s %s' % (m.group(2), m.group(3), m.group(4)))
    if r.returncode != 0 and not errs:
        if 'COMPILATION ERROR' in r.stdout or 'javac' in r.stdout or re.search(r'\.java:\[\d+', r.stdout):
            return {}  # Kotlin passed; javac (run by Maven) failed: handled by compile_java
        print(r.stdout[-5000:])
        sys.exit('the build failed before compiling (see above)')
    return errs


BASE_CLASSES = None


def snapshot_base_classes():
    """The files of target/classes before any project source is compiled (AAR classes, resources)."""
    global BASE_CLASSES
    r = run(['mvn', '-o', '-q', 'clean', 'generate-sources'])
    if r.returncode != 0:
        print(r.stdout[-5000:])
        sys.exit('generate-sources failed')
    BASE_CLASSES = set()
    for d, _, fs in os.walk(os.path.join(ROOT, 'target/classes')):
        for f in fs:
            BASE_CLASSES.add(os.path.join(d, f))


def clean_project_classes():
    """Deletes the compiled project classes, so a file put out of the build leaves no class behind."""
    for d, _, fs in os.walk(os.path.join(ROOT, 'target/classes')):
        for f in fs:
            p = os.path.join(d, f)
            if p not in BASE_CLASSES:
                os.remove(p)


def compile_java():
    files = []
    for d, _, fs in os.walk(STAGED):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    gen = os.path.join(ROOT, 'target/generated-sources/android-r')
    for d, _, fs in os.walk(gen):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    out = os.path.join(ROOT, 'target/fixpoint-javac')
    if os.path.exists(out):
        import shutil
        shutil.rmtree(out)
    os.makedirs(out)
    argf = os.path.join(ROOT, 'target/fixpoint-javac.args')
    with open(argf, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files))
    r = run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17', '-proc:none',
             '-d', out, '-cp', classpath(), '@' + argf])
    errs = {}
    last = None
    for line in r.stdout.splitlines():
        m = JAVA_ERR.match(line)
        if m:
            src = staged_to_source(m.group(1))
            last = errs.setdefault(src or m.group(1), [])
            last.append('%s %s' % (m.group(2), m.group(3)))
        elif last is not None and line.strip().startswith(('symbol:', 'location:')):
            last[-1] += ' [' + line.strip() + ']'
    if r.returncode != 0 and not errs:
        print(r.stdout[-5000:])
        sys.exit('javac failed without file errors')
    return errs


def check(prefixes):
    """Compiles the build as the out-list stands and prints the errors (of files under prefixes)."""
    snapshot_base_classes()
    kt = compile_kotlin()
    errs = kt if kt else compile_java()
    n = 0
    for f in sorted(errs):
        if prefixes and not any(f.startswith(p) for p in prefixes):
            continue
        n += 1
        print(f)
        for e in errs[f]:
            print('    ' + e)
    print('[check] %s: %d files with errors (%d shown)' % ('kotlin' if kt else 'java', len(errs), n))


def main(args):
    if args and args[0] == '--check':
        return check(args[1:])
    if args and args[0] == '--try':
        # --try PATH...: compile as if PATHs were in the build, print their errors, keep the list
        original = open(LIST, encoding='utf-8').read()
        header, entries = read_list()
        cands = sorted(set(f for a in args[1:] for f in files_under(a.rstrip('/')) if excluded(f, entries)))
        write_list(header, take_out_of_list(entries, cands))
        try:
            return check([a.rstrip('/') for a in args[1:]])
        finally:
            open(LIST, 'w', encoding='utf-8').write(original)
    header, entries = read_list()
    if args:
        cands = []
        for a in args:
            a = a.rstrip('/')
            # a named path's files are all candidates: new files and files already in count too
            # (one that no longer compiles goes out, and the report says why)
            cands += files_under(a)
    else:
        cands = [f for e in entries for f in files_under(e)]
    cands = sorted(set(c for c in cands if not excluded(c, KEEP_OUT)))
    print('[fixpoint] %d candidate files' % len(cands))
    snapshot_base_classes()
    entries = take_out_of_list(entries, cands)
    write_list(header, entries)
    inside = set(cands)
    report = {}
    rnd = 0
    while True:
        rnd += 1
        kt = compile_kotlin()
        errs = kt if kt else compile_java()
        phase = 'kotlin' if kt else 'java'
        if not errs:
            break
        bad = [f for f in errs if f in inside]
        stuck = [f for f in errs if f not in inside]
        if stuck and not bad:
            for f in stuck:
                print('[fixpoint] error in a file already in the build: %s\n    %s' % (f, '\n    '.join(errs[f][:5])))
            sys.exit(1)
        for f in bad:
            inside.discard(f)
            entries.add(f)
            report[f] = errs[f]
        write_list(header, entries)
        print('[fixpoint] round %d (%s): %d files back out, %d candidates left' % (rnd, phase, len(bad), len(inside)))
    print('[fixpoint] done: %d of %d candidates in the build' % (len(inside), len(cands)))
    with open(os.path.join(ROOT, 'target/fixpoint-report.txt'), 'w') as f:
        for k in sorted(report):
            f.write(k + '\n    ' + '\n    '.join(report[k][:8]) + '\n')
    print('[fixpoint] first errors of the files left out: target/fixpoint-report.txt')


if __name__ == '__main__':
    main(sys.argv[1:])
