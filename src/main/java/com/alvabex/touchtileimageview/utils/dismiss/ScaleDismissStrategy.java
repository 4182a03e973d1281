/*
 * Dismiss strategy driven purely by scale. It keeps the base defaults for scale, minimum scale and
 * the 80% dismiss test.
 */
package com.alvabex.touchtileimageview.utils.dismiss;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.utils.DismissStrategy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.MatrixHelper;

public class ScaleDismissStrategy extends DismissStrategy {

    private float initialScale;
    private float minScale;

    public ScaleDismissStrategy(Matrix initialMatrix) {
        super(initialMatrix);
        this.initialScale = MatrixHelper.getScale(initialMatrix);
        this.minScale = initialScale * 0.5f;
    }

    @Override
    public float computeProgress(float initialScale, float touchScale, RectF displayRect, RectF contentRect) {
        // touchScale is floored at half the matrix's scale, but the comparison below uses the
        // initialScale argument. With both scales at 1, a touch scale of 0.8 gives 1 - 0.2/0.8 =
        // 0.75.
        float leastScale = Math.max(this.minScale, touchScale);
        // 1 at rest, falling to 0 as the image shrinks to half its size, as the other strategies do.
        if (FloatCompare.isLessOrNearlyEqualPrecise(initialScale, leastScale)) {
            return 1f;
        } else {
            return 1f - Math.min(1f, Math.abs((initialScale - leastScale) / leastScale));
        }
    }
}
