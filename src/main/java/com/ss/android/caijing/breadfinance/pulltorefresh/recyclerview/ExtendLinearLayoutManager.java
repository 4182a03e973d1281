/*
 * A LinearLayoutManager that reports over-scroll and adds a smooth scroll that notifies a
 * listener. Each vertical or horizontal scroll hands the distance the base class could not consume
 * to the registered OverScrollListener. A LoadListener stored by setScrollCallback is held weakly
 * and serves only the next smoothScrollToPosition, which clears it; TargetPositionScroller calls
 * onLoadStart when that scroll starts and onLoadFinish when it stops. The three computeScroll
 * methods measure against a lazily built OrientationHelper and the first and last visible
 * children, then pass the arithmetic to LayoutCalculator. Exceptions from layout are caught and
 * printed, and predictive item animations are turned off.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ExtendLinearLayoutManager extends LinearLayoutManager implements ScrollListenerHolder {


    /**
     * Checked by PatchProxy.isSupport at the top of each patched method. When support is reported,
     * the call goes to accessDispatch and that method's body is skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * A weak reference, so a pending callback does not keep its owner reachable. setScrollCallback
     * replaces it, and smoothScrollToPosition uses it once.
     */
    private WeakReference<LoadListener> callbackRef;
    /**
     * Receives the unconsumed part of each scroll. Null means over-scroll is not reported.
     */
    private OverScrollListener loadingLayout;
    /**
     * Null until ensureOrientationHelper first builds it for the orientation at that moment.
     */
    private OrientationHelper orientationHelper;

    @SuppressWarnings("unused")
    public ExtendLinearLayoutManager(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public ExtendLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, state, new Integer(position)}, this, redirect, false, 6482, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, state, new Integer(position)}, this, redirect, false, 6482, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The stored callback, if still reachable, goes to this scroll only. Clearing it right
        // after means a later smoothScrollToPosition runs without a callback unless
        // setScrollCallback is called again.
        startSmoothScrollTo(recyclerView, state, position, callbackRef != null ? callbackRef.get() : null);
        setScrollCallback(null);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dy), recycler, state}, this, redirect, false, 6483, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dy), recycler, state}, this, redirect, false, 6483, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)).intValue();
        }
        // The base class returns how much of dy it actually scrolled, and the remainder is
        // over-scroll. Example: dy of -30 at the top with only 10 px left consumes -10, so -20
        // goes to the listener.
        int consumedY = super.scrollVerticallyBy(dy, recycler, state);
        if (loadingLayout != null) {
            int overScroll = dy - consumedY;
            if (overScroll != 0) {
                loadingLayout.onScrollVerticalOverflow(overScroll);
            }
        }
        return consumedY;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dx), recycler, state}, this, redirect, false, 6484, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dx), recycler, state}, this, redirect, false, 6484, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)).intValue();
        }
        // Same rule along x: only a non-zero remainder of dx is reported.
        int consumedX = super.scrollHorizontallyBy(dx, recycler, state);
        if (loadingLayout != null) {
            int overScroll = dx - consumedX;
            if (overScroll != 0) {
                loadingLayout.onScrollHorizontalOverflow(overScroll);
            }
        }
        return consumedX;
    }

    @Override
    public void setOverScrollListener(OverScrollListener loadingLayout) {
        // Held strongly, unlike the scroll callback. Passing null stops over-scroll reports.
        this.loadingLayout = loadingLayout;
    }

    public void setScrollCallback(LoadListener callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, redirect, false, 6485, new Class[]{LoadListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, redirect, false, 6485, new Class[]{LoadListener.class}, Void.TYPE);
            return;
        }
        // The old reference is cleared first. A null callback creates no new reference, so
        // callbackRef keeps the cleared one and its get() returns null.
        if (callbackRef != null) {
            callbackRef.clear();
        }
        if (callback != null) {
            callbackRef = new WeakReference<>(callback);
        }
    }

    /**
     * @param recyclerView The RecyclerView to which this layout manager is attached
     * @param state        Current State of RecyclerView
     * @param position     Scroll to this adapter position
     * @see android.support.v7.widget.LinearSmoothScroller#calculateSpeedPerPixel
     */
    public void startSmoothScrollTo(RecyclerView recyclerView, RecyclerView.State state, int position, LoadListener callback) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, state, new Integer(position), callback}, this, redirect, false, 6486, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE, LoadListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, state, new Integer(position), callback}, this, redirect, false, 6486, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE, LoadListener.class}, Void.TYPE);
            return;
        }
        // Clamps the target into 0 to itemCount - 1. With 20 items, 25 becomes 19 and -3 becomes
        // 0. With no items, the outer max makes it 0.
        position = Math.max(Math.min(position, getItemCount() - 1), 0);
        // The scroller carries the callback so it can report start and stop. startSmoothScroll
        // runs it on the attached RecyclerView.
        RecyclerView.SmoothScroller scroller = new TargetPositionScroller(recyclerView.getContext(), position, callback);
        startSmoothScroll(scroller);
    }

    private void ensureOrientationHelper() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6487, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6487, new Class[0], Void.TYPE);
            return;
        }
        if (orientationHelper == null) {
            // Built once, for the manager's orientation, and reused by every later measurement.
            orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
        }
    }

    public int computeScrollOffset(int targetPosition, int extraView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6488, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6488, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // With no children there is nothing to measure, so each of the three compute methods
        // returns 0 before touching the helper.
        if (getChildCount() == 0) {
            return 0;
        }
        ensureOrientationHelper();
        // The visible-child searches ask for wholly visible children only when smooth scrollbars
        // are off, falling back to a partly visible one. This is the only compute call that also
        // passes the reverse-layout flag.
        return LayoutCalculator.computeOffset(targetPosition, extraView, orientationHelper, findFirstVisibleChild(!isSmoothScrollbarEnabled(), true),
                findLastVisibleChild(!isSmoothScrollbarEnabled(), true), this, isSmoothScrollbarEnabled(), getReverseLayout());
    }

    public int computeScrollExtent(int targetPosition, int extraView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6489, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6489, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (getChildCount() == 0) {
            return 0;
        }
        ensureOrientationHelper();
        return LayoutCalculator.computeItemSpan(targetPosition, extraView, orientationHelper, findFirstVisibleChild(!isSmoothScrollbarEnabled(), true),
                findLastVisibleChild(!isSmoothScrollbarEnabled(), true), this, isSmoothScrollbarEnabled());
    }

    public int computeScrollRange(int targetPosition, int extraView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6490, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(targetPosition), new Integer(extraView)}, this, redirect, false, 6490, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (getChildCount() == 0) {
            return 0;
        }
        ensureOrientationHelper();
        return LayoutCalculator.computeScaledOffset(targetPosition, extraView, orientationHelper, findFirstVisibleChild(!isSmoothScrollbarEnabled(), true),
                findLastVisibleChild(!isSmoothScrollbarEnabled(), true), this, isSmoothScrollbarEnabled());
    }

    private View findFirstVisibleChild(boolean completelyVisible, boolean acceptPartiallyVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6491, new Class[]{Boolean.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6491, new Class[]{Boolean.TYPE, Boolean.TYPE}, View.class);
        }
        if (getReverseLayout()) {
            // In reverse layout, the first adapter item sits at the highest child index, so the
            // search starts from the last child.
            return findOneVisibleChild(getChildCount() - 1, -1, completelyVisible, acceptPartiallyVisible);
        } else {
            return findOneVisibleChild(0, getChildCount(), completelyVisible, acceptPartiallyVisible);
        }
    }

    private View findLastVisibleChild(boolean completelyVisible, boolean acceptPartiallyVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6492, new Class[]{Boolean.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6492, new Class[]{Boolean.TYPE, Boolean.TYPE}, View.class);
        }
        if (getReverseLayout()) {
            // The mirror of findFirstVisibleChild: in reverse layout, the last item is at child
            // index 0.
            return findOneVisibleChild(0, getChildCount(), completelyVisible, acceptPartiallyVisible);
        } else {
            return findOneVisibleChild(getChildCount() - 1, -1, completelyVisible, acceptPartiallyVisible);
        }
    }

    /**
     * Walks children from fromIndex up to but excluding toIndex and returns the first that
     * overlaps the padded area. When completelyVisible is set, it wants one lying wholly inside
     * and otherwise falls back to the first partly visible one, provided acceptPartiallyVisible is
     * set.
     */
    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {

        if (PatchProxy.isSupport(new Object[]{new Integer(fromIndex), new Integer(toIndex), new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6493, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(fromIndex), new Integer(toIndex), new Byte(completelyVisible ? (byte) 1 : (byte) 0), new Byte(acceptPartiallyVisible ? (byte) 1 : (byte) 0)}, this, redirect, false, 6493, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, View.class);
        }
        ensureOrientationHelper();

        final int start = orientationHelper.getStartAfterPadding();
        final int end = orientationHelper.getEndAfterPadding();
        // The scan direction follows the bounds: 0 to count walks forward, and count - 1 to -1
        // walks backward.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childEnd = orientationHelper.getDecoratedEnd(child);

            // Strict overlap test. With start 0 and end 100, a child spanning 100 to 150 only
            // touches the edge and is skipped, while one spanning 90 to 150 counts.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    // Within 0 to 100, a child spanning 10 to 90 qualifies. One spanning 90 to 150
                    // does not, and is only remembered if it is the first partial candidate.
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        // Null when no child overlaps, or when only partial ones do and acceptPartiallyVisible is
        // false.
        return partiallyVisible;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{recycler, state}, this, redirect, false, 6494, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, state}, this, redirect, false, 6494, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout errors are only printed, not rethrown
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * A smooth scroller whose speed depends on how far the target is from the first visible item.
     * It snaps the target to the start edge and notifies the callback on start and stop.
     */
    private class TargetPositionScroller extends LinearSmoothScroller {

        public static ChangeQuickRedirect redirect;
        private final float speedPerPixel;
        private LoadListener callback;

        public TargetPositionScroller(Context context, int targetPosition, LoadListener callback) {
            super(context);
            setTargetPosition(targetPosition);
            // The speed is computed once, here, using the target just set, so it reflects the
            // distance at the moment the scroller is created.
            speedPerPixel = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            this.callback = callback;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            if (PatchProxy.isSupport(new Object[]{displayMetrics}, this, redirect, false, 6495, new Class[]{DisplayMetrics.class}, Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[]{displayMetrics}, this, redirect, false, 6495, new Class[]{DisplayMetrics.class}, Float.TYPE)).floatValue();
            }
            float integerDiff = Math.abs(getTargetPosition() - findFirstVisibleItemPosition()); // 滚动距离越大，越快
            // Milliseconds per pixel: 10 units reduced by 1 for every 12 items of distance, never
            // below 1, divided by the screen density. Example: at 480 dpi, 24 items away gives
            // max(10 - 2, 1) / 480. At 108 or more items away, the result is 1 / 480.
            return Math.max(10 - (integerDiff / 12), 1f) / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            if (PatchProxy.isSupport(new Object[]{new Integer(dx)}, this, redirect, false, 6496, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dx)}, this, redirect, false, 6496, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Time in milliseconds, rounded up. At 1/480 ms per pixel, 720 px gives 1.5, which
            // becomes 2.
            return (int) Math.ceil(Math.abs(dx) * speedPerPixel);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(targetPosition)}, this, redirect, false, 6497, new Class[]{Integer.TYPE}, PointF.class)) {
                return (PointF) PatchProxy.accessDispatch(new Object[]{new Integer(targetPosition)}, this, redirect, false, 6497, new Class[]{Integer.TYPE}, PointF.class);
            }
            // Delegates to the outer manager, so the direction follows its orientation and
            // reverse-layout setting.
            return ExtendLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public void onStart() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6498, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6498, new Class[0], Void.TYPE);
                return;
            }
            // The callback hears about the start before the base scroller starts.
            if (callback != null) {
                callback.onLoadStart();
            }
            super.onStart();
        }

        @Override
        public void onStop() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, 6499, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6499, new Class[0], Void.TYPE);
                return;
            }
            // onLoadFinish runs after the base stop, and the callback is then dropped, so it fires
            // at most once for this scroller.
            super.onStop();
            if (callback != null) {
                callback.onLoadFinish();
                callback = null;
            }
        }

        @Override
        public int getVerticalSnapPreference() {
            // Aligns the target item with the start edge, whichever side the scroll comes from.
            return SNAP_TO_START;
        }
    }
}
