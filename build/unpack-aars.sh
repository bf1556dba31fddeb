#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files: res/ and AndroidManifest.xml stay in $1/aars/<name>/,
# classes.jar and libs/*.jar are merged into $1/classes (this module's jar).
set -euo pipefail
target=$1
# When the set of AARs changed (a version moved), start again from nothing.
want=$(cd "$target/aar-files" && ls *.aar | sed 's/\.aar$//' | sort)
have=$(cd "$target/aars" 2>/dev/null && ls | sort || true)
if [ "$want" != "$have" ]; then
  rm -rf "$target/aars" "$target/classes"
fi
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  touch "$dir/.done"
done
# Kotlin finds the libraries' top-level functions (viewModelScope, findNavController, bundleOf...)
# through their META-INF/*.kotlin_module files, so META-INF stays; only jar signatures go.
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
