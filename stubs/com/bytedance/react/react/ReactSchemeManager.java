// Stands in for the maker's React Native container SDK: the installed bundles by scheme URI (none are installed here).
package com.bytedance.react.react;

import android.net.Uri;

import com.bytedance.react.react.model.ReactSchemeBundleInfo;

public class ReactSchemeManager {
    private static final ReactSchemeManager INSTANCE = new ReactSchemeManager();

    public static ReactSchemeManager getInstance() {
        return INSTANCE;
    }

    public ReactSchemeBundleInfo parseUri(Uri uri) {
        return ReactSchemeBundleInfo.valueOf(uri);
    }

    public boolean isInstall(ReactSchemeBundleInfo info) {
        return false;
    }

    public long lastModified(ReactSchemeBundleInfo info) {
        return 0;
    }
}
