/*
 * Hosts a web page inside a browser fragment and sets up the window, title bar and buttons around
 * it from the launching intent's extras. onCreate and initSwipeOptions read the status-bar, canvas
 * and swipe extras first. initBrowserPage then reads the rest into locals, lays out the title bar,
 * and rejects non-network URLs. It copies the chosen extras into an argument bundle for a fragment
 * made by a registered factory, and may report a wap-enter statistic. Back presses go to the
 * fragment first, then to the WebView history, and otherwise close the page. finish relaunches the
 * app's launch activity when this screen is the last in its task.
 */
package com.ss.android.newmedia.activity.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.article.baseapp.app.listener.SlideActivityHelper;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.components.webview.R;
import com.bytedance.frameworks.base.service.ServiceProvider;
import com.bytedance.frameworks.base.service.ServiceRegistry;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.BrowserFragmentFactory;
import com.ss.android.StatConfigService;
import com.ss.android.WapStatService;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.common.util.OrientationUtils;
import com.ss.android.common.util.AppLaunchUtils;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.newmedia.activity.BaseSwipeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Full-screen browser screen reachable through the router. Its layout, title bar and behaviour
 * depend almost entirely on intent extras; the page itself lives in a fragment tagged
 * "browser_fragment_tag" inside the browser_fragment container.
 */
@RouteUri
public class BrowserActivity extends BaseSwipeActivity {

    /**
     * Actions for the page's operation menu. Each constant pairs a view id, a string key and a
     * title string resource. initBrowserPage puts all four into operationButtons, in the order
     * refresh, copy link, open with browser, share.
     */
    public enum OperationButton {
        REFRESH(R.id.refresh, "refresh", R.string.browser_popup_menu_refresh),
        COPYLINK(R.id.copylink, "copylink", R.string.browser_popup_menu_copy_link),
        OPEN_WITH_BROWSER(R.id.openwithbrowser, "openwithbrowser", R.string.browser_popup_menu_open_with_browser),
        SHARE(R.id.share_page, "share", R.string.browser_popup_menu_share);

        public int mId;
        public String mKey;
        public int mTitleRes;

        private OperationButton(int id, String key, int titleRes) {
            mId = id;
            mKey = key;
            mTitleRes = titleRes;
        }
    }

    /**
     * Page title taken from the "title" extra. It is set to an empty string when the extra is
     * missing or empty, so it is never null after initBrowserPage.
     */
    protected String title;
    /**
     * Back button tint name. It defaults to "black", is forced to "white" in canvas style, and is
     * copied into moreButtonColor. updateButtonIcons only acts on "black" and "white"; any other
     * value leaves the drawables as they are.
     */
    protected String backButtonColor;
    /**
     * Back button icon name, "back_arrow" by default. The values "close" and "down_arrow" also
     * turn off web-history back and hide the close-all button in updateButtonIcons.
     */
    protected String backButtonIcon;

    protected TextView backButton;
    protected ImageView closeAllButton;
    /**
     * Weak link to the hosted fragment. Every reader checks both the reference and its referent
     * for null before use, so a cleared referent just makes back handling fall through to closing
     * the page.
     */
    protected WeakReference<BrowserFragment> browserFragmentRef;

    private List<OperationButton> operationButtons;
    /**
     * When true, the more button is made non-clickable at the end of initBrowserPage. Without the
     * extra it defaults to (!hideBar && !hideStatusBar) || styleCanvas. For example, a hidden
     * status bar outside canvas style gives false.
     */
    private boolean moreShareOnly;

    /**
     * Drawable id resolved from titleIconName by getIdentifier. It stays 0 when the name is not
     * found, and every use is guarded by a > 0 check.
     */
    private int titleIconResId;
    private String titleIconName;

    private boolean hideBar;
    private boolean hideMore;
    private String moreButtonColor;
    private boolean useSwipe;
    private boolean hideBackButton;
    private boolean showBackOnError;
    /**
     * Chooses the event type sent to the fragment on back: 1 when set, 3 otherwise. It is reset to
     * false once the fragment consumes a back event.
     */
    private boolean backPending;
    /**
     * Set by the slide-finish listener. Once true, onBackPressed closes the page even when the
     * fragment would handle the event, and it skips web history.
     */
    private boolean slideFinished;
    private String backButtonPosition;

    private ImageView titleIcon;
    private View titleBarShadow;
    private RelativeLayout buttonsContainer;
    /**
     * Becomes true in initBrowserPage after the buttons are wired. The delayed runnable in
     * onBackPressed checks it before showing the close-all button.
     */
    private boolean contentReady;
    /**
     * When true, a back press closes the page instead of walking the WebView history. It is set
     * from "back_button_disable_history" and forced on by the "close" and "down_arrow" back icons.
     */
    private boolean disableHistoryBack;
    private boolean showLoadAnim;
    private boolean showIcon;

    private boolean hideCloseButton;
    /**
     * True only when the "hide_status_bar" extra is set and the immersed status bar helper is
     * enabled, or when canvas style forces it. It also forces hideBar on in initBrowserPage.
     */
    private boolean hideStatusBar;
    private boolean disableNightModeOverlay;
    private String statusBarBackground;
    private String statusBarColor;
    /**
     * Raw colour string for the status bar. On API 23 and above, getImmersedStatusBarConfig tries
     * it before statusBarBackground.
     */
    private String exactStatusBarColor;
    private boolean hideTitleShadow;
    /**
     * Only ever assigned false in onCreate, and passed to the fragment as
     * "bundle_ignore_ssl_error".
     */
    private boolean ignoreSslError;
    /**
     * Values 1 and 2 enable swiping in isSwipeEnabled; any other value leaves it to the use_swipe
     * flag.
     */
    private int swipeMode;
    private String useMonitor;
    private boolean disableShareJs;
    private View rootView;
    private View fragmentContainer;
    /**
     * Requested orientation code for applyOrientation: 0 sensor, 1 portrait, 2 landscape, anything
     * else unspecified. Without the extra it is -1 for ad pages (adId > 0) and 1 otherwise. With
     * no intent at all it keeps the field default 0, which means sensor.
     */
    private int orientation;
    /**
     * Canvas style makes the window full screen, hides the status bar, turns off fitsSystemWindows
     * on the content wrapper and forces a white back button.
     */
    private boolean styleCanvas;
    /**
     * One listener shared by the back, close-all and more buttons. It branches on view identity.
     */
    private View.OnClickListener clickListener;

    /**
     * Reads the swipe extras before calling super, so isSwipeEnabled already sees them during the
     * base class's swipe setup. A null intent leaves both at their defaults, false and 0.
     */
    @Override
    protected void initSwipeOptions() {
        if (getIntent() != null) {
            useSwipe = getIntent().getBooleanExtra("use_swipe", false);
            swipeMode = getIntent().getIntExtra("swipe_mode", 0);
        }
        super.initSwipeOptions();
    }

    /**
     * Swipe is on when use_swipe is true or swipe_mode is 1 or 2. For example, swipe_mode 3 with
     * use_swipe false gives no swipe.
     */
    @Override
    protected boolean isSwipeEnabled() {
        return useSwipe
                || swipeMode == 1
                || swipeMode == 2;
    }

    @Override
    protected int getSlideMode() {
        return 2;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.browser_activity;
    }

    /**
     * Sets a white window background and reads the status-bar and canvas extras before
     * super.onCreate, so these fields already hold their final values when the base class runs its
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(android.R.color.white);

        requestDisableOptimizeViewHierarchy();
        // Both conditions must hold. If the helper is disabled, the extra alone does not hide the
        // status bar.
        hideStatusBar = getIntent().getBooleanExtra("hide_status_bar", false) && ImmersedStatusBarHelper.isEnabled();
        statusBarBackground = getIntent().getStringExtra("status_bar_background");
        statusBarColor = getIntent().getStringExtra("status_bar_color");
        disableNightModeOverlay = getIntent().getBooleanExtra("key_disable_night_mode_overlay", false);
        exactStatusBarColor = getIntent().getStringExtra("exact_status_bar_color");
        ignoreSslError = false;

        styleCanvas = getIntent().getBooleanExtra("style_canvas", false);

        // Canvas style adds translucent navigation only on KitKat and above, and only when
        // "disable_translucent_navigation" is explicitly false, because its default is true. Full
        // screen and the hidden status bar are applied unconditionally.
        if (styleCanvas) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    !getIntent().getBooleanExtra("disable_translucent_navigation", true)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideStatusBar = true;
        }

        super.onCreate(savedInstanceState);

        // Moves the night-mode overlay down by one title-bar height so it starts below the bar
        // instead of covering it.
        if (nightModeOverlay != null && !hideBar) {
            nightModeOverlay.setY(getResources().getDimension(R.dimen.title_bar_height));
        }
    }

    /**
     * Builds the status-bar settings from the fields set in onCreate. A hidden status bar gets the
     * mask colour and drops fitsSystemWindows. On API 23 and above, statusBarColor "black" sets
     * the light-status-bar flag to true, "white" sets it to false, and other values leave it
     * untouched. A visible bar takes its colour from exactStatusBarColor, then from
     * statusBarBackground, and otherwise uses white.
     */
    @Override
    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig getImmersedStatusBarConfig() {
        ImmersedStatusBarHelper.ImmersedStatusBarConfig statusBarConfig = new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
        if (hideStatusBar) {
            statusBarConfig.setFitsSystemWindows(false)
                    .setStatusBarColor(R.color.status_bar_color_mask);
        }
        //该字段适用于6.0以上的手机
        if (!StringUtils.isEmpty(statusBarColor) && Build.VERSION.SDK_INT >= 23) {
            if ("black".equals(statusBarColor)) {
                statusBarConfig.setIsUseLightStatusBar(true);
            } else if ("white".equals(statusBarColor)) {
                statusBarConfig.setIsUseLightStatusBar(false);
            }
        }
        if (!hideStatusBar) {
            // Example: on API 21 with an exact colour set, both API checks fail and the final else
            // picks white. On API 23, a statusBarBackground other than "black" or "white" sets no
            // colour at all.
            if (!TextUtils.isEmpty(exactStatusBarColor) && Build.VERSION.SDK_INT >= 23) {
                // Color.parseColor throws on an unparsable string, and white is used then.
                try {
                    int rawColor = Color.parseColor(exactStatusBarColor);
                    statusBarConfig.setUseRawStatusBarColorMode(true);
                    statusBarConfig.setRawStatusBarColor(rawColor);
                } catch (Throwable ignore) {
                    statusBarConfig.setStatusBarColor(R.color.status_bar_color_white);
                }
            } else if (!StringUtils.isEmpty(statusBarBackground) && Build.VERSION.SDK_INT >= 23) {
                if ("black".equals(statusBarBackground)) {
                    statusBarConfig.setStatusBarColor(R.color.status_bar_color_black);
                } else if ("white".equals(statusBarBackground)) {
                    statusBarConfig.setStatusBarColor(R.color.status_bar_color_white);
                }
            } else {
                statusBarConfig.setStatusBarColor(R.color.status_bar_color_white);
            }
        }
        return statusBarConfig;
    }

    /**
     * In canvas style, turns off fitsSystemWindows on the content wrapper so the page can draw
     * under the system bars. This is done each time the content view changes.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (styleCanvas) {
            // 全面屏处理
            View contentView = findViewById(R.id.content_view_wrapper);
            if (contentView != null) {
                contentView.setFitsSystemWindows(false);
            }
        }
    }

    /**
     * Wires the title-bar views and listeners, then reads every extra into locals and fields. It
     * calls the base setup and adjusts the bar, then stops early for any URL that is not http or
     * https. After that it builds the fragment arguments, attaches the fragment, reports
     * statistics and applies the final visibility and keyboard settings.
     */
    @Override
    protected void initBrowserPage() {

        titleIcon = (ImageView) findViewById(R.id.title_icon);
        // Back steps back as the back key does, and close-all closes the page.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    onBackPressed();
                } else if (v == closeAllButton) {
                    closeBrowser();
                }
            }
        };
        backButton = (TextView) findViewById(R.id.browser_back_btn);
        backButton.setOnClickListener(clickListener);
        titleBarShadow = findViewById(R.id.browser_title_bar_shadow);
        closeAllButton = (ImageView) findViewById(R.id.close_all_webpage);
        closeAllButton.setOnClickListener(clickListener);
        buttonsContainer = (RelativeLayout) findViewById(R.id.btns_container);
        fragmentContainer = findViewById(R.id.browser_fragment);
        rootView = findViewById(R.id.root_view);
        // Only records that a swipe closed the page. onBackPressed reads the flag to skip fragment
        // handling and web history.
        setOnSlideFinishListener(new SlideActivityHelper.SlideFinishListener() {
            @Override
            public boolean onSlideFinish() {
                slideFinished = true;
                return false;
            }
        });
        contentReady = true;

        Intent intent = getIntent();
        String newUrl = null;
        boolean showToolbar = false;
        boolean requestBusProvider = false;
        boolean userWebviewTitle = false;
        boolean disableTtUa = false;
        boolean disableTtReferer = false;
        boolean waitingForHideAnim = false;
        boolean swipeCloseImageDialog = false;
        long adId = 0;
        // Final, so both branches of the intent check must assign it; it is false when there is no
        // intent.
        final boolean inputAdjustPan;
        boolean noAdPreload = false;
        String referer = null;
        String siteId = null;
        String packageName = null;
        boolean disableDownloadDialog = false;
        boolean nightLoadAnimSlogan = false;
        boolean noHwAcceleration = false;
        // Stays "" unless the "disable_web_progressView" extra is set; it is later parsed as an
        // integer.
        String webviewProgresViewFlag = "";

        String webviewTrackKey = null;
        String gdLabel = null;
        String gdExtJson = null;
        String appAdEvent = "";
        String deeplinkOpenUrl = "";
        String deeplinkWebType = "";
        String deeplinkWebTitle = "";
        String downloadUrl = null;
        String downloadAppName = null;
        boolean isFromAppAd = false;
        int appAdFrom = 0;
        String downloadAppExtra = null;
        String downloadAppLogExtra = null;
        int downLoadMode = 0;
        int linkMode = 0;
        boolean supportDownload = false;
        boolean supportMultipleDownload = false;
        int multipleDownloadChunkCount = 0;
        String wapHeaders = null;
        String source;
        String extDataJson = null;
        boolean supportH5AudioAutoplay = false;
        int adInterceptFlag = 0;
        String shareTitle = null;
        String shareDescription = null;
        String shareIconUrl = null;
        String shareTargetUrl = null;
        String hotspotCardExtJson = null;
        boolean useDayNight = true;
        boolean useSearchTitle = false;
        int modelType = 0;
        String abExtra = null;
        String pictureDetailAdEvent = null;
        boolean isFromPictureDetailAd = false;

        if (intent != null) {
            source = intent.getStringExtra("bundle_source");
            // The "url" extra wins. The intent's data string is used only when that extra is null
            // or empty.
            newUrl = intent.getStringExtra("url");
            if (TextUtils.isEmpty(newUrl)) {
                newUrl = intent.getDataString();
            }

            hideTitleShadow = intent.getBooleanExtra("hide_title_shadow", false);
            noAdPreload = intent.getBooleanExtra("no_ad_preload", false);
            nightLoadAnimSlogan = intent.getBooleanExtra("night_load_anim_slogan", false);
            showBackOnError = intent.getBooleanExtra("bundle_error_show_back", false);
            requestBusProvider = intent.getBooleanExtra("key_request_fragment_bus_provider", false);
            hideBackButton = intent.getBooleanExtra("hide_back_btn", false);
            showToolbar = intent.getBooleanExtra("show_toolbar", false);
            // Reads the same swipe extras as initSwipeOptions again, with the same defaults.
            useSwipe = intent.getBooleanExtra("use_swipe", false);
            showLoadAnim = intent.getBooleanExtra("bundle_show_load_anim", true);
            swipeMode = intent.getIntExtra("swipe_mode", 0);
            useMonitor = intent.getStringExtra("use_monitor");
            referer = intent.getStringExtra("referer");
            adId = intent.getLongExtra("ad_id", 0);
            // Ad pages default to -1, which applyOrientation maps to unspecified. Ordinary pages
            // default to 1, which means portrait.
            if (adId > 0) {
                orientation = intent.getIntExtra("orientation", -1);
            } else {
                orientation = intent.getIntExtra("orientation", 1);
            }
            siteId = intent.getStringExtra("site_id");
            waitingForHideAnim = intent.getBooleanExtra("waiting_for_hide_anim", false);
            packageName = intent.getStringExtra("bundle_app_package_name");
            userWebviewTitle = intent.getBooleanExtra("bundle_user_webview_title", false);
            //广告信息
            isFromAppAd = intent.getBooleanExtra("bundle_is_from_app_ad", false);
            appAdFrom = intent.getIntExtra("bundle_app_ad_from", 0);
            appAdEvent = intent.getStringExtra("bundle_app_ad_event");
            downloadUrl = intent.getStringExtra("bundle_download_url");
            downloadAppName = intent.getStringExtra("bundle_download_app_name");
            downloadAppExtra = intent.getStringExtra("bundle_download_app_extra");
            supportDownload = intent.getBooleanExtra("bundle_support_download", false);
            supportMultipleDownload = intent.getBooleanExtra("bundle_support_multiple_download", false);
            downloadAppLogExtra = intent.getStringExtra("bundle_download_app_log_extra");
            multipleDownloadChunkCount = intent.getIntExtra("bundle_multiple_download_chunk_count", 0);
            downLoadMode = intent.getIntExtra("bundle_download_mode", 0);
            linkMode = intent.getIntExtra("bundle_link_mode", 0);
            deeplinkOpenUrl = intent.getStringExtra("bundle_deeplink_open_url");
            deeplinkWebType = intent.getStringExtra("bundle_deeplink_web_url");
            deeplinkWebTitle = intent.getStringExtra("bundle_deeplink_web_title");
            abExtra = intent.getStringExtra("bundle_ab_extra");
            useDayNight = intent.getBooleanExtra("bundle_use_day_night", true);
            modelType = intent.getIntExtra("bundle_model_type", 0);
            isFromPictureDetailAd =  intent.getBooleanExtra("bundle_is_from_picture_detail_ad", false);
            pictureDetailAdEvent = intent.getStringExtra("bundle_picture_detail_ad_event");
            noHwAcceleration = intent.getBooleanExtra("bundle_no_hw_acceleration", false);
            gdLabel = intent.getStringExtra("gd_label");
            gdExtJson = intent.getStringExtra("gd_ext_json");
            webviewProgresViewFlag = intent.getStringExtra("disable_web_progressView");
            inputAdjustPan = intent.getBooleanExtra("input_adjust_pan", false);
            webviewTrackKey = intent.getStringExtra("webview_track_key");
            wapHeaders = intent.getStringExtra("wap_headers");
            boolean fromPrivacyPolicyDialog = intent.getBooleanExtra("from_privacy_policy_dialog", false);

            showIcon = intent.getBooleanExtra("show_icon", false);
            titleIconName = intent.getStringExtra("title_icon");
            // getIdentifier returns 0 for an unknown drawable name, which later keeps the title
            // icon hidden.
            if (!StringUtils.isEmpty(titleIconName)) {
                titleIconResId = getResources().getIdentifier(titleIconName, "drawable", getPackageName());
            }
            hideMore = intent.getBooleanExtra("hide_more", false);

            backButtonColor = intent.getStringExtra("back_button_color");
            if (StringUtils.isEmpty(backButtonColor)) {
                backButtonColor = "black";
            }

            // Canvas style overrides any requested back colour, and through moreButtonColor the
            // more button's colour as well.
            if (styleCanvas) {
                backButtonColor = "white";
            }

            if(fromPrivacyPolicyDialog) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            moreButtonColor = backButtonColor;

            backButtonIcon = intent.getStringExtra("back_button_icon");
            if (StringUtils.isEmpty(backButtonIcon)) {
                backButtonIcon = "back_arrow";
            }
            backButtonPosition = intent.getStringExtra("back_button_position");
            if (StringUtils.isEmpty(backButtonPosition)) {
                backButtonPosition = "top_left";
            }
            disableHistoryBack = intent.getBooleanExtra("back_button_disable_history", false);

            // Subclasses can change the default through isHideBarDefault; the extra still
            // overrides it.
            hideBar = intent.getBooleanExtra("key_hide_bar", isHideBarDefault());
            // Because && binds tighter than ||, canvas style alone makes the default true.
            moreShareOnly = intent.getBooleanExtra("more_share_only", !hideBar && !hideStatusBar || styleCanvas);

            disableTtUa = intent.getBooleanExtra("disable_tt_ua", false);
            disableTtReferer = intent.getBooleanExtra("disable_tt_referer", false);
            swipeCloseImageDialog = intent.getBooleanExtra("swipe_close_image_dialog", false);
            disableDownloadDialog = intent.getBooleanExtra("bundle_disable_download_dialog", false);
            adInterceptFlag = intent.getIntExtra("bundle_ad_intercept_flag", 0);
            extDataJson = intent.getStringExtra("ext_data_json");
            supportH5AudioAutoplay = intent.getBooleanExtra("bundle_support_h5_audio_autoplay", false);

            hideCloseButton = intent.getBooleanExtra("bundle_hide_close_btn", false);
            disableShareJs = intent.getBooleanExtra("bundle_disable_share_js", false);

            shareTitle = intent.getStringExtra("bundle_share_title");
            shareDescription = intent.getStringExtra("bundle_share_description");
            shareIconUrl = intent.getStringExtra("bundle_share_icon_url");
            shareTargetUrl = intent.getStringExtra("bundle_share_target_url");

            useSearchTitle = intent.getBooleanExtra("bundle_use_search_title", false);

            hotspotCardExtJson = intent.getStringExtra("hotspot_card_ext_json");
        } else {
            // Without an intent every local keeps its initial value, and source becomes "" rather
            // than null.
            source = "";
            inputAdjustPan = false;
        }

        // Applied before super.initBrowserPage, using the value resolved above.
        applyOrientation(orientation);
        operationButtons = new ArrayList<BrowserActivity.OperationButton>();
        operationButtons.add(OperationButton.REFRESH);
        operationButtons.add(OperationButton.COPYLINK);
        operationButtons.add(OperationButton.OPEN_WITH_BROWSER);
        operationButtons.add(OperationButton.SHARE);

        // Runs after all fields are set from the intent and before the code below touches the
        // inherited title-bar views.
        super.initBrowserPage();

        // hideTitleBar only sets overlayState to 1 and hides the night-mode overlay; the title bar
        // views are left as they are.
        if (nightModeOverlay != null && disableNightModeOverlay) {
            hideTitleBar();
        }

        // Any position other than "top_left" also hides the close-all button.
        setBackButtonPosition(backButtonPosition);

        updateButtonIcons();

        // With the status bar hidden, the buttons container is pushed below where the status bar
        // would be; canvas style uses a zero margin. Forcing hideBar here makes the block below
        // hide the bar's views as well.
        if (hideStatusBar) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) buttonsContainer
                    .getLayoutParams();
            marginLayoutParams.topMargin = styleCanvas ? 0 : getImmersedStatusBarHelper().getStatusBarHeight();
            buttonsContainer.requestLayout();
            hideBar = true;
        }

        if (hideTitleShadow) {
            ViewUtils.setViewVisibility(titleBarShadow, View.GONE);
        }

        if (hideBar) {
            commentIcon.setBackgroundResource(R.drawable.transparent);
            ViewUtils.setViewVisibility(moreButton, View.GONE);
            ViewUtils.setViewVisibility(titleView, View.GONE);
            ViewUtils.setViewVisibility(titleBarShadow, View.GONE);
            // addRule(BELOW, 0) clears the rule that placed the fragment under the title bar, so
            // the page starts at the top of the parent.
            if (fragmentContainer instanceof FrameLayout) {
                ((RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams())
                        .addRule(RelativeLayout.BELOW, 0);
            }
        }

        // A canvas-style ad page gets the shadow drawable behind the title area, replacing the
        // transparent background set just above.
        if (styleCanvas && adId > 0) {
            commentIcon.setBackgroundResource(R.drawable.title_bar_shadow);
        }

        String browserTitle = intent != null ? intent.getStringExtra("title") : null;
        if (StringUtils.isEmpty(browserTitle)) {
            browserTitle = "";
        }
        this.title = browserTitle;
        titleView.setText(browserTitle);
        moreButton.setOnClickListener(clickListener);
        moreButton.setContentDescription(getString(R.string.more));
        backButton.setContentDescription(getString(R.string.label_back));

        // URLUtil.isNetworkUrl accepts only http and https URLs and returns false for null. Any
        // other link finishes the activity before a fragment or statistic is created.
        if (!URLUtil.isNetworkUrl(newUrl)) {
            finish();
            return;
        }

        Bundle args = new Bundle();

        // Parsed as a decimal integer. For example, "1" hides the progress bar, while "0" or a
        // negative value leaves it shown.
        if (!StringUtils.isEmpty(webviewProgresViewFlag) && Integer.valueOf(webviewProgresViewFlag) > 0) {
            args.putBoolean("bundle_hide_progressbar", true);
        }
        if (noAdPreload) {
            args.putBoolean("no_ad_preload", true);
        }
        args.putBoolean("bundle_ignore_ssl_error", ignoreSslError);
        args.putBoolean("night_load_anim_slogan", nightLoadAnimSlogan);
        args.putBoolean("bundle_request_bus_provider", requestBusProvider);

        args.putBoolean("waiting_for_hide_anim", waitingForHideAnim);
        args.putString("bundle_url", newUrl);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("bundle_user_webview_title", userWebviewTitle);
        args.putBoolean("bundle_show_load_anim", showLoadAnim);
        args.putBoolean("disable_tt_ua", disableTtUa);
        args.putBoolean("disable_tt_referer", disableTtReferer);
        args.putBoolean("swipe_close_image_dialog", swipeCloseImageDialog);
        args.putBoolean("bundle_disable_download_dialog", disableDownloadDialog);
        args.putInt("bundle_ad_intercept_flag", adInterceptFlag);
        args.putString("bundle_source", source);

        args.putBoolean("bundle_support_download", supportDownload);
        args.putBoolean("bundle_support_multiple_download", supportMultipleDownload);
        args.putInt("bundle_multiple_download_chunk_count", multipleDownloadChunkCount);
        args.putBoolean("bundle_support_h5_audio_autoplay", supportH5AudioAutoplay);
        args.putString("bundle_share_title", shareTitle);
        args.putString("bundle_share_description", shareDescription);
        args.putString("bundle_share_icon_url", shareIconUrl);
        args.putString("bundle_share_target_url", shareTargetUrl);
        args.putString("bundle_ab_extra", abExtra);
        args.putBoolean("bundle_use_search_title", useSearchTitle);
        args.putBoolean("bundle_use_day_night", useDayNight);

        args.putString("use_monitor", useMonitor);

        // The optional string keys from here on are put only when they are non-empty, so the
        // fragment sees them as absent rather than empty.
        if (!StringUtils.isEmpty(webviewTrackKey)) {
            args.putString("webview_track_key", webviewTrackKey);
        }

        if (!StringUtils.isEmpty(referer)) {
            args.putString("referer", referer);
        }

        // Ad id and model type are passed only for a positive ad id.
        if (adId > 0) {
            args.putLong("ad_id", adId);
            args.putInt("bundle_model_type", modelType);
        }
        if (!StringUtils.isEmpty(siteId)) {
            args.putString("site_id", siteId);
        }
        if (!StringUtils.isEmpty(packageName)) {
            args.putString("package_name", packageName);
        }

        if (noHwAcceleration) {
            args.putBoolean("bundle_no_hw_acceleration",
                    noHwAcceleration);
        }

        if (!StringUtils.isEmpty(gdLabel)) {
            args.putString("gd_label", gdLabel);
        }

        if (!StringUtils.isEmpty(gdExtJson)) {
            args.putString("gd_ext_json", gdExtJson);
        }

        if (!StringUtils.isEmpty(downloadAppLogExtra)) {
            args.putString("bundle_download_app_log_extra", downloadAppLogExtra);
        }
        //如果是广告，需要传入广告内容
        if (isFromAppAd && !StringUtils.isEmpty(downloadUrl)) {
            args.putString("bundle_download_url", downloadUrl);
            args.putString("bundle_download_app_name", downloadAppName);
            args.putBoolean("bundle_is_from_app_ad", isFromAppAd);
            args.putInt("bundle_app_ad_from", appAdFrom);
            args.putString("bundle_app_ad_event", appAdEvent);
            args.putString("bundle_download_app_extra", downloadAppExtra);
            args.putInt("bundle_download_mode", downLoadMode);
            args.putInt("bundle_link_mode", linkMode);
            args.putString("bundle_deeplink_open_url", deeplinkOpenUrl);
            args.putString("bundle_deeplink_web_url", deeplinkWebType);
            args.putString("bundle_deeplink_web_title", deeplinkWebTitle);
        }

        if (isFromPictureDetailAd && !TextUtils.isEmpty(pictureDetailAdEvent)) {
            args.putBoolean("bundle_is_from_picture_detail_ad", isFromPictureDetailAd);
            args.putString("bundle_picture_detail_ad_event", pictureDetailAdEvent);
        }

        if (!StringUtils.isEmpty(wapHeaders)) {
            args.putString("wap_headers", wapHeaders);
        }

        // Unlike the checks above, this one only tests for null, so an empty string is still
        // passed, under the key "bundle_ext_data_json".
        if (extDataJson != null) {
            args.putString("bundle_ext_data_json", extDataJson);
        }
        // Passed only when present in the intent, so the fragment can tell a missing flag apart
        // from an explicit false.
        if(intent != null&&intent.hasExtra("bundle_load_no_cache")){
            args.putBoolean("bundle_load_no_cache",intent.getBooleanExtra("bundle_load_no_cache",false));
        }

        BrowserFragment browserFragment = createBrowserFragment();
        // Kept only weakly; the fragment manager is what holds the fragment.
        browserFragmentRef = new WeakReference<BrowserFragment>(browserFragment);
        browserFragment.setHostedByActivity(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;

        // The arguments are attached and the fragment added only when it is a support Fragment;
        // otherwise an empty transaction is committed.
        if (browserFragment instanceof Fragment) {
            fragment = (Fragment) browserFragment;
            fragment.setArguments(args);
            Fragment tmpFragment = getSupportFragmentManager()
                    .findFragmentByTag("browser_fragment_tag");
            // If a fragment with this tag already exists, replace swaps it for the new one, so the
            // container does not end up holding two browser fragments.
            if (tmpFragment == null) {
                fragmentTransaction.add(R.id.browser_fragment, fragment, "browser_fragment_tag");
            } else {
                fragmentTransaction.replace(R.id.browser_fragment, fragment, "browser_fragment_tag");
            }
        }

        fragmentTransaction.commit();

        // Statistics are sent only when gd_label is set. If gd_ext_json is not valid JSON,
        // logExtraJson stays null and the events go out without extra fields.
        if (!StringUtils.isEmpty(gdLabel)) {
            JSONObject logExtraJson = null;
            if (!StringUtils.isEmpty(gdExtJson)) {
                try {
                    logExtraJson = new JSONObject(gdExtJson);
                } catch (Exception e) {
                    //ignore
                }
            }
            WapStatService wapStatService = ServiceProvider.getService(WapStatService.class);
            StatConfigService statConfigService = ServiceProvider.getService(StatConfigService.class);
            if (wapStatService != null && statConfigService != null) {
                // reportWapEnter returns false for labels it does not handle. Those fall back to a
                // generic "wap_enter" event carrying the label itself.
                boolean reportByRegister = reportWapEnter(wapStatService, statConfigService, gdLabel, logExtraJson);

                if (!reportByRegister) {
                    wapStatService.sendEvent(getApplicationContext(), "wap_stat",
                            "wap_enter", gdLabel, 0, 0, logExtraJson);
                }
            }
        }

        if (hideMore) {
            // INVISIBLE keeps the button's space in the layout, so the other title-bar views do
            // not shift.
            moreButton.setVisibility(View.INVISIBLE);
        }

        if (moreShareOnly) {
            moreButton.setClickable(false);
        }

        // The icon replaces the text title only when show_icon is set and the drawable name
        // resolved to a real resource; otherwise the icon stays hidden.
        if (showIcon && titleIconResId > 0) {
            titleIcon.setVisibility(View.VISIBLE);
            titleIcon.setImageDrawable(getResources().getDrawable(titleIconResId));
            titleView.setVisibility(View.GONE);
        } else {
            titleIcon.setVisibility(View.GONE);
        }

        if (hideBackButton) {
            backButton.setVisibility(View.GONE);
        }

        if (hideCloseButton) {
            closeAllButton.setVisibility(View.GONE);
        }

        // The search title picks pan and everything else picks resize. The inputAdjustPan check
        // below runs later and can switch resize back to pan.
        if (useSearchTitle) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (hotspotCardExtJson != null) {
            args.putString("hotspot_card_ext_json", hotspotCardExtJson);
        }

        if (inputAdjustPan) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Applies the layout for the orientation the activity starts in; onConfigurationChanged
        // repeats it for later changes.
        updateLayoutForOrientation(getResources().getConfiguration().orientation);
    }

    /**
     * Maps the orientation code to a requested screen orientation. For example, 0 gives sensor, 2
     * gives landscape, and -1, the ad default, gives unspecified. Portrait goes through
     * OrientationUtils.setPortrait instead of setRequestedOrientation.
     */
    public void applyOrientation(final int orientation) {
        switch (orientation) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            case 1:
                OrientationUtils.setPortrait((Context) this);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }

    /**
     * Default for hideBar when the "key_hide_bar" extra is missing.
     */
    protected boolean isHideBarDefault() {
        return false;
    }

    /**
     * Handles six novel-entry labels and returns false for any other key without sending anything.
     * For a handled key it builds enter_from and category_name, optionally sends a V3
     * "wap_enter_click" event, and sends the legacy event unless only V3 is enabled. It returns
     * true in every handled case.
     */
    protected boolean reportWapEnter(WapStatService wapStatService,
                                     StatConfigService statConfigService, String key, JSONObject logExtraJson) {

        String enterFrom = null;
        String categoryName = null;

        // 各入口依次向下补全尚未设置的 enter_from 和 category_name
        switch (key) {
            // Cases fall through on purpose. Example: "click_novel_class_list" sets enter_from
            // "click_novel_class_list" and category_name "novel_class_list". The later cases see
            // non-empty values and leave them unchanged until the break.
            case "click_bookshelf_from_channel":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_bookshelf";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "bookshelf";
                }
            case "click_novel_read_list":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_novel_read_list";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "novel_read_list";
                }
            case "click_novel_concern_list":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_novel_concern_list";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "novel_concern_list";
                }
            case "click_novel_class_list":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_novel_class_list";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "novel_class_list";
                }
            case "click_more_hot_novel":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_more_hot_novel";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "more_hot_novel";
                }
            case "enter_click_novel_card":
                if (StringUtils.isEmpty(enterFrom)) {
                    enterFrom = "click_novel_card";
                }
                if (StringUtils.isEmpty(categoryName)) {
                    categoryName = "novel_channel";
                }
                break;
            default:
                // Unhandled labels return here, so the caller sends its generic event instead.
                return false;
        }

        if (StringUtils.isEmpty(enterFrom)) {
            enterFrom = "click_bookshelf";
        }
        if (StringUtils.isEmpty(categoryName)) {
            categoryName = "bookshelf";
        }

        if (statConfigService.isEventV3Enabled()) {
            try {
                JSONObject eventParams = new JSONObject();
                eventParams.put("enter_from", enterFrom);
                eventParams.put("category_name", categoryName);
                if(!statConfigService.isEventV3Only()){
                    // The staging flag marks events sent while the legacy event is also being
                    // sent.
                    eventParams.put("_staging_flag", 1);
                }
                if (logExtraJson != null) {
                    // Copies only keys that are not already present, so the log extras can add
                    // fields but cannot overwrite enter_from, category_name or _staging_flag.
                    for (Iterator<String> iterator = logExtraJson.keys();
                         iterator != null && iterator.hasNext(); ) {
                        String logExtraKey = iterator.next();
                        if (!eventParams.has(logExtraKey)) {
                            eventParams.put(logExtraKey, logExtraJson.opt(logExtraKey));
                        }
                    }
                }
                // A JSON error from put skips the V3 event but still lets the legacy event below
                // be sent.
                statConfigService.sendEventV3("wap_enter_click", eventParams);
            } catch (Exception e) {
                //ignore
            }
        }
        if(!statConfigService.isEventV3Only()) {
            wapStatService.sendEvent(getApplicationContext(), "wap_stat",
                    "wap_enter", key, 0, 0, logExtraJson);
        }
        return true;
    }

    /**
     * Asks the service registry for a fragment factory and returns null when none is registered.
     */
    protected BrowserFragment createBrowserFragment() {
        BrowserFragmentFactory factory = ServiceRegistry.getService(BrowserFragmentFactory.class);
        if (factory != null) {
            return factory.createFragment();
        }
        return null;
    }

    /**
     * True only when the fragment is still alive and reports that it handled the event; otherwise
     * the caller falls back to its own back logic.
     */
    private boolean dispatchBackEvent(int eventType) {
        BrowserFragment fragment = null;
        if (browserFragmentRef != null) {
            fragment = browserFragmentRef.get();
        }
        if (fragment != null && fragment.handleBackEvent(eventType)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the fragment's WebView only while the fragment is alive and active; otherwise null,
     * which onBackPressed treats as "close the page".
     */
    private WebView getWebView() {
        BrowserFragment fragment = null;
        if (browserFragmentRef != null) {
            fragment = browserFragmentRef.get();
        }
        if (fragment != null && fragment.isActive()) {
            return fragment.getWebView();
        }
        return null;
    }

    @Override
    protected void closeBrowser() {
        this.finish();
    }

    /**
     * Tells the fragment that the WebView just went back one history step; it does nothing if the
     * fragment is gone or inactive.
     */
    private void notifyFragmentBack() {
        BrowserFragment fragment = null;
        if (browserFragmentRef != null) {
            fragment = browserFragmentRef.get();
        }
        if (fragment != null && fragment.isActive()) {
            fragment.onGoBack();
        }
    }

    /**
     * First offers the event to the fragment, type 1 if a back is pending and 3 otherwise. A
     * handled event stops here unless a swipe already finished the page. Next, if history back is
     * disabled or the swipe finished, the page closes. Otherwise the WebView goes back one page
     * when it can and closes when it cannot.
     */
    @Override
    public void onBackPressed() {
        if (dispatchBackEvent(backPending ? 1 : 3)
                && !slideFinished) {
            backPending = false;
            return;
        }
        // 滑动关闭已结束时直接关闭页面，不再回退网页历史
        if (disableHistoryBack || slideFinished) {
            closeBrowser();
        } else {
            // Schedules the close-all button to appear 300 ms later, but only when it is hidden
            // and not turned off by the extra. The runnable checks the icon, position and
            // contentReady again at that moment, then posts BackArrowShownEvent.
            if (closeAllButton.getVisibility() != View.VISIBLE && !hideCloseButton) {
                closeAllButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("back_arrow".equals(backButtonIcon)
                                && "top_left".equals(backButtonPosition)
                                && contentReady) {
                            closeAllButton.setVisibility(View.VISIBLE);
                            MessageBus.post(new BackArrowShownEvent());
                        }
                    }
                }, 300);
            }
            WebView webview = getWebView();
            if (webview != null) {
                if (webview.canGoBack()) {
                    webview.goBack();
                    notifyFragmentBack();
                } else {
                    closeBrowser();
                }
            } else {
                closeBrowser();
            }
        }
    }

    /**
     * Picks drawables from backButtonIcon and backButtonColor. The "close" and "down_arrow" icons
     * also disable history back and hide close-all, so every back press then closes the page.
     * Unknown names leave the current drawables in place; the more button follows moreButtonColor
     * in the same way.
     */
    protected void updateButtonIcons() {
        if ("back_arrow".equals(backButtonIcon)) {
            if ("black".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.detail_titlebar_back, 0, 0, 0);
            } else if ("white".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.detail_titlebar_search_back, 0, 0, 0);
            }
        } else if ("close".equals(backButtonIcon)) {
            setDisableHistoryBack(true);
            ViewUtils.setViewVisibility(closeAllButton, View.GONE);
            if ("black".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.detail_titlebar_close_selector, 0, 0, 0);
            } else if ("white".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.detail_titlebar_picture_back_icon, 0, 0, 0);
            }
        } else if ("down_arrow".equals(backButtonIcon)) {
            setDisableHistoryBack(true);
            ViewUtils.setViewVisibility(closeAllButton, View.GONE);
            if ("black".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.black_down_arrow_selector, 0, 0, 0);
            } else if ("white".equals(backButtonColor)) {
                backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.white_down_arrow_selector, 0, 0, 0);
            }
        }

        if ("black".equals(moreButtonColor)) {
            moreButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.btn_more_title_detail, 0, 0, 0);
        } else if ("white".equals(moreButtonColor)) {
            moreButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.btn_more_titlewhite_detail, 0, 0, 0);
        }
    }

    /**
     * Does nothing in this class; refreshTheme calls it only when the title bar is shown.
     */
    @Override
    protected void applyResources(Resources res) {

    }

    /**
     * Reapplies the icons and the close-all drawable after a theme change. It recolours the title
     * area only while overlayState is 0, sends the day or night state to the page, and re-resolves
     * the title icon.
     */
    @Override
    protected void refreshTheme() {
        super.refreshTheme();
        updateButtonIcons();
        closeAllButton.setImageDrawable(getResources().getDrawable(R.drawable.detail_titlebar_close_selector));
        if (overlayState == 0 && commentIcon != null) {
            commentIcon.setBackgroundColor(getResources().getColor(R.color.browser_title_bar));
        }

        // Example: with nightMode true the page gets "javascript:TouTiao.setDayMode(0)", and with
        // it false "setDayMode(1)".
        String jsString = new StringBuilder("javascript:TouTiao.setDayMode(").append(nightMode ? '0' : '1').append(")").toString();
        if (browserFragmentRef != null && browserFragmentRef.get() != null) {
            browserFragmentRef.get().loadUrl(jsString);
        }
        if (!hideBar) {
            applyResources(getResources());
        }
        if (!StringUtils.isEmpty(titleIconName)) {
            titleIconResId = getResources().getIdentifier(titleIconName, "drawable", getPackageName());
            if (titleIconResId > 0) {
                titleIcon.setImageDrawable(getResources().getDrawable(titleIconResId));
            }
        }
    }

    /**
     * An empty position changes nothing. For the four known positions, each addRule(..., 0) clears
     * the opposite alignment, so switching from "top_left" to "bottom_right" does not leave both
     * rules active. Only "top_left" keeps the close-all button visible. Any unknown string still
     * reapplies the existing params and is stored in backButtonPosition.
     */
    public void setBackButtonPosition(String position) {
        if (StringUtils.isEmpty(position)) {
            return;
        }
        RelativeLayout.LayoutParams backButtonLayout =
                (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        RelativeLayout.LayoutParams buttonsContainerLayout =
                (RelativeLayout.LayoutParams) buttonsContainer.getLayoutParams();
        if ("top_left".equals(position)) {
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        } else if ("top_right".equals(position)) {
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            ViewUtils.setViewVisibility(closeAllButton, View.GONE);

        } else if ("bottom_left".equals(position)) {
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ViewUtils.setViewVisibility(closeAllButton, View.GONE);

        } else if ("bottom_right".equals(position)) {
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            backButtonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            buttonsContainerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ViewUtils.setViewVisibility(closeAllButton, View.GONE);
        }
        backButton.setLayoutParams(backButtonLayout);
        buttonsContainer.setLayoutParams(buttonsContainerLayout);
        backButtonPosition = position;
    }

    /**
     * Setting overlayState to 1 also stops refreshTheme from recolouring commentIcon.
     */
    public void hideTitleBar() {
        overlayState = 1;
        ViewUtils.setViewVisibility(nightModeOverlay, View.GONE);
    }

    public void setDisableHistoryBack(boolean disable) {
        disableHistoryBack = disable;
    }

    /**
     * When this is the root of its task, the app's launch intent is looked up before finishing. It
     * is started right after, with "quick_launch" false, so closing the page opens the app instead
     * of ending the task. If no launch intent is found, the activity simply finishes.
     */
    @Override
    public void finish() {
        if (isTaskRoot()) {
            Intent intent = AppLaunchUtils.getLaunchIntentForPackage(BrowserActivity.this, getPackageName());
            super.finish();
            if (intent != null) {
                intent.putExtra("quick_launch", false);
                startActivity(intent);
            }
        } else {
            super.finish();
        }
    }

    /**
     * Keeps the fragment container and root view laid out for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation(newConfig.orientation);
    }

    /**
     * Shared by initBrowserPage and onConfigurationChanged, so the first layout and later
     * rotations go through the same adjustment.
     */
    private void updateLayoutForOrientation(final int orientation) {
        OrientationUtils.adjustViewForOrientation(fragmentContainer, orientation, 5);
        OrientationUtils.updateRootView(rootView);
    }
}
