/*
 * Hosts a web page in an activity with a configurable title bar, a loading and error overlay, and
 * status-bar styling. onCreate registers with EventBus and trims earlier web pages from
 * ActivityStack. onInitData reads the url extra, builds a ReactWebViewWrapper through
 * ReactWebViewFactory, resolves each display option from intent extras over the wrapper's page
 * params, and inflates the layout. onInitListeners then binds the title-bar views and applies
 * those options, so it must run after onInitData. Lifecycle callbacks forward to the wrapper, and
 * EventBus states either resync cookies or record plugin callbacks that later drive visible and
 * invisible messages into the page's JavaScript bridge.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.react.ReactNativeSdk;
import com.bytedance.react.plugin.PluginCallbackContext;
import com.bytedance.react.utils.Tools;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.ActivityStack;
import com.ss.android.caijing.breadfinance.base.LifecycleActivity;
import com.ss.android.caijing.breadfinance.base.SlideActivity;
import com.ss.android.caijing.breadfinance.event.BaseState;
import com.ss.android.caijing.breadfinance.event.ErrorState;
import com.ss.android.caijing.breadfinance.event.PendingCallbackState;
import com.ss.android.caijing.breadfinance.event.PluginStartState;
import com.ss.android.caijing.breadfinance.event.PluginStopState;
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView;
import com.ss.android.caijing.breadfinance.uiwidgets.WindowStyleHelper;
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils;
import com.ss.android.caijing.breadfinance.utils.EnvInfoAlertDialog;
import com.ss.android.caijing.breadfinance.utils.WebViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own back-button click listener and as the slide FinishGuard through isBackBlocked.
 * The resolved page options are protected fields, so subclasses can read them.
 */
@RouteUri
public class BreadWebViewActivity extends LifecycleActivity implements View.OnClickListener, SlideActivity.FinishGuard {
    /**
     * Every method below first asks PatchProxy.isSupport whether this redirect handles the call
     * under that method's id. When it does, accessDispatch runs instead and the method's own body
     * is skipped, so an edit to a body only takes effect when no redirect is present.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the url extra is empty, because onInitData finishes before creating it; that
     * is why the lifecycle methods test it.
     */
    protected ReactWebViewWrapper webManager;
    private ViewGroup titleBar;
    private TextView backButton;
    private TextView titleView;
    private View divider;
    protected String statusBarColor;
    /**
     * When true, back finishes the activity instead of stepping back in web history. The close and
     * down_arrow icons force it to true.
     */
    protected boolean disableHistory;
    /**
     * Holds the first PluginStopState callback received while resumed. Once it is non-null, each
     * onResume sends a visible event into the page; the callback itself is only tested for null
     * here.
     */
    private PluginCallbackContext visibleCallback;
    /**
     * Holds the first PluginStartState callback received while resumed. Once it is non-null, each
     * onStop sends an invisible event into the page.
     */
    private PluginCallbackContext invisibleCallback;

    /**
     * Set only when the layout has R.id.loading. Every loading and error method is a no-op while
     * it is null.
     */
    private LoadingView loadingView;

    protected String url;
    protected boolean hasDivider;
    protected String dividerColor;
    protected String titleColor;
    /**
     * Passed to setAlpha, so 0.0 to 1.0. Stays 1.0 when neither the intent nor the page config
     * sets it.
     */
    protected float titleAlpha = 1.0f;
    protected float navbarBackgroundAlpha = 1.0f;
    protected String navbarBackgroundColor;
    protected String title = "";
    protected String backButtonIcon;
    protected boolean hideCloseButton;
    protected boolean hideBackButton;
    protected String backButtonColor;
    /**
     * Defaults to true, so the bar is a transparent strip with no title or divider unless hide_bar
     * resolves to false.
     */
    protected boolean hideBar;
    /**
     * Page params from the wrapper. They are the fallback for every option the intent does not
     * carry, the only source of orientation, and the source of the cookie-sync URL.
     */
    private ReactWebViewWrapper.WebViewParams pageConfig;
    protected boolean styleCanvas;
    protected String statusBarBackground;
    protected View contentView;
    protected boolean hideStatusBar;
    /**
     * Orientation code from the page config: 0 is sensor, 1 is portrait and 2 is landscape (see
     * setOrientation).
     */
    private int orientation = 1;
    /**
     * Counter and first-tap time for onTitleTapped's five-tap window.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6811, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6811, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Must be requested before setContentView, which onInitData calls; the window rejects
            // features requested after content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            // Registered here and unregistered in onDestroy, so onMessageEvent receives states
            // only between the two calls.
            EventBus.getDefault().register(this);
            WindowStyleHelper.apply(this);
            // Trims web pages from the stack before this one loads; see finishExtraWebViews.
            finishExtraWebViews();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6812, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6812, new Class[0], Void.TYPE);
        } else {
            // webManager is null when onInitData finished early on an empty url.
            if (this.webManager != null) {
                this.webManager.onPause();
            }

            super.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6813, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6813, new Class[0], Void.TYPE);
        } else {
            if (this.webManager != null) {
                this.webManager.onDestroy();
            }

            // Pairs with the register call in onCreate; without it this instance would stay
            // registered after destruction.
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 6814, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 6814, new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            // titleView is assigned in onInitListeners, so calling this earlier throws a
            // NullPointerException.
            this.titleView.setText(title);
        }
    }

    @Override
    public void onInitData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6815, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6815, new Class[0], Void.TYPE);
        } else {
            Intent intent = this.getIntent();
            this.url = intent.getStringExtra("url");
            // Without a url extra there is nothing to load, so the activity finishes before any
            // wrapper or view exists.
            if (Tools.isEmpty(this.url)) {
                this.finish();
            } else {
                this.webManager = ReactWebViewFactory.create(this, this.url);
                // The page params supply the defaults for every option below. If either the
                // wrapper or the params is null, the activity finishes.
                this.pageConfig = this.webManager.getParams();
                if (this.webManager != null && this.pageConfig != null) {
                    // Hides the overlay 250 ms after progress reaches 90 percent, provided
                    // NetworkUtils.c returns true. Each update at or above 90 (for example 90, 95
                    // and 100) posts its own delayed hideLoading, and repeated hides leave the
                    // overlay gone.
                    this.webManager.setProgressListener(new ReactWebViewWrapper.ProgressCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void setProgress(int percent) {
                            if (PatchProxy.isSupport(new Object[]{percent}, this, quickRedirect, false, 6844, new Class[]{Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{percent}, this, quickRedirect, false, 6844, new Class[]{Integer.TYPE}, Void.TYPE);
                            } else {
                                if (percent >= 90 && NetworkUtils.c(BreadWebViewActivity.this)) {
                                    BreadWebViewActivity.this.webManager.webView.postDelayed(new Runnable() {
                                        public static ChangeQuickRedirect quickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6845, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6845, new Class[0], Void.TYPE);
                                            } else {
                                                BreadWebViewActivity.this.hideLoading();
                                            }
                                        }
                                    }, 250L);
                                }

                            }
                        }
                    });
                    // Every option below follows one rule: an intent extra with the key wins, even
                    // when it holds the default value; otherwise the page params value is used.
                    // Boolean extras go through readBooleanExtra. Example: a string extra hide_bar
                    // "0" gives false, while no hide_bar extra and no page value gives true.
                    Intent intent1 = this.getIntent();
                    if (intent1.hasExtra("disableHistory")) {
                        this.disableHistory = this.readBooleanExtra("disableHistory", false);
                    } else {
                        this.disableHistory = this.pageConfig.getBoolean("disableHistory", false);
                    }

                    if (intent1.hasExtra("status_bar_background")) {
                        this.statusBarBackground = intent1.getStringExtra("status_bar_background");
                    } else {
                        this.statusBarBackground = this.pageConfig.getString("status_bar_background");
                    }

                    if (intent1.hasExtra("hide_status_bar")) {
                        this.hideStatusBar = this.readBooleanExtra("hide_status_bar", false);
                    } else {
                        this.hideStatusBar = this.pageConfig.getBoolean("hide_status_bar", false);
                    }

                    if (intent1.hasExtra("status_bar_color")) {
                        this.statusBarColor = intent1.getStringExtra("status_bar_color");
                    } else {
                        this.statusBarColor = this.pageConfig.getString("status_bar_color");
                    }

                    if (intent1.hasExtra("style_canvas")) {
                        this.styleCanvas = this.readBooleanExtra("style_canvas", false);
                    } else {
                        this.styleCanvas = this.pageConfig.getBoolean("style_canvas", false);
                    }

                    // hide_bar defaults to true in both sources, unlike most flags here.
                    if (intent1.hasExtra("hide_bar")) {
                        this.hideBar = this.readBooleanExtra("hide_bar", true);
                    } else {
                        this.hideBar = this.pageConfig.getBoolean("hide_bar", true);
                    }

                    if (intent1.hasExtra("status_bar_color")) {
                        this.statusBarColor = intent1.getStringExtra("status_bar_color");
                    } else {
                        this.statusBarColor = this.pageConfig.getString("status_bar_color");
                    }

                    if (intent1.hasExtra("back_button_color")) {
                        this.backButtonColor = intent1.getStringExtra("back_button_color");
                    } else {
                        this.backButtonColor = this.pageConfig.getString("back_button_color");
                    }

                    if (intent1.hasExtra("hide_back_btn")) {
                        this.hideBackButton = this.readBooleanExtra("hide_back_btn", false);
                    } else {
                        this.hideBackButton = this.pageConfig.getBoolean("hide_back_btn", false);
                    }

                    if (intent1.hasExtra("has_divider")) {
                        this.hasDivider = this.readBooleanExtra("has_divider", false);
                    } else {
                        this.hasDivider = this.pageConfig.getBoolean("has_divider", false);
                    }

                    if (intent1.hasExtra("divider_color")) {
                        this.dividerColor = intent1.getStringExtra("divider_color");
                    } else {
                        this.dividerColor = this.pageConfig.getString("divider_color");
                    }

                    if (intent1.hasExtra("title_color")) {
                        this.titleColor = intent1.getStringExtra("title_color");
                    } else {
                        this.titleColor = this.pageConfig.getString("title_color");
                    }

                    if (intent1.hasExtra("title_alpha")) {
                        // getFloatExtra returns the 1.0 default when the extra was stored as
                        // another type, so callers must put a float.
                        this.titleAlpha = intent1.getFloatExtra("title_alpha", 1.0F);
                    } else {
                        this.titleAlpha = this.pageConfig.getFloat("title_alpha", 1.0F);
                    }

                    if (intent1.hasExtra("navbar_background_color")) {
                        this.navbarBackgroundColor = intent1.getStringExtra("navbar_background_color");
                    } else {
                        this.navbarBackgroundColor = this.pageConfig.getString("navbar_background_color");
                    }

                    if (intent1.hasExtra("navbar_background_alpha")) {
                        this.navbarBackgroundAlpha = intent1.getFloatExtra("navbar_background_alpha", 1.0F);
                    } else {
                        this.navbarBackgroundAlpha = this.pageConfig.getFloat("navbar_background_alpha", 1.0F);
                    }

                    if (intent1.hasExtra("hide_close_btn")) {
                        this.hideCloseButton = this.readBooleanExtra("hide_close_btn", true);
                    } else {
                        this.hideCloseButton = this.pageConfig.getBoolean("hide_close_btn", true);
                    }

                    if (intent1.hasExtra("back_button_icon")) {
                        this.backButtonIcon = intent1.getStringExtra("back_button_icon");
                    } else {
                        this.backButtonIcon = this.pageConfig.getString("back_button_icon");
                    }

                    if (intent1.hasExtra("title")) {
                        this.title = intent1.getStringExtra("title");
                    } else {
                        this.title = this.pageConfig.getString("title");
                    }

                    // Slide-to-finish defaults to on. openWebView always puts this extra, so pages
                    // it opens use its enableSlide argument.
                    if (intent1.hasExtra("enable_slide")) {
                        this.setSlideable(this.readBooleanExtra("enable_slide", true));
                    } else {
                        this.setSlideable(this.pageConfig.getBoolean("enable_slide", true));
                    }

                    // These fallbacks make updateBackButtonIcon match a branch when nothing is
                    // configured, giving a black back arrow.
                    if (Tools.isEmpty(this.backButtonColor)) {
                        this.backButtonColor = "black";
                    }

                    if (Tools.isEmpty(this.backButtonIcon)) {
                        this.backButtonIcon = "back_arrow";
                    }

                    // Canvas style draws edge to edge: the window goes fullscreen, navigation
                    // becomes translucent on API 19 and above, and hideStatusBar is forced true so
                    // onInitListeners pushes the title bar below the status-bar area.
                    if (this.styleCanvas) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        }

                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        this.hideStatusBar = true;
                    }

                    // Orientation is read only from the page params; the intent cannot override
                    // it.
                    this.orientation = this.pageConfig.getInt("orientation", 1);
                    this.setOrientation(this.orientation);

                    // The layout must supply a FrameLayout with id content, and the wrapper's root
                    // view is placed inside it. A missing resource finishes the activity instead
                    // of crashing.
                    try {
                        this.setContentView(this.getContentLayoutId());
                        FrameLayout wrapper = (FrameLayout) this.findViewById(R.id.content);
                        wrapper.addView(this.webManager.getRootView());
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        this.finish();
                    }
                } else {
                    this.finish();
                }
            }
        }
    }

    /**
     * Maps the page's orientation code to a requested orientation. Any code other than 1 or 2,
     * including 0, leaves rotation to the sensor. Example: 2 locks the screen to landscape.
     */
    public void setOrientation(int orientation) {
        if (PatchProxy.isSupport(new Object[]{orientation}, this, changeQuickRedirect, false, 6816, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orientation}, this, changeQuickRedirect, false, 6816, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            switch (orientation) {
                case 0:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    break;
                case 1:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case 2:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }

    }

    @Override
    public void onInitListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6817, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6817, new Class[0], Void.TYPE);
        } else {
            // Binds views from the layout inflated in onInitData and applies the options it
            // resolved. If onInitData finished early, titleBar is null and the calls below fail.
            this.titleBar = (ViewGroup) this.findViewById(R.id.title_bar);
            this.backButton = (TextView) this.titleBar.findViewById(R.id.back_btn);
            this.titleView = (TextView) this.titleBar.findViewById(R.id.title);
            this.divider = this.titleBar.findViewById(R.id.divider);
            this.backButton.setOnClickListener(this);
            // On API levels above 19 the status bar becomes transparent and content is laid out
            // behind it. The title bar then gets a top margin equal to the status-bar height, so
            // the bar is not drawn under it.
            if (this.hideStatusBar) {
                if (Build.VERSION.SDK_INT > 19) {
                    StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0);
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }

                this.setStatusBarEnabled(false);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.titleBar.getLayoutParams();
                lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
            }

            if (this.hideBackButton) {
                this.backButton.setVisibility(View.GONE);
            }

            // A hidden bar stays in the layout as a transparent strip that shows only the back
            // button. Adding BELOW with anchor 0 clears that rule, so the content can start at the
            // top, under the strip.
            if (this.hideBar) {
                this.titleBar.setBackgroundResource(android.R.color.transparent);
                this.divider.setVisibility(View.GONE);
                this.titleView.setVisibility(View.GONE);
                View content = this.findViewById(R.id.content);
                if (content instanceof FrameLayout) {
                    ((RelativeLayout.LayoutParams) content.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
                }
            } else {
                if (this.hasDivider) {
                    this.divider.setVisibility(View.VISIBLE);
                } else {
                    this.divider.setVisibility(View.GONE);
                }

                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                // Color options must therefore be #RRGGBB, #AARRGGBB or a color name it knows.
                if (!TextUtils.isEmpty(this.dividerColor)) {
                    this.divider.setBackgroundColor(Color.parseColor(this.dividerColor));
                }

                if (!TextUtils.isEmpty(this.titleColor)) {
                    this.titleView.setTextColor(Color.parseColor(this.titleColor));
                }

                this.titleView.setAlpha(this.titleAlpha);
                if (!TextUtils.isEmpty(this.navbarBackgroundColor)) {
                    // The status bar takes the same color as the bar, so the two read as one
                    // strip.
                    this.titleBar.setBackgroundColor(Color.parseColor(this.navbarBackgroundColor));
                    StatusBarUtils.setStatusBarColor(this, Color.parseColor(this.navbarBackgroundColor), 0);
                }

                // The alpha applies to the whole bar, including the back button and title.
                this.titleBar.setAlpha(this.navbarBackgroundAlpha);
            }

            // Must run after backButton is bound, because updateBackButtonIcon dereferences it.
            this.updateBackButtonIcon();
            this.titleView.setText(this.title);
            // The overlay starts only for layouts that include it; checkNetworkAndLoad chooses
            // between the spinner and the error view.
            if (this.findViewById(R.id.loading) != null) {
                this.loadingView = (LoadingView) this.findViewById(R.id.loading);
                this.loadingView.setBackgroundColor(this.getResources().getColor(R.color.transparent));
                this.checkNetworkAndLoad();
            }

            // Slide-to-finish consults isBackBlocked through this guard.
            this.setSlideGuard(this);
            this.titleView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 6846, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 6846, new Class[]{View.class}, Void.TYPE);
                    } else {
                        BreadWebViewActivity.this.onTitleTapped();
                    }
                }
            });
        }
    }

    /**
     * Restyles the back button at runtime. Only "black" and "white" change the drawable.
     */
    public void setBackButtonColor(String color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, 6820, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, 6820, new Class[]{String.class}, Void.TYPE);
        } else {
            this.backButtonColor = color;
            this.updateBackButtonIcon();
        }
    }

    /**
     * Picks the drawable from the icon and color pair; unknown icons, and colors other than
     * "black" and "white", leave the current drawable. Example: icon "close" with color "white"
     * sets the white close drawable and sets disableHistory, so back closes the page instead of
     * going back in history.
     */
    private void updateBackButtonIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6821, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6821, new Class[0], Void.TYPE);
        } else {
            if ("back_arrow".equals(this.backButtonIcon)) {
                if ("black".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.webview_left_back_style, 0, 0, 0);
                } else if ("white".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.while_webview_left_back_style, 0, 0, 0);
                }
            } else if ("close".equals(this.backButtonIcon)) {
                this.disableHistory = true;
                if ("black".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.titlebar_back_btn, 0, 0, 0);
                } else if ("white".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_title_bar_close, 0, 0, 0);
                }
            } else if ("down_arrow".equals(this.backButtonIcon)) {
                this.disableHistory = true;
                if ("black".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.titlebar_black_down_arrow_style, 0, 0, 0);
                } else if ("white".equals(this.backButtonColor)) {
                    this.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.titlebar_white_down_arrow_style, 0, 0, 0);
                }
            }


        }
    }

    @Override
    public void onContentChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6823, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6823, new Class[0], Void.TYPE);
        } else {
            super.onContentChanged();
            // When contentView is set and canvas style is on, turning off fitsSystemWindows lets
            // that view draw under the system bars.
            if (this.styleCanvas && this.contentView != null) {
                this.contentView.setFitsSystemWindows(false);
            }

        }
    }

    /**
     * Builds {"__msg_type":"event","__event_id":"visible" or "invisible","__params":{"code":1}}
     * and passes it to the page's bridge handler. evaluateJavascript exists from API 19; older
     * devices run the same call as a javascript: URL. If a JSONException occurs, the partly filled
     * message is still sent. Requires a non-null webManager.
     */
    private void sendVisibilityEvent(Boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, 6825, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, 6825, new Class[]{Boolean.class}, Void.TYPE);
        } else {
            JSONObject message = new JSONObject();

            try {
                message.put("__msg_type", "event");
                if (visible) {
                    message.put("__event_id", "visible");
                } else {
                    message.put("__event_id", "invisible");
                }

                JSONObject params = new JSONObject();
                params.put("code", 1);
                message.put("__params", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= 19) {
                this.webManager.webView.evaluateJavascript("window.ToutiaoJSBridge._handleMessageFromToutiao(" + message.toString() + ")", null);
            } else {
                this.webManager.webView.loadUrl("javascript:window.ToutiaoJSBridge._handleMessageFromToutiao(" + message.toString() + ")");
            }

        }
    }

    /**
     * The back button goes through onBackPressed, so history and disableHistory apply;
     * close_all_webpage finishes directly. onInitListeners registers this listener only on
     * back_btn.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6826, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 6826, new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.back_btn) {
            this.onBackPressed();
        } else if (v.getId() == R.id.close_all_webpage) {
            this.finish();
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6827, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6827, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            if (this.webManager != null) {
                this.webManager.onResume();
            }

            // Sends a visible event only after a PluginStopState callback has been recorded;
            // before that, resuming sends nothing to the page.
            if (this.visibleCallback != null) {
                this.sendVisibilityEvent(true);
            }

        }
    }

    /**
     * With history allowed, a missing wrapper, or goBack returning false because there is no
     * earlier page, finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0], Void.TYPE);
        } else if (this.disableHistory) {
            this.finish();
        } else {
            if (this.webManager == null || !this.webManager.goBack()) {
                this.finish();
            }

        }
    }

    /**
     * Opens the URL with slide-to-finish enabled.
     */
    public static boolean openWebView(Context context, String url) {
        return PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 6829, new Class[]{Context.class, String.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 6829, new Class[]{Context.class, String.class}, Boolean.TYPE) : openWebView(context, url, true);
    }

    /**
     * Returns false without starting anything unless the URL is accepted by Tools.isHttpUrl,
     * starts with "file:", or uses the SDK's configured scheme with host "webview". NEW_TASK lets
     * a non-activity context start the activity. Only url and enable_slide are passed, so every
     * other option comes from the page params.
     */
    public static boolean openWebView(Context context, String url, Boolean enableSlide) {
        if (PatchProxy.isSupport(new Object[]{context, url, enableSlide}, null, changeQuickRedirect, true, 6830, new Class[]{Context.class, String.class, Boolean.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, url, enableSlide}, null, changeQuickRedirect, true, 6830, new Class[]{Context.class, String.class, Boolean.class}, Boolean.TYPE);
        } else {
            Uri uri = Uri.parse(url);
            String scheme = ReactNativeSdk.getConfig().getReactNativeOptions().getScheme();
            if (!Tools.isHttpUrl(url) && !url.startsWith("file:") && (!scheme.equals(uri.getScheme()) || !"webview".equals(uri.getHost()))) {
                return false;
            } else {
                Intent intent = new Intent(context, BreadWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("enable_slide", enableSlide);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        }
    }

    /**
     * Failures in WebViewUtils.syncCookies are printed and dropped, so a state event never crashes
     * the page.
     */
    private void syncCookies(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6831, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 6831, new Class[]{String.class}, Void.TYPE);
        } else {
            try {
                WebViewUtils.syncCookies(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6832, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6832, new Class[0], Void.TYPE);
        } else {
            // The invisible event is sent before super.onStop, while the web view is still
            // attached.
            if (this.invisibleCallback != null) {
                this.sendVisibilityEvent(false);
            }

            super.onStop();
        }
    }

    /**
     * Pending-callback and error states resync cookies for the page URL. PluginStopState fills
     * visibleCallback and PluginStartState fills invisibleCallback. Only the first such state
     * counts, and only while resumed (a base-class field); later states of the same kind are
     * ignored.
     */
    @Subscribe
    public void onMessageEvent(BaseState event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6833, new Class[]{BaseState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 6833, new Class[]{BaseState.class}, Void.TYPE);
        } else {
            if (event instanceof PendingCallbackState) {
                if (this.pageConfig != null) {
                    this.syncCookies(this.pageConfig.getUrl());
                }
            } else if (event instanceof ErrorState) {
                if (this.pageConfig != null) {
                    this.syncCookies(this.pageConfig.getUrl());
                }
            } else if (event instanceof PluginStopState) {
                if (this.visibleCallback == null && this.resumed) {
                    this.visibleCallback = ((PluginStopState) event).getCallback();
                }
            } else if (event instanceof PluginStartState && this.invisibleCallback == null && this.resumed) {
                this.invisibleCallback = ((PluginStartState) event).getCallback();
            }

        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6834, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6834, new Class[0], Void.TYPE);
        } else {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadingView.showLoading(LoadingView.Mode.CIRCLE);
            }


        }
    }

    @Override
    public void showError(final Handler.Callback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{errorCallback}, this, changeQuickRedirect, false, 6835, new Class[]{Handler.Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorCallback}, this, changeQuickRedirect, false, 6835, new Class[]{Handler.Callback.class}, Void.TYPE);
        } else {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadingView.setErrorCallback(errorCallback);
                this.loadingView.showError();
            }


        }
    }

    @Override
    public void stopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6837, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6837, new Class[0], Void.TYPE);
        } else {
            if (this.loadingView != null) {
                this.loadingView.showError();
            }


        }
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6838, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6838, new Class[0], Void.TYPE);
        } else {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE);
                this.loadingView.stopLoading();
            }


        }
    }

    /**
     * When NetworkUtils.c returns true, the spinner shows and the progress listener later hides
     * it. Otherwise the title bar turns white and the error view appears. Each retry shows the
     * spinner, then either reloads through webManager.loadUrl or returns to the error view 200 ms
     * later. Returning true marks the message handled.
     */
    private void checkNetworkAndLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6839, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6839, new Class[0], Void.TYPE);
        } else {
            if (NetworkUtils.c(this)) {
                this.showLoading();
            } else {
                this.titleBar.setBackgroundResource(R.color.white);
                this.showError(new Handler.Callback() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public boolean handleMessage(Message msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, quickRedirect, false, 6847, new Class[]{Message.class}, Boolean.TYPE)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, quickRedirect, false, 6847, new Class[]{Message.class}, Boolean.TYPE);
                        } else {
                            BreadWebViewActivity.this.showLoading();
                            if (NetworkUtils.c(BreadWebViewActivity.this)) {
                                BreadWebViewActivity.this.webManager.loadUrl();
                            } else {
                                BreadWebViewActivity.this.titleBar.postDelayed(new Runnable() {
                                    public static ChangeQuickRedirect quickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6848, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6848, new Class[0], Void.TYPE);
                                        } else {
                                            BreadWebViewActivity.this.stopLoading();
                                        }
                                    }
                                }, 200L);
                            }

                            return true;
                        }
                    }
                });
            }


        }
    }

    /**
     * Example: a string extra "true" yields false, a boolean extra true yields true, and a null
     * intent returns defaultValue.
     */
    private Boolean readBooleanExtra(String key, Boolean defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 6840, new Class[]{String.class, Boolean.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 6840, new Class[]{String.class, Boolean.class}, Boolean.class);
        } else {
            Boolean res = defaultValue;
            Intent intent = this.getIntent();
            if (intent != null) {
                // string extras count as true only when they equal "1"
                String val = intent.getStringExtra(key);
                if (val != null) {
                    res = "1".equals(val);
                } else {
                    res = intent.getBooleanExtra(key, defaultValue);
                }
            }

            return res;
        }
    }

    /**
     * Used as the slide guard: finishes the activity with a fade-out exit animation and no enter
     * animation, then returns true.
     */
    @Override
    public boolean isBackBlocked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6841, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6841, new Class[0], Boolean.TYPE);
        } else {
            this.finish();
            this.overridePendingTransition(0, R.anim.fade_out);
            return true;
        }
    }

    // Tapping the title of the user agreement page repeatedly within five seconds opens the environment info dialog.
    private void onTitleTapped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6842, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6842, new Class[0], Void.TYPE);
        } else {
            if ("用户协议".equals(this.title)) {
                if (this.clickCount < 4) {
                    ++this.clickCount;
                    if (this.clickCount == 1) {
                        this.lastClickTime = System.currentTimeMillis();
                    }
                } else {
                    if (System.currentTimeMillis() - this.lastClickTime < 5000L) {
                        EnvInfoAlertDialog dialog = new EnvInfoAlertDialog(this);
                        dialog.show();
                        this.clickCount = 0;
                        this.lastClickTime = 0L;
                    } else {
                        this.lastClickTime = System.currentTimeMillis();
                        this.clickCount = 1;
                    }


                }
            }

        }
    }

    // Trims the activity stack once six web view pages are open.
    private static void finishExtraWebViews() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6843, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6843, new Class[0], Void.TYPE);
        } else {
            Activity[] activities = ActivityStack.getActivities();
            int count = 0;

            for (Activity activity : activities) {
                if (activity instanceof BreadWebViewActivity) {
                    ++count;
                }
            }

            if (count == 6) {
                for (int i = 0; i < activities.length; ++i) {
                    if (activities[i] instanceof BreadWebViewActivity) {
                        while (activities.length > ++i && !(activities[i] instanceof BreadWebViewActivity)) {
                            ActivityStack.finishActivity(i);
                        }

                        ActivityStack.finishActivity(i);
                        break;
                    }
                }
            }

        }
    }

    /**
     * The layout must contain content as a FrameLayout and title_bar holding back_btn, title and
     * divider; loading is optional.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bread_common_webview;
    }

    /**
     * Empty, because views are bound in onInitListeners.
     */
    @Override
    public void onInitViews() {

    }
}
