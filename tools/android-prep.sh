#!/usr/bin/env bash
# Android glue for a plain-Maven build; Maven runs it at generate-sources (exec-maven-plugin):
#   1. unzip the AARs that maven-dependency-plugin copied to target/aar-files/:
#      their classes.jar (+ libs/*.jar) into target/classes (=> compile + test class path),
#      their res/ (made aapt-v1-friendly), AndroidManifest.xml (package) and R.txt
#   2. aapt (v1, Debian) links src/main/res + every AAR's res/ against framework-res.apk
#      into target/resources.ap_ (assets included), R.java for the app, target/R.txt
#   3. R.java for each library package from its AAR's R.txt with the final ids (like AGP),
#      javac all R.java into target/classes (a package with a hand-written
#      src/main/java/<pkg>/R.java keeps its own)
#   4. com/android/tools/test_config.properties so Robolectric finds manifest + resources
# Needs: apt-get install aapt android-framework-res ; unzip, perl, awk, javac
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T=${2:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-prep: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }
MAN=$B/src/main/AndroidManifest.xml; RES=$B/src/main/res; ASSETS=$B/src/main/assets
A=$T/aars; GEN=$T/generated-sources/aapt; CLS=$T/classes
mkdir -p "$CLS" "$T/test-classes/com/android/tools"
pkgof() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" 2>/dev/null | head -1; }
APP=$(pkgof "$MAN")

# 0. Kotlin sources: src/main/java and stubs/src (the stand-ins), less the files and folders that
#    tools/build-excludes.txt lists (first-commit parts that can't compile yet; README says why)
SRC=$T/src-main; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$B/src/main/java" "$SRC/java"; [ -d "$B/stubs/src" ] && cp -r "$B/stubs/src" "$SRC/stubs"
sed 's/#.*//' "$B/tools/build-excludes.txt" 2>/dev/null | while read -r x; do
  if [ -n "$x" ]; then rm -rf "$SRC/java/${x#src/main/java/}" "$SRC/stubs/${x#stubs/src/}"; fi; done

# 1. AARs: Maven copies the current set to target/aar-files/ on every build (we empty it
#    below); when the set differs from the last build, target/classes and target/aars are redone
FWATTRS=$T/framework-attrs.txt     # attrs that framework-res.apk (API 29) knows
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$FWATTRS"
ls "$T/aar-files" 2>/dev/null | sed -n 's/\.aar$//p' | sort > "$T/aars.list"
if ! cmp -s "$T/aars.list" "$A/.list" || [ ! -f "$CLS/.aars-unpacked" ]; then
  rm -rf "$A" "$CLS" "$T/resources.ap_"; mkdir -p "$A" "$CLS"
  while read -r n; do
    d=$A/$n; mkdir -p "$d"
    unzip -qo "$T/aar-files/$n.aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS"; done
    # aapt v1 vs aapt2-era AAR res: <id name=x/> shorthand; android: attrs newer than API 29
    # (style items and XML attributes are dropped; a styleable entry becomes a local attr
    # 'android_X' so the R.styleable.<S>_android_X symbol the library code reads still exists)
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0777 -i -e '
      BEGIN { local $/ = "\n"; open F, "<", shift @ARGV; %ok = map { chomp; ($_ => 1) } <F>; close F;
              $fmt = "reference|string|color|dimension|boolean|integer|float|fraction" }
      while (<>) {
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id name="([^"]+)">\s*</id>#<item type="id" name="$1"/>#g;
        s#\s*<item name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)#$ok{$1} ? $& : ""#gse;
        s#<attr name="android:(\w+)"\s*/>#$ok{$1} ? $& : "<attr name=\"android_$1\" format=\"$fmt\"/>"#ge;
        s#\s+android:(\w+)="[^"]*"#$ok{$1} ? $& : ""#ge;
        print;
      }' "$FWATTRS"
  done < "$T/aars.list"
  rm -rf "$CLS/META-INF/MANIFEST.MF" "$CLS/META-INF/versions" "$CLS/module-info.class"
  cp "$T/aars.list" "$A/.list"; touch "$CLS/.aars-unpacked"
fi
rm -f "$T"/aar-files/*.aar

# 2+3. resources and R classes, unless nothing changed since the last run
STAMP=$T/resources.ap_
if [ -f "$STAMP" ] && [ -f "$CLS/${APP//.//}/R.class" ] && \
   [ -z "$(find "$MAN" "$RES" "$ASSETS" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-prep: resources up to date"
else
  S=(); while read -r n; do [ -d "$A/$n/res" ] && S+=(-S "$A/$n/res"); done < "$A/.list"
  AS=(); [ -d "$ASSETS" ] && AS=(-A "$ASSETS")
  while read -r n; do [ -d "$A/$n/assets" ] && AS+=(-A "$A/$n/assets"); done < "$A/.list"
  rm -rf "$GEN"; mkdir -p "$GEN"
  # app res first: with -S, the first directory wins; AAR res are overlays
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAN" -S "$RES" "${S[@]}" "${AS[@]}" \
    -I "$FW" -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_.tmp"
  # library R classes: each AAR's own symbols (R.txt) with the final ids from target/R.txt
  declare -A TXT=()
  while read -r n; do
    [ -s "$A/$n/R.txt" ] || continue
    pkg=$(pkgof "$A/$n/AndroidManifest.xml"); [ -n "$pkg" ] && [ "$pkg" != "$APP" ] && TXT[$pkg]+=" $n"
  done < "$A/.list"
  for pkg in "${!TXT[@]}"; do
    txts=(); for n in ${TXT[$pkg]}; do txts+=("$A/$n/R.txt"); done
    mkdir -p "$GEN/${pkg//.//}"
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); V[k] = v; next }
      { k = $2 " " $3; if (seen[k]++) next
        if (!(k in V)) { miss = miss " " $2 "/" $3; next }
        F[$2] = F[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " V[k] ";\n" }
      END { printf "package %s;\n\npublic final class R {\n", pkg
            for (t in F) printf "  public static final class %s {\n%s  }\n", t, F[t]
            print "}"
            if (miss != "") print "android-prep: " pkg ": not linked:" miss > "/dev/stderr" }
    ' "$T/R.txt" "${txts[@]}" > "$GEN/${pkg//.//}/R.java"
  done
  RJ=(); while IFS= read -r r; do [ -f "$B/src/main/java/${r#"$GEN"/}" ] || RJ+=("$r"); done < <(find "$GEN" -name R.java)
  javac -nowarn -encoding UTF-8 -d "$CLS" "${RJ[@]}"
  mv "$T/resources.ap_.tmp" "$T/resources.ap_"
  echo "android-prep: linked $APP + $(( ${#S[@]} / 2 )) AAR res dirs, ${#RJ[@]} R classes -> $T/resources.ap_"
fi

# 4. Robolectric 4.18 (binary resources) reads just these keys; assets ride inside the .ap_
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAN
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
EOF
