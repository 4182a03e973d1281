// Stands in for the maker's app SDK activity lifecycle monitor.
package com.ss.android.common.app;

public interface LifeCycleMonitor {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    abstract class Stub implements LifeCycleMonitor {
        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }
    }
}
