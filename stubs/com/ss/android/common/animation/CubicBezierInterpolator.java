// Stand-in (scanner part) for com.ss.android.common.animation.CubicBezierInterpolator: a cubic Bezier easing curve.
package com.ss.android.common.animation;

import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    private final double x1, y1, x2, y2;

    /** Preset 0 is the common "ease" curve. */
    public CubicBezierInterpolator(int preset) {
        this(0.25, 0.1, 0.25, 1.0);
    }

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        double lo = 0, hi = 1, t = input;
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2;
            if (bezier(t, x1, x2) < input) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return (float) bezier(t, y1, y2);
    }
}
