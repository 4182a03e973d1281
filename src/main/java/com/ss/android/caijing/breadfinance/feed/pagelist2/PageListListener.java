/*
 * Callbacks a paged list sends to observers when each load starts, completes or fails.
 */
package com.ss.android.caijing.breadfinance.feed.pagelist2;

public interface PageListListener {
    void onStart(boolean refresh, boolean fromCache);

    void onComplete(boolean refresh, boolean fromCache);

    void onError(boolean refresh, Throwable throwable);
}
