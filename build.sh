#!/bin/sh
# Does what Gradle would: unpacks AARs, links resources at R.java's ids.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cap=node_modules/@capacitor/android/capacitor/src/main
for aar in target/lib/*.aar; do
	dir=${aar%.aar}
	unzip -qo "$aar" -d "$dir"
	unzip -qo "$dir/classes.jar" -d target/classes
	[ ! -d "$dir/res" ] || aapt2 compile --dir "$dir/res" -o "$dir.zip"
done
aapt2 compile --dir $cap/res -o target/lib/capacitor.zip
aapt2 compile --dir src/main/res -o target/app.zip
awk '$4=="class" {type=$5} $3=="int" {if (type=="style") gsub("_", ".", $4); sub(";", "", $6); print "ca.drabemex.drabemex:" type "/" $4 " = " $6}' \
	src/main/java/ca/drabemex/drabemex/R.java > target/stable-ids.txt
aapt2 link -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml target/lib/*.zip \
	-R target/app.zip --auto-add-overlay -A src/main/assets -A $cap/assets -o target/res.apk --java target/r \
	--custom-package com.getcapacitor.android --stable-ids target/stable-ids.txt \
	--extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/lib/*/AndroidManifest.xml | paste -sd:)
javac -d target/classes -cp "target/classes:target/lib/*" $(find $cap/java target/r -name '*.java')
