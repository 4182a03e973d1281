// Stands in for the maker's app SDK activity that reports its lifecycle to monitors.
package com.ss.android.common.app;

public interface MonitoredActivity {
    void registerLifeCycleMonitor(LifeCycleMonitor monitor);

    void unregisterLifeCycleMonitor(LifeCycleMonitor monitor);
}
