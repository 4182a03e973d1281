// Stands in for the maker's app SDK lifecycle listener.
package com.ss.android.common.app;

public interface LifecycleListener {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
