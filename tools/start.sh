#!/usr/bin/env bash
# Starts the app under Robolectric and reads commands from standard input (see README).
# Arguments are Java options for the stand-ins; the remote config is tools/remote-config.json unless
# one names another (e.g. tools/start.sh -Dremoteconfig.file=other.json; -Dremoteconfig.file= for none).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -DskipTests test-compile >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dremoteconfig.file=tools/remote-config.json "$@" -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" start.AppStart
