package com.ss.android.caijing.breadfinance.uiwidgets.expandlayout.interpolator;

import android.view.animation.Interpolator;

/**
 * Starts fast and settles gently, like a drawer let go: 1 - (1 - t)^5.
 */
public class DrawerInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
