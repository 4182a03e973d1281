/*
 * Dismiss strategy based on the vertical distance between the centers of displayRect and
 * contentRect, with scale and progress both saturating at 30% of content height. The Transition
 * style dismisses only on a downward move, and TransitionAndScale uses the base scale test.
 */
package com.alvabex.touchtileimageview.utils.dismiss;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.utils.DismissStrategy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixHelper;

public class TransitionDismissStrategy extends DismissStrategy {

    private float initialScale = 0f;

    public TransitionDismissStrategy(Matrix initialMatrix) {
        super(initialMatrix);
        initialScale = MatrixHelper.getScale(initialMatrix);
    }

    /**
     * Distance counts in either direction; an offset of 150 on a height of 1000 gives progress
     * 0.5, so an initial scale of 1 and a touch scale of 0.6 yield 0.8.
     */
    @Override
    public float computeScale(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        float maxRange = 0.3f * contentRect.height();
        float progress = Math.min(1f, Math.abs(displayRect.centerY() - contentRect.centerY()) / maxRange);
        return this.initialScale + (touchScale - this.initialScale) * progress;
    }

    /**
     * The complement of the scale progress: 1 when centered, 0 at 30% of content height away.
     */
    @Override
    public float computeProgress(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
            float maxRange =  0.3f * contentRect.height();
            return 1f - Math.min(1f, Math.abs(displayRect.centerY() - contentRect.centerY()) / maxRange);
    }

    @Override
    public boolean shouldDismiss(PullDownToDismissStyle pullDownToDismissStyle, float touchScale, RectF displayRect, RectF contentRect) {
        if (pullDownToDismissStyle == PullDownToDismissStyle.TransitionAndScale) {
            return super.shouldDismiss(pullDownToDismissStyle, touchScale, displayRect, contentRect);
        } else if (pullDownToDismissStyle == PullDownToDismissStyle.Transition) {
            // Only a downward move counts: the center must reach 1.2 times contentRect's center Y,
            // within 1, so a center Y of 1000 needs 1200.
            return FloatCompare.isGreaterOrNearlyEqual(displayRect.centerY(), contentRect.centerY()
                    + contentRect.centerY() * 0.2f);
        } else {
            throw new IllegalArgumentException("unknown PullDownToDismissStyle");
        }
    }
}
