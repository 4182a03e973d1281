package com.ss.android.caijing.breadfinance.uiwidgets;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval (500 ms unless given) and drops the
 * taps in between, so a double tap does not act twice.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClickTime = -1;

    public ThrottledClickListener() {
        this(500L);
    }

    public ThrottledClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onThrottledClick(v);
    }

    public abstract void onThrottledClick(View v);
}
