/*
 * View that gives press feedback by shrinking itself to 98% scale and then returning to full size,
 * using two animator sets built once in the constructor.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class ScaleFeedbackView extends View {

    private final int pressDurationMs = 200;
    private final int releaseDurationMs = 200;
    private final int holdDelayMs = 100;
    private AnimatorSet pressAnimator;
    private AnimatorSet releaseAnimator;

    public ScaleFeedbackView(Context context) {
        super(context);
        pressAnimator = new AnimatorSet();
        releaseAnimator = new AnimatorSet();
        initAnimators();
    }

    private void initAnimators() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        ObjectAnimator pressAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.98f);
        ObjectAnimator pressAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.98f);

        // The press eases along a cubic Bezier curve over 200 ms, and both axes animate together
        // so the view shrinks evenly.
        pressAnimator.setInterpolator(new com.ss.android.common.animation.CubicBezierInterpolator(0, 0.56, 0.46, 1));
        pressAnimator.playTogether(pressAnimatorX, pressAnimatorY);
        pressAnimator.setDuration(pressDurationMs);

        ObjectAnimator releaseAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 0.98f, 1f);
        ObjectAnimator releaseAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 0.98f, 1f);

        releaseAnimator.setInterpolator(new com.ss.android.common.animation.CubicBezierInterpolator(0));
        releaseAnimator.playTogether(releaseAnimatorX, releaseAnimatorY);
        releaseAnimator.setDuration(releaseDurationMs);
    }

    /**
     * Starts the 200 ms shrink, then starts the release after 300 ms (the 100 ms hold plus the
     * press duration), so it begins only once the shrink has ended. Both animators are set to null
     * after they start, so only the first call on an instance animates and later calls do nothing.
     */
    public void playRelease() {
        if (pressAnimator != null && releaseAnimator != null) {
            pressAnimator.start();
            pressAnimator = null;

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseAnimator.start();
                    releaseAnimator = null;
                }
            }, holdDelayMs + pressDurationMs);
        }
    }
}
