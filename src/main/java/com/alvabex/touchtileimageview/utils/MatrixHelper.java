/*
 * Reads a matrix's scale and compares two matrices entry by entry.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;

public class MatrixHelper {

    public static float getScale(Matrix imageMatrix) {
        float values[] = new float[9];
        imageMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y];
        // Only the X scale entry is returned, so callers treat scaling as uniform.
        return scaleX;
    }

    public static boolean isSameMatrix(Matrix matrix1, Matrix matrix2) {
        float values1[] = new float[9];
        matrix1.getValues(values1);

        float values2[] = new float[9];
        matrix2.getValues(values2);

        for (int i = 0; i < values1.length; i++) {
            // The tolerance of 1 is absolute for all nine entries, so scales of 1.2 and 2.1 still
            // count as the same.
            if (!FloatCompare.isNearlyEqual(values1[i], values2[i])) {
                return false;
            }
        }

        return true;
    }

}
