#!/usr/bin/env bash
# Makes R (the app package, the in-tree library packages whose R the code names, and every AAR package
# with res) and the resource APK that Robolectric reads. Run by the app module from app/.
# The six first-commit R.java files with fixed ids (appframework, antifraud, impression, location.common,
# location.gaode, uistandard) are not regenerated: res/values/public.xml gives their names the same ids.
set -euo pipefail
T=target
APP=com.ss.android.caijing.breadfinance
LIBS=(com.ss.android.caijing.breadfinance.uiwidgets com.ss.android.caijing.breadfinance.pulltorefresh
  com.ss.android.caijing.feedback com.ss.android.caijing.stock.imageloader com.android.ttcjpasswordcomponentsdk
  com.android.ttcjpaysdk com.ss.android.qrcode com.bytedance.mediachooser com.ss.android.uiview com.ss.android.richtext
  com.bytedance.components.webview com.bytedance.components.multidigg com.bytedance.components.baseapp
  com.bytedance.components.picturepreview)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
S_ARGS=(); PKGS=("${LIBS[@]}")
for d in ../aars/$T/aar-x/*; do
  if [ -d $d/res ] && [ "$(ls -A $d/res)" ]; then S_ARGS+=(-S $d/res); PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP
P
# The backend stand-in's certificate for its HTTPS gateway (self-signed for 127.0.0.1): the key store the
# server reads and the trust store of the tests and the start (surefire's system properties in app/pom.xml).
[ -f $T/gateway.p12 ] || keytool -genkeypair -alias gateway -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
  -ext SAN=ip:127.0.0.1 -storetype PKCS12 -keystore $T/gateway.p12 -storepass stand-in -keypass stand-in
