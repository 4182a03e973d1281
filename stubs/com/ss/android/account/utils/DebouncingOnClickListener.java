// Stand-in (media chooser part) for com.ss.android.account.utils.DebouncingOnClickListener: ignores a second click
// within 500 ms.
package com.ss.android.account.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick == 0 || now - lastClick >= 500) {
            lastClick = now;
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
