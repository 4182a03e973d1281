/*
 * Dismiss strategy for the fit-width matrix with no translation. Progress and scale follow how far
 * the top edge has moved down, and progress reaches 0 at 30% of content height. The Transition
 * style dismisses on that offset alone, while TransitionAndScale uses the base scale test.
 */
package com.alvabex.touchtileimageview.utils.dismiss;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.utils.DismissStrategy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixHelper;

public class TopDismissStrategy extends DismissStrategy {

    private float initialScale;

    public TopDismissStrategy(Matrix initialMatrix) {
        super(initialMatrix);
        this.initialScale = MatrixHelper.getScale(initialMatrix);
    }

    /**
     * The top is read from the overlap of displayRect and contentRect; RectF.intersect leaves the
     * copy unchanged when they do not overlap. Progress is that top over half the content height,
     * capped at 1: a top of 250 on a height of 1000 gives 0.5, so an initial scale of 1 and a
     * touch scale of 0.6 yield 0.8.
     */
    @Override
    public float computeScale(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        RectF visibleRect = new RectF(displayRect);
        visibleRect.intersect(contentRect);

        float progress;
        if (visibleRect.top > (contentRect.height() * 0.5f)) {
            progress = 1f;
        } else {
            progress = visibleRect.top / (contentRect.height() * 0.5f);
        }
        return this.initialScale + (touchScale - this.initialScale) * progress;
    }

    /**
     * Returns 1 while the top is at or above 0; a top of 150 on a height of 1000 gives 1 - 150/300
     * = 0.5.
     */
    @Override
    public float computeProgress(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        if (displayRect.top <= 0f) {
            return 1f;
        } else {
            float maxRange = contentRect.height() * 0.3f;
            return 1f - Math.min(1f, displayRect.top / maxRange);
        }
    }

    /**
     * Same rule as the bottom strategy: 40% of the shorter content side and 25% of the longer must
     * stay visible, using the larger ratio against the display size.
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
            // The top must reach 20% of contentRect's center Y, within 1.
            return FloatCompare.isGreaterOrNearlyEqual(displayRect.top, contentRect.centerY() * 0.2f);
        } else {
            throw new IllegalArgumentException("unknown PullDownToDismissStyle");
        }
    }

}
