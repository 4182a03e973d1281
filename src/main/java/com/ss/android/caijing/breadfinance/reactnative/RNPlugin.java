/*
 * Exposes a smaller set of native actions to the React Native side, registered with RNBridgeMethod
 * instead of JSBridgeMethod. Each method uses the same PatchProxy guard and then either replies
 * directly or delegates to the same ReactNativeBridge helpers as the JS plugin.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.widget.Toast;

import com.bytedance.react.plugin.BridgePlugin;
import com.bytedance.react.plugin.PluginCallbackContext;
import com.bytedance.react.plugin.PluginResult;
import com.bytedance.react.plugin.annotation.RNBridgeMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RNPlugin extends BridgePlugin {

    /**
     * Patch hook consulted by each PatchProxy check in this class. It is separate from the one in
     * JSPlugin.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Behaves like the JS deviceInfo: a short toast, then a reply with result code 1 and no device
     * data.
     */
    @RNBridgeMethod("deviceInfo")
    public void deviceInfo(JSONObject message, PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6902, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6902, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        Toast.makeText(getContext(), "deviceInfo", Toast.LENGTH_SHORT).show();
        PluginResult pluginResult = new PluginResult();
        pluginResult.setResultCode(1);
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Login status comes from ReactNativeBridge.sendLoginStatus, shared with the JS is_login
     * handler, so both bridges go through the same code.
     */
    @RNBridgeMethod("is_login")
    public void isLogin(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6903, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6903, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.sendLoginStatus(message, callbackContext, getContext());
    }

    /**
     * Shares ReactNativeBridge.showConfirmDialog with the JS alert handler.
     */
    @RNBridgeMethod("alert")
    public void alert(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6904, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6904, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.showConfirmDialog(message, callbackContext, getContext());
    }
}
