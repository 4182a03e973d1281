/*
 * Shows an agreement page in a WebView inside the checkout flow. It has a loading overlay, an
 * error overlay with a reconnect button, and a next button that only becomes active once the page
 * is on screen. The URL and title come from setUrlAndTitle: initViews reads the title and starts
 * the load. loadWebPage installs a WebViewClient whose callbacks move the screen between the
 * loading, failed and shown states. The next button hands control back to the hosting checkout
 * activity, which removes and switches pages by index.
 */
package com.android.ttcjpaysdk.agreement;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.ttcjpayweb.WebCookieManager;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AgreementDetailFragment extends BaseFragment {
    private RelativeLayout detailRoot;
    private ImageView backButton;
    private TextView titleView;
    private TextView nextButton;
    private WebView webView;
    private FrameLayout loadingOuterLayout;
    private LinearLayout loadingLayout;
    private RelativeLayout errorLayout;
    private FrameLayout errorIconLayout;
    private TextView errorTipView;
    private TextView reconnectButton;

    /**
     * Page address passed to loadUrl by loadWebPage; it stays null until setUrlAndTitle has been
     * called.
     */
    private String url;
    private String title;

    private volatile boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_agreement_detail_layout;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(View v) {
        detailRoot = (RelativeLayout) v.findViewById(R.id.tt_cj_pay_agreement_detail_root_view);

        backButton = (ImageView) v.findViewById(R.id.tt_cj_pay_back_view);
        titleView = (TextView) v.findViewById(R.id.tt_cj_pay_middle_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        nextButton = (TextView) v.findViewById(R.id.tt_cj_pay_agreement_detail_next_btn);
        // The next button starts with the flags true, false and is switched to true, true by
        // onPageFinished only after the page is revealed, so it cannot be used before the
        // agreement is visible.
        CJPayUtils.updateButtonState(nextButton, true, false);

        webView = (WebView) v.findViewById(R.id.tt_cj_pay_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        // getDir returns private folders under the application's data directory and creates them
        // if absent; the WebView database and app cache are kept there.
        String dbPath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setDatabasePath(dbPath);

        webView.getSettings().setAppCacheEnabled(true);
        String appCachePath = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setAppCachePath(appCachePath);
        // App cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes (8 MB).
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setVerticalScrollBarEnabled(true);
        //设置userAgent
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " CJPay/3.2.0");
        // Cookies are written before any loadUrl call, so the first request already carries them.
        setCookies();
        loadingOuterLayout = (FrameLayout) v.findViewById(R.id.tt_cj_pay_loading_outer_layout);
        loadingLayout = (LinearLayout) v.findViewById(R.id.tt_cj_pay_loading_layout);
        errorLayout = (RelativeLayout) v.findViewById(R.id.tt_cj_pay_loading_error_layout);
        errorIconLayout = (FrameLayout) v.findViewById(R.id.tt_cj_pay_error_icon_layout);
        try {
            // Uses the theme color shared through PaymentConfirmFragment; if parseColor rejects it
            // by throwing, the fixed fallback color is used.
            errorIconLayout.setBackgroundColor(Color.parseColor(PaymentConfirmFragment.themeColor));
        } catch (Exception ex) {
            errorIconLayout.setBackgroundColor(Color.parseColor("#f85959"));
        }
        errorTipView = (TextView) v.findViewById(R.id.tt_cj_pay_error_tip);
        reconnectButton = (TextView) v.findViewById(R.id.tt_cj_pay_reconnect_btn);
        CJPayUtils.updateButtonState(reconnectButton, true, true);

        // The WebView stays hidden until onPageFinished reveals it, so a half-loaded or failed
        // page is not shown behind the overlays.
        webView.setVisibility(View.INVISIBLE);
        if (CJPayUtils.isNetworkAvailable(AgreementDetailFragment.this.getActivity())) {
            loadWebPage();
        } else {
            showNetworkError();
        }
    }

    @Override
    protected void onLazyLoad() {
        setContentVisible(false, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        // Coming back from hidden makes the root view visible again without animation; being
        // hidden takes no action here.
        setContentVisible(false, true);
    }

    @Override
    protected void bindListeners(View v) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Back goes through the activity's own back handling rather than popping this
                    // fragment directly.
                    getActivity().onBackPressed();
                }
            }
        });

        reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reconnect button is set to false, true while the retry starts;
                // showLoadFailed and showNetworkError set it back to true, true 300 ms after the
                // error overlay reappears.
                CJPayUtils.updateButtonState(reconnectButton, false, true);
                if (CJPayUtils.isNetworkAvailable(AgreementDetailFragment.this.getActivity())) {
                    loadWebPage();
                } else {
                    showNetworkError();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to the checkout activity: back interception is turned on, the page at
                // index 6 is removed with the flag false, and page 7 is shown with transition 2 or
                // 4, depending on useAlternateTransition.
                if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                    ((TTCJPayCheckoutCounterActivity) getActivity()).setInterceptBack(true);
                    ((TTCJPayCheckoutCounterActivity) getActivity()).removeFragmentAt(6, false);
                    if (CJPayApi.getInstance().useAlternateTransition()) {
                        ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(7, 2, true);
                    } else {
                        ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(7, 4, true);
                    }
                }
            }
        });
    }

    @Override
    public void setContentVisible(boolean isAnim, final boolean visible) {
        // Returns without touching views when detached, because the animated path needs the
        // activity for its resources.
        if (getActivity() == null) {
            return;
        }
        if (isAnim) {
            // Posting to detailRoot runs the animation on the UI thread after work already queued
            // for the view; without animation the root toggles at once between VISIBLE and GONE.
            detailRoot.post(new Runnable() {
                @Override
                public void run() {
                    CJPayUtils.animateView(detailRoot, visible, getActivity(), CJPayDialogUtils.getAnimationRes(visible, getActivity()));
                }
            });
        } else {
            if (visible) {
                detailRoot.setVisibility(View.VISIBLE);
            } else {
                detailRoot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Forwards the fragment lifecycle so the WebView pauses what it can while the fragment
            // is not in the foreground, and resumes it afterwards.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // The WebView is detached from its parent before destroy, since destroy expects a
            // WebView that is no longer in the view hierarchy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    private void loadWebPage() {
        webView.setVisibility(View.INVISIBLE);
        // hideLoading followed by showLoading leaves the loading overlay shown and the error
        // overlay gone, whatever state a previous attempt left behind.
        hideLoading();
        showLoading();
        // setWebContentsDebuggingEnabled exists from KitKat, and remote debugging is turned on
        // only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // A new client is installed on every load, so each reconnect replaces the callbacks that
        // drive the overlays.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after failed loads, so the network and the failure
                // overlay are checked again before the page is revealed.
                if (!CJPayUtils.isNetworkAvailable(AgreementDetailFragment.this.getActivity())) {
                    showNetworkError();
                } else if (errorLayout == null || errorLayout.getVisibility() != View.VISIBLE) {
                    hideLoading();
                    webView.setVisibility(View.VISIBLE);
                    // The next button is unlocked only on this path, after the page is visible
                    // with no error overlay up.
                    CJPayUtils.updateButtonState(nextButton, true, true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (!CJPayUtils.isNetworkAvailable(AgreementDetailFragment.this.getActivity())){
                    showNetworkError();
                } else {
                    // From API 23 the request-based overload below decides when to show a load
                    // failure, so on those versions this callback only handles the offline case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    showLoadFailed();
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!CJPayUtils.isNetworkAvailable(AgreementDetailFragment.this.getActivity())){
                    showNetworkError();
                } else {
                    // Only a main-frame failure brings up the error overlay; a failed image or
                    // script leaves the page to finish loading.
                    if (request.isForMainFrame()) {
                        showLoadFailed();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any TLS certificate error cancels the load instead of proceeding, which leads to
                // the error callbacks rather than a shown page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // non-web schemes are handed to other apps
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        // The intent is limited to browsable activities, and its component is
                        // cleared so the system picks the target from the URI. A missing handler,
                        // a bad URI or a null url throws and returns false, which lets the WebView
                        // try the URL itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception ex) {
                    return false;
                }
                // http and https links load in this same WebView; returning true tells the WebView
                // the navigation has been handled.
                view.loadUrl(url);
                return true;
            }
        });
        // Extra headers go only with this first request; links followed through
        // shouldOverrideUrlLoading are loaded without them.
        Map<String,String> headers = CJPayDialogUtils.getWebViewHeaders(getActivity());
        if (headers != null) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Hides both overlays, leaving only the WebView area; loadingLayout is left as it is.
     */
    private void hideLoading() {
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.VISIBLE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the loading overlay with the error overlay and the load-failed text. The reconnect
     * button is set back to true, true 300 ms later through a post on the button itself.
     */
    private void showLoadFailed() {
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorTipView.setText(getResources().getString(R.string.tt_cj_pay_loading_failed));
            if (reconnectButton != null) {
                reconnectButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.updateButtonState(reconnectButton, true, true);
                    }
                }, 300);
            }
        }
    }

    /**
     * Same steps as showLoadFailed, but with the network-error tip text.
     */
    private void showNetworkError() {
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.GONE);
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorTipView.setText(getResources().getString(R.string.tt_cj_pay_network_error));
            if (reconnectButton != null) {
                reconnectButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.updateButtonState(reconnectButton, true, true);
                    }
                }, 300);
            }
        }
    }

    private void setCookies() {
        // Cookies are key=value strings: the language first, then cookieParams, then
        // extraCookieParams. A key present in both maps is added twice, with the extra value later
        // in the list.
        List<String> cookies = new ArrayList<>();
        cookies.add("tp_lang=" + CJPayApi.getInstance().getLanguage());
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getCookieParams() != null) {
            for (Map.Entry<String, String> entry : CJPayApi.getInstance().getCookieParams().entrySet()) {
                cookies.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getExtraCookieParams() != null) {
            for (Map.Entry<String, String> entry : CJPayApi.getInstance().getExtraCookieParams().entrySet()) {
                cookies.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        String domain = ".snssdk.com";
        if (CJPayApi.getInstance() != null && !TextUtils.isEmpty(CJPayApi.getInstance().getServerDomain())) {
            String[] splits = CJPayApi.getInstance().getServerDomain().split("//");
            if (splits == null || splits.length <= 0)  {
                domain = ".snssdk.com";
            } else {
                domain = splits[splits.length - 1];
            }
        }
        WebCookieManager.getInstance().setCookies(domain, cookies);
    }

    /**
     * Values are stored as given; a null or empty title leaves the layout's own title text in
     * place.
     */
    public void setUrlAndTitle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
