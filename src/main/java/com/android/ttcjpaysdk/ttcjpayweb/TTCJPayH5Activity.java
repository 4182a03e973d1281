/*
 * Gets its url, title and bar settings through Intent extras written by createIntent, and onCreate
 * builds the whole layout in code. The title bar's background is the given colour, or white when
 * that colour is empty or cannot be parsed. The WebView takes the remaining height and loads the
 * url only when one was given.
 */
package com.android.ttcjpaysdk.ttcjpayweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Web page of the cashier (real-name check, binding a card, H5 payment, forgotten password): a
 * title bar, unless hidden, over a WebView that loads the url.
 */
public class TTCJPayH5Activity extends Activity {

    private static final String KEY_URL = "tt_cj_pay_h5_url";
    private static final String KEY_TITLE = "tt_cj_pay_h5_title";
    private static final String KEY_SHOW_TITLE = "tt_cj_pay_h5_show_title";
    private static final String KEY_HIDE_NAV_BAR = "tt_cj_pay_h5_hide_nav_bar";
    private static final String KEY_TITLE_COLOR = "tt_cj_pay_h5_title_color";

    /**
     * Start the activity with this intent so the extra keys match what onCreate reads; hideNavBar
     * is a string, and only "1" hides the bar.
     */
    public static Intent createIntent(Context context, String url, String title, boolean showTitle, String hideNavBar, String titleColor) {
        Intent intent = new Intent(context, TTCJPayH5Activity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHOW_TITLE, showTitle);
        intent.putExtra(KEY_HIDE_NAV_BAR, hideNavBar);
        intent.putExtra(KEY_TITLE_COLOR, titleColor);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Both conditions must hold: a missing showTitle extra counts as true, and only an exact
        // "1" in hideNavBar removes the bar.
        if (intent.getBooleanExtra(KEY_SHOW_TITLE, true) && !"1".equals(intent.getStringExtra(KEY_HIDE_NAV_BAR))) {
            TextView titleView = new TextView(this);
            titleView.setText(intent.getStringExtra(KEY_TITLE));
            titleView.setPadding(24, 24, 24, 24);
            String color = intent.getStringExtra(KEY_TITLE_COLOR);
            try {
                titleView.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(color) ? "#ffffff" : color));
            } catch (IllegalArgumentException e) {
                titleView.setBackgroundColor(Color.WHITE);
            }
            root.addView(titleView);
        }
        WebView webView = new WebView(this);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Height 0 with weight 1 makes the WebView fill everything below the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String url = intent.getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
