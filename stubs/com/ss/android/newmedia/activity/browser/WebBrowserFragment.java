// Stands in for the maker's newmedia SDK web fragment: a WebView that loads "bundle_url" (extra headers from "wap_headers" JSON).
package com.ss.android.newmedia.activity.browser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.BrowserFragmentFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WebBrowserFragment extends Fragment implements BrowserFragment {
    /** Makes this fragment for the browser page. */
    public static class Factory implements BrowserFragmentFactory {
        @Override
        public BrowserFragment createFragment() {
            return new WebBrowserFragment();
        }
    }

    private WebView webView;
    private boolean hostedByActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle args = getArguments();
        String url = args != null ? args.getString("bundle_url") : null;
        if (url != null) {
            webView.loadUrl(url, headers(args.getString("wap_headers")));
        }
        return webView;
    }

    private static Map<String, String> headers(String json) {
        Map<String, String> headers = new HashMap<>();
        if (json == null) {
            return headers;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, object.optString(key));
            }
        } catch (Exception ignore) {
        }
        return headers;
    }

    @Override
    public void setHostedByActivity(boolean hosted) {
        hostedByActivity = hosted;
    }

    @Override
    public boolean handleBackEvent(int eventType) {
        return false;
    }

    @Override
    public boolean isActive() {
        return isAdded() && webView != null;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onGoBack() {
    }

    @Override
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
