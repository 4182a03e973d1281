/*
 * Linear, element-by-element interpolation between two Android matrices, used as a TypeEvaluator
 * when animating a Matrix.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private float[] values = new float[9];
    private float[] endValues = new float[9];
    /**
     * One result matrix is reused, so every call overwrites the matrix the previous call returned;
     * callers that keep it must copy it.
     */
    private Matrix result = new Matrix();
    @Override
    public Matrix evaluate(float t, Matrix startValue, Matrix endValue) {
        return interpolate(t, startValue, endValue);
    }

    public Matrix interpolate(float t, Matrix aMatrix, Matrix bMatrix) {
        aMatrix.getValues(values);
        bMatrix.getValues(endValues);
        for (int i = 0; i < 9; ++i) {
            float diff = endValues[i] - values[i];
            endValues[i] = values[i] + diff * t;
        }
        result.setValues(endValues);
        return result;
    }
}
