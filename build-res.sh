#!/usr/bin/env bash
# Called by pom.xml (generate-sources). Unpacks the AARs that Maven copied to target/aars, then runs
# Debian's aapt: the app's res merged with the libraries' res into target/resources.apk, and one R
# class per library package. Writes Robolectric's test_config.properties.
#   $1: framework-res.apk for aapt -I
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/assets" "$T/classes" "$T/test-classes/com/android/tools"

overlays=()
packages=()
for kind in main test; do
  classes=$T/classes
  [ "$kind" = test ] && classes=$T/test-classes
  for aar in "$T/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$kind" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    dir=$T/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    # Classes go where kotlinc, javac and surefire find them; META-INF keeps the .kotlin_module files.
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$T/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 1 reads neither <id name=".."/> nor a format on a redefined android: attr.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e 's#</id>##g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      overlays+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${overlays[@]}" \
  -A "$T/assets" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.apk"
# The app's own R.java is the hand-written one under src/main/java.
rm -f "$T/generated-sources/r/net/drarimex/FCEYE/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
EOF
