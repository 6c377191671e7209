#!/usr/bin/env bash
# Re-resolve tools/roots.txt (python3 + mvn) and rewrite the LOCK block of pom.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
[ "${1:-}" = --keep ] || python3 tools/lockdeps.py tools/roots.txt > tools/deps.lock
! grep MISSING tools/deps.lock || { echo "pin served versions for those (force g:a:v in roots.txt)" >&2; exit 1; }
# lock line: group:artifact:version:ext:scope[:maven][:classifier=X]
awk -F: '
  function row(   t, c, sc, x, i) {
    t = ($4 == "aar") ? "<type>aar</type>" : ""; sc = ($5 == "test") ? "<scope>test</scope>" : ""; c = ""
    x = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    for (i = 6; i <= NF; i++) { if ($i == "maven") x = ""; if ($i ~ /^classifier=/) c = "<classifier>" substr($i, 12) "</classifier>" }
    return sprintf("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s%s%s</dependency>", $1, $2, $3, t, c, sc, x)
  }
  FNR == NR { if (NF) L[++n] = row(); next }
  s == 0 { print; if (/<!-- BEGIN LOCK/) s = /-->/ ? 2 : 1; next }
  s == 1 { print; if (/-->/) s = 2; next }
  s == 2 { if (/<!-- END LOCK -->/) { for (i = 1; i <= n; i++) print L[i]; print; s = 3 }; next }
  { print }
' tools/deps.lock pom.xml > pom.xml.new
mv pom.xml.new pom.xml
echo "pom.xml: $(wc -l < tools/deps.lock) locked dependencies"
