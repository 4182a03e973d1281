// Stands in for the maker's UI SDK layout that lets a page be dragged away vertically.
package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /** Swipe types: 0 left-to-right, 1 right-to-left, 2 downward, 3 upward. */
    public interface SwipeBackDelegate {
        boolean shouldStartSwipe(MotionEvent ev, int swipeType);

        void onSwipeMove(int y, int alpha);

        void onSwipeRelease(int y, int alpha);
    }

    private SwipeBackDelegate delegate;
    private boolean transparencyEnabled;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeBackDelegate(SwipeBackDelegate delegate) {
        this.delegate = delegate;
    }

    public void setTransparencyEnabled(boolean enabled) {
        transparencyEnabled = enabled;
    }

    private int alphaFor(float dy) {
        if (!transparencyEnabled || getHeight() == 0) {
            return 255;
        }
        return Math.max(0, Math.round(255 * (1 - Math.min(1f, Math.abs(dy) * 2 / getHeight()))));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (delegate == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    swiping = delegate.shouldStartSwipe(ev, dy > 0 ? 2 : 3);
                } else if (Math.abs(dx) > touchSlop) {
                    delegate.shouldStartSwipe(ev, dx > 0 ? 0 : 1);
                }
                break;
            default:
                break;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping || delegate == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                delegate.onSwipeMove((int) dy, alphaFor(dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                delegate.onSwipeRelease((int) dy, alphaFor(dy));
                return true;
            default:
                return true;
        }
    }
}
