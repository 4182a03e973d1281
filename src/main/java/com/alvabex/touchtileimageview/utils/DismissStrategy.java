/*
 * Base for pull-to-dismiss strategies bound to the matrix the image starts at. Subclasses must
 * supply computeProgress and may override the defaults here: a fixed scale of 1, a minimum scale
 * of -1, and a scale-based dismiss test.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.PullDownToDismissStyle;

public abstract class DismissStrategy {

    public Matrix initialMatrix;

    public DismissStrategy(Matrix initialMatrix) {
        this.initialMatrix = initialMatrix;
    }

    public abstract float computeProgress(float initialScale, float touchScale, RectF displayRect, RectF contentRect);

    public float computeScale(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        return 1f;
    }

    public float computeMinScale(RectF displayRect, RectF contentRect) {
        return -1f;
    }

    public boolean shouldDismiss(PullDownToDismissStyle pullDownToDismissStyle, float touchScale, RectF displayRect, RectF contentRect) {
        // Dismisses once the touch scale is at or within 0.001 of 80% of the initial matrix's
        // scale; an initial scale of 2 gives a threshold of 1.6.
        return FloatCompare.isLessOrNearlyEqualPrecise(touchScale, MatrixHelper.getScale(initialMatrix) * 0.8f);
    }
}
