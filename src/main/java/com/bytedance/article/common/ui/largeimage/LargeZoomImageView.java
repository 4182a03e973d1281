/*
 * Draws through three matrices: baseMatrix fits the drawable to the view, userMatrix holds pinch,
 * double-tap and drag changes, and drawMatrix is their product handed to the ImageView. Every
 * image, size or fit-mode change goes through resetZoom, which clears the user part and rebuilds
 * the base. Every gesture changes userMatrix and then calls applyMatrix, which pulls the result
 * back on screen. userScale tracks the zoom held in userMatrix and stays between 1 and MAX_SCALE.
 */
package com.bytedance.article.common.ui.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.bytedance.article.common.ui.largeimage.factory.InputStreamFactory;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;

/**
 * An image view for one large picture: it shows the image fitted to the screen (or to the width,
 * for long images that then scroll vertically), zooms with a pinch or a double tap, pans while
 * zoomed, and reports single taps. It can take its image from a Fresco controller through a
 * hierarchy of the caller's, from a drawable or bitmap, or decoded from an encoded stream.
 */
public class LargeZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    /**
     * A double tap on the fitted image zooms to this; a double tap at any other zoom returns to 1.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Created by the first setHierarchy; until then setController does nothing and getController
     * returns null.
     */
    private DraweeHolder<SettableDraweeHierarchy> draweeHolder;
    private boolean fitToWidth;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The product of all zoom factors applied to userMatrix; resetZoom puts it back to 1.
     */
    private float userScale = 1f;
    private OnClickListener myClickListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public LargeZoomImageView(Context context) {
        this(context, null);
    }

    public LargeZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with the matrix that applyMatrix passes to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is the change since the last event, so zoomBy multiplies it
                // into the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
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
                if (myClickListener != null) {
                    myClickListener.onClick(LargeZoomImageView.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The factor makes the result an absolute zoom: at userScale 1 it is 2, giving
                // zoom 2; at userScale 3 it is 1/3, giving zoom 1 about the tap point.
                zoomBy((isAtInitialScale() ? DOUBLE_TAP_SCALE : 1f) / userScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled since the last event, positive when the
                // finger moves left or up, so the image moves by their negatives; applyMatrix then
                // undoes any pan past an edge.
                userMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setHierarchy(SettableDraweeHierarchy hierarchy) {
        if (draweeHolder == null) {
            // A holder created while the view is attached is attached at once, because the attach
            // override has already run.
            draweeHolder = DraweeHolder.create(hierarchy, getContext());
            if (isAttachedToWindow()) draweeHolder.onAttach();
        } else {
            draweeHolder.setHierarchy(hierarchy);
        }
        // The hierarchy's top drawable becomes the view's content, and the setImageDrawable
        // override resets the zoom for it.
        setImageDrawable(draweeHolder.getTopLevelDrawable());
    }

    public void setController(DraweeController controller) {
        if (draweeHolder != null) draweeHolder.setController(controller);
    }

    public DraweeController getController() {
        return draweeHolder == null ? null : draweeHolder.getController();
    }

    /** Long images fit the width and scroll vertically. */
    public void setFitToWidth(boolean fit) {
        fitToWidth = fit;
        resetZoom();
    }

    /** The whole image fits on the screen. */
    public void setFitToScreen(boolean fit) {
        fitToWidth = !fit;
        resetZoom();
    }

    public void setMyOnClickListener(OnClickListener listener) {
        myClickListener = listener;
    }

    /** Shows the image decoded from the stream, sized for the screen. */
    public void setImageFactory(InputStreamFactory factory) {
        try {
            // Twice the longer screen side, capped at 4096: on a 1080x1920 screen the limit is
            // min(4096, 3840) = 3840 each way.
            int max = Math.min(4096, 2 * Math.max(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels));
            Bitmap bitmap = factory.decode(max, max);
            // A null bitmap leaves the current image in place, and decode errors are swallowed the
            // same way.
            if (bitmap != null) setImageBitmap(bitmap);
        } catch (Exception ignored) {
        }
    }

    public boolean isAtInitialScale() {
        // The 0.01 tolerance absorbs float error from repeated factor multiplication.
        return Math.abs(userScale - 1f) < 0.01f;
    }

    /** True while part of the image is hidden above the view. */
    public boolean canScrollUp() {
        RectF r = displayRect();
        // The half-pixel margin keeps rounding from reporting a scroll at an edge.
        return r != null && r.top < -0.5f;
    }

    /** True while part of the image is hidden below the view. */
    public boolean canScrollDown() {
        RectF r = displayRect();
        return r != null && r.bottom > getHeight() + 0.5f;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (draweeHolder != null) draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (draweeHolder != null) draweeHolder.onDetach();
    }

    private void resetZoom() {
        userMatrix.reset();
        userScale = 1f;
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        // With no laid-out view, or a drawable of unknown size, the base matrix stays the
        // identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            // Example: a 1000x4000 image in a 500x1000 view fitted to width gets s = 0.5; its
            // height of 2000 exceeds 1000, so dy = 0 and it starts at the top. Fitted to screen, s
            // = min(0.5, 0.25) = 0.25, dx = (500 - 250) / 2 = 125 and dy = 0.
            float s = fitToWidth ? vw / dw : Math.min(vw / dw, vh / dh);
            float dy = fitToWidth && dh * s > vh ? 0 : (vh - dh * s) / 2;
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((vw - dw * s) / 2, dy);
        }
        applyMatrix();
    }

    private void zoomBy(float factor, float fx, float fy) {
        // The request is clamped to [1, MAX_SCALE] and the factor recomputed: at userScale 3 a
        // pinch of 2 asks for 6, is held to 4, and the applied factor becomes 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, userScale * factor));
        factor = target / userScale;
        userScale = target;
        userMatrix.postScale(factor, factor, fx, fy);
        applyMatrix();
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(r);
        return r;
    }

    /** Keeps the image on screen: centred on an axis where it is smaller than the view, edge to edge otherwise. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // User changes come after the base fit, so pan and zoom act in view coordinates.
        drawMatrix.postConcat(userMatrix);
        RectF r = displayRect();
        if (r != null && getWidth() > 0) {
            float dx = 0, dy = 0;
            // Example on width: a 300-wide image at left 50 in a 500 view gets dx = 100 - 50 = 50,
            // centring it; a 1000-wide image at left 20 gets dx = -20.
            if (r.width() <= getWidth()) dx = (getWidth() - r.width()) / 2 - r.left;
            else if (r.left > 0) dx = -r.left;
            else if (r.right < getWidth()) dx = getWidth() - r.right;
            if (r.height() <= getHeight()) dy = (getHeight() - r.height()) / 2 - r.top;
            else if (r.top > 0) dy = -r.top;
            else if (r.bottom < getHeight()) dy = getHeight() - r.bottom;
            // The correction also goes into userMatrix, so the next gesture starts from the
            // clamped position.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
