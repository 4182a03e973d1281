/*
 * Routes a URL to one of three outcomes. It opens a BreadReactActivity when the URL names an
 * installed React Native bundle that passes the lastModified check. Otherwise it uses the bundle's
 * fallback URL, which goes first to the SDK's FallBackInterceptor and then to BreadWebViewActivity
 * if it is a web, file or scheme-webview link. If none of these apply, nothing opens. openUrl
 * drives the flow and requires the SDK to be initialised; each boolean result reports whether
 * something handled the URL.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bytedance.react.FallBackInterceptor;
import com.bytedance.react.ReactNativeSdk;
import com.bytedance.react.react.ReactSchemeManager;
import com.bytedance.react.react.model.ReactSchemeBundleInfo;
import com.bytedance.react.utils.CheckUtils;
import com.bytedance.react.utils.CustomUncaughtExceptionHandlerHandler;
import com.bytedance.react.utils.RNUtils;
import com.bytedance.react.utils.Tools;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReactSchemeRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true when an activity was started or the interceptor accepted the fallback, and
     * false when nothing handled the URL.
     */
    public static boolean openUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 6803, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 6803, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        CheckUtils.checkInitParam(context, url);
        // Throws IllegalArgumentException if the SDK is not initialised, before any URL parsing or
        // SDK config lookup.
        ensureInited();
        //判断是否需要跳转RN页面
        if (isReactSchemeUpdated(url)) {
            Intent intent = new Intent(context, BreadReactActivity.class);
            intent.putExtra("url", url);
            // FLAG_ACTIVITY_NEW_TASK lets this start succeed from a non-Activity context such as
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            // Parses the URL again to read its fallback. If the URL yields no bundle info, or the
            // fallback is empty, openUrl returns false.
            ReactSchemeBundleInfo reactSchemeInfo = ReactSchemeManager.getInstance().parseUri(Uri.parse(url));
            if (reactSchemeInfo != null && !Tools.isEmpty(reactSchemeInfo.getFallbackUrl())) {
                return openFallbackUrl(context, reactSchemeInfo.getFallbackUrl());
            }
        }
        return false;
    }

    public static boolean openFallbackUrl(@NonNull Context context, @NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 6804, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 6804, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty fallback means nothing to open.
        if (Tools.isEmpty(url)) {
            return false;
        }
        FallBackInterceptor fallBackInterceptor = ReactNativeSdk.getConfig().getFallBackInterceptor();
        // An installed interceptor gets the first chance. If its process returns true, routing
        // stops here.
        if (fallBackInterceptor != null && fallBackInterceptor.process(context, url)) {
            return true;
        }
        return openWebUrl(context, url);
    }

    private static boolean openWebUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 6805, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 6805, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        Uri uri = Uri.parse(url);
        String scheme = ReactNativeSdk.getConfig().getReactNativeOptions().getScheme();
        if (!Tools.isHttpUrl(url) && !url.startsWith("file:")) {
            if (!scheme.equals(uri.getScheme()) || !"webview".equals(uri.getHost())) {
                return false;
            }
        }
        Intent intent = new Intent(context, BreadWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isReactSchemeUpdated(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 6806, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 6806, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Nothing opens as React Native while RNUtils.isSupportRN is false.
        if (!RNUtils.isSupportRN()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean needJump = "react".equals(uri.getHost());
        if (!ReactNativeSdk.getConfig().getReactNativeOptions().getScheme().equals(uri.getScheme()) || !needJump) {
            return false;
        }
        ReactSchemeBundleInfo reactSchemeBundleInfo = ReactSchemeManager.getInstance().parseUri(uri);
        if (reactSchemeBundleInfo == null) {
            return false;
        }
        // The bundle must be installed according to ReactSchemeManager.
        if (!ReactSchemeManager.getInstance().isInstall(reactSchemeBundleInfo)) {
            return false;
        }
        CustomUncaughtExceptionHandlerHandler instance = CustomUncaughtExceptionHandlerHandler.getInstance();
        // True only when the exception handler's lastModified differs from the bundle's. Equal
        // values, say both 100, send openUrl down the fallback path.
        return instance.lastModified() != ReactSchemeManager.getInstance().lastModified(reactSchemeBundleInfo);
    }

    private static void ensureInited() {
        // When no patch is dispatched, throws if ReactNativeSdk reports it is not initialised, and
        // otherwise returns quietly.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6807, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6807, new Class[0], Void.TYPE);
        } else if (!ReactNativeSdk.isInited()) {
            throw new IllegalArgumentException("ReactNativeSDK not init");
        }
    }
}
