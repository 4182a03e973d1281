/*
 * Shows one web page named by intent extras, inside a title bar and web view, and serves the calls
 * that the page's script sends over a JS bridge. onCreate sets sliding and registers for EventBus.
 * onInitData copies the extras into fields and onInitViews binds the views. onInitListeners, which
 * needs both, sets the title and either loads the page or shows an error view that rechecks the
 * network. loadWebPage builds the bridge, installs a client that reinjects bridge script after
 * every page finish, routes script prompts to the bridge, syncs cookies, extends the user agent
 * and loads the URL; camera requests pass a permission check and a capture intent, and each
 * failure answers the stored permission callback and backs out.
 */
package com.ss.android.caijing.breadfinance.newsdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.apkfuns.jsbridge.JsBridge;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.LifecycleActivity;
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity;
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher;
import com.ss.android.caijing.breadfinance.common.webview.JsPromptCallback;
import com.ss.android.caijing.breadfinance.common.webview.PromptResultAdapter;
import com.ss.android.caijing.breadfinance.event.BaseState;
import com.ss.android.caijing.breadfinance.event.PendingCallbackState;
import com.ss.android.caijing.breadfinance.newsdetail.event.EmptyEvent;
import com.ss.android.caijing.breadfinance.newsdetail.module.NewsDetailJsListener;
import com.ss.android.caijing.breadfinance.newsdetail.module.StaticModule;
import com.ss.android.caijing.breadfinance.newsdetail.view.CustomWebView;
import com.ss.android.caijing.breadfinance.common.webview.RouterWebViewClient;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar;
import com.ss.android.caijing.breadfinance.utils.AppUtils;
import com.ss.android.caijing.breadfinance.utils.FileUtils;
import com.ss.android.caijing.breadfinance.utils.JsBridgeHelper;
import com.ss.android.caijing.breadfinance.utils.WebViewUtils;
import com.ss.android.caijing.stock.env.permission.PermissionHelper;
import com.ss.android.common.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Every method body begins with the same guard. When PatchProxy.isSupport reports a replacement
 * for that method's numeric id, accessDispatch runs it with the same boxed arguments and its
 * result is returned, so the body below is skipped. The Class array mirrors the parameter list,
 * and primitives are boxed: ints as Integer, and the boolean of notifyPermissionResult as a Byte
 * of 1 or 0. Each anonymous class carries its own static changeQuickRedirect for its own guards.
 */
@RouteUri
public class LinkDetailActivity extends LifecycleActivity implements NewsDetailJsListener {
    /**
     * Hook read by the guards of this class's own methods; when isSupport answers false for a
     * method's id, that guard falls through to the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private StandardTitleBar titleBar;
    private CustomWebView webView;
    private JsBridge jsBridge;

    private String url;
    private String title;
    private String stockCode;
    private String pageName;
    /**
     * The empty defaults of groupId, itemId and source hold only until loadIntentParams, run when
     * an intent is present, replaces them with what getStringParam returns for their extras.
     */
    private String groupId = "";
    private String itemId = "";
    private String shareImageUrl;
    private String source = "";

    /**
     * Starts at 1, but loadIntentParams replaces it with the page type extra, or 0 when that is
     * absent, then with 3 for any link containing weeklyreport. Only 4 and 5 make it read the
     * stock code and page name extras.
     */
    private int pageType = 1;
    private boolean slideable = true;
    /**
     * loadWebPage treats both 0 and this 0xffffff default as no custom color and shows the loading
     * view; any other value tints the web view's parent instead.
     */
    private int backgroundColor = 0xffffff;
    private int reserved = 0;
    private long reservedTime = 0L;
    /**
     * Read from the show_title extra; when false, onPageFinished never fills an empty title from
     * the document.
     */
    private boolean showTitle = true;
    /**
     * Set to the current millis when loadWebPage starts and again at each page finish.
     */
    long lastLoadTime;
    /**
     * Read from the screenshot extra; true switches the web view to a software layer in
     * onInitViews.
     */
    private boolean showScreenshot = false;
    /**
     * Wall-clock millis of the latest onPause; resumeTime below holds the same for onResume.
     */
    private long pauseTime;
    private long resumeTime;
    /**
     * Recycled and cleared in onDestroy when present.
     */
    private Bitmap cachedBitmap;
    private View webViewParent;

    /**
     * Stored by setJsCallback and, through it, by setLoginCallback, so the later call wins.
     * onMessageEvent applies it with no arguments on each PendingCallbackState.
     */
    private JBCallback readyCallback;
    private JBCallback shareCallback;
    /**
     * Set at the start of each camera request; notifyPermissionResult answers it on the failure
     * paths.
     */
    private JBCallback permissionCallback;
    /**
     * Output target of the camera intent. createImageFile replaces it on each openCamera, and
     * onActivityResult deletes it when the capture did not succeed.
     */
    private File imageFile;

    /**
     * Builds an intent for this activity carrying the link, title, slide flag and background
     * color, under the keys that loadIntentParams and onCreate read back. No page type is set, so
     * the new page reads it as 0 unless the link contains weeklyreport. openLinkedPage calls this
     * with slideable true and a parsed color.
     */
    public static Intent getStartIntent(Context context, String url, String title, Boolean slideable, int bkgroundColor) {
        if (PatchProxy.isSupport(new Object[]{context, url, title, slideable, new Integer(bkgroundColor)}, null, changeQuickRedirect, true, 4655, new Class[]{Context.class, String.class, String.class, Boolean.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, url, title, slideable, new Integer(bkgroundColor)}, null, changeQuickRedirect, true, 4655, new Class[]{Context.class, String.class, String.class, Boolean.class, Integer.TYPE}, Intent.class);
        }
        Intent intent = new Intent(context, LinkDetailActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        intent.putExtra("param_slideable", slideable);
        intent.putExtra("bkgroundcolor", bkgroundColor);
        return intent;
    }

    /**
     * Carries group and item ids, a source and page type 1, but no slide or color extras. The
     * opened page therefore slides by the default true and shows the loading view by the default
     * color 0xffffff.
     */
    public static Intent getStartIntentWithIds(Context context, String url, String title, String source, String groupId, String
            itemId) {
        if (PatchProxy.isSupport(new Object[]{context, url, title, source, groupId, itemId}, null, changeQuickRedirect, true, 4656, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, url, title, source, groupId, itemId}, null, changeQuickRedirect, true, 4656, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class);
        }
        Intent intent = new Intent(context, LinkDetailActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        intent.putExtra("group_id", groupId);
        intent.putExtra("item_id", itemId);
        intent.putExtra("param_source", source);
        intent.putExtra("param_page_type", 1);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4657, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4657, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Whole-document drawing must be switched on before any WebView is created, so on API 21
        // and up it is enabled ahead of super.onCreate. It lets the web view draw the page beyond
        // its visible area.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
        // Paired with the unregister at the end of onDestroy; onMessageEvent receives events only
        // between the two.
        EventBus.getDefault().register(this);
        // A missing extra keeps sliding on; the field keeps the value for later reads.
        slideable = getIntent().getBooleanExtra("param_slideable", true);
        setSlideable(slideable);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4658, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4658, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4659, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4659, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4660, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4660, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // jsBridge exists only once loadWebPage has run, which never happens while the device
        // stays offline, hence the null checks before release and destroy.
        if (jsBridge != null) {
            jsBridge.release();
        }
        if (webView != null && webView.getWebView() != null) {
            webView.getWebView().destroy();
        }
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onInitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4661, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4661, new Class[0], Void.TYPE);
            return;
        }
        // loadIntentParams runs only with an intent, while the protocol reset below runs on every
        // init either way.
        if (getIntent() != null) {
            loadIntentParams();
        }
        JsBridgeHelper.INSTANCE.resetProtocol("stockJsbridgeAndroid");
    }

    /**
     * Reads every extra into fields through getStringParam, getIntParam and getBooleanParam. The
     * weeklyreport check comes after the page type is read and before the 4/5 check, so it
     * overrides any extra. For example, a link containing weeklyreport sent with page type 4 ends
     * as type 3 and leaves stockCode and pageName unread.
     */
    private void loadIntentParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4662, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4662, new Class[0], Void.TYPE);
            return;
        }
        url = getStringParam("link");
        title = getStringParam("title");
        groupId = getStringParam("group_id");
        itemId = getStringParam("item_id");
        source = getStringParam("param_source");
        pageType = getIntParam("param_page_type", 0);
        backgroundColor = getIntParam("bkgroundcolor", 0xffffff);
        // Neither factory method above sets show_title or screenshot, so intents built by them get
        // true and false here.
        showTitle = getBooleanParam("show_title", true);
        showScreenshot = getBooleanParam("screenshot", false);
        if (url.contains("weeklyreport")) {
            pageType = 3;
        }
        if (pageType == 4 || pageType == 5) {
            stockCode = getStringParam("stock_code");
            pageName = getStringParam("page_name");
        }
        shareImageUrl = getStringParam("share_image_url");
    }

    @Override
    public void onInitViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4663, new Class[0], Void.TYPE);
            return;
        }
        // The layout from getContentLayoutId must hold title_bar, custom_webview and
        // webview_parent_view; the calls that follow use these views with no null check.
        titleBar = (StandardTitleBar) findViewById(R.id.title_bar);
        titleBar.setActivity(this);
        webView = (CustomWebView) findViewById(R.id.custom_webview);
        webViewParent = findViewById(R.id.webview_parent_view);
        // Title taps go to onTitleClicked. The touch listener added by setupGestureDetector
        // returns false, so this click listener still gets the taps.
        titleBar.getTitleTextView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4693, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4693, new Class[]{View.class}, Void.TYPE);
                } else {
                    onTitleClicked();
                }
            }
        });
        setupGestureDetector();
        if (showScreenshot) {
            webView.useSoftwareLayer();
        }
    }

    @Override
    public void onInitListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4664, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4664, new Class[0], Void.TYPE);
            return;
        }
        // The extra's title, or an empty one, is set first. updateTitleFromUrl may then replace
        // it, so a name taken from an announcement URL wins over the extra.
        titleBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
        updateTitleFromUrl();
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadWebPage();
        } else {
            // retried once the network comes back
            showError(new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 4694, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 4694, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    } else if (NetworkUtils.isNetworkAvailable(LinkDetailActivity.this)) {
                        LinkDetailActivity.this.loadWebPage();
                    } else {
                        LinkDetailActivity.this.showLoading();
                        LinkDetailActivity.this.titleBar.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4695, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4695, new Class[0], Void.TYPE);
                                } else {
                                    LinkDetailActivity.this.stopLoading();
                                }
                            }
                        }, 200L);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * A URL whose articleType query parameter is announcement and whose name parameter is not
     * empty gets that name plus a fixed suffix as its title, in both the field and the bar. For
     * example, ?articleType=announcement&name=ABC gives ABC followed by the suffix. Because title
     * is then non-empty, onPageFinished leaves it alone; any other URL leaves the title as it is.
     */
    private void updateTitleFromUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4665, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4665, new Class[0], Void.TYPE);
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            if ("announcement".equals(uri.getQueryParameter("articleType"))) {
                String name = uri.getQueryParameter("name");
                if (!TextUtils.isEmpty(name)) {
                    title = name + "-公告";
                    titleBar.setTitle(title);
                }
            }
        } catch (Exception e) {
            // Uri.parse throws on a null url and getQueryParameter throws on opaque URIs such as
            // mailto:x; either exception is printed and the title stays unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Starts one load of url. It records the time, picks tint or loading view, creates the bridge,
     * and sets the client, prompt handler, cookies and user agent, and only then calls loadUrl, so
     * the first page already gets its callbacks, cookies and agent. It runs from onInitListeners
     * when online, or from the error callback once the network is back.
     */
    private void loadWebPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4666, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4666, new Class[0], Void.TYPE);
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        // A custom color tints the parent and shows no loading view; with the default color the
        // loading view is hidden and then shown again.
        if (backgroundColor != 0 && backgroundColor != 0xffffff) {
            webViewParent.setBackgroundColor(backgroundColor);
        } else {
            hideLoading();
            showLoading();
        }

        // The bridge built here from StaticModule is the one used by onPageFinished, the prompt
        // handler and onDestroy.
        jsBridge = JsBridge.loadModule(StaticModule.class);
        // Remote debugging of web content is enabled only on API 19 and up, where the call exists,
        // and only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setWebViewClient(new RouterWebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, 4696, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, 4696, new Class[]{WebView.class, String.class}, Void.TYPE);
                    return;
                }
                // Each page finish hides the loading view and injects the bridge script again,
                // because a new document does not keep script injected into the previous one.
                hideLoading();
                super.onPageFinished(view, url);
                jsBridge.injectJs(webView);
                webView.onPageLoadFinish();
                // The title field stays empty when neither the extra nor the URL gave one, so
                // every finished page retitles the bar with its own document title, or with a
                // fixed fallback when that is empty. showTitle false turns this off.
                if (TextUtils.isEmpty(title) && showTitle) {
                    titleBar.setTitle(TextUtils.isEmpty(view.getTitle()) ? "标题" : view.getTitle());
                }
                lastLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 4697, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 4697, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                // Runs on every page start inside the web view, not only the first load, so the
                // title bar's right view at index 0 is dropped each time.
                titleBar.removeRightViewAt(0);
            }

        });

        webView.setPromptResult(new JsPromptCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handlePrompt(String message, PromptResultAdapter result) {
                if (PatchProxy.isSupport(new Object[]{message, result}, this, changeQuickRedirect, false, 4698, new Class[]{String.class, PromptResultAdapter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message, result}, this, changeQuickRedirect, false, 4698, new Class[]{String.class, PromptResultAdapter.class}, Void.TYPE);
                } else {
                    // Prompt messages from the page go to the bridge, which gives its answer
                    // through the result adapter.
                    jsBridge.callJsPrompt(message, result);
                }
            }
        });

        // Cookies for url are synced before loadUrl so the first request can carry them.
        reportPageVisit();

        setUserAgent();

        webView.loadUrl(url);
    }

    /**
     * The back key walks the web view's history while there is any, and the key is consumed. With
     * no history the base class handles the key, which normally ends in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4667, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 4667, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        } else {
            webView.goBack();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4668, new Class[0], Void.TYPE);
        } else if (webView == null || !webView.canGoBack()) {
            // With no web view or no history, the activity finishes through super and then opens
            // the news list route. cancelCamera also comes here, so a failed camera request steps
            // the web view back a page, or leaves for the news list.
            super.onBackPressed();
            RouteLauncher.openHost(this, "//newslist");
        } else {
            webView.goBack();
        }
    }

    /**
     * All it does is sync cookies for url, printing any exception. It runs before each load and
     * again on each PendingCallbackState.
     */
    private void reportPageVisit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4669, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4669, new Class[0], Void.TYPE);
            return;
        }
        try {
            WebViewUtils.syncCookies(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUserAgent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4670, new Class[0], Void.TYPE);
            return;
        }
        // Appends to whatever the settings hold: JsSdk/1, an app token with
        // AppUtils.getVersionName(), the fixed network token NetType/wifi, and a second app token
        // with the same version name.
        String userAgent = (webView.getSettings().getUserAgentString() + " JsSdk/1 CaijingFinance/" + AppUtils.getVersionName()) + " NetType/wifi CaijingStock/" + AppUtils.getVersionName();
        webView.getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setJsCallback(JBCallback callback) {
        readyCallback = callback;
    }

    // A link page has no share sheet of its own: the bridge's share calls need nothing here. Its
    // goH5 opens the page as openLinkedPage does, and its login answers with the ready callback.
    @Override
    public void onRegistShareInfo(JBMap params) {
    }

    @Override
    public void onRegistShortNewsShareInfo(JBMap params) {
    }

    @Override
    public void onRegistSharePictureInfo(JBMap params) {
    }

    @Override
    public void onShowShareButton(ArrayList<String> platforms) {
    }

    @Override
    public void onCallShare(ArrayList<String> platforms) {
    }

    @Override
    public void onOpenH5(JBMap params) {
        openLinkedPage(params);
    }

    @Override
    public void setLoginCallback(JBCallback callback) {
        setJsCallback(callback);
    }

    public void setShareCallback(JBCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onDetailLoaded(@NotNull JBMap param) {
    }

    @Override
    public void onStockCodesChanged(@Nullable ArrayList<String> stockNum) {
    }

    /**
     * Opens the linked page as a new instance of this activity. The backgroundColor string goes
     * through Color.parseColor: #FF0000 gives 0xFFFF0000, which is neither 0 nor 0xffffff, so the
     * new page tints its parent instead of showing the loading view. An empty string keeps the
     * white resource color, and an unparsable one throws, is printed, and also keeps white.
     */
    @Override
    public void openLinkedPage(JBMap param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, 4671, new Class[]{JBMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, 4671, new Class[]{JBMap.class}, Void.TYPE);
            return;
        }
        String bg = param.getString("backgroundColor");
        int color = getResources().getColor(R.color.white);
        try {
            if (!TextUtils.isEmpty(bg)) {
                color = Color.parseColor(bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(getStartIntent(this, param.getString("url"), param.getString("title"), true, color));
    }

    /**
     * Hands the image URLs and the start index unchanged to the preview screen; no range check
     * happens here.
     */
    @Override
    public void showImageViewer(@NotNull ArrayList<String> images, int index) {
        if (PatchProxy.isSupport(new Object[]{images, new Integer(index)}, this, changeQuickRedirect, false, 4672, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{images, new Integer(index)}, this, changeQuickRedirect, false, 4672, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE);
        } else {
            ThumbPreviewActivity.launch(this, images, index);
        }
    }

    public void requestCameraPermission(JBMap param, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 4673, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 4673, new Class[]{JBMap.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Stored before anything else so that every failure path below, through cancelCamera, can
        // answer it.
        permissionCallback = callback;
        if (PermissionHelper.hasPermission(this, "android.permission.CAMERA")) {
            openCamera();
        } else {
            // Asks for the camera with request code 1 and one empty rationale string. A granted
            // first result opens the camera, and a denied one shows a hint and cancels. A null or
            // empty result array leads to neither.
            PermissionHelper.getInstance().requestPermissions(this, 1, new String[]{"android.permission.CAMERA"}, new String[]{""}, new PermissionHelper.PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 4699, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 4699, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
                    } else if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            LinkDetailActivity.this.openCamera();
                        } else {
                            ToastUtils.showToast(BreadApplication.getAppContext(), LinkDetailActivity.this.getString(R.string.camera_permission_denied_hint));
                            LinkDetailActivity.this.cancelCamera();
                        }
                    }
                }
            });
        }
    }

    private void openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4674, new Class[0], Void.TYPE);
        } else if ("mounted".equals(Environment.getExternalStorageState())) {
            // Capture goes only to mounted external storage; otherwise the else branch shows a
            // no-storage toast and cancels.
            createImageFile();
            // If no file exists after createImageFile, the permission-denied hint is shown and the
            // request cancelled.
            if (imageFile == null || !imageFile.exists()) {
                ToastUtils.showToast(BreadApplication.getAppContext(), getString(R.string.camera_permission_denied_hint));
                cancelCamera();
                return;
            }
            Intent intentCapture = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera app writes the photo to the URI FileUtils gives for the file. The request
            // code 1000 is the one onActivityResult checks.
            intentCapture.putExtra("output", FileUtils.getUriForFile(this, imageFile));
            try {
                // If no app handles the capture intent, nothing is started and nothing is
                // cancelled. A throw while starting it shows a no-camera toast and cancels.
                if (intentCapture.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intentCapture, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ViewUtils.showToastWithIcon(BreadApplication.getAppContext(), R.drawable.close_popup_textpage, R.string.photo_error_no_camera);
                cancelCamera();
            }
        } else {
            ViewUtils.showToastWithIcon(BreadApplication.getAppContext(), R.drawable.close_popup_textpage, R.string.photo_error_no_sdcard);
            cancelCamera();
        }
    }

    /**
     * Makes an empty file named by the current millis plus .jpg in an image folder under the
     * external cache dir, creating the folder first if needed. The file is created now so that
     * openCamera's exists check passes. An IOException is printed and leaves the file absent,
     * which openCamera then treats as failure; with storage not mounted, imageFile keeps its
     * previous value.
     */
    private void createImageFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4675, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4675, new Class[0], Void.TYPE);
        } else if ("mounted".equals(Environment.getExternalStorageState())) {
            File dir = new File(getApplicationContext().getExternalCacheDir(), "image");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
            if (!imageFile.exists()) {
                try {
                    imageFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onImagesLoaded(ArrayList<String> urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, false, 4676, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, false, 4676, new Class[]{ArrayList.class}, Void.TYPE);
        } else if (urls != null && !urls.isEmpty()) {
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4677, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4677, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only request code 1000, from openCamera, is handled. A capture counts as done with
        // RESULT_OK and a non-null imageFile, and success leaves the file in place. Any other
        // outcome deletes the file if present and cancels, which answers the permission callback
        // and goes back.
        super.onActivityResult(requestCode, resultCode, data);
        boolean success = false;
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && imageFile != null) {
                success = true;
            }
            if (!success) {
                if (imageFile != null && imageFile.exists()) {
                    imageFile.delete();
                }
                cancelCamera();
            }
        }
    }

    /**
     * Delivered on the main thread. A PendingCallbackState syncs cookies again and then applies
     * the ready callback with no arguments if one was stored. An EmptyEvent hides the loading
     * view, and any other BaseState is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseState event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 4678, new Class[]{BaseState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 4678, new Class[]{BaseState.class}, Void.TYPE);
        } else if (event instanceof PendingCallbackState) {
            reportPageVisit();
            if (readyCallback != null) {
                readyCallback.apply();
            }
        } else if (event instanceof EmptyEvent) {
            hideLoading();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Answers the stored permission callback with {"code":1}, the only payload it sends, then goes
     * back when back is true. With no stored callback, only the back step happens.
     */
    private void notifyPermissionResult(boolean back) {
        if (PatchProxy.isSupport(new Object[]{new Byte(back ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4681, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(back ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4681, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (permissionCallback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("code", 1);
            } catch (Exception e) {
            }
            permissionCallback.apply(json);
        }
        if (back) {
            onBackPressed();
        }
    }

    private void cancelCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4682, new Class[0], Void.TYPE);
        } else {
            // Every camera failure path ends here, and it always passes true, so each failure also
            // runs onBackPressed.
            notifyPermissionResult(true);
        }
    }

    @Override
    public void onPageClosed(JBMap param) {
    }

    @Override
    public void onCommentCount(@NotNull JBMap param) {
    }

    private void onTitleClicked() {
    }

    // double tap on the title scrolls the page back to the top
    private void setupGestureDetector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4688, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4688, new Class[0], Void.TYPE);
            return;
        }
        // The listener's onDoubleTap scrolls the web view to the top and then returns the default
        // result.
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 4700, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 4700, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                webView.scrollToTop();
                return super.onDoubleTap(e);
            }
        });
        titleBar.getTitleTextView().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, 4701, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, 4701, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // The detector sees every touch on the title, but returning false leaves the event
                // to the view's own handling, so the click listener from onInitViews still fires.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * Sets the bar's title and uses vip as its subtitle. With no bar the reply is
     * {"code":1,"message":"mTitleBar is null"}, and a null title gives code 1 with "title is
     * null". Otherwise the bar is made visible with both texts and the reply is
     * {"code":0,"message":""}. The callback is applied on every path, so it must not be null.
     */
    public void setNativeTitle(String title, String vip, final JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{title, vip, callback}, this, changeQuickRedirect, false, 4690, new Class[]{String.class, String.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, vip, callback}, this, changeQuickRedirect, false, 4690, new Class[]{String.class, String.class, JBCallback.class}, Void.TYPE);
            return;
        }
        int code = 0;
        String message = "";
        if (titleBar == null) {
            code = 1;
            message = "mTitleBar is null";
        } else if (title == null) {
            code = 1;
            message = "title is null";
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(title);
            titleBar.setSubTitle(vip);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.apply(json);
    }

    public void showToast(String msg, JBCallback callback) {
        if (PatchProxy.isSupport(new Object[]{msg, callback}, this, changeQuickRedirect, false, 4691, new Class[]{String.class, JBCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg, callback}, this, changeQuickRedirect, false, 4691, new Class[]{String.class, JBCallback.class}, Void.TYPE);
            return;
        }
        // Shows msg through CenterToast with a duration value of 1500, then always replies
        // {"code":0}; callback must not be null.
        CenterToast.INSTANCE.showToast(this, msg, 1500L);
        JSONObject json = new JSONObject();
        try {
            json.put("code", 0);
        } catch (Exception e) {
        }
        callback.apply(json);
    }

    @NotNull
    public String formatUrl(@NotNull String origin) {
        if (PatchProxy.isSupport(new Object[]{origin}, this, changeQuickRedirect, false, 4692, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{origin}, this, changeQuickRedirect, false, 4692, new Class[]{String.class}, String.class);
        }
        // Delegates to the web view's getExtraParam, so webView must already be bound by
        // onInitViews.
        return webView.getExtraParam(origin);
    }
}
