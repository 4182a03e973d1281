/*
 * WebViewClient that serves requests from an offline cache when it can and routes non-web URLs to
 * native screens. shouldInterceptRequest returns OfflineWebCache's response for a URL if one
 * exists; otherwise it uses the default. shouldOverrideUrlLoading tries the base class first. It
 * then lets empty and about schemes load in place and swallows the bytedance scheme. Next it tries
 * ReactSchemeRouter, then a reactnative host rewritten to the react authority. For any other
 * non-http(s) scheme it tries h's intent, then a system VIEW intent. An exception during routing
 * leaves the URL to the WebView.
 */
package com.ss.android.caijing.breadfinance.common.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.react.ReactNativeService;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.constants.OfflineWebCache;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;
import com.ss.android.caijing.breadfinance.reactnative.ReactSchemeRouter;

public class RouterWebViewClient extends WebViewClient {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, this, quickRedirect, false, 2552, new Class[]{WebView.class, String.class}, WebResourceResponse.class)) {
            return (WebResourceResponse) PatchProxy.accessDispatch(new Object[]{view, url}, this, quickRedirect, false, 2552, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
        }

        // A missing cache instance or a null response falls through to the default handling.
        if (OfflineWebCache.getInstance() != null) {
            WebResourceResponse response = OfflineWebCache.getInstance().getInbyteResponse(url);
            if (response != null) {
                return response;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, this, quickRedirect, false, 2553, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, quickRedirect, false, 2553, new Class[]{WebView.class, String.class}, Boolean.TYPE);
        }

        // If the base class claims the URL, no routing below is tried.
        if (super.shouldOverrideUrlLoading(view, url)) {
            return true;
        } else {
            try {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();

                // Returning false lets the WebView load the URL itself.
                if (TextUtils.isEmpty(scheme)) {
                    return false;
                } else if ("about".equals(scheme)) {
                    return false;
                } else if ("bytedance"
                        .equals(scheme)) {
                    // bytedance URLs are consumed without opening anything.
                    return true;
                } else if (Boolean.valueOf(ReactSchemeRouter.openUrl(view.getContext(), url))) {
                    return true;
                }
                if ("reactnative".equals(uri.getHost())) {
                    String reactUrl = uri.buildUpon().authority("react").build().toString();
                    if (Boolean
                            .valueOf(ReactNativeService.startReactActivity(view.getContext(), reactUrl))) {
                        return true;
                    }
                }
                // http and https URLs skip this block and reach the final false, so the WebView
                // loads them.
                if (!"http".equals(scheme) && !"https".equals(scheme)) {
                    // Asks h for an intent for this URL; a null result falls back to a plain VIEW
                    // intent.
                    Intent intent = h.a(view.getContext(), url).a();
                    if (intent != null) {
                        String backupHost = Uri.parse(intent.getStringExtra("url")).getHost();
                        // When the intent's "url" extra has this host, the URL opens in
                        // BreadWebViewActivity instead of starting the intent.
                        if ("insurance.example".equals(backupHost)) {
                            BreadWebViewActivity.openWebView(view.getContext(), url);
                        } else {
                            view.getContext().startActivity(intent);
                        }
                        return true;
                    } else {
                        Intent backupIntent = new Intent("android.intent.action.VIEW", uri);
                        // The VIEW intent is started only if something can resolve it; otherwise
                        // the method ends with false.
                        if (RouteLauncher.canResolve(view.getContext(), backupIntent)) {
                            view.getContext().startActivity(backupIntent);
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while routing ends in false, so the WebView tries to load the URL
                // itself.
                e.printStackTrace();
            }
        }

        return false;
    }
}
