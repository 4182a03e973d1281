// Stands in for the maker's React Native container SDK: activity callbacks a web wrapper receives.
package com.bytedance.react.api;

public interface ActivityLifeCallback {
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);

    void onDestroy();

    void onPause();

    void onResume();
}
