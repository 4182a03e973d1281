/*
 * Turns touches into onClick calls on ACTION_UP and consumes every event it sees. interceptTouch
 * can take an event first. When isClickEnabled returns false every up clicks; otherwise ups within
 * 500 ms of the last click are dropped.
 */
package com.ss.android.article.base.ui.multidigg;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnTouchListener {

    private long minInterval = 500;
    private long lastClickTime;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (interceptTouch(v, e)) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (!isClickEnabled()) {
                lastClickTime = SystemClock.elapsedRealtime();
                onClick(v);
                return true;
            }
            // Elapsed realtime is monotonic, so wall-clock changes cannot block or release clicks.
            if (SystemClock.elapsedRealtime() - lastClickTime > minInterval) { // prevent rapid click
                lastClickTime = SystemClock.elapsedRealtime();
                onClick(v);
                return true;
            }
        }
        return true;
    }

    public abstract void onClick(View view);

    public boolean isClickEnabled() {
        return true;
    }

    public boolean interceptTouch(View v, MotionEvent e) {
        return false;
    }
}
