#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied (their
# classes into target/classes, the test ones into target/test-classes), links src/main/res with every
# AAR's resources through aapt into R (target/generated-sources/r) and target/resources.ap_, and writes
# the config that tells Robolectric where the resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

unpack() { # unpack <aar> <classes dir>: prints the AAR's package when it brings resources
	local d=$t/aar/$(basename "$1" .aar)
	rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
	for jar in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$jar" ] && unzip -qo "$jar" -d "$2"
	done
	if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
		echo "$d $(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
	fi
}

args=(); packages=()
while read -r dir package; do
	args+=(-S "$dir/res")
	# androidx/cardview/R.java is kept in src/main/java, so aapt writes no second one.
	[ "$package" = androidx.cardview ] || packages+=("$package")
done < <(for aar in $t/aars/*.aar; do unpack "$aar" $t/classes; done)
for aar in $t/test-aars/*.aar; do unpack "$aar" $t/test-classes > /dev/null; done

[ -d src/main/res ] && args=(-S src/main/res "${args[@]}")
[ -d src/main/assets ] && args+=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I $framework \
	-J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.evnevel
PROPS
