/*
 * Drives the slide with ViewDragHelper. Touches reach the helper only while slideable, and each
 * down event sets downAtEdge, which tryCaptureView checks. Each position change becomes
 * slideOffset, which both the listener and drawChild read. On release the page settles fully out
 * or back, and computeScroll keeps that settle moving frame by frame.
 */
package com.ss.android.caijing.feedback.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a page's content (its first child) and lets a drag that starts within the edge size of the
 * left edge slide it to the right. While it slides, the previous page's content is drawn behind it
 * at the offset the host gives, scaled from the transition proportion up to full size. The
 * listener hears the drag state, the slide offset (0 at rest, 1 slid fully away) and the release.
 */
public class SwipeBackLayout extends FrameLayout {
    public interface SwipeListener {
        void onScrollStateChanged(int state);

        void onPanelSlide(View panel, float slideOffset);

        void onPanelReleased(View releasedChild, boolean settling);
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private boolean slideable = true;
    private int edgeSize;
    private boolean downAtEdge;
    private float scaleProportion = 1f;
    private float slideOffset;
    private View previousContent;
    private float previousOffset;
    private Drawable previousBackground;

    public SwipeBackLayout(Context context) {
        super(context);
        // The default edge is 20dp, for example 60px at density 3; setEdgeSize replaces it.
        edgeSize = (int) (context.getResources().getDisplayMetrics().density * 20);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the first child can be dragged, and only when the touch went down within
                // edgeSize of the left edge.
                return slideable && downAtEdge && child == getChildAt(0);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // This must be above zero for the helper to take over drags that begin on
                // clickable children.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the page between 0 and the full width, so it only moves right and never
                // past the edge; for example, a left of -15 becomes 0.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (swipeListener != null) {
                    swipeListener.onScrollStateChanged(state);
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // A width of 0, as before layout, gives offset 0 instead of a NaN or infinite
                // value. For example, left 540 of width 1080 gives 0.5.
                slideOffset = getWidth() == 0 ? 0 : (float) left / getWidth();
                // Redraws so that drawChild uses the new offset for the content behind the page.
                invalidate();
                if (swipeListener != null) {
                    swipeListener.onPanelSlide(changedView, slideOffset);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The page leaves when flung right faster than eight times the helper's minimum
                // velocity, or when dropped past the middle. For example, on a width of 1080 a
                // slow release at left 600 goes out and one at 500 comes back.
                boolean away = xvel > dragHelper.getMinVelocity() * 8 || releasedChild.getLeft() > getWidth() / 2;
                // settling is false when the page already sits at the target, so no animation
                // follows. The listener gets that flag.
                boolean settling = dragHelper.settleCapturedViewAt(away ? getWidth() : 0, 0);
                invalidate();
                if (swipeListener != null) {
                    swipeListener.onPanelReleased(releasedChild, settling);
                }
            }
        });
    }

    /**
     * Read on every touch event and every capture, so a change takes effect from the next touch
     * event.
     */
    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setEdgeSize(int edgeSize) {
        this.edgeSize = edgeSize;
    }

    public void setActivityTransitionScaleProportion(float proportion) {
        this.scaleProportion = proportion;
    }

    /** The previous page's content to draw behind, its horizontal offset and its window background; a null view draws nothing. */
    public void setPreviousContent(View view, float offset, Drawable background) {
        this.previousContent = view;
        this.previousOffset = offset;
        this.previousBackground = background;
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without slideable, touches get FrameLayout's normal handling and the helper sees none of
        // them.
        if (!slideable) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded on every down event so that tryCaptureView judges the gesture by where it
            // started, measured in this layout's coordinates.
            downAtEdge = ev.getX() <= edgeSize;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideable) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downAtEdge = ev.getX() <= edgeSize;
        }
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here, even when the touch did not
        // start at the edge.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. While the settle started in onViewReleased is still moving, another
        // frame is requested.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Nothing is drawn behind the page when it is at rest or when no previous content was
        // given.
        if (child == getChildAt(0) && slideOffset > 0 && previousContent != null) {
            int save = canvas.save();
            // Clips to the strip left of the page's left edge, so the previous content only shows
            // where the page has moved away.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            if (previousBackground != null) {
                previousBackground.setBounds(0, 0, getWidth(), getHeight());
                previousBackground.draw(canvas);
            }
            // The scale grows from scaleProportion at offset 0 to 1 at offset 1; with 0.98 and
            // offset 0.5 it is 0.99.
            float scale = scaleProportion + (1 - scaleProportion) * slideOffset;
            // The shift is applied before scaling around the centre, so the offset the host gives
            // is not shrunk by the scale.
            canvas.translate(previousOffset, 0);
            canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
            previousContent.draw(canvas);
            // Restoring drops the clip, the shift and the scale before the page itself is drawn.
            canvas.restoreToCount(save);
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}
