// Stands in for the maker's React Native container SDK: the view module of a React page (no engine: an empty view).
package com.bytedance.react.wrapper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class ReactSchemeReactViewModule {
    private final Activity activity;
    private final String url;
    private View view;

    public ReactSchemeReactViewModule(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public String getModuleName() {
        return com.bytedance.react.react.model.ReactSchemeBundleInfo.valueOf(android.net.Uri.parse(url)).getModuleName();
    }

    public View getView() {
        if (view == null) {
            view = new FrameLayout(activity);
        }
        return view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setNativeModuleCallExceptionHandler(com.bytedance.react.api.BundleLoadErrorCallback handler) {
    }

    public void onCreateRNView() {
    }

    /** No page runs here, so it never takes the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
}
