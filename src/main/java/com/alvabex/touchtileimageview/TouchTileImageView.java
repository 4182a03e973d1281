/*
 * Shows one drawable through a single Matrix that every gesture edits and that onDraw concatenates
 * onto the canvas. setup() runs whenever the image, aspect ratio or view size changes; it builds
 * the ImageMatrixSet, the resting initialMatrix and the DismissStrategy paired with it, and until
 * it succeeds touches fall through to View and nothing is drawn. Each touch event goes to the
 * scale and gesture detectors first, and then an up or cancel either finishes a pull or eases a
 * zoom smaller than rest back to rest. Pinch, pan and pull rewrite the matrix directly, while
 * double taps and returns to rest run through a 200 ms animator that blends copies of two
 * matrices.
 */
package com.alvabex.touchtileimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alvabex.touchtileimageview.utils.DismissStrategy;
import com.alvabex.touchtileimageview.utils.FloatCompare;
import com.alvabex.touchtileimageview.utils.ImageMatrixSet;
import com.alvabex.touchtileimageview.utils.MatrixEvaluator;
import com.alvabex.touchtileimageview.utils.MatrixHelper;

/**
 * Shows an image fitted to the view (long images fit the width from the top). It zooms with a pinch
 * or a double tap, pans while zoomed, and at its resting size a downward pull moves (and with
 * TransitionAndScale shrinks) the image: far enough dismisses it, otherwise it goes back. A single
 * tap asks the host to leave.
 */
public class TouchTileImageView extends View implements ImageHolder {
    private Drawable image;
    /**
     * Zero or below means no fallback, since setup only uses it when the drawable reports no
     * positive intrinsic size.
     */
    private float aspectRatio;
    private PullDownToDismissStyle pullDownToDismissStyle = PullDownToDismissStyle.Transition;
    private TouchTileImageViewCallback callback;

    /**
     * These three are built in setup; initialMatrix stays null until an image with a usable size
     * is laid out in a non-empty view, and the handlers check it before using any of them.
     */
    private ImageMatrixSet matrixSet;
    private Matrix initialMatrix;
    private DismissStrategy dismissStrategy;
    /**
     * The live transform from image space to view space; getImageMatrix hands out a copy.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Image bounds in its own coordinates; displayRect receives this box mapped through the matrix
     * and is reused as scratch space by several methods.
     */
    private final RectF contentRect = new RectF();
    private final RectF viewRect = new RectF();
    private final RectF displayRect = new RectF();

    private boolean pulling;
    /**
     * Total finger offset since the pull began; applyPull applies it to initialMatrix afresh each
     * step rather than adding to the current matrix.
     */
    private float pullX;
    private float pullY;
    /**
     * Shrink factor from the latest applyPull, read again by endPull to decide the outcome.
     */
    private float touchScale;
    /**
     * Only one animation runs at a time, because animateTo cancels the previous one before
     * starting.
     */
    private ValueAnimator animator;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchTileImageView(Context context) {
        this(context, null);
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinches are ignored during a pull so the pull alone decides the transform;
                // otherwise the image scales around the fingers' focus point.
                if (initialMatrix == null || pulling) {
                    return false;
                }
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                matrixSet.updateCurrentMatrix(matrix);
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector confirms a single tap only after the double-tap timeout passes
                // with no second tap, so a double tap never also calls onExit.
                if (callback != null) {
                    callback.onExit();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (initialMatrix == null) {
                    return false;
                }
                // Toggles the zoom: from the resting matrix it animates to the set's largest
                // matrix, and from any other matrix back to rest.
                animateTo(MatrixHelper.isSameMatrix(matrix, initialMatrix) ? matrixSet.findLargestMatrix() : initialMatrix);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll steps during a pinch are dropped so the two detectors never move the
                // image at once.
                if (initialMatrix == null || scaleDetector.isInProgress()) {
                    return false;
                }
                // A pull starts only from rest and only on a step that goes more down than
                // sideways; distanceY is the old position minus the new, so negative means the
                // finger moved down. For example distanceX 3 with distanceY -10 starts a pull,
                // while distanceX 12 with distanceY -10 pans.
                if (!pulling && atRest() && distanceY < 0 && Math.abs(distanceY) > Math.abs(distanceX)) {
                    pulling = true;
                    pullX = 0;
                    pullY = 0;
                }
                if (pulling) {
                    // Subtracting the step distances adds up the finger's total movement, since
                    // each distance is old minus new.
                    pullX -= distanceX;
                    pullY -= distanceY;
                    applyPull();
                } else {
                    // Panning moves with the finger, maps the image to the screen, then shifts it
                    // back by boundOffset on each axis so no gap opens at an edge.
                    matrix.postTranslate(-distanceX, -distanceY);
                    matrix.mapRect(displayRect, contentRect);
                    matrix.postTranslate(boundOffset(displayRect.left, displayRect.right, viewRect.left, viewRect.right),
                            boundOffset(displayRect.top, displayRect.bottom, viewRect.top, viewRect.bottom));
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setCallback(TouchTileImageViewCallback callback) {
        this.callback = callback;
    }

    public void setPullDownToDismissStyle(PullDownToDismissStyle style) {
        pullDownToDismissStyle = style;
    }

    /** Width over height, used while the image has no size of its own. */
    public void setImageAspectRatio(float ratio) {
        aspectRatio = ratio;
        // Re-running setup also resets any zoom or pan to the resting matrix.
        setup();
    }

    @Override
    public void setImage(Drawable drawable) {
        image = drawable;
        if (drawable != null) {
            // With the view as its callback, an animated or reloading drawable can ask for
            // redraws, which verifyDrawable accepts for this image.
            drawable.setCallback(this);
        }
        setup();
        invalidate();
    }

    public Drawable getImage() {
        return image;
    }

    /** The matrix that maps the image onto the view now. */
    public Matrix getImageMatrix() {
        return new Matrix(matrix);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == image || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so each resize rebuilds the matrices and drops any
        // zoom or pan.
        setup();
    }

    private void setup() {
        // Returns without touching the old state until both the image and a non-zero size are
        // known.
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = image.getIntrinsicWidth();
        float height = image.getIntrinsicHeight();
        // With no intrinsic size, the ratio gives a box as wide as the view: a ratio of 0.5 on a
        // 1080 px wide view makes 1080 by 2160.
        if ((width <= 0 || height <= 0) && aspectRatio > 0) {
            width = getWidth();
            height = getWidth() / aspectRatio;
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        contentRect.set(0, 0, width, height);
        // The drawable's bounds match contentRect, so drawing through the matrix covers the same
        // box the code measures.
        image.setBounds(0, 0, (int) width, (int) height);
        viewRect.set(0, 0, getWidth(), getHeight());
        // An image taller than the view once fitted to its width is read from the top.
        boolean longImage = height / width > (float) getHeight() / getWidth() * 1.5f;
        matrixSet = ImageMatrixSet.create(viewRect, contentRect, longImage ? DefaultScaleType.FIT_WIDTH_TOP : DefaultScaleType.FIT_CENTER);
        initialMatrix = matrixSet.getDefaultMatrix();
        // The strategy at the same index as the default matrix is chosen, matched by reference;
        // strategies[0] stays when none matches.
        Matrix[] matrices = matrixSet.getDefaultMatrices();
        DismissStrategy[] strategies = matrixSet.createDismissStrategies();
        dismissStrategy = strategies[0];
        for (int i = 0; i < matrices.length; i++) {
            if (matrices[i] == initialMatrix) {
                dismissStrategy = strategies[i];
            }
        }
        matrix.set(initialMatrix);
        invalidate();
    }

    /**
     * Returns the shift along one axis that keeps the image placed. An image no larger than the
     * view is centred, else an edge that has moved inside the view is pushed back to it. In a 0 to
     * 1080 view, 0 to 800 shifts by 140, 100 to 2100 shifts by -100, and -50 to 2000 stays.
     */
    private static float boundOffset(float start, float end, float viewStart, float viewEnd) {
        if (end - start <= viewEnd - viewStart) {
            return (viewStart + viewEnd) / 2f - (start + end) / 2f;
        }
        if (start > viewStart) {
            return viewStart - start;
        }
        if (end < viewEnd) {
            return viewEnd - end;
        }
        return 0f;
    }

    /**
     * True at the resting matrix, or at the resting scale with the image's top no more than 1 px
     * above the view's top; the 1 px absorbs float drift. It overwrites displayRect.
     */
    private boolean atRest() {
        if (MatrixHelper.isSameMatrix(matrix, initialMatrix)) {
            return true;
        }
        // A long image may pull down once scrolled back to its top.
        matrix.mapRect(displayRect, contentRect);
        return FloatCompare.isNearlyEqual(MatrixHelper.getScale(matrix), MatrixHelper.getScale(initialMatrix))
                && displayRect.top >= -1f;
    }

    private void applyPull() {
        float initialScale = MatrixHelper.getScale(initialMatrix);
        // Shrinks linearly with the downward pull relative to the view height, floored at half,
        // and an upward pull counts as zero. On a 2000 px tall view, 500 px down gives 0.75 of the
        // resting scale, and 1000 px or more gives 0.5.
        touchScale = initialScale * Math.max(0.5f, 1f - Math.max(0f, pullY) / getHeight());
        // Rebuilt from rest on every step so rounding never piles up and the image tracks the
        // finger exactly.
        matrix.set(initialMatrix);
        matrix.postTranslate(pullX, pullY);
        matrix.mapRect(displayRect, contentRect);
        if (pullDownToDismissStyle == PullDownToDismissStyle.TransitionAndScale) {
            // The strategy picks the scale, which is applied around the moved image's centre so it
            // shrinks in place; displayRect is then remapped so the progress sees the final box.
            float scale = dismissStrategy.computeScale(initialScale, touchScale, displayRect, viewRect);
            matrix.postScale(scale / initialScale, scale / initialScale, displayRect.centerX(), displayRect.centerY());
            matrix.mapRect(displayRect, contentRect);
        }
        if (callback != null) {
            callback.onBackgroundAlphaChanged(dismissStrategy.computeProgress(initialScale, touchScale, displayRect, viewRect));
        }
        invalidate();
    }

    private void endPull() {
        pulling = false;
        // The choice uses the final on-screen box and the last touchScale; on dismissal the matrix
        // stays where the pull left it.
        matrix.mapRect(displayRect, contentRect);
        if (dismissStrategy.shouldDismiss(pullDownToDismissStyle, touchScale, displayRect, viewRect)) {
            if (callback != null) {
                callback.onDismissed();
            }
            return;
        }
        animateTo(initialMatrix);
        if (callback != null) {
            // The background goes back to fully opaque at once while the image animates home.
            callback.onBackgroundAlphaChanged(1f);
            callback.onRestored();
        }
    }

    private void animateTo(Matrix target) {
        if (animator != null) {
            animator.cancel();
        }
        // Copies fix the endpoints, because the live matrix is overwritten on every frame.
        final Matrix start = new Matrix(matrix);
        final Matrix end = new Matrix(target);
        final MatrixEvaluator evaluator = new MatrixEvaluator();
        // Runs from 0 to 1 over 200 ms, and each frame the evaluator blends start and end at that
        // fraction.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                matrix.set(evaluator.evaluate((float) animation.getAnimatedValue(), start, end));
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || initialMatrix == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees each event first, so isInProgress is current when onScroll
        // checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pulling) {
                endPull();
            } else if (!MatrixHelper.isSameMatrix(matrix, initialMatrix)
                    && MatrixHelper.getScale(matrix) < MatrixHelper.getScale(initialMatrix)) {
                // Zoomed out below the fitted size: back to it.
                animateTo(initialMatrix);
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || initialMatrix == null) {
            return;
        }
        // Saving and restoring keeps the matrix from affecting anything drawn after the image.
        int save = canvas.save();
        canvas.concat(matrix);
        image.draw(canvas);
        canvas.restoreToCount(save);
    }
}
