/*
 * Extends RecyclerView so header and footer views can be added around a normal adapter, and adds
 * helpers for visible positions, scroll-then-notify and overscroll listeners. Added headers and
 * footers are kept in two lists. setAdapter wraps the caller's adapter in a HeaderFooterAdapter
 * built from those lists whenever either list is non-empty. getAdapter unwraps it again, while
 * getRealAdapter returns whatever was set on the base class. Every method begins with a PatchProxy
 * guard: when it reports support, the dispatched call runs and the body is skipped. The vertical
 * scroll metrics hand off to ExtendLinearLayoutManager, with pullHeaderCount items held apart from
 * the count.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 带header和footer的RecyclerView
 */

public class ExtendRecyclerView extends RecyclerView {
    /**
     * Static hook passed to every PatchProxy guard in this class, including the ones inside the
     * posted runnables.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Pairs a header or footer view with an optional caller-supplied object. addHeaderView and
     * addFooterView build these and store them in order.
     */
    static class ViewInfo {
        public View view;
        public Object data;

        public ViewInfo(View view) {
            this.view = view;
        }
    }


    /**
     * Headers and footers in the order they were added. The same list objects are handed to each
     * HeaderFooterAdapter that setAdapter creates.
     */
    private ArrayList<ViewInfo> headerViews = new ArrayList<>();
    private ArrayList<ViewInfo> footerViews = new ArrayList<>();
    /**
     * Reusable buffer for the per-span results of StaggeredGridLayoutManager. It is reallocated
     * only when it is missing or shorter than the current span count, so a longer leftover array
     * is kept.
     */
    private int[] spanPositions;

    /**
     * Number of leading items that the vertical scroll metrics count apart from the rest. It stays
     * 0 unless setPullHeaderCount is called.
     */
    private int pullHeaderCount = 0;


    public ExtendRecyclerView(Context context) {
        super(context);
    }

    public ExtendRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Appends a header, then makes sure an already attached adapter shows it. Headers added before
     * any adapter is set are picked up by the next setAdapter call.
     */
    public void addHeaderView(View v, Object data) {
        if (PatchProxy.isSupport(new Object[]{v,data}, this, changeRedirect, false, 6500, new Class[]{View.class,Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v,data}, this, changeRedirect, false, 6500, new Class[]{View.class,Object.class}, Void.TYPE);
            return;
        }
        ViewInfo viewInfo = new ViewInfo(v);
        viewInfo.data = data;
        headerViews.add(viewInfo);

        Adapter adapter = super.getAdapter();
        if (null != adapter) {
            // If the current adapter is not yet wrapped, for example because there were no headers
            // or footers when it was set, it is reset through setAdapter so it gets wrapped now
            // that the header list is non-empty.
            if (!HeaderFooterAdapter.class.isInstance(adapter)) {
                setAdapter(adapter);
            }
            // Notifies the adapter that was read before any re-wrapping, which may be the plain
            // adapter rather than the new wrapper.
            adapter.notifyDataSetChanged();
        }
    }

    public void addHeaderView(@NonNull View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 6501, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 6501, new Class[]{View.class}, Void.TYPE);
            return;
        }
        addHeaderView(v, null);
    }

    public int getHeaderViewsCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6502, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6502, new Class[0], Integer.TYPE));
        }
        return headerViews.size();
    }


    /**
     * Same flow as addHeaderView, but appends to the footer list.
     */
    public void addFooterView(@NonNull View v, Object data) {
        if (PatchProxy.isSupport(new Object[]{v,data}, this, changeRedirect, false, 6505, new Class[]{View.class,Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v,data}, this, changeRedirect, false, 6505, new Class[]{View.class,Object.class}, Void.TYPE);
            return;
        }
        ViewInfo viewInfo = new ViewInfo(v);
        viewInfo.data = data;
        footerViews.add(viewInfo);

        Adapter adapter = super.getAdapter();
        if (null != adapter) {
            if (!HeaderFooterAdapter.class.isInstance(adapter)) {
                setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(@NonNull View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 6506, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 6506, new Class[]{View.class}, Void.TYPE);
            return;
        }
        addFooterView(v, null);
    }

    public int getFooterViewsCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6507, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6507, new Class[0], Integer.TYPE));
        }
        return footerViews.size();
    }


    /**
     * An adapter is passed straight through when both lists are empty or it is already a
     * HeaderFooterAdapter, so wrapping never nests. Otherwise a new wrapper is built around it.
     * Because of the operator precedence in the condition, a wrapper is passed through even when
     * headers exist.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeRedirect, false, 6511, new Class[]{Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeRedirect, false, 6511, new Class[]{Adapter.class}, Void.TYPE);
            return;
        }
        if (headerViews.size() <= 0 && footerViews.size() <= 0 || HeaderFooterAdapter.class.isInstance(adapter)) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderFooterAdapter(headerViews, footerViews, adapter));
        }
    }

    /**
     * Gives callers their own adapter rather than the wrapper. If the wrapper holds no adapter,
     * the wrapper itself is returned, and a null adapter comes back as null.
     */
    @Override
    public Adapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6512, new Class[0], Adapter.class)) {
            return ((Adapter) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6512, new Class[0], Adapter.class));
        }
        Adapter adapter = super.getAdapter();
        if (HeaderFooterAdapter.class.isInstance(adapter)) {
            Adapter realAdapter = ((HeaderFooterAdapter) adapter).getWrappedAdapter();
            if (null != realAdapter) {
                adapter = realAdapter;
            }
        }
        return adapter;
    }

    /**
     * Returns the adapter as actually set on RecyclerView. This may be the HeaderFooterAdapter, so
     * its item count includes headers and footers.
     */
    public Adapter getRealAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6513, new Class[0], Adapter.class)) {
            return ((Adapter) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6513, new Class[0], Adapter.class));
        }
        return super.getAdapter();
    }


    /**
     * Returns the adapter position of the first visible item, or -1 when there is no span or no
     * child. For a staggered grid only span 0's answer is used. For any other layout manager it
     * falls back to the first attached child.
     */
    public int getFirstVisiblePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6514, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6514, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int count = staggeredGridLayoutManager.getSpanCount();
            if (count <= 0) {
                return -1;
            }
            if (null == spanPositions || spanPositions.length < count) {
                spanPositions = new int[count];
            }
            // findFirstVisibleItemPositions fills one slot per span, and the span count is known
            // to be at least 1 here, so index 0 is valid.
            return staggeredGridLayoutManager.findFirstVisibleItemPositions(spanPositions)[0];
        } else {
            if (getChildCount() > 0) {
                return getChildAdapterPosition(getChildAt(0));
            }
            return -1;
        }
    }

    /**
     * Same dispatch as getFirstVisiblePosition, but asks for completely visible items. The
     * fallback branch still returns the first child, whether or not it is fully shown.
     */
    public int getFirstCompletelyVisiblePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6515, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6515, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int count = staggeredGridLayoutManager.getSpanCount();
            if (count <= 0) {
                return -1;
            }
            if (null == spanPositions || spanPositions.length < count) {
                spanPositions = new int[count];
            }
            return staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(spanPositions)[0];
        } else {
            if (getChildCount() > 0) {
                return getChildAdapterPosition(getChildAt(0));
            }
            return -1;
        }
    }

    /**
     * Mirror of getFirstVisiblePosition that looks at the end of the list: the last slot for a
     * staggered grid, or the last attached child.
     */
    public int getLastVisiblePosition() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6516, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6516, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int count = staggeredGridLayoutManager.getSpanCount();
            if (count <= 0) {
                return -1;
            }
            if (null == spanPositions || spanPositions.length < count) {
                spanPositions = new int[count];
            }
            int[] positions = staggeredGridLayoutManager.findLastVisibleItemPositions(spanPositions);
            // Takes the last span's entry. For example, with 3 spans this reads positions[2],
            // which may be smaller than another span's last position.
            return positions[count - 1];
        } else {
            if (getChildCount() > 0) {
                return getChildAdapterPosition(getChildAt(getChildCount() - 1));
            }
            return -1;
        }
    }

    /**
     * Scrolls to pos and reports completion through listener.onLoadFinish. While layout is frozen,
     * it skips scrolling and only posts the callback.
     */
    public void scrollToPositionAndNotify(final int pos, final LoadListener listener) {
        if (PatchProxy.isSupport(new Object[]{pos,listener}, this, changeRedirect, false, 6517, new Class[]{Integer.TYPE,LoadListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pos,listener}, this, changeRedirect, false, 6517, new Class[]{Integer.TYPE,LoadListener.class}, Void.TYPE);
            return;
        }
        if (isLayoutFrozen()) {
            if (null != listener) {
                post(new Runnable() {
                    public void run() {
                     if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6522, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6522, new Class[0], Void.TYPE);
                            return;
                        }
                        listener.onLoadFinish();
                    }
                });
            }
            return;
        }
        // An ExtendLinearLayoutManager receives the listener, which may be null, and then gets a
        // smooth scroll. Any other manager with a listener gets an instant jump, and the callback
        // is posted to the next message-loop pass. Without a listener, it falls through to a
        // smooth scroll.
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof ExtendLinearLayoutManager) {
            ((ExtendLinearLayoutManager) layoutManager).setScrollCallback(listener);
        } else if (null != listener) {
            scrollToPosition(pos);
            post(new Runnable() {
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6523, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6523, new Class[0], Void.TYPE);
                        return;
                    }
                    listener.onLoadFinish();
                }
            });
            return;
        }
        smoothScrollToPosition(pos);
    }

    /**
     * Does nothing unless the current layout manager implements ScrollListenerHolder. Set the
     * layout manager before calling this.
     */
    public void setOverScrollListener(OverScrollListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 6518, new Class[]{OverScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 6518, new Class[]{OverScrollListener.class}, Void.TYPE);
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof ScrollListenerHolder) {
            ((ScrollListenerHolder) layoutManager).setOverScrollListener(listener);
        }
    }

    /**
     * With an ExtendLinearLayoutManager and an adapter set, it passes the adapter count minus
     * pullHeaderCount and pullHeaderCount itself. For example, 12 items with pullHeaderCount 1
     * become (11, 1). It returns 0 when that manager cannot scroll vertically, and 0 when there is
     * no layout manager.
     */
    @Override
    public int computeVerticalScrollOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6519, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6519, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (null == layoutManager) {
            return 0;
        }
        if (layoutManager instanceof ExtendLinearLayoutManager && null != getRealAdapter()) {
            return layoutManager.canScrollVertically() ? ((ExtendLinearLayoutManager) getLayoutManager()).computeScrollOffset(getRealAdapter().getItemCount() - pullHeaderCount, pullHeaderCount) : 0;
        }
        return super.computeVerticalScrollOffset();
    }

    /**
     * Same rules as computeVerticalScrollOffset, applied to the visible extent.
     */
    @Override
    public int computeVerticalScrollExtent() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6520, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6520, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (null == layoutManager) {
            return 0;
        }
        if (layoutManager instanceof ExtendLinearLayoutManager && null != getRealAdapter()) {
            return layoutManager.canScrollVertically() ? ((ExtendLinearLayoutManager) getLayoutManager()).computeScrollExtent(getRealAdapter().getItemCount() - pullHeaderCount, pullHeaderCount) : 0;
        }
        return super.computeVerticalScrollExtent();
    }

    /**
     * Same rules as computeVerticalScrollOffset, applied to the total scroll range.
     */
    @Override
    public int computeVerticalScrollRange() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 6521, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 6521, new Class[0], Integer.TYPE));
        }
        LayoutManager layoutManager = getLayoutManager();
        if (null == layoutManager) {
            return 0;
        }
        if (layoutManager instanceof ExtendLinearLayoutManager && null != getRealAdapter()) {
            return layoutManager.canScrollVertically() ? ((ExtendLinearLayoutManager) getLayoutManager()).computeScrollRange(getRealAdapter().getItemCount() - pullHeaderCount, pullHeaderCount) : 0;
        }
        return super.computeVerticalScrollRange();
    }

    /**
     * Not checked against the adapter size: a value larger than the item count makes the first
     * argument of the scroll computations negative.
     */
    public void setPullHeaderCount(int pullHeaderCount) {
        this.pullHeaderCount = pullHeaderCount;
    }
}
