/*
 * Builds fit-center and fit-width matrices from a content rect and a container rect, and turns a
 * drawable's intrinsic size into a rect at the origin.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MatrixUtils {

    /**
     * Scales about the content center by the smaller of the two size ratios, then moves that
     * center onto the container center; content 200x100 in a 400x400 container gives scale min(2,
     * 4) = 2.
     */
    public static Matrix createFitCenterMatrix(RectF contentRect, RectF containerRect) {
        float scale = Math.min(containerRect.width() / contentRect.width(),
                containerRect.height() / contentRect.height());
        float dx = containerRect.centerX() - contentRect.centerX();
        float dy = containerRect.centerY() - contentRect.centerY();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, contentRect.centerX(), contentRect.centerY());
        matrix.postTranslate(dx, dy);
        return matrix;
    }

    /**
     * Scales about the origin by the width ratio so the content fills the container width, with
     * no translation.
     */
    public static Matrix createFitWidthTopMatrix(RectF contentRect, RectF containerRect) {
        float scale = containerRect.width() / contentRect.width();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, 0, 0);
        return matrix;
    }

    public static RectF getDrawableRect(Drawable drawable) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no intrinsic
        // size.
        return new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
