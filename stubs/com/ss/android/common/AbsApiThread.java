// Stands in for the maker's common SDK named worker thread for API calls.
package com.ss.android.common;

public abstract class AbsApiThread extends Thread {
    public AbsApiThread(String name) {
        super(name);
    }

    @Override
    public abstract void run();
}
