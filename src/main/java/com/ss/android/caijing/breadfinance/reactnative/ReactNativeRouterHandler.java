package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;
import android.content.Intent;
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
    public boolean openUrl(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, patchRedirect, false, 6808, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, str}, this, patchRedirect, false, 6808, new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        Uri parse = Uri.parse(str);
        if ("reactnative".equals(parse.getHost())) {
            str = parse.buildUpon().authority("react").build().toString();
        }
        if (ReactSchemeRouter.openUrl(context, str)) {
            return true;
        }
        ReactWebViewWrapper.WebViewParams valueOf = ReactWebViewWrapper.WebViewParams.parse(str);
        if (Build.VERSION.SDK_INT >= 15 && valueOf != null && (valueOf.getUrl().contains(".pdf?") || valueOf.getUrl().endsWith(".pdf"))) {
            String queryParameter = parse.getQueryParameter("title");
            if (TextUtils.isEmpty(queryParameter)) {
                queryParameter = valueOf.getString("title");
            }
            context.startActivity(PDFViewerActivity.newIntent(context, valueOf.getUrl(), queryParameter));
            return true;
        } else if ("sslocal".equals(parse.getScheme()) || "snssdk1913".equals(parse.getScheme())) {
            String queryParameter2 = parse.getQueryParameter("url");
            if (!TextUtils.isEmpty(queryParameter2)) {
                String queryParameter3 = parse.getQueryParameter("title");
                if (TextUtils.isEmpty(queryParameter3)) {
                    queryParameter3 = Uri.parse(queryParameter2).getQueryParameter("title");
                }
                if (!TextUtils.isEmpty(queryParameter2) && Build.VERSION.SDK_INT >= 15 && (queryParameter2.contains(".pdf?") || queryParameter2.endsWith(".pdf"))) {
                    context.startActivity(PDFViewerActivity.newIntent(context, queryParameter2, queryParameter3));
                    return true;
                }
            }
        }
        if (BreadWebViewActivity.openWebView(context, str)) {
            return true;
        }
        Intent routeIntent = com.bytedance.router.h.a(context, str).a();
        if (routeIntent != null) {
            context.startActivity(routeIntent);
            return true;
        }
        Uri parse2 = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", parse2);
        if (!canResolveIntent(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    private boolean canResolveIntent(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, 6809, new Class[]{Context.class, Intent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, 6809, new Class[]{Context.class, Intent.class}, Boolean.TYPE)).booleanValue();
        } else if (intent == null) {
            return false;
        } else {
            try {
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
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
