// Stands in for the JsBridge library's static module base (com.apkfuns.jsbridge.module.JsStaticModule).
package com.apkfuns.jsbridge.module;

public abstract class JsStaticModule extends JsModule {
}
