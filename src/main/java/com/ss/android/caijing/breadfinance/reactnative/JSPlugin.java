/*
 * Exposes native actions to JavaScript through the bridge: each JSBridgeMethod-annotated method is
 * called by its JS name with a JSON message and a PluginCallbackContext for the reply. Every
 * method first offers the call to PatchProxy and returns early if a replacement is dispatched.
 * Many handlers pass the message, callback and plugin context straight to a static
 * ReactNativeBridge helper and send nothing themselves. Two post EventBus events that carry the
 * callback. The rest build a PluginResult here, with result code 1 for success and 0 for failure,
 * and send it themselves.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.widget.Toast;

import com.bytedance.react.plugin.BridgePlugin;
import com.bytedance.react.plugin.PluginCallbackContext;
import com.bytedance.react.plugin.PluginResult;
import com.bytedance.react.plugin.annotation.JSBridgeMethod;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.event.PluginStartState;
import com.ss.android.caijing.breadfinance.event.PluginStopState;
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BridgePlugin supplies getContext(). That context is used here for toasts and activity starts and
 * is also handed to every ReactNativeBridge helper.
 */
public class JSPlugin extends BridgePlugin {

    /**
     * Static hook that PatchProxy consults on every call in this class. What it holds decides
     * whether a method's own body runs or a dispatched replacement runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Answers with a short toast and a reply carrying result code 1. The message is not read, and
     * no device data goes into the result.
     */
    @JSBridgeMethod(privilege = "public", value = "deviceInfo")
    public void deviceInfo(JSONObject message, PluginCallbackContext callbackContext) {
        // If PatchProxy reports a replacement, the call is forwarded with the same arguments and
        // the local body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6888, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6888, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        Toast.makeText(getContext(), "deviceInfo", Toast.LENGTH_SHORT).show();
        PluginResult pluginResult = new PluginResult();
        pluginResult.setResultCode(1);
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Login status is produced by ReactNativeBridge.sendLoginStatus, which gets the raw message
     * and the callback. Nothing is sent from here.
     */
    @JSBridgeMethod(privilege = "public", value = "is_login")
    public void isLogin(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6889, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6889, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.sendLoginStatus(message, callbackContext, getContext());
    }

    /**
     * Starts a payment when the message carries cashdesk_sdk_params. The payload is passed on as a
     * string and is not parsed here.
     */
    @JSBridgeMethod(privilege = "public", value = "createOrder")
    public void createOrder(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6890, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6890, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        // This empty result is used only on the paths that do not hand off to startPayment.
        PluginResult pluginResult = new PluginResult();
        try {
            if (message.has("cashdesk_sdk_params")) {
                String jsonData = message.getString("cashdesk_sdk_params");
                // The callback goes to startPayment. The early return keeps this method from also
                // sending the empty reply below, so on this path it sends nothing itself.
                ReactNativeBridge.startPayment(getContext(), jsonData, callbackContext);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the key is missing or reading it failed. For example, a message of {} gets
        // a PluginResult with no result code set.
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Opens another app's component named by pkg_name and pkg_class. Replies 1 if
     * RouteLauncher.openComponent reports success and 0 if it does not.
     */
    @JSBridgeMethod(privilege = "public", value = "openThirdApp")
    public void openThirdApp(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6891, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6891, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        PluginResult pluginResult = new PluginResult();
        try {
            // Both keys are required. If either is absent, no launch is tried and the reply has no
            // result code, which differs from the explicit 0 for a failed launch.
            if (message.has("pkg_name") && message.has("pkg_class")) {
                String pkgName = message.getString("pkg_name");
                String pkgClass = message.getString("pkg_class");
                boolean success = RouteLauncher.openComponent(getContext(), pkgName, pkgClass);
                if (success) {
                    pluginResult.setResultCode(1);
                } else {
                    pluginResult.setResultCode(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Exactly one reply is sent on every path, including after a logged JSONException.
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Starts PDFViewerActivity from the plugin context for the given url and title.
     */
    @JSBridgeMethod(privilege = "public", value = "openPDF")
    public void openPDF(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6892, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6892, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        PluginResult pluginResult = new PluginResult();
        try {
            // Both title and url must be present, otherwise nothing opens.
            if (message.has("title") && message.has("url")) {
                String title = message.getString("title");
                String url = message.getString("url");
                getContext().startActivity(PDFViewerActivity.newIntent(getContext(), url, title));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same code-less reply goes out whether or not the viewer was started, so it only
        // signals that the call finished.
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Posts a PluginStopState that carries the callback to the default EventBus. No reply is sent
     * directly here.
     */
    @JSBridgeMethod(privilege = "public", value = "visible")
    public void visible(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6893, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6893, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        EventBus.getDefault().post(new PluginStopState(callbackContext));
    }

    /**
     * Works like visible but posts a PluginStartState. Keep this pairing in mind when changing
     * either handler or their subscribers: visible posts stop and invisible posts start.
     */
    @JSBridgeMethod(privilege = "public", value = "invisible")
    public void invisible(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6894, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6894, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        EventBus.getDefault().post(new PluginStartState(callbackContext));
    }

    /**
     * The JS alert call maps to ReactNativeBridge.showConfirmDialog.
     */
    @JSBridgeMethod(privilege = "public", value = "alert")
    public void alert(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6895, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6895, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.showConfirmDialog(message, callbackContext, getContext());
    }

    /**
     * The JS backButton call maps to ReactNativeBridge.setWebViewColor, so trace it under that
     * name.
     */
    @JSBridgeMethod(privilege = "public", value = "backButton")
    public void backButton(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6896, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6896, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.setWebViewColor(message, callbackContext, getContext());
    }

    /**
     * Delegates to ReactNativeBridge.logoutIfLoggedIn.
     */
    @JSBridgeMethod(privilege = "public", value = "logout")
    public void logout(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6897, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6897, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.logoutIfLoggedIn(message, callbackContext, getContext());
    }

    /**
     * The JS apiParam call maps to ReactNativeBridge.sendAppLogParams.
     */
    @JSBridgeMethod(privilege = "public", value = "apiParam")
    public void apiParam(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6898, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6898, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.sendAppLogParams(message, callbackContext, getContext());
    }

    /**
     * The JS encrypt call maps to ReactNativeBridge.encryptUserData. The message passes through
     * unread here.
     */
    @JSBridgeMethod(privilege = "public", value = "encrypt")
    public void encrypt(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6899, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6899, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.encryptUserData(message, callbackContext, getContext());
    }

    /**
     * Delegates unchanged to ReactNativeBridge.authorize.
     */
    @JSBridgeMethod(privilege = "public", value = "authorize")
    public void authorize(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6900, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6900, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.authorize(message, callbackContext, getContext());
    }

    /**
     * The JS setNavBarTitle call maps to ReactNativeBridge.setPageTitle.
     */
    @JSBridgeMethod(privilege = "public", value = "setNavBarTitle")
    public void setNavBarTitle(JSONObject message, final PluginCallbackContext callbackContext) {
        if (PatchProxy.isSupport(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6901, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, callbackContext}, this, changeQuickRedirect, false, 6901, new Class[]{JSONObject.class, PluginCallbackContext.class}, Void.TYPE);
            return;
        }
        ReactNativeBridge.setPageTitle(message, callbackContext, getContext());
    }
}
