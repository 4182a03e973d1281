// Stands in for the maker's animation SDK cubic Bezier easing (control points x1, y1, x2, y2).
package com.ss.android.common.animation;

import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /** Preset curves: 0 is ease-out (0, 0, 0.58, 1), others ease-in-out (0.42, 0, 0.58, 1). */
    public CubicBezierInterpolator(int preset) {
        this(preset == 0 ? 0 : 0.42, 0, 0.58, 1);
    }

    private static double bezier(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        // Find t with x(t) = input by bisection, then answer y(t).
        double lo = 0;
        double hi = 1;
        double t = input;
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
