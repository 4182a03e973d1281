/*
 * Dismiss strategy for the bottom-aligned fit-width matrix. Progress and scale both depend on how
 * far displayRect's bottom sits above contentRect's bottom, over 30% of content height for
 * progress and 50% for scale. The Transition style dismisses on that gap alone, while
 * TransitionAndScale uses the base scale test.
 */
package com.alvabex.touchtileimageview.utils.dismiss;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.utils.DismissStrategy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixHelper;

public class BottomDismissStrategy extends DismissStrategy {

    private float initialScale;

    public BottomDismissStrategy(Matrix initialMatrix) {
        super(initialMatrix);
        this.initialScale = MatrixHelper.getScale(initialMatrix);
    }

    /**
     * Blends from the matrix's own scale toward touchScale as the gap grows, ignoring the
     * initialScale argument; a height of 1000 and a gap of 250 give progress 0.5, so an initial
     * scale of 1 and a touch scale of 0.6 yield 0.8.
     */
    @Override
    public float computeScale(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        float progress;
        if (displayRect.bottom >= contentRect.bottom) {
            progress = 0f;
        } else {
            float maxRange = contentRect.height() * 0.5f;
            progress = Math.min(1f, (contentRect.bottom - displayRect.bottom) / maxRange);
        }
        return this.initialScale + (touchScale - this.initialScale) * progress;
    }

    /**
     * Returns 1 with no gap and reaches 0 at a gap of 30% of content height; a gap of 150 on a
     * height of 1000 gives 0.5.
     */
    @Override
    public float computeProgress(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        if (displayRect.bottom >= contentRect.bottom) {
            return 1f;
        } else {
            float maxRange = contentRect.height() * 0.3f;
            return 1f - Math.min(1f, (contentRect.bottom - displayRect.bottom) / maxRange);
        }
    }

    /**
     * Keeps at least 40% of the content's shorter side and 25% of its longer side on screen (40%
     * of each when square) and takes the larger ratio. Content 1000x2000 in a 500x1000 display
     * gives max(400/500, 500/1000) = 0.8.
     */
    @Override
    public float computeMinScale(RectF displayRect, RectF contentRect) {
        float contentWidth = contentRect.width();
        float contentHeight = contentRect.height();
        float minScaleContentWidth = 0f;
        float minScaleContentHeight = 0f;
        if (contentHeight > contentWidth) {
            minScaleContentWidth = contentWidth * 0.4f;
            minScaleContentHeight = contentHeight * 0.25f;
        } else if (contentHeight < contentWidth) {
            minScaleContentWidth = contentWidth * 0.25f;
            minScaleContentHeight = contentHeight * 0.4f;
        } else {
            minScaleContentWidth = contentWidth * 0.4f;
            minScaleContentHeight = contentHeight * 0.4f;
        }
        float minScale = Math.max(minScaleContentWidth / displayRect.width(), minScaleContentHeight / displayRect.height());
        return minScale;
    }

    @Override
    public boolean shouldDismiss(PullDownToDismissStyle pullDownToDismissStyle, float touchScale, RectF displayRect, RectF contentRect) {
        if (pullDownToDismissStyle == PullDownToDismissStyle.TransitionAndScale) {
            return super.shouldDismiss(pullDownToDismissStyle, touchScale, displayRect, contentRect);
        } else if (pullDownToDismissStyle == PullDownToDismissStyle.Transition) {
            // The gap must reach 20% of contentRect's center Y, within 1; a center Y of 1000 needs
            // a gap of 200.
            return FloatCompare.isGreaterOrNearlyEqual(contentRect.bottom - displayRect.bottom, contentRect.centerY() * 0.2f);
        } else {
            throw new IllegalArgumentException("unknown PullDownToDismissStyle");
        }
    }
}
