/*
 * FrameLayout that creates and hosts a single WebView and implements the jsbridge IWebView
 * interface over it. It exposes loading, back navigation, settings, title and height. The WebView
 * has JavaScript, file access, content access and DOM storage enabled, and from Lollipop on it
 * accepts third-party cookies. A WebChromeClient hands each JavaScript prompt to the
 * JsPromptCallback set by setPromptResult, wrapped in a PromptResultAdapter. It also forwards load
 * progress to the ProgressListener set by setWebChromeClientListener. Both callbacks are read when
 * each event arrives, so they can be set or replaced at any time after construction.
 */
package com.ss.android.caijing.breadfinance.common.webview;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.apkfuns.jsbridge.common.IWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonWebView extends FrameLayout implements IWebView {

    /**
     * Created by initWebView in both constructors; every delegating method below relies on it
     * being non-null.
     */
    private WebView webView;
    /**
     * While null, progress changes are only passed to the default WebChromeClient handling.
     */
    private ProgressListener progressListener = null;
    private JsPromptCallback promptCallback;

    public static ChangeQuickRedirect quickRedirect;

    public CommonWebView(@NonNull Context context) {
        super(context);
        initWebView(context);
    }

    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    private void initWebView(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 2521, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 2521, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setAcceptThirdPartyCookies exists from API 21 on, hence the version guard.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Added without explicit params, so it gets FrameLayout's default layout params, which
        // setWebViewHeight later edits.
        addView(webView);

        webView.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                    String defaultValue, JsPromptResult result) {
                if (PatchProxy.isSupport(new Object[]{view, url, message, defaultValue, result}, this, quickRedirect, false, 2532, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, defaultValue, result}, this, quickRedirect, false, 2532, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
                }
                // Returning true below marks every prompt as handled by this client. With a
                // callback, the answer comes later through the adapter's confirm. Without one, the
                // prompt is cancelled at once, so the page's prompt() call does not wait.
                if (promptCallback != null) {
                    promptCallback.handlePrompt(message, new PromptResultAdapter(result));
                } else {
                    result.cancel();
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(newProgress)}, this, quickRedirect, false, 2533, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(newProgress)}, this, quickRedirect, false, 2533, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                if (progressListener != null) {
                    // Passes the hosted webView field rather than the view argument; this client
                    // is set only on that WebView.
                    progressListener.onProgress(webView, newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setWebViewHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, quickRedirect, false, 2524, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, quickRedirect, false, 2524, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Layout params are non-null because addView has already run; height is in pixels, or a
        // ViewGroup.LayoutParams constant such as MATCH_PARENT.
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        lp.height = height;
        webView.setLayoutParams(lp);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        if (PatchProxy.isSupport(new Object[]{webViewClient}, this, quickRedirect, false, 2525, new Class[]{WebViewClient.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webViewClient}, this, quickRedirect, false, 2525, new Class[]{WebViewClient.class}, Void.TYPE);
            return;
        }
        // Replaces the WebView's own client, for example with a RouterWebViewClient.
        webView.setWebViewClient(webViewClient);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean canGoBack() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2526, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2526, new Class[0], Boolean.TYPE);
        }
        return webView.canGoBack();
    }

    public void goBack() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2527, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2527, new Class[0], Void.TYPE);
            return;
        }
        webView.goBack();
    }

    public WebSettings getSettings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2528, new Class[0], WebSettings.class)) {
            return (WebSettings) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2528, new Class[0], WebSettings.class);
        }
        return webView.getSettings();
    }

    @Override
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, 2529, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, 2529, new Class[]{String.class}, Void.TYPE);
            return;
        }
        webView.loadUrl(url);
    }

    public void setPromptResult(JsPromptCallback callback) {
        // A null callback makes later prompts get cancelled.
        promptCallback = callback;
    }

    public String getWebViewTitle() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2531, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2531, new Class[0], String.class);
        }
        return webView.getTitle();
    }

    public void setWebChromeClientListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Receives the hosted WebView and the progress value that WebChromeClient reports.
     */
    public interface ProgressListener {
        void onProgress(WebView webView, int newProgress);
    }
}
