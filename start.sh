#!/bin/sh
# Builds the stand-in server (stubs/) and the plug-in, then starts the server in run/ with the
# plug-in jar in run/plugins/. Console lines come from standard input; arguments go to the server.
set -e
cd "$(dirname "$0")"
mvn -B -q -f stubs install
mvn -B -q package -DskipTests
mkdir -p run/plugins
cp target/headmoney-1.0.jar run/plugins/HeadMoney.jar
cd run
exec mvn -B -q -f ../stubs org.codehaus.mojo:exec-maven-plugin:3.6.4:java -Dexec.mainClass=org.bukkit.Server -Dexec.cleanupDaemonThreads=false -Dexec.args="$*"
