#!/usr/bin/env bash
# Starts the app under Robolectric and reads commands from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile >&2
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" start.AppStart
