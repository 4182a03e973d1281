/*
 * Answers calls made from web page JavaScript through the jsbridge library. on() registers
 * page-event callbacks, and call() routes a method name to one private handler, passing the
 * argument map and the JavaScript callback. Each of the module's own methods first asks
 * PatchProxy, with its numeric id and the static changeQuickRedirect, whether a redirect exists;
 * if one does, it dispatches there and skips its own body. Handlers that reply build a JSONObject
 * and apply it to the callback. Several handlers cast or test the module's mContext, so their
 * behaviour depends on the hosting screen being a CommonWebViewActivity.
 */
package com.ss.android.caijing.breadfinance.common.jsbridge;

import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.bytedance.common.utility.f;
import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.common.webview.CommonWebViewActivity;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;
import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.caijing.breadfinance.utils.ConfirmDialog;
import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:JSBridge Module
 */

public class JSBridgeModule extends JsStaticModule {
    /**
     * Redirect target that every module method passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Registers a callback for a named page event: "visible" and "invisible" are handed to the
     * hosting activity, and other names store nothing.
     */
    @JSBridgeMethod
    public void on(String event, JBCallback callback) {
        // Id 2379 names this method to PatchProxy; when a redirect supports it, accessDispatch
        // runs in its place, and the return keeps the body below from also running.
        if (PatchProxy.isSupport(new Object[]{event, callback}, this, changeQuickRedirect, false, 2379, new Class[]{String.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, callback}, this, changeQuickRedirect, false, 2379, new Class[]{String.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // A null event name throws NullPointerException in this String switch, and the same holds
        // for the method name in call().
        switch (event) {
            case "visible":
                registerVisible(callback);
                break;
            case "invisible":
                registerInvisible(callback);
                break;
            case "share_result":
                break;
            default:

        }
    }

    /**
     * Entry point for page requests: the method name picks one handler, args carries its
     * parameters, and callback receives any JSON reply; an unknown name matches no case, so
     * nothing runs and the callback is not applied.
     */
    @JSBridgeMethod
    public void call(String method, JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{method, args, callback}, this, changeQuickRedirect, false, 2380, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{method, args, callback}, this, changeQuickRedirect, false, 2380, new Class[]{String.class, JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        switch (method) {
            case "open":
                openPage(args, callback);
                break;
            case "shareInfo":
                saveShareInfo(args, callback);
                break;
            case "showSharePanel":
                showSharePanel(args, callback);
                break;
            case "share":
                share(args, callback);
                break;
            case "login":
                login(args, callback);
                break;
            case "is_login":
                isLogin(args, callback);
                break;
            case "is_visible":
                isVisible(args, callback);
                break;
            case "alert":
                showAlert(args, callback);
                break;
            case "close":
                closePage(args, callback);
                break;
            case "copyToClipboard":
                copyToClipboard(args, callback);
                break;
            case "toast":
                showToast(args, callback);
                break;
            case "appInfo":
                // appInfo reads no arguments, so only the callback is passed on.
                getAppInfo(callback);
                break;
            case "setTitle":
                setTitle(args, callback);
            default:
                break;
        }
    }

    /**
     * Shows a fixed toast on the application context with duration argument 1500; args and
     * callback are not read, so the page gets no reply.
     */
    private void openPage(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2381, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2381, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "\u8c03\u7528open", 1500L);
    }

    /**
     * Like openPage, this handler and the two after it each show only their own fixed toast.
     */
    private void saveShareInfo(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2382, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2382, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "\u4fdd\u5b58\u5206\u4eab\u4fe1\u606f", 1500L);
    }

    private void showSharePanel(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2383, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2383, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "\u6253\u5f00\u5206\u4eab\u9762\u677f", 1500L);
    }

    private void share(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2384, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2384, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "\u8c03\u7528\u5206\u4eab", 1500L);
    }

    /**
     * A logged-in user gets the callback applied with no data; otherwise the login page is opened,
     * and this request's callback is not applied here.
     */
    private void login(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2385, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2385, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        if (AccountManager.from(BreadApplication.getAppContext()).isLoggedIn()) {
            callback.apply();
        } else {
            AccountManager.from(BreadApplication.getAppContext()).openLoginPage();
        }
    }

    /**
     * Applies a JSONObject that went through f.a with key "code" and value 1 when logged in, 0
     * otherwise; an exception from any step inside the try is caught and dropped, so no error
     * reaches the bridge.
     */
    private void isLogin(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2386, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2386, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            if (AccountManager.from(BreadApplication.getAppContext()).isLoggedIn()) {
                f.a(jsonObject, "code", 1);
            } else {
                f.a(jsonObject, "code", 0);
            }
            callback.apply(jsonObject);
        } catch (Exception e) {
        }
    }

    /**
     * Shows its toast on mContext rather than the application context; no reply is sent.
     */
    private void isVisible(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2387, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2387, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(mContext, "isVisible", 1500L);
    }

    /**
     * Reads title, message and optional button labels from args and shows a dialog, using the
     * provider stored in AlertDialogHolder when one is set and ConfirmDialog otherwise; the user's
     * choice reaches the page as a value under key "code".
     */
    private void showAlert(final JBMap args, final JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2388, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2388, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(mContext, "alert", 1500L);
        // body data
        final String title = args.getString("title");
        final String message = args.getString("message");

        String confirmTextParam = args.getString("confirm_text");
        // When k.a returns true for the supplied label, the localized R.string.confirm text is
        // used instead of it.
        final String confirmText = k.a(confirmTextParam) ? mContext.getResources().getString(R.string.confirm) : confirmTextParam;

        String cancelTextParam = args.getString("cancel_text");
        // Same choice for the cancel label, with R.string.cancel as the substitute.
        final String cancelText = k.a(cancelTextParam) ? mContext.getResources().getString(R.string.cancel) : cancelTextParam;
        // show alert dialog
        if (AlertDialogHolder.getProvider() != null) {
            // Precondition: mContext must be a CommonWebViewActivity here, or the cast throws
            // ClassCastException. The listener reports confirm as 1, cancel as 0 and neutral as
            // -1.
            AlertDialogHolder.getProvider().showAlert((CommonWebViewActivity) mContext, title, message, confirmText, cancelText, new AlertDialogProvider.AlertDialogListener() {
                // Redirect field for this listener's own methods; it shadows the module field of
                // the same name inside the anonymous class.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirm() {

                    // Ids 2396 to 2398 give each listener method its own redirect slot, separate
                    // from the module methods' ids.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2396, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2396, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", 1);
                        callback.apply(jsonObject);
                    }
                }

                @Override
                public void onCancel() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2397, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2397, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", 0);
                        callback.apply(jsonObject);
                    }

                }

                @Override
                public void onNeutral() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", -1);
                        callback.apply(jsonObject);
                    }
                }
            });
        } else {
            // Fallback when no provider is set: ConfirmDialog receives this callback with the same
            // title, message and labels. A positive click reports 1, a negative click 0 and
            // onCancelled -1, so the page sees the same codes as on the provider path.
            ConfirmDialog.showConfirmDialog(mContext, new ConfirmDialog.CancelableCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositiveClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2399, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2399, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", 1);
                        callback.apply(jsonObject);
                    }

                }

                @Override
                public void onNegativeClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2400, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2400, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", 0);
                        callback.apply(jsonObject);
                    }

                }

                // Sends nothing to the page and, unlike the other callbacks, makes no redirect
                // check.
                @Override
                public void onPrepare() {
                    // do nothing
                }

                // Reports -1, the same code onNeutral sends on the provider path.
                @Override
                public void onCancelled() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], Void.TYPE);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        f.a(jsonObject, "code", -1);
                        callback.apply(jsonObject);
                    }

                }
            }, title, message, confirmText, cancelText);
        }
    }

    /**
     * Shows a toast, then finishes the hosting screen only when mContext is an Activity; with any
     * other context the page stays open. No reply is sent.
     */
    private void closePage(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2389, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2389, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "close", 1500L);
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }

    }

    /**
     * Shows a fixed toast, and the callback is not applied.
     */
    private void copyToClipboard(JBMap args, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{args, callback}, this, changeQuickRedirect, false, 2390, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args, callback}, this, changeQuickRedirect, false, 2390, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        args.getString("content");
        CenterToast.showToast(BreadApplication.getAppContext(), "copyToClipboard", 1500L);
    }

    /**
     * The toast text is fixed and is not taken from jbMap.
     */
    private void showToast(JBMap jbMap, JBCallback jbCallback) {
        if (PatchProxy.isSupport(new Object[]{jbMap, jbCallback}, this, changeQuickRedirect, false, 2391, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jbMap, jbCallback}, this, changeQuickRedirect, false, 2391, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "\u8c03\u7528toast", 1500L);
    }

    /**
     * Sets the activity title from the "title" argument only when mContext is a
     * CommonWebViewActivity; the toast shows regardless, and the page gets no reply.
     */
    private void setTitle(JBMap jbMap, final JBCallback jbCallback) {
        if (PatchProxy.isSupport(new Object[]{jbMap, jbCallback}, this, changeQuickRedirect, false, 2392, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jbMap, jbCallback}, this, changeQuickRedirect, false, 2392, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(BreadApplication.getAppContext(), "setTitle", 1500L);
        if (mContext instanceof CommonWebViewActivity) {
            String title = jbMap.getString("title");
            ((CommonWebViewActivity) mContext).setTitle(title);
        }
    }

    /**
     * Builds one JSON object holding the app label, the version name under both appVersion and
     * updateVersion, the version code, and the value of AppLog.l() under aid.
     */
    private void getAppInfo(JBCallback jbCallback) {
        if (PatchProxy.isSupport(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2393, new Class[]{JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2393, new Class[]{JBCallback.class}, Void.TYPE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appName", AppUtils.getAppLabel(getContext()));
            jsonObject.put("appVersion", AppUtils.getVersionName());
            jsonObject.put("versionCode", AppUtils.getVersionCode(getContext()));
            jsonObject.put("updateVersion", AppUtils.getVersionName());
            jsonObject.put("aid", AppLog.l());
            // device_id is added only when AppLog.p() returns non-empty text; Long.valueOf turns
            // it into a number, so "12345" is stored as 12345.
            if (!TextUtils.isEmpty(AppLog.p())) {
                jsonObject.put("device_id", Long.valueOf(AppLog.p()));
            }
            // user_id follows the same rule with the account uid: a null or empty uid leaves the
            // key out.
            if (!TextUtils.isEmpty(AccountManager.from(getContext()).getUid())) {
                jsonObject.put("user_id", Long.valueOf(AccountManager.from(getContext()).getUid()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Applied after the try block, so the page still gets a reply holding whatever keys were
        // added before a JSONException.
        jbCallback.apply(jsonObject);
    }

    /**
     * Hands the callback to the activity through setLoadCallback, so the activity decides when to
     * call it; any other context drops the registration.
     */
    private void registerVisible(JBCallback jbCallback) {
        if (PatchProxy.isSupport(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2394, new Class[]{JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2394, new Class[]{JBCallback.class}, Void.TYPE);
            return;
        }
        if (mContext instanceof CommonWebViewActivity) {
            ((CommonWebViewActivity) mContext).setLoadCallback(jbCallback);
        }
    }

    /**
     * Same as registerVisible for "invisible", through setMessageCallback.
     */
    private void registerInvisible(JBCallback jbCallback) {
        if (PatchProxy.isSupport(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2395, new Class[]{JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jbCallback}, this, changeQuickRedirect, false, 2395, new Class[]{JBCallback.class}, Void.TYPE);
            return;
        }
        if (mContext instanceof CommonWebViewActivity) {
            ((CommonWebViewActivity) mContext).setMessageCallback(jbCallback);
        }
    }
}
