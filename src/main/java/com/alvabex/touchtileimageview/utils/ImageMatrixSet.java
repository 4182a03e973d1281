/*
 * Precomputes the matrices that can place content inside a display rect: fit-center, center-crop
 * fill, two fit-width variants, and a translation-only origin from which a current matrix is
 * rebuilt. Instances come from create, which sets every field. The default-matrix and
 * dismiss-strategy getters choose by scale type and return their arrays in matching order.
 * updateCurrentMatrix folds the user's zoom into the current matrix, and the find methods rank the
 * candidates by X scale to choose where a gesture should settle.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v4.util.Pair;

import com.alvabex.touchtileimageview.DefaultScaleType;
import com.alvabex.touchtileimageview.utils.dismiss.BottomDismissStrategy;
import com.alvabex.touchtileimageview.utils.dismiss.ScaleDismissStrategy;
import com.alvabex.touchtileimageview.utils.dismiss.TopDismissStrategy;
import com.alvabex.touchtileimageview.utils.dismiss.TransitionDismissStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageMatrixSet {

    /**
     * A copy of the rect passed to create, so later changes to the caller's rect do not move the
     * zoom pivot.
     */
    private RectF contentRect;

    private DefaultScaleType defaultScaleType;

    public Matrix fitCenterMatrix;

    /**
     * Fit-width scale with the scaled content's bottom aligned to the display's bottom;
     * fitWidthMatrix below has the same scale and no translation.
     */
    private Matrix fitWidthTopMatrix;
    private Matrix fitWidthMatrix;

    /**
     * 居中裁剪的矩阵
     */
    private Matrix fillMatrix;

    /**
     * 初始显示的矩阵
     */
    private Matrix originMatrix;

    /**
     * 当前矩阵
     */
    private Matrix currentMatrix;

    /**
     * Each matrix maps the content center onto the display center, except the fit-width pair,
     * which scale about the origin. Example: content 540x1080 in a 1080x1920 display at the origin
     * gives fit-center scale min(2, 1.78) = 1.78, fill scale 2, and a shift of (270, 420).
     */
    public static ImageMatrixSet create(RectF displayRect, RectF contentRect, DefaultScaleType defaultScaleType) {
        ImageMatrixSet imageMatrixSet = new ImageMatrixSet();
        imageMatrixSet.defaultScaleType = defaultScaleType;
        float scale = Math.min(displayRect.width() / contentRect.width(),
                displayRect.height() / contentRect.height());

        float dx = displayRect.centerX() - contentRect.centerX();
        float dy = displayRect.centerY() - contentRect.centerY();
        Matrix fitCenterMatrix = new Matrix();
        fitCenterMatrix.setScale(scale, scale, contentRect.centerX(), contentRect.centerY());
        fitCenterMatrix.postTranslate(dx, dy);
        imageMatrixSet.fitCenterMatrix = fitCenterMatrix;

        // The local variable is reused: this first instance, with no translation, becomes
        // fitWidthMatrix, and a fresh one is built for the bottom-aligned variant.
        Matrix fitWidthTopMatrix = new Matrix();
        fitWidthTopMatrix.setScale(displayRect.width() / contentRect.width(), displayRect.width() / contentRect.width(),0,0);
        imageMatrixSet.fitWidthMatrix = fitWidthTopMatrix;

        fitWidthTopMatrix = new Matrix();
        fitWidthTopMatrix.setScale(displayRect.width() / contentRect.width(), displayRect.width() / contentRect.width(), 0, 0);
        RectF tempRect = new RectF();
        // Maps the content through the scale alone to find where its bottom lands, so the
        // translation below moves that bottom onto displayRect.bottom.
        fitWidthTopMatrix.mapRect(tempRect, contentRect);
        fitWidthTopMatrix.postTranslate(0, displayRect.bottom - tempRect.bottom);
        imageMatrixSet.fitWidthTopMatrix = fitWidthTopMatrix;

        Matrix fillMatrix = new Matrix();
        float fillScale = Math.max(displayRect.width() / contentRect.width(),
                displayRect.height() / contentRect.height());
        fillMatrix.setScale(fillScale, fillScale, contentRect.centerX(), contentRect.centerY());

        fillMatrix.postTranslate(dx, dy);
        imageMatrixSet.fillMatrix = fillMatrix;

        // Starts at scale 1, only centering the content, and originMatrix keeps this state. Until
        // updateCurrentMatrix runs, the current matrix joins the find candidates only if the
        // fit-center scale is below 1.
        Matrix currentMatrix = new Matrix();
        currentMatrix.postTranslate(dx, dy);
        imageMatrixSet.currentMatrix = currentMatrix;

        Matrix originMatrix = new Matrix(currentMatrix);
        imageMatrixSet.originMatrix = originMatrix;

        imageMatrixSet.contentRect = new RectF(contentRect);

        return imageMatrixSet;
    }

    /**
     * FIT_WIDTH_TOP returns the fit-width matrix with no translation; any other type, null
     * included, throws.
     */
    public Matrix getDefaultMatrix() {
        if (defaultScaleType == DefaultScaleType.FIT_CENTER) {
            return fitCenterMatrix;
        } else if (defaultScaleType == DefaultScaleType.FIT_WIDTH_TOP) {
            return fitWidthMatrix;
        } else {
            throw new IllegalArgumentException("unknown default scale type");
        }
    }

    /**
     * The FIT_WIDTH_TOP array holds fit-center, then fitWidthMatrix, then fitWidthTopMatrix, the
     * same order as createDismissStrategies; any other type throws.
     */
    public Matrix[] getDefaultMatrices() {
        if (defaultScaleType == DefaultScaleType.FIT_CENTER) {
            return new Matrix[] { fitCenterMatrix };
        } else if (defaultScaleType == DefaultScaleType.FIT_WIDTH_TOP) {
            return new Matrix[] { fitCenterMatrix, fitWidthMatrix, fitWidthTopMatrix };
        } else {
            throw new IllegalArgumentException("unknown default scale type");
        }
    }

    /**
     * A single scale-driven strategy tied to the fit-center matrix, whatever the scale type.
     */
    public DismissStrategy createDismissStrategy() {
        return new ScaleDismissStrategy(fitCenterMatrix);
    }

    /**
     * Each strategy is built from the matrix at the same index in getDefaultMatrices, so a caller
     * can pair them by position.
     */
    public DismissStrategy[] createDismissStrategies() {
        if (defaultScaleType == DefaultScaleType.FIT_CENTER) {
            return new DismissStrategy[] { new TransitionDismissStrategy(fitCenterMatrix) };
        } else if (defaultScaleType == DefaultScaleType.FIT_WIDTH_TOP) {
            return new DismissStrategy[] {
                    new TransitionDismissStrategy(fitCenterMatrix),
                    new TopDismissStrategy(fitWidthMatrix),
                    new BottomDismissStrategy(fitWidthTopMatrix)};
        } else {
            throw new IllegalArgumentException("unknown default scale type");
        }
    }

    /**
     * Rebuilds the current matrix from the origin, pre-scaled about the content center by the
     * reciprocal of the touch matrix's X scale; a touch scale of 0.5 gives a current scale of 2. A
     * new Matrix is assigned, so a matrix returned earlier by a find method keeps its values.
     */
    public void updateCurrentMatrix(Matrix touchMatrix) {
        float scale = 1f / MatrixHelper.getScale(touchMatrix);

        Matrix currentMatrix = new Matrix(originMatrix);
        currentMatrix.preScale(scale, scale, contentRect.centerX(), contentRect.centerY());
        this.currentMatrix = currentMatrix;
    }

    /**
     * Returns the smallest candidate whose scale exceeds the touch scale by more than 0.001, or
     * the smallest candidate when none does. Example: with fit-center 0.5, fill 0.8 and current 2,
     * touch 0.6 settles on fill and touch 3 falls back to fit-center.
     */
    public Matrix findNearestMatrix(Matrix touchMatrix) {
        float fitCenterScale = MatrixHelper.getScale(fitCenterMatrix);
        float fillScale = MatrixHelper.getScale(fillMatrix);
        float currentScale = MatrixHelper.getScale(currentMatrix);

        List<Pair<Float, Matrix>> scaleMatrixPairs = new ArrayList<>();
        scaleMatrixPairs.add(Pair.create(fitCenterScale, fitCenterMatrix));
        scaleMatrixPairs.add(Pair.create(fillScale, fillMatrix));
        // The current matrix is a candidate only when it is larger than fit-center, so the list
        // holds two or three pairs and is never empty.
        if (currentScale > fitCenterScale) {
            scaleMatrixPairs.add(Pair.create(currentScale, currentMatrix));
        }
        // Sorts ascending by scale; equal scales keep their insertion order, since
        // Collections.sort is stable.
        Collections.sort(scaleMatrixPairs, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePairsAscending((Pair<Float, Matrix>) o1, (Pair<Float, Matrix>)o2);
            }

            public int comparePairsAscending(Pair<Float, Matrix> o1, Pair<Float, Matrix> o2) {
                if (o1.first > o2.first) {
                    return 1;
                } else if (o1.first < o2.first) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        float touchScale = MatrixHelper.getScale(touchMatrix);
        for (int i = 0; i < scaleMatrixPairs.size(); i++) {
            Pair<Float, Matrix> pair = scaleMatrixPairs.get(i);
            if (FloatCompare.isStrictlyGreaterPrecise(pair.first, touchScale)) {
                return pair.second;
            }
        }
        return scaleMatrixPairs.get(0).second;
    }
    /**
     * Same candidates as findNearestMatrix. With positive sizes the fill scale is never below
     * fit-center, and current joins only above it, so the first entry after the ascending sort is
     * fit-center.
     */
    public Matrix findSmallestMatrix() {
        float fitCenterScale = MatrixHelper.getScale(fitCenterMatrix);
        float fillScale = MatrixHelper.getScale(fillMatrix);
        float currentScale = MatrixHelper.getScale(currentMatrix);

        List<Pair<Float, Matrix>> scaleMatrixPairs = new ArrayList<>();
        scaleMatrixPairs.add(Pair.create(fitCenterScale, fitCenterMatrix));
        scaleMatrixPairs.add(Pair.create(fillScale, fillMatrix));
        if (currentScale > fitCenterScale) {
            scaleMatrixPairs.add(Pair.create(currentScale, currentMatrix));
        }
        Collections.sort(scaleMatrixPairs, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePairsAscending((Pair<Float, Matrix>) o1, (Pair<Float, Matrix>)o2);
            }

            public int comparePairsAscending(Pair<Float, Matrix> o1, Pair<Float, Matrix> o2) {
                if (o1.first > o2.first) {
                    return 1;
                } else if (o1.first < o2.first) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return scaleMatrixPairs.get(0).second;
    }
    /**
     * Same candidates sorted descending, so the first is the largest; equal scales keep insertion
     * order: fit-center, then fill, then current.
     */
    public Matrix findLargestMatrix() {
        float fitCenterScale = MatrixHelper.getScale(fitCenterMatrix);
        float fillScale = MatrixHelper.getScale(fillMatrix);
        float currentScale = MatrixHelper.getScale(currentMatrix);

        List<Pair<Float, Matrix>> scaleMatrixPairs = new ArrayList<>();
        scaleMatrixPairs.add(Pair.create(fitCenterScale, fitCenterMatrix));
        scaleMatrixPairs.add(Pair.create(fillScale, fillMatrix));
        if (currentScale > fitCenterScale) {
            scaleMatrixPairs.add(Pair.create(currentScale, currentMatrix));
        }
        Collections.sort(scaleMatrixPairs, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return comparePairsDescending((Pair<Float, Matrix>) o1, (Pair<Float, Matrix>) o2);
            }

            public int comparePairsDescending(Pair<Float, Matrix> o1, Pair<Float, Matrix> o2) {
                if (o1.first > o2.first) {
                    return -1;
                } else if (o1.first < o2.first) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        return scaleMatrixPairs.get(0).second;
    }
}
