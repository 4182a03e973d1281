// Stands in for the React plugin bridge's callback context (com.bytedance.react.plugin.PluginCallbackContext): the handle a plugin call answers through.
package com.bytedance.react.plugin;

public class PluginCallbackContext {
    public interface Receiver {
        void onResult(PluginResult result);
    }

    private final Receiver receiver;
    private PluginResult lastResult;

    public PluginCallbackContext() {
        this(null);
    }

    public PluginCallbackContext(Receiver receiver) {
        this.receiver = receiver;
    }

    public void sendPluginResult(PluginResult result) {
        lastResult = result;
        if (receiver != null) {
            receiver.onResult(result);
        }
    }

    public PluginResult getLastResult() {
        return lastResult;
    }
}
