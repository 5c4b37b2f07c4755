#!/bin/bash
# Unpacks target/aar: classes to target/classes, resources linked with the app's by aapt.
set -e
cd target
S= P=
for f in aar/*.aar; do
  d=${f%.aar}
  rm -rf $d && unzip -q $f -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || { S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"; }
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk
