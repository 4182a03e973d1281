/*
 * Wraps a TouchInterceptWebView in a FrameLayout and renders an article by injecting scripts once
 * two independent events have both happened: the page counting as loaded, and the article data
 * arriving from the preload cache or from the presenter. The page counts as loaded 250 ms after a
 * progress update of at least 80, or at once on onPageLoadFinish; both paths run onRenderDelayed,
 * which sets contentLoaded. contentFetched and contentFetchFailed record the data side, and
 * whichever side arrives second reaches tryFinishLoad. tryFinishLoad evaluates window.render with
 * the content, posts a NullableTextEvent, and 200 ms later injects the author-info script and
 * posts a FollowAuthEvent. The injected flags keep each script to one injection per load.
 */
package com.ss.android.caijing.breadfinance.newsdetail.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build.VERSION;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.apkfuns.jsbridge.common.IWebView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadapi.response.pgc.FollowAuthInfoResponse;
import com.ss.android.caijing.breadfinance.common.PreloadManager;
import com.ss.android.caijing.breadfinance.common.webview.JsPromptCallback;
import com.ss.android.caijing.breadfinance.common.webview.PromptResultAdapter;
import com.ss.android.caijing.breadfinance.newsdetail.NewsUrlUtils;
import com.ss.android.caijing.breadfinance.newsdetail.event.FollowAuthEvent;
import com.ss.android.caijing.breadfinance.newsdetail.event.NullableTextEvent;
import com.ss.android.caijing.breadfinance.stock.portfolio.news.ArticleUrlHelper;
import com.ss.android.caijing.breadfinance.uiwidgets.TouchInterceptWebView;
import com.ss.android.caijing.breadfinance.utils.Logger2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the presenter's results through the NewsDetailFollowView callbacks (showArticleContent,
 * showContentError, showFollowAuthInfo, showContentNotNeeded) and exposes WebView-like calls
 * through IWebView.
 */
public class CustomWebView extends FrameLayout implements IWebView, NewsDetailFollowView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fetches article content and follow-auth info; its results come back through this view's show
     * callbacks while it is attached.
     */
    private com.ss.android.caijing.breadfinance.newsdetail.interaction.NewsDetailPresenter dataPreloader;
    /**
     * Set by showContentNotNeeded; while true, tryFinishLoad evaluates no render script and takes
     * the notifyFinishIfNeeded path instead.
     */
    private boolean needLessLoad = false;
    /**
     * Maps a URL to the params given in showAnnouncementPage; getExtraParam reads entries back and
     * nothing here removes them.
     */
    private HashMap<String, String> extraParams = new HashMap<>();
    private CustomWebView.ProgressListener progressListener = null;
    private String currentUrl;
    /**
     * True once onRenderDelayed has run for the current load; loadUrl, showAnnouncementContent and
     * startPageLoad set it back to false.
     */
    private boolean contentLoaded = false;
    /**
     * True once content, an error or a not-needed answer has arrived; a failed fetch also sets it,
     * so contentFetchFailed tells the cases apart.
     */
    private boolean contentFetched = false;
    private boolean contentFetchFailed = false;
    /**
     * Guards so that the render script and the author script are each injected at most once until
     * a reset.
     */
    private boolean renderScriptInjected = false;
    private boolean authorScriptInjected = false;
    private String groupId;
    private FollowAuthInfoResponse authInfo = null;
    /**
     * Either window.render(...) built from content or window.netError(...) built after a failed
     * fetch; null after content that is not valid JSON.
     */
    private String pendingRenderScript;
    /**
     * Built by setAuthInfoContent; injectAuthorInfo stays idle while it is empty.
     */
    private String authorInfoScript;
    private TouchInterceptWebView webView;
    /**
     * Receives JavaScript prompt messages from the page; when it is null, prompts are swallowed
     * without reaching any handler.
     */
    private JsPromptCallback promptResultHandler;

    /**
     * The listener sees every progress value before this class applies its own 80 threshold.
     */
    public void setWebChromeClientListener(CustomWebView.ProgressListener listener) {
        this.progressListener = listener;
    }

    public CustomWebView(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * Builds the presenter and the inner WebView and installs the chrome client that drives
     * page-load detection; both constructors call it.
     */
    private void init(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 5671, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 5671, new Class[]{Context.class}, Void.TYPE);
        } else {
            this.dataPreloader = new com.ss.android.caijing.breadfinance.newsdetail.interaction.NewsDetailPresenter(context);
            // Also attached again in onAttachedToWindow, because onDetachedFromWindow detaches it.
            this.dataPreloader.attachView(this);
            this.webView = new TouchInterceptWebView(context);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setAllowFileAccess(true);
            this.webView.getSettings().setAllowContentAccess(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            if (VERSION.SDK_INT >= 21) {
                // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
            }

            this.webView.setVerticalScrollBarEnabled(true);
            if (VERSION.SDK_INT >= 17) {
                // Lets media start without a tap; this setting exists from API 17.
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }

            // Added without layout params, so FrameLayout gives the view default ones, which
            // setWebViewHeight later edits.
            this.addView(this.webView);
            this.webView.setWebChromeClient(new WebChromeClient() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    if (PatchProxy.isSupport(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 5705, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{view, url, message, defaultValue, result}, this, changeQuickRedirect, false, 5705, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE);
                    } else {
                        if (CustomWebView.this.promptResultHandler != null) {
                            CustomWebView.this.promptResultHandler.handlePrompt(message, new PromptResultAdapter(result));
                        }

                        return true;
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (PatchProxy.isSupport(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 5706, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 5706, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        if (CustomWebView.this.progressListener != null) {
                            CustomWebView.this.progressListener.onProgressChanged(CustomWebView.this.webView, newProgress);
                        }

                        // Each update of 80 or more schedules its own delayed run, so updates at
                        // 80, 90 and 100 run onRenderDelayed three times; the injected flags keep
                        // the scripts from running twice.
                        super.onProgressChanged(view, newProgress);
                        // Treat the page as loaded once progress reaches 80%, after a short delay
                        if (newProgress >= 80) {
                            CustomWebView.this.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5707, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5707, new Class[0], Void.TYPE);
                                    } else {
                                        CustomWebView.this.onRenderDelayed();
                                    }

                                }
                            }, 250L);
                        }
                    }

                }
            });
        }

    }

    /**
     * Switches the inner WebView to software rendering; does nothing when it is null.
     */
    public void useSoftwareLayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0], Void.TYPE);
        } else {
            if (this.webView != null) {
                this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

        }
    }

    /**
     * True calls enableDisallowIntercept on the inner view and false calls
     * disableDisallowIntercept; the effect of each lives in TouchInterceptWebView.
     */
    public void setWebViewCanInterceptEvent(boolean canIntercept) {
        if (PatchProxy.isSupport(new Object[]{canIntercept}, this, changeQuickRedirect, false, 5674, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canIntercept}, this, changeQuickRedirect, false, 5674, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (canIntercept) {
            this.webView.enableDisallowIntercept();
        } else {
            this.webView.disableDisallowIntercept();
        }
    }

    /**
     * Changes only the inner WebView's height; its layout params exist because init added it to
     * this layout.
     */
    public void setWebViewHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, 5675, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, 5675, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ViewGroup.LayoutParams params = this.webView.getLayoutParams();
            params.height = height;
            this.webView.setLayoutParams(params);
        }
    }

    public void setWebViewClient(WebViewClient client) {
        if (PatchProxy.isSupport(new Object[]{client}, this, changeQuickRedirect, false, 5676, new Class[]{WebViewClient.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{client}, this, changeQuickRedirect, false, 5676, new Class[]{WebViewClient.class}, Void.TYPE);
        } else {
            this.webView.setWebViewClient(client);
        }
    }

    public WebView getWebView() {
        return this.webView;
    }

    public boolean canGoBack() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5677, new Class[0], Boolean.TYPE) : this.webView.canGoBack();
    }

    public void goBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5678, new Class[0], Void.TYPE);
        } else {
            this.webView.goBack();
        }
    }

    /**
     * Returns the inner WebView's settings, the same object init configured.
     */
    public WebSettings getSettings() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5679, new Class[0], WebSettings.class) ? (WebSettings)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5679, new Class[0], WebSettings.class) : this.webView.getSettings();
    }

    /**
     * Must be set before loadUrl for the follow-auth fetch to start, and it is carried in the
     * posted events.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 5680, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 5680, new Class[]{String.class}, Void.TYPE);
        } else {
            if (!TextUtils.isEmpty(url) && !url.startsWith("javascript")) {
                // A new article load: clears the injection and load flags so the new content
                // renders once. contentFetched is not cleared here.
                this.renderScriptInjected = false;
                this.authorScriptInjected = false;
                this.contentLoaded = false;
                this.currentUrl = url;
                // Use preloaded article data when available, otherwise fetch it
                String preloadedData = PreloadManager.getPreloadedData(ArticleUrlHelper.buildUrl(this.getContext(), this.currentUrl));
                Logger2.info("DataPreloader", "load news start: " + System.currentTimeMillis());
                if (TextUtils.isEmpty(preloadedData)) {
                    Logger2.info("DataPreloader", "loadUrl without DataPreloader: " + url);
                    this.dataPreloader.fetchNewsContent(url);
                } else {
                    Logger2.info("DataPreloader", "loadUrl with DataPreloader: " + url);
                    this.showArticleContent(preloadedData, "news");
                }

                if (!TextUtils.isEmpty(this.groupId)) {
                    this.dataPreloader.fetchFollowAuthInfo(this.groupId, this.currentUrl);
                }
            }

            // For article type 100 the URL is not loaded into the WebView; -1 is passed as the
            // default to getArticleType.
            if (NewsUrlUtils.getArticleType(url, -1) != 100) {
                this.webView.loadUrl(url);
            }
        }

    }

    /**
     * Sets the receiver of JavaScript prompts handled in the chrome client's onJsPrompt.
     */
    public void setPromptResult(JsPromptCallback handler) {
        this.promptResultHandler = handler;
    }

    @Override
    public void showArticleContent(@NotNull String content, @NonNull String articleType) {
        if (PatchProxy.isSupport(new Object[]{content, articleType}, this, changeQuickRedirect, false, 5681, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content, articleType}, this, changeQuickRedirect, false, 5681, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.contentFetched = true;
            this.contentFetchFailed = false;
            this.setRenderScript(content, articleType);
            this.tryFinishLoad();
        }
    }

    @Override
    public void showAnnouncementContent(@NotNull String params, @NonNull String articleType) {
        if (PatchProxy.isSupport(new Object[]{params, articleType}, this, changeQuickRedirect, false, 5682, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, articleType}, this, changeQuickRedirect, false, 5682, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.renderScriptInjected = false;
            this.authorScriptInjected = false;
            this.contentLoaded = false;
            this.showArticleContent(params, articleType);
            this.webView.loadUrl(this.currentUrl);
        }

    }

    @Override
    public void showAnnouncementPage(@NotNull String params, @NotNull String url) {
        if (PatchProxy.isSupport(new Object[]{params, url}, this, changeQuickRedirect, false, 5683, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, url}, this, changeQuickRedirect, false, 5683, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.contentFetched = true;
            this.contentFetchFailed = false;
            this.extraParams.put(url, params);
            this.webView.loadUrl(url);
        }

    }

    /**
     * Returns null for a URL never passed to showAnnouncementPage.
     */
    public String getExtraParam(String url) {
        return PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 5684, new Class[]{String.class}, String.class) ? (String)PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 5684, new Class[]{String.class}, String.class) : (String)this.extraParams.get(url);
    }

    /**
     * Does nothing until contentLoaded is true. It is reached from showArticleContent,
     * showFollowAuthInfo, showContentNotNeeded and onRenderDelayed, so it may run several times
     * per load and relies on the injected flags to act only once.
     */
    private void tryFinishLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5685, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5685, new Class[0], Void.TYPE);
        } else {
            if (this.contentLoaded) {
                if (this.needLessLoad) {
                    this.notifyFinishIfNeeded();
                } else {
                    // An empty script, from content that failed to parse, injects nothing and
                    // posts no NullableTextEvent, but the author info is still scheduled.
                    if (!TextUtils.isEmpty(this.pendingRenderScript) && !this.renderScriptInjected) {
                        this.renderScriptInjected = true;
                        Logger2.info("DataPreloader", "load news finish: " + System.currentTimeMillis());
                        this.evaluateScript(this.pendingRenderScript);
                        EventBus.getDefault().post(new NullableTextEvent(this.groupId));
                    }

                    // Scheduled on every call; injectAuthorInfo ignores the extra runs through
                    // authorScriptInjected.
                    this.scheduleAuthorInject();
                }
            }

        }
    }

    /**
     * Runs script in the current page. Before API 19, which lacks evaluateJavascript, it falls
     * back to a javascript: URL on the inner WebView; this skips this class's loadUrl and its
     * state reset.
     */
    private void evaluateScript(String script) {
        if (PatchProxy.isSupport(new Object[]{script}, this, changeQuickRedirect, false, 5686, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{script}, this, changeQuickRedirect, false, 5686, new Class[]{String.class}, Void.TYPE);
        } else if (VERSION.SDK_INT >= 19) {
            this.webView.evaluateJavascript(script, null);
        } else {
            this.webView.loadUrl("javascript:" + script);
        }

    }

    /**
     * Runs injectAuthorInfo 200 ms later on the inner WebView's message queue, so the author
     * render follows the content render.
     */
    private void scheduleAuthorInject() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5687, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5687, new Class[0], Void.TYPE);
        } else {
            this.webView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5708, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5708, new Class[0], Void.TYPE);
                    } else {
                        CustomWebView.this.injectAuthorInfo();
                    }

                }
            }, 200L);
        }

    }

    /**
     * Injects the author script once per load and posts FollowAuthEvent with the stored response.
     * If the auth info has not arrived yet it does nothing, and showFollowAuthInfo's later
     * tryFinishLoad schedules another try.
     */
    private void injectAuthorInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5688, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5688, new Class[0], Void.TYPE);
        } else if (!TextUtils.isEmpty(this.authorInfoScript) && !this.authorScriptInjected) {
            this.authorScriptInjected = true;
            this.evaluateScript(this.authorInfoScript);
            EventBus.getDefault().post(new FollowAuthEvent(this.authInfo, this.groupId));
        }

    }

    /**
     * Path for content that is not needed: no render script is evaluated, but renderScriptInjected
     * still limits the NullableTextEvent to one post, and the author info is still scheduled.
     */
    private void notifyFinishIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5689, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5689, new Class[0], Void.TYPE);
        } else {
            if (this.contentLoaded && this.needLessLoad) {
                if (!this.renderScriptInjected) {
                    this.renderScriptInjected = true;
                    EventBus.getDefault().post(new NullableTextEvent(this.groupId));
                }

                this.scheduleAuthorInject();
            }

        }
    }

    /**
     * Unlike injectAuthorInfo, ignores authorScriptInjected and posts no event, so each call
     * evaluates the script again.
     */
    public void reinjectAuthorInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5690, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5690, new Class[0], Void.TYPE);
        } else {
            if (!TextUtils.isEmpty(this.authorInfoScript)) {
                this.evaluateScript(this.authorInfoScript);
            }

        }
    }

    /**
     * Marks the page as loaded. Reached from the delayed progress callback and from
     * onPageLoadFinish, so it can run many times per load.
     */
    private void onRenderDelayed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5691, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5691, new Class[0], Void.TYPE);
        } else {
            // Three outcomes: data ready, so finish; fetch failed, so fetch again; data not yet
            // here, so wait for showArticleContent to call tryFinishLoad.
            this.contentLoaded = true;
            if (this.contentFetched && !this.contentFetchFailed) {
                this.tryFinishLoad();
            } else if (this.contentFetchFailed && !TextUtils.isEmpty(this.currentUrl)) {
                // Retry fetching the content after a previous failure
                this.dataPreloader.fetchNewsContent(this.currentUrl);
                // Flags are cleared once the new fetch starts; its result arrives through
                // showArticleContent or showContentError. Each later run that finds another
                // failure starts one more fetch.
                this.contentFetchFailed = false;
                this.contentFetched = false;
            }

        }
    }

    @Override
    public void showContentError(int code, @NotNull String message) {
        if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 5692, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, 5692, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            Logger2.info("DataPreloader", "fetchNewsContentFail:" + message);
            this.contentFetched = true;
            this.contentFetchFailed = true;
            this.setNetErrorScript(code, message);
            if (this.contentLoaded && !TextUtils.isEmpty(this.pendingRenderScript)) {
                this.evaluateScript(this.pendingRenderScript);
            }

            // Posted whether or not the error script ran, and renderScriptInjected is left
            // unchanged.
            EventBus.getDefault().post(new NullableTextEvent(this.groupId));
        }
    }

    @Override
    public void showError(int code, @NotNull String message) {
    }

    /**
     * Runs the load-complete step at once, without the 80-progress threshold or the 250 ms delay.
     */
    public void onPageLoadFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5693, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5693, new Class[0], Void.TYPE);
        } else {
            Logger2.info("DataPreloader", "onPageLoadFinish");
            onRenderDelayed();
        }
    }

    /**
     * Resets the state for a page load but keeps contentFetched, so data that has already arrived
     * still counts when onRenderDelayed runs.
     */
    public void startPageLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5694, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5694, new Class[0], Void.TYPE);
        } else {
            Logger2.info("pageload", "start");
            this.needLessLoad = false;
            this.contentLoaded = false;
            this.contentFetchFailed = false;
            this.renderScriptInjected = false;
            this.authorScriptInjected = false;
        }

    }

    /**
     * Allows the current render and author scripts to be injected again without changing the load
     * or fetch flags.
     */
    public void resetLoadFlags() {
        this.renderScriptInjected = false;
        this.authorScriptInjected = false;
    }

    /**
     * Builds the content render script; called only from showArticleContent.
     */
    private void setRenderScript(String content, String articleType) {
        if (PatchProxy.isSupport(new Object[]{content, articleType}, this, changeQuickRedirect, false, 5695, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content, articleType}, this, changeQuickRedirect, false, 5695, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            try {
                JSONObject contentJson = new JSONObject(content);
                // Adds or overwrites articleType, e.g. {"title":"a"} with "news" gives
                // window.render({"title":"a","articleType":"news"}). On invalid JSON the previous
                // script is cleared.
                contentJson.put("articleType", articleType);
                this.pendingRenderScript = "window.render(" + contentJson + ")";
            } catch (JSONException e) {
                this.pendingRenderScript = null;
                e.printStackTrace();
            }

        }
    }

    /**
     * The second argument 'authorInfo' sets this render apart from the content render. A null
     * authInfo serializes through Gson to window.render(null, 'authorInfo').
     */
    public void setAuthInfoContent(FollowAuthInfoResponse authInfo) {
        if (PatchProxy.isSupport(new Object[]{authInfo}, this, changeQuickRedirect, false, 5696, new Class[]{FollowAuthInfoResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{authInfo}, this, changeQuickRedirect, false, 5696, new Class[]{FollowAuthInfoResponse.class}, Void.TYPE);
        } else {
            this.authorInfoScript = "window.render(" + (new Gson().toJson(authInfo)) + ", 'authorInfo')";
        }
    }

    /**
     * For example, code 500 and message "timeout" give
     * window.netError({"code":500,"message":"timeout"}). On a JSONException the previous
     * pendingRenderScript is kept, unlike setRenderScript, which clears it.
     */
    private void setNetErrorScript(int code, @NotNull String message) {
        if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, 5697, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, 5697, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            try {
                JSONObject contentJson = new JSONObject();
                contentJson.put("code", code);
                contentJson.put("message", message);
                this.pendingRenderScript = "window.netError(" + contentJson + ")";
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5698, new Class[0], Void.TYPE);
        } else {
            super.onAttachedToWindow();
            this.dataPreloader.attachView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5699, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5699, new Class[0], Void.TYPE);
        } else {
            super.onDetachedFromWindow();
            this.dataPreloader.detachView();
        }
    }

    /**
     * Passes the host's resume on to the presenter; this view's own state is not touched.
     */
    public void onHostResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5700, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5700, new Class[0], Void.TYPE);
        } else {
            this.dataPreloader.onResume();
        }
    }

    /**
     * Animates the inner WebView's scrollY from its current value to 0 over 200 ms.
     */
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5701, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5701, new Class[0], Void.TYPE);
        } else {
            ObjectAnimator.ofInt(this.webView, "scrollY", new int[]{this.webView.getScrollY(), 0}).setDuration(200L).start();
        }
    }

    /**
     * Returns the title of the page currently in the inner WebView.
     */
    public String getWebViewTitle() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5702, new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5702, new Class[0], String.class) : this.webView.getTitle();
    }

    @Override
    public void showFollowAuthInfo(@NotNull FollowAuthInfoResponse authInfo) {
        if (PatchProxy.isSupport(new Object[]{authInfo}, this, changeQuickRedirect, false, 5703, new Class[]{FollowAuthInfoResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{authInfo}, this, changeQuickRedirect, false, 5703, new Class[]{FollowAuthInfoResponse.class}, Void.TYPE);
        } else {
            this.authInfo = authInfo;
            this.setAuthInfoContent(authInfo);
            this.tryFinishLoad();
        }
    }

    @Override
    public void showContentNotNeeded(@NotNull String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 5704, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 5704, new Class[]{String.class}, Void.TYPE);
        } else {
            Logger2.info("needlessload", content);
            this.needLessLoad = true;
            this.contentFetched = true;
            this.contentFetchFailed = false;
            this.tryFinishLoad();
        }
    }

    /**
     * Receives the inner WebView and every raw progress value from the chrome client.
     */
    public interface ProgressListener {
        void onProgressChanged(WebView webView, int progress);
    }
}
