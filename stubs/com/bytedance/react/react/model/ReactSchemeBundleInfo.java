// Stands in for the maker's React Native container SDK: a bundle named by a scheme URI (module and fallback URL from its query).
package com.bytedance.react.react.model;

import android.net.Uri;

public class ReactSchemeBundleInfo {
    private String moduleName;
    private String fallbackUrl;
    private boolean hideBackButton;

    public static ReactSchemeBundleInfo valueOf(Uri uri) {
        ReactSchemeBundleInfo info = new ReactSchemeBundleInfo();
        if (uri != null && uri.isHierarchical()) {
            info.moduleName = uri.getQueryParameter("module_name");
            info.fallbackUrl = uri.getQueryParameter("fallback_url");
            info.hideBackButton = "1".equals(uri.getQueryParameter("hide_back_btn"));
        }
        return info;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public boolean hideBackButton() {
        return hideBackButton;
    }
}
