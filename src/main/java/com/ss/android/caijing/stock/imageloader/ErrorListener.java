package com.ss.android.caijing.stock.imageloader;

/**
 * Receives a failure as an exception plus one string argument.
 */
public interface ErrorListener {
    void onError(Exception exc, String str);
}
