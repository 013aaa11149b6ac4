#!/usr/bin/env bash
# Starts the mod on the stand-in host (client by default, "server" for a dedicated server), in ./run.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -ntp package -DskipTests
mkdir -p run && cd run
exec java -javaagent:../stubs/target/stubs.jar${1:+=$1} \
    -cp "../mod/target/classes:$(cat ../mod/target/classpath.txt)" net.minecraft.launchwrapper.Launch
