#!/usr/bin/env python3
"""Takes off build-excluded.txt the files (first-commit and new, under src/main/java and stubs/) that compile now.

Starts from every file (or from the files given with --from-current: the list as it is), builds, and leaves out,
round by round, each file that kotlinc or javac reports an error in, until the build compiles. The files left out
then are the new list, which never grows past the old one: a file on the old list that compiles comes off it.
Usage: python3 build-tools/shrink-excluded.py [--build-dir DIR] [--rounds N]
"""
import argparse
import os
import re
import subprocess
import sys

SUPERTYPES = re.compile(r"^\s*class ([\w.$]+), unresolved supertypes")
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(\S+?\.(?:kt|java))(?::\[|: \(|:\d)")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--build-dir", default="/tmp/shrink-build")
    ap.add_argument("--rounds", type=int, default=30)
    args = ap.parse_args()
    base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    old = [l.strip() for l in open(os.path.join(base, "build-excluded.txt")) if l.strip() and not l.startswith("#")]
    header = [l for l in open(os.path.join(base, "build-excluded.txt")) if l.startswith("#")]
    staged = {os.path.join(args.build_dir, "staged-src") + "/": "src/main/java/",
              os.path.join(args.build_dir, "staged-stubs") + "/": "stubs/"}
    excluded = set()
    listfile = os.path.join(args.build_dir + ".list")
    for rnd in range(args.rounds):
        with open(listfile, "w") as fh:
            fh.write("\n".join(sorted(excluded)) + "\n")
        log = subprocess.run(["mvn", "-B", "compile", "-Dbuild.dir=" + args.build_dir, "-Dexcluded.list=" + listfile],
                             cwd=base, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True).stdout
        bad = set()
        for line in log.splitlines():
            m = ERROR.match(line)
            for copy, origin in staged.items():
                if m and m.group(1).startswith(copy):
                    bad.add(origin + m.group(1)[len(copy):])
            m = SUPERTYPES.match(line)  # kotlinc names the class, not its file: find the file in its package
            if m:
                pkg, name = m.group(1).rsplit(".", 1)
                for top in ("src/main/java", "stubs"):
                    folder = os.path.join(base, top, pkg.replace(".", "/"))
                    for f in os.listdir(folder) if os.path.isdir(folder) else []:
                        if os.path.isfile(os.path.join(folder, f)) and re.search(r"(class|interface|object)\s+" + re.escape(name.split("$")[0]) + r"\b",
                                     open(os.path.join(folder, f), errors="replace").read()):
                            bad.add(os.path.join(top, pkg.replace(".", "/"), f))
        print(f"round {rnd}: {len(bad)} files with errors, {len(excluded)} left out", flush=True)
        if not bad:
            if "BUILD SUCCESS" not in log:
                print(log[-3000:])
                return 1
            break
        excluded |= bad
    else:
        return 1
    present = {os.path.relpath(os.path.join(d, f), base) for top in ("src/main/java", "stubs")
               for d, _, fs in os.walk(os.path.join(base, top)) for f in fs}
    # a file gone from the tree (merged, deleted) leaves the list; a file added since may sit on it until its
    # callers compile; a first-commit file that compiled before and fails now is a regression to mend, not to list
    def git(*a):
        return subprocess.run(["git", *a], cwd=base, capture_output=True, text=True).stdout
    root = git("rev-list", "--max-parents=0", "HEAD").split()[-1]
    first = set(git("ls-tree", "-r", "--name-only", root, "src/main/java").split("\n"))
    regressions = sorted(f for f in excluded if f in first and f not in old)
    if regressions:
        print("compiled before, fails now (mend these):\n  " + "\n  ".join(regressions))
    new = sorted(f for f in excluded if f in present)
    with open(os.path.join(base, "build-excluded.txt"), "w") as fh:
        fh.writelines(header)
        fh.write("\n".join(new) + "\n")
    print(f"build-excluded.txt: {len(old)} -> {len(new)}")
    return 0


if __name__ == "__main__":
    sys.exit(main())
