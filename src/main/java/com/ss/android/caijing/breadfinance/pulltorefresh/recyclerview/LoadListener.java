/*
 * Callback pair a loader calls when a load starts and when it finishes.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

public interface LoadListener {

     void onLoadStart();

     void onLoadFinish();
}
