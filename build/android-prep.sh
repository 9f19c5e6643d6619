#!/usr/bin/env bash
# Build step: puts every AAR's classes on the class path (target/classes) and compiles the app's
# resources with the AARs' resources through Debian's aapt, writing R.java for each package.
# Args: target-dir framework-res.apk AndroidManifest.xml res-dir
set -euo pipefail
target=$1; framework=$2; manifest=$3; appres=$4
aars=$target/aar; classes=$target/classes; rgen=$target/generated-sources/r
mkdir -p "$aars" "$classes"
res_args=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 can't read some newer resource forms: rewrite them to forms it reads.
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res" | sed 's#@+id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$dir/res/values"
        { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } \
          > "$dir/res/values/zz_aapt1_ids.xml"
      fi
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Packages of this project whose code reads an R of its own.
packages+=(pro.cn.com.common com.cydatra.cxm.res com.cydatra.cxm.lib.actionbar com.cydatra.cxm.lib.filterbar
  com.cydatra.cxm.lib.keyboard com.cydatra.cxm.lib.webview com.telvito.selector com.tencent.bugly.nativecrashreport)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.cydatra.cxm.caixm' | paste -sd: -)
rm -rf "$rgen"; mkdir -p "$rgen"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$appres" "${res_args[@]}" -I "$framework" \
  -A "$(dirname "$appres")/assets" -J "$rgen" --extra-packages "$extra" -F "$target/resources.ap_"
