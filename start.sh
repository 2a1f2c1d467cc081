#!/bin/sh
# Starts the stub server, runs the app from its launcher in Robolectric with the JVM's HTTP proxy
# pointed at the server (AppRun), then stops the server. The screens are in target/screens/.
port=${1:-8089}
java stubs/server/StubServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false \
    -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
