#!/usr/bin/env bash
# Builds the app and opens it in its host (Robolectric) as a user would: starts the server
# replacement, launches the main screen, waits for the home tab's data, prints the screen's texts
# and writes target/start.png.
cd "$(dirname "$0")/.." || exit 1
exec mvn -B -q test -Dtest=host.Start -Dsurefire.failIfNoSpecifiedTests=false "$@"
