package com.ss.android.caijing.stock.imageloader;

/**
 * Receives a failure as an exception plus the path or URL that failed to load.
 */
public interface ErrorListener {
    void onError(Exception exc, String source);
}
