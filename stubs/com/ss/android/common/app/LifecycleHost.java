// Stands in for the maker's app SDK marker for a host of lifecycle listeners.
package com.ss.android.common.app;

public interface LifecycleHost {
}
