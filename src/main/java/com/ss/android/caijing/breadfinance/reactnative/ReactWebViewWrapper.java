/*
 * Builds a WebView-based view for React Native pages from a URL. The constructor inflates the
 * layout, parses the URL into WebViewParams, applies settings, wires a JSBridgeService, a
 * progress-reporting chrome client and a web view client, then loads the target. Page navigations
 * go through the base client: PDF links open PDFViewerActivity, one scheme goes to the JS bridge,
 * other non-http schemes go to the configured router handler, and resources come from the offline
 * cache when it has them. Progress flows from ProgressChromeClient into the bar and an optional
 * listener, and a task posted on the handler hides the bar at 100. Host lifecycle calls are
 * forwarded to the web view and the bridge.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bytedance.react.ReactNativeSdk;
import com.bytedance.react.api.ActivityLifeCallback;
import com.bytedance.react.plugin.JSBridgeService;
import com.bytedance.react.utils.LoadUrlUtils;
import com.bytedance.react.utils.Tools;
import com.bytedance.react.utils.WeakHandler;
import com.bytedance.react.webview.RNTTWebChromeClient;
import com.bytedance.react.webview.RNTTWebviewClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.constants.OfflineWebCache;
import com.ss.android.caijing.breadfinance.newsdetail.activity.PDFViewerActivity;
import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.caijing.breadfinance.utils.WebViewUtils;

import java.util.HashMap;

public class ReactWebViewWrapper implements ActivityLifeCallback, WeakHandler.IHandler {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The constructor sets this to true, and hideProgress hides the bar only while it is true.
     */
    protected boolean autoHideProgress;
    protected RNTTWebChromeClient chromeClient;
    /**
     * handleMsg is empty, so this handler serves only to post and cancel hideProgressTask.
     */
    protected WeakHandler handler = new WeakHandler(this);
    /**
     * Taken from the no_hw query parameter; when true, the constructor switches the web view to a
     * software layer.
     */
    protected boolean hardwareDisabled;
    /**
     * Assigned last in the constructor, after loadUrl and the client wiring.
     */
    protected Runnable hideProgressTask;
    protected LayoutInflater inflater;
    protected JSBridgeService jsBridge;
    /**
     * Null when the URL is neither a webview-host, http nor file URL; such a wrapper keeps its
     * defaults and loads nothing.
     */
    protected WebViewParams params;
    protected ProgressBar progressBar;
    /**
     * Optional; it receives the same values as the bar, plus a 100 from onPageFinished.
     */
    private ProgressCallback progressListener;
    protected String referer;
    protected View rootView;
    protected boolean showTitle;
    protected WebView webView;
    protected RNTTWebviewClient webViewClient;

    /**
     * Holds a target URL and its query parameters as a string map; the typed getters read that map
     * and fall back to defaults.
     */
    public static class WebViewParams {
        public static ChangeQuickRedirect patchRedirect;
        private HashMap<String, String> params;
        private String url;

        private WebViewParams(String url, HashMap<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public static WebViewParams parse(String url) {
            if (PatchProxy.isSupport(new Object[]{url}, null, patchRedirect, true, 6866, new Class[]{String.class}, WebViewParams.class)) {
                return (WebViewParams) PatchProxy.accessDispatch(new Object[]{url}, null, patchRedirect, true, 6866, new Class[]{String.class}, WebViewParams.class);
            }
            Uri uri = Uri.parse(url);
            if ("webview".equals(uri.getHost())) {
                url = uri.getQueryParameter("url");
                HashMap<String, String> hashMap = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) {
                    hashMap.put(name, uri.getQueryParameter(name));
                }
                // The target is dropped from the map, so params holds only the extra options.
                hashMap.remove("url");
                return new WebViewParams(url, hashMap);
            } else if (Tools.isHttpUrl(url)) {
                HashMap<String, String> hashMap = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) {
                    hashMap.put(name, uri.getQueryParameter(name));
                }
                return new WebViewParams(url, hashMap);
            } else if (url == null || !url.startsWith("file:")) {
                return null;
            } else {
                return new WebViewParams(url, new HashMap<String, String>());
            }
        }

        /**
         * A missing key gives "" rather than null, so callers can test it with TextUtils.isEmpty.
         */
        public String getString(String key) {
            if (PatchProxy.isSupport(new Object[]{key}, this, patchRedirect, false, 6867, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{key}, this, patchRedirect, false, 6867, new Class[]{String.class}, String.class);
            } else if (this.params.containsKey(key)) {
                return this.params.get(key);
            } else {
                return "";
            }
        }

        /**
         * A missing key returns defaultValue without any parsing; a present value is handed to
         * Tools.parseBoolean with the same default.
         */
        public boolean getBoolean(String key, boolean defaultValue) {
            if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : 0)}, this, patchRedirect, false, 6868, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : 0)}, this, patchRedirect, false, 6868, new Class[]{String.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
            }
            if (this.params.containsKey(key)) {
                return Tools.parseBoolean(this.params.get(key), defaultValue);
            }
            return defaultValue;
        }

        /**
         * Unlike getBoolean, this makes no containsKey check, so a missing key passes null to
         * Tools.parseInt along with the default.
         */
        public int getInt(String key, int defaultValue) {
            if (PatchProxy.isSupport(new Object[]{key, new Integer(defaultValue)}, this, patchRedirect, false, 6869, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{key, new Integer(defaultValue)}, this, patchRedirect, false, 6869, new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
            }
            return Tools.parseInt(this.params.get(key), defaultValue);
        }

        /**
         * Goes through parseFloatOr, so a missing key or non-numeric text yields defaultValue; for
         * example "1.5" gives 1.5f and "abc" gives the default.
         */
        public float getFloat(String key, float defaultValue) {
            if (PatchProxy.isSupport(new Object[]{key, new Float(defaultValue)}, this, patchRedirect, false, 6870, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[]{key, new Float(defaultValue)}, this, patchRedirect, false, 6870, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
            }
            return ReactWebViewWrapper.parseFloatOr(this.params.get(key), defaultValue);
        }

        public String getUrl() {
            return this.url;
        }
    }

    /**
     * Drives this wrapper's progress bar and listener from WebView progress callbacks; all other
     * behaviour comes from RNTTWebChromeClient.
     */
    private class ProgressChromeClient extends RNTTWebChromeClient {
        public static ChangeQuickRedirect patchRedirect;

        public ProgressChromeClient(WebChromeClient webChromeClient, Context context, JSBridgeService jSBridgeService) {
            super(webChromeClient, context, jSBridgeService);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            if (PatchProxy.isSupport(new Object[]{webView, new Integer(newProgress)}, this, patchRedirect, false, 6864, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, new Integer(newProgress)}, this, patchRedirect, false, 6864, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Each update makes the bar visible again before the listener is told.
            ReactWebViewWrapper.this.setProgress(newProgress);
            if (ReactWebViewWrapper.this.progressListener != null) {
                ReactWebViewWrapper.this.progressListener.setProgress(newProgress);
            }
            // At 100 the hide is posted rather than run at once, and scheduleHideProgress keeps at
            // most one hide pending.
            if (newProgress >= 100) {
                ReactWebViewWrapper.this.scheduleHideProgress();
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (PatchProxy.isSupport(new Object[]{webView, title}, this, patchRedirect, false, 6865, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, title}, this, patchRedirect, false, 6865, new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onReceivedTitle(webView, title);
        }
    }

    /**
     * Receives the page progress values from onProgressChanged, plus a 100 from onPageFinished.
     */
    interface ProgressCallback {
        void setProgress(int progress);
    }

    @Override
    public void handleMsg(Message message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * The pending hide task is cancelled first, so it cannot run against the views after teardown.
     * The bridge is destroyed before the web view.
     */
    @Override
    public void onDestroy() {
        this.handler.removeCallbacks(this.hideProgressTask);
        this.jsBridge.onDestroy();
        if (this.webView != null) {
            this.webView.destroy();
        }
    }

    /**
     * Order matters here. initViews must run first because it creates webView, which the settings,
     * the layer type, JSBridgeService and both clients all use. jsBridge must exist before the two
     * clients that take it.
     */
    public ReactWebViewWrapper(Context context, String url) {
        this.inflater = LayoutInflater.from(context);
        initViews();
        // parse gives null for a URL that is neither http, file nor the webview host; such a
        // wrapper keeps its defaults and loads nothing, and its callers check getParams for null.
        this.params = WebViewParams.parse(url);
        this.autoHideProgress = true;
        if (this.params != null) {
            // The title, referer and no_hw options all come from the URL's query parameters.
            this.showTitle = this.params.getBoolean("title", false);
            this.referer = this.params.getString("referer");
            this.hardwareDisabled = this.params.getBoolean("no_hw", false);
        }
        // The SDK's shared web settings are applied before the layer type and the clients are set.
        ReactNativeSdk.getConfig().getWebSettings().apply(this.webView);
        if (this.hardwareDisabled) {
            // setLayerType is wrapped in try so that a failure only leaves the default layer and
            // does not abort construction.
            try {
                this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        this.jsBridge = new JSBridgeService(context, this.webView);
        this.chromeClient = new ProgressChromeClient(null, context, this.jsBridge);
        // Both clients get null as their first argument; the web view client's real routing comes
        // from the base client set on the next line.
        this.webViewClient = new RNTTWebviewClient(null, this.jsBridge);
        this.webViewClient.setBaseClient(new WebViewClient() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, 6860, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, 6860, new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
                }
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                try {
                    Uri uri = Uri.parse(url);
                    // The scheme is lowercased so that the comparisons below also match upper-case
                    // input such as "HTTPS".
                    String scheme = uri.getScheme().toLowerCase();
                    if (TextUtils.isEmpty(scheme)) {
                        return false;
                    }
                    // For this scheme, when the named package is not installed, the market page
                    // for that package opens instead and the URL is not loaded.
                    if ("snssdk143".equals(scheme) && !AppUtils.isPackageInstalled(view.getContext(), "com.ss.android.article.news")) {
                        RouteLauncher.openMarket(view.getContext(), "com.ss.android.article.news");
                        return true;
                    }
                    // about: URLs are left for the web view to load itself.
                    if ("about".equals(scheme)) {
                        return false;
                    }
                    // Every URL with this scheme is consumed, and it is forwarded to the bridge
                    // only when one exists.
                    if ("bytedance".equals(scheme)) {
                        if (ReactWebViewWrapper.this.jsBridge != null) {
                            ReactWebViewWrapper.this.jsBridge.handleURLFromWebview(url);
                        }
                        return true;
                    }
                    // Tests the whole URL for a PDF, and only when params is non-null; the viewer
                    // title is the current page title.
                    if (Build.VERSION.SDK_INT >= 15 && ReactWebViewWrapper.this.params != null && (url.contains(".pdf?") || url.endsWith(".pdf"))) {
                        view.getContext().startActivity(PDFViewerActivity.newIntent(view.getContext(), url, ReactWebViewWrapper.this.webView.getTitle()));
                        return true;
                    }
                    // An sslocal URL whose url parameter points at a PDF opens that PDF with the
                    // outer title parameter; other sslocal URLs reach the router below.
                    if ("sslocal".equals(scheme)) {
                        String linkUrl = uri.getQueryParameter("url");
                        String linkTitle = uri.getQueryParameter("title");
                        if (!TextUtils.isEmpty(linkUrl) && Build.VERSION.SDK_INT >= 15 && (linkUrl.contains(".pdf?") || linkUrl.endsWith(".pdf"))) {
                            view.getContext().startActivity(PDFViewerActivity.newIntent(view.getContext(), linkUrl, linkTitle));
                            return true;
                        }
                    }
                    // Any remaining scheme other than http or https goes to the SDK's router
                    // handler, whose result decides whether the web view loads it. http, https and
                    // exceptions end at return false, so the web view loads the page itself.
                    if (!"http".equals(scheme) && !"https".equals(scheme)) {
                        return ReactNativeSdk.getConfig().getRouterHandler().openUrl(view.getContext(), url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, 6861, new Class[]{WebView.class, String.class}, WebResourceResponse.class)) {
                    return (WebResourceResponse) PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, 6861, new Class[]{WebView.class, String.class}, WebResourceResponse.class);
                }
                // The offline cache is asked first; a null response falls back to the default
                // request handling.
                if (OfflineWebCache.getInstance() != null) {
                    WebResourceResponse response = OfflineWebCache.getInstance().getInbyteResponse(url);
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, patchRedirect, false, 6862, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url}, this, patchRedirect, false, 6862, new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                // Only the listener is told 100 here; the bar is hidden through the chrome
                // client's progress path.
                super.onPageFinished(view, url);
                if (ReactWebViewWrapper.this.progressListener != null) {
                    ReactWebViewWrapper.this.progressListener.setProgress(100);
                }
            }
        });
        // Appends JsSdk, app-version and NetType tokens to the default user agent string.
        String userAgent = this.webView.getSettings().getUserAgentString() + " JsSdk/1 CaijingFinance/" + AppUtils.getVersionName() + " NetType/wifi";
        this.webView.getSettings().setUserAgentString(userAgent);
        this.webView.setWebChromeClient(this.chromeClient);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.getSettings().setAppCacheEnabled(true);
        if (this.params != null) {
            // Cookies are synced for the target URL before loadUrl runs.
            WebViewUtils.syncCookies(this.params.getUrl());
        }
        // The bar starts hidden and reappears with the first progress callback.
        loadUrl();
        hideProgress();
        this.hideProgressTask = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6863, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6863, new Class[0], Void.TYPE);
                    return;
                }
                ReactWebViewWrapper.this.hideProgress();
            }
        };
    }

    public void setProgressListener(ProgressCallback progressCallback) {
        this.progressListener = progressCallback;
    }

    /**
     * rootView is inflated with no parent and attachToRoot false, so the host must attach
     * getRootView itself.
     */
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6849, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6849, new Class[0], Void.TYPE);
            return;
        }
        this.rootView = this.inflater.inflate(R.layout.item_rn_webview_wrapper, null, false);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progressbar);
        this.webView = (WebView) this.rootView.findViewById(R.id.webview);
    }

    public WebViewParams getParams() {
        return this.params;
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Does nothing when webView is missing, params is null or the target URL is empty; otherwise
     * LoadUrlUtils loads it.
     */
    public void loadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6852, new Class[0], Void.TYPE);
        } else if (this.webView != null && this.params != null && !Tools.isEmpty(this.params.getUrl())) {
            LoadUrlUtils.loadUrl(this.webView, this.params.getUrl());
        }
    }

    /**
     * Returns true only when the web view had history to step back into, so a false result leaves
     * the back press for the caller to handle.
     */
    public boolean goBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6853, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6853, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!this.webView.canGoBack()) {
            return false;
        } else {
            this.webView.goBack();
            return true;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6854, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6854, new Class[0], Void.TYPE);
            return;
        }
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6855, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6855, new Class[0], Void.TYPE);
            return;
        }
        this.webView.onResume();
        this.jsBridge.onResume();
    }

    /**
     * Each call makes the bar visible again, so the bar comes back even after an earlier hide.
     */
    public void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, patchRedirect, false, 6856, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(progress)}, this, patchRedirect, false, 6856, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(progress);
        }
    }

    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6857, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6857, new Class[0], Void.TYPE);
        } else if (this.progressBar != null && this.autoHideProgress) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the task before posting it keeps at most one hide queued, even when several 100
     * updates arrive close together.
     */
    public void scheduleHideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6858, new Class[0], Void.TYPE);
            return;
        }
        this.handler.removeCallbacks(this.hideProgressTask);
        this.handler.post(this.hideProgressTask);
    }

    /**
     * Float.parseFloat throws NumberFormatException on bad text and NullPointerException on null;
     * both are caught and give defaultValue.
     */
    private static float parseFloatOr(String value, float defaultValue) {
        if (PatchProxy.isSupport(new Object[]{value, new Float(defaultValue)}, null, patchRedirect, true, 6859, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{value, new Float(defaultValue)}, null, patchRedirect, true, 6859, new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        try {
            return Float.parseFloat(value);
        } catch (Exception unused) {
            return defaultValue;
        }
    }
}
