// Stands in for the maker's common SDK background task.
package com.ss.android.common;

public abstract class BackgroundTask implements Runnable {
    public void start() {
        new Thread(this, getClass().getSimpleName()).start();
    }
}
