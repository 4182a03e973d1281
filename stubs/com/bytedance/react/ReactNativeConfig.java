// Stands in for the maker's React Native container SDK config (handlers the app registers, options, web settings).
package com.bytedance.react;

import android.webkit.WebView;

import com.bytedance.react.api.RNRouterHandler;

public class ReactNativeConfig {
    public interface ErrorHandler {
        void onError(android.content.Context context, String moduleName, String bundleName);
    }

    public interface WebSettingsApplier {
        void apply(WebView webView);
    }

    public static class ReactNativeOptions {
        private String scheme = "sslocal";

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }

    private final ReactNativeOptions options = new ReactNativeOptions();
    private ErrorHandler errorHandler;
    private FallBackInterceptor fallBackInterceptor;
    private RNRouterHandler routerHandler;
    private WebSettingsApplier webSettings = new WebSettingsApplier() {
        public void apply(WebView webView) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    };

    public ReactNativeOptions getReactNativeOptions() {
        return options;
    }

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public FallBackInterceptor getFallBackInterceptor() {
        return fallBackInterceptor;
    }

    public void setFallBackInterceptor(FallBackInterceptor fallBackInterceptor) {
        this.fallBackInterceptor = fallBackInterceptor;
    }

    public RNRouterHandler getRouterHandler() {
        return routerHandler;
    }

    public void setRouterHandler(RNRouterHandler routerHandler) {
        this.routerHandler = routerHandler;
    }

    public WebSettingsApplier getWebSettings() {
        return webSettings;
    }
}
