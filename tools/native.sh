#!/usr/bin/env bash
# Build step: compiles src/main/c/native-lib.c with this machine's gcc into OUTDIR/libnative-lib.so,
# for the JVM's System.loadLibrary("native-lib") (tests run with -Djava.library.path=OUTDIR).
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=${1:?usage: native.sh OUTDIR}
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -Wextra -I"$JDK/include" -I"$JDK/include/linux" \
    -o "$OUT/libnative-lib.so" "$BASE/src/main/c/native-lib.c" -lpthread
