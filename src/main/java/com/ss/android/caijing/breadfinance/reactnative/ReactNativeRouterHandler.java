package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.react.api.RNRouterHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity;

import java.util.List;

public class ReactNativeRouterHandler implements RNRouterHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean openUrl(Context context, String url) {
        // When a patch is registered in patchRedirect, PatchProxy returns the patch's result and
        // the body below is skipped; many methods in these files open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, url}, this, patchRedirect, false, 6808, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, this, patchRedirect, false, 6808, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        Uri uri = Uri.parse(url);
        if ("reactnative".equals(uri.getHost())) {
            url = uri.buildUpon().authority("react").build().toString();
        }
        if (ReactSchemeRouter.openUrl(context, url)) {
            return true;
        }
        ReactWebViewWrapper.WebViewParams params = ReactWebViewWrapper.WebViewParams.parse(url);
        if (Build.VERSION.SDK_INT >= 15 && params != null && (params.getUrl().contains(".pdf?") || params.getUrl().endsWith(".pdf"))) {
            String title = uri.getQueryParameter("title");
            if (TextUtils.isEmpty(title)) {
                title = params.getString("title");
            }
            context.startActivity(PDFViewerActivity.newIntent(context, params.getUrl(), title));
            return true;
        } else if ("sslocal".equals(uri.getScheme()) || "snssdk1913".equals(uri.getScheme())) {
            String linkUrl = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(linkUrl)) {
                String linkTitle = uri.getQueryParameter("title");
                if (TextUtils.isEmpty(linkTitle)) {
                    linkTitle = Uri.parse(linkUrl).getQueryParameter("title");
                }
                if (!TextUtils.isEmpty(linkUrl) && Build.VERSION.SDK_INT >= 15 && (linkUrl.contains(".pdf?") || linkUrl.endsWith(".pdf"))) {
                    context.startActivity(PDFViewerActivity.newIntent(context, linkUrl, linkTitle));
                    return true;
                }
            }
        }
        if (BreadWebViewActivity.openWebView(context, url)) {
            return true;
        }
        // A non-null intent from this builder is started; null falls through to the generic VIEW
        // intent.
        Intent routeIntent = com.bytedance.router.h.a(context, url).a();
        if (routeIntent != null) {
            context.startActivity(routeIntent);
            return true;
        }
        // Last resort: a plain VIEW intent for the possibly rewritten url, started only after
        // canResolveIntent confirms a match, because startActivity throws when no activity handles
        // the intent.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        if (!canResolveIntent(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Returns true only when PackageManager lists at least one activity under MATCH_DEFAULT_ONLY,
     * the flag startActivity uses for implicit intents. A null intent, a null or empty list, or
     * any throwable from the query gives false.
     */
    private boolean canResolveIntent(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, 6809, new Class[]{Context.class, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, 6809, new Class[]{Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        } else if (intent == null) {
            return false;
        } else {
            try {
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
                    return false;
                }
                return true;
            } catch (Throwable th) {
                th.printStackTrace();
                return false;
            }
        }
    }
}
