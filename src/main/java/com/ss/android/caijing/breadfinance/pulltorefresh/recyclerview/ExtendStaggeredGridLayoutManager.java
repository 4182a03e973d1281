/*
 * StaggeredGridLayoutManager that reports scroll distance it could not apply, so a listener can
 * react to pulls past the content edges. After each vertical or horizontal scroll, the amount the
 * base class did not consume is sent to the registered OverScrollListener.
 * ExtendRecyclerView.setOverScrollListener reaches it through the ScrollListenerHolder interface.
 * Predictive item animations are turned off.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExtendStaggeredGridLayoutManager extends StaggeredGridLayoutManager implements ScrollListenerHolder {
    /**
     * Static hook consulted by the PatchProxy guards in both scroll overrides.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * May be null, in which case scrolling behaves exactly like the base class.
     */
    private OverScrollListener overScrollListener;

    public ExtendStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false tells RecyclerView not to run predictive item animations with this manager.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dy), recycler, state}, this, changeRedirect, false, 6524, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dy), recycler, state}, this, changeRedirect, false, 6524, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE));
        }
        // The base class returns how much of dy it actually scrolled. The remainder is what ran
        // past the edge. For example, dy = 30 with 12 consumed passes 18 to the listener, and a
        // fully consumed scroll sends nothing.
        int consumed = super.scrollVerticallyBy(dy, recycler, state);
        if (null != overScrollListener) {
            int unConsumed = dy - consumed;
            if (0 != unConsumed) {
                overScrollListener.onScrollVerticalOverflow(unConsumed);
            }
        }
        return consumed;
    }

    /**
     * Horizontal counterpart of scrollVerticallyBy, reporting the unconsumed part of dx through
     * onScrollHorizontalOverflow.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(dx), recycler, state}, this, changeRedirect, false, 6525, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(dx), recycler, state}, this, changeRedirect, false, 6525, new Class[]{Integer.TYPE, RecyclerView.Recycler.class, RecyclerView.State.class}, Integer.TYPE));
        }
        int consumed = super.scrollHorizontallyBy(dx, recycler, state);
        if (null != overScrollListener) {
            int unConsumed = dx - consumed;
            if (0 != unConsumed) {
                overScrollListener.onScrollHorizontalOverflow(unConsumed);
            }
        }
        return consumed;
    }

    /**
     * Replaces any earlier listener. Passing null stops overflow reports.
     */
    @Override
    public void setOverScrollListener(OverScrollListener listener) {
        this.overScrollListener = listener;
    }
}
