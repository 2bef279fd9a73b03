#!/usr/bin/env bash
# Starts the app: the stub server as a process on a free loopback port, then the manifest's launcher
# activity under Robolectric against it (src/test/java/com/brinerio/cd/StartApp.kt). Prints the screen
# reached with its visible texts, and saves target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
PORT=${PORT:-$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')}
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.brinerio.stubserver.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
mvn -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcricdost.baseUrl="http://127.0.0.1:$PORT/" -Dcricdost.remoteConfigUrl="http://127.0.0.1:$PORT/remote-config" -Dcricdost.ifscUrl="http://127.0.0.1:$PORT/ifsc/" \
  | grep -E '^(SCREEN|TEXT|SCREENSHOT) |ERROR|Exception' || true
