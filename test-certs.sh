#!/bin/bash
# Test fixtures for the backend stand-in (run by exec-maven-plugin in generate-test-resources;
# its argument is the loopback address the stand-in listens on):
# a self-signed cert for the app's fixed https://*.example hosts, a trust store holding it,
# and a hosts file mapping those names to that address. Surefire's argLine points the JVM at them
# (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore). The hosts file needs every name;
# the cert could also use dns:*.example (matches one label only, e.g. not api.service.example).
set -euo pipefail
T=target
HOSTS="api.service.example app-backend.example appserver.example banners.example classifieds-host.example classifieds.example listings-portal.example market.example media.app.example portal.example provider-site.example service-host.example service.example www.market.example www.provider-site.example www.service.example"
mkdir -p $T
printf "%s %s\n127.0.0.1 localhost\n" "${1:-127.0.0.1}" "$HOSTS" > $T/test-hosts
[ -f $T/test-trust.p12 ] && exit 0
KT="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}/bin/keytool"
san=$(for h in $HOSTS localhost; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
rm -f $T/test-server.p12 $T/test-server.crt
"$KT" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example \
  -ext "SAN=$san" -keystore $T/test-server.p12 -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
"$KT" -exportcert -alias server -keystore $T/test-server.p12 -storepass changeit -file $T/test-server.crt
"$KT" -importcert -alias server -file $T/test-server.crt -keystore $T/test-trust.p12 -storetype PKCS12 -storepass changeit -noprompt
