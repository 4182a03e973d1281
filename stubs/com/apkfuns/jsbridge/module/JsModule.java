// Stands in for the JsBridge library's module base (com.apkfuns.jsbridge.module.JsModule): the context it runs in.
package com.apkfuns.jsbridge.module;

import android.content.Context;

public abstract class JsModule {
    protected Context mContext;

    public Context getContext() {
        return mContext;
    }

    public String getModuleName() {
        return getClass().getSimpleName();
    }
}
