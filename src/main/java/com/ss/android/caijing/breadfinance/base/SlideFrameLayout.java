package com.ss.android.caijing.breadfinance.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an activity's content (its first child) and lets a drag that starts within edgeSize of the
 * left edge move it to the right. Behind it, the previous activity's content is drawn with the
 * offset and background given by updatePreviousContent. The listener hears the drag state, the
 * slide position (0 at rest, 1 fully out) and the end of each slide.
 */
public class SlideFrameLayout extends FrameLayout {

    public interface SlidingListener {
        /** The drag state: 0 idle, 1 dragging, 2 settling. */
        void onEdgeStateChanged(int state);

        void onSlidePositionChanged(View view, float offset);

        /** isSliding is true while the content still settles after the finger lifts. */
        void onSlideEnd(View view, boolean isSliding);
    }

    private final ViewDragHelper dragHelper;
    private SlidingListener slidingListener;
    private boolean slideable = true;
    private int edgeSize;
    private float scaleProportion = 1.0F;
    private float slideOffset;
    private View previousContent;
    private float previousOffset;
    private Drawable previousBackground;

    public SlideFrameLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1.0F, new DragCallback());
        setWillNotDraw(false);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public boolean isSlideable() {
        return slideable;
    }

    public void setSlidingListener(SlidingListener listener) {
        this.slidingListener = listener;
    }

    public void setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    /** The previous content grows from this scale to full size as the slide goes on. */
    public void setActivityTransitionScaleProportion(float proportion) {
        this.scaleProportion = proportion;
    }

    /** A null view clears what is drawn behind the content. */
    public void updatePreviousContent(View view, float offset, Drawable background) {
        this.previousContent = view;
        this.previousOffset = offset;
        this.previousBackground = background;
        invalidate();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideable || content() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > edgeSize) {
            dragHelper.cancel();
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideable || content() == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > edgeSize) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == content() && previousContent != null && slideOffset > 0.0F) {
            int save = canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            if (previousBackground != null) {
                previousBackground.setBounds(0, 0, getWidth(), getHeight());
                previousBackground.draw(canvas);
            }
            canvas.translate(previousOffset, 0.0F);
            float scale = scaleProportion + (1.0F - scaleProportion) * slideOffset;
            canvas.scale(scale, scale, getWidth() / 2.0F, getHeight() / 2.0F);
            previousContent.draw(canvas);
            canvas.restoreToCount(save);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return slideable && child == content();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            slideOffset = getWidth() == 0 ? 0.0F : (float) left / getWidth();
            invalidate();
            if (slidingListener != null) {
                slidingListener.onSlidePositionChanged(changedView, slideOffset);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fast fling to the right or a slide past half the width goes all the way out.
            boolean out = xvel > 1000.0F || (xvel >= 0.0F && slideOffset > 0.5F);
            dragHelper.settleCapturedViewAt(out ? getWidth() : 0, releasedChild.getTop());
            invalidate();
            if (slidingListener != null) {
                slidingListener.onSlideEnd(releasedChild, true);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (slidingListener != null) {
                slidingListener.onEdgeStateChanged(state);
                if (state == ViewDragHelper.STATE_IDLE && content() != null) {
                    slidingListener.onSlideEnd(content(), false);
                }
            }
        }
    }
}
