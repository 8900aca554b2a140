#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin). Inputs come as environment
# variables set in pom.xml: JAVA_HOME BASE_DIR BUILD_DIR APP_PACKAGE AAPT FRAMEWORK_RES.
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. put classes.jar + libs/*.jar contents into target/classes (main) / target/test-classes (test)
#  3. make the AAR resources digestible for Debian's aapt 10 (3 textual fixes, see below)
#  4. aapt: R.java for the app (final ids) and for every library package (non-final ids),
#     and target/android/resources.ap_ (binary manifest + resources.arsc + res/ + assets/),
#     which Robolectric loads through test_config.properties (android_resource_apk).
set -euo pipefail

: "${BASE_DIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR=${JAVA_HOME:+$JAVA_HOME/bin/}jar
command -v "$JAR" >/dev/null 2>&1 || JAR=jar

MANIFEST=$BASE_DIR/src/main/AndroidManifest.xml
APP_RES=$BASE_DIR/src/main/res
APP_ASSETS=$BASE_DIR/src/main/assets
AAR_FILES=$BUILD_DIR/aar-files
AAR_DIR=$BUILD_DIR/aar
GEN=$BUILD_DIR/generated-sources/aapt
OUT=$BUILD_DIR/android

command -v "$AAPT" >/dev/null 2>&1 || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# ---- 1+2+3: unpack (skipped when the set of AAR files did not change) ----------------------
stamp_now=$(cd "$AAR_FILES" && ls -l --time-style=+%s main test 2>/dev/null | md5sum | cut -c1-32)
stamp_old=$(cat "$AAR_DIR/.stamp" 2>/dev/null || true)
if [ "$stamp_now" != "$stamp_old" ] || [ ! -d "$BUILD_DIR/classes/androidx" ] || [ ! -f "$AAR_DIR/classes.list" ]; then
  rm -rf "$AAR_DIR"
  mkdir -p "$AAR_DIR" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"
  for scope in main test; do
    [ -d "$AAR_FILES/$scope" ] || continue
    case $scope in main) dest=$BUILD_DIR/classes ;; test) dest=$BUILD_DIR/test-classes ;; esac
    for aar in "$AAR_FILES/$scope"/*.aar; do
      [ -e "$aar" ] || continue
      name=$(basename "$aar" .aar)
      # the test copy holds main AARs too (includeScope=test): keep only the test-only ones
      [ "$scope" = test ] && [ -e "$AAR_FILES/main/$name.aar" ] && continue
      d=$AAR_DIR/$scope/$name
      mkdir -p "$d"
      (cd "$d" && "$JAR" xf "$aar")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$dest" && "$JAR" xf "$j")
      done
      if [ -d "$d/res" ]; then
        # aapt 10 does not know the <id name=".."/> short form (lifecycle 2.3, savedstate 1.1)
        # nor a format= on a redeclared android: attr (constraintlayout 2.1), and it needs
        # @+id for ids first used before they are declared (material 1.4 layouts).
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
    done
  done
  rm -rf "$BUILD_DIR/classes/META-INF/MANIFEST.MF" "$BUILD_DIR/test-classes/META-INF/MANIFEST.MF"
  (cd "$BUILD_DIR/classes" && find . -type f | sort) > "$AAR_DIR/classes.list"
  echo "$stamp_now" > "$AAR_DIR/.stamp"
fi
# the app's classes from an earlier build go: a file left out since must not linger on the class path
(cd "$BUILD_DIR/classes" && find . -type f | sort | comm -23 - "$AAR_DIR/classes.list" | tr '\n' '\0' | xargs -0 rm -f --)
rm -rf "$BUILD_DIR/kotlin-classes"

# ---- 0: staged sources: src/main/java and stubs/ less the files that do not compile yet ----------
# (build-excluded.txt, one path from the project folder a line; FULL_TREE=true stages every file)
if [ -n "${STAGED_SRC:-}" ]; then
  list=${EXCLUDED_LIST:-$BASE_DIR/build-excluded.txt}
  for pair in "src/main/java:$STAGED_SRC" "stubs:${STAGED_STUBS:?}"; do
    from=${pair%%:*} to=${pair#*:}
    rm -rf "$to"; mkdir -p "$to"
    [ -d "$BASE_DIR/$from" ] && cp -a "$BASE_DIR/$from/." "$to/"
    if [ "${FULL_TREE:-false}" != true ] && [ -f "$list" ]; then
      (cd "$to" && sed -n "s#^$from/##p" "$list" | tr '\n' '\0' | xargs -0 rm -f --)
    fi
  done
fi

# ---- 4: aapt ----------------------------------------------------------------------------------
res_args=()
if [ -d "$APP_RES" ]; then
  # work on a copy of the app's res: aapt 10 rejects a forward @id/x (declared later by @+id/x)
  rm -rf "$OUT/app-res"; mkdir -p "$OUT"; cp -r "$APP_RES" "$OUT/app-res"
  find "$OUT/app-res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$OUT/app-res")
fi
lib_pkgs=()
for d in "$AAR_DIR"/main/*; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then   # this library's classes use <its package>.R at run time
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && lib_pkgs+=("$pkg")
  fi
done
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
for d in "$AAR_DIR"/main/*; do [ -d "$d/assets" ] && asset_args+=(-A "$d/assets"); done

rm -rf "$GEN" "$OUT/gen-lib" "$OUT/resources.ap_"
mkdir -p "$GEN" "$OUT/gen-lib"
common=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}")

# app R.java: final (constant) ids, so `switch (id) { case R.id.x: }` compiles
"$AAPT" "${common[@]}" "${asset_args[@]}" -m -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"

# library R.java files: non-final ids, every library package gets every symbol
if [ ${#lib_pkgs[@]} -gt 0 ]; then
  extra=$(IFS=:; echo "${lib_pkgs[*]}")
  "$AAPT" "${common[@]}" -m -J "$OUT/gen-lib" --non-constant-id --extra-packages "$extra"
  app_dir=${APP_PACKAGE//.//}
  rm -f "$OUT/gen-lib/$app_dir/R.java"
  cp -r "$OUT/gen-lib/." "$GEN/"
fi
rm -rf "$OUT/gen-lib"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(stat -c %s "$OUT/resources.ap_") bytes in resources.ap_"
