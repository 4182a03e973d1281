// Stands in for the React plugin bridge's plugin base: the context a plugin's bridge methods run in.
package com.bytedance.react.plugin;

import android.content.Context;

public class BridgePlugin {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
