#!/usr/bin/env bash
# Builds if needed, then boots the app under Robolectric against an in-process backend stand-in
# (launcher.LaunchApp): privacy consent, splash ad, main screen; prints the main screen's views.
set -e
cd "$(dirname "$0")/.."
if [ ! -f target/test-classes/launcher/LaunchApp.class ] || [ -n "$(find src stubs pom.xml -newer target/test-classes/launcher/LaunchApp.class -print -quit)" ]; then
  mvn -q -B test-compile
fi
[ -f target/test.cp ] && [ target/test.cp -nt pom.xml ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test.cp)" launcher.LaunchApp
