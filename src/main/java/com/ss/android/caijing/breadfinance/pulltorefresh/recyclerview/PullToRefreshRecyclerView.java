/*
 * Turns a RecyclerView subclass into the refreshable content of the pull-to-refresh container,
 * with a second loading header that lives inside the list. createRecyclerView builds the view
 * through the overridable newRecyclerView, routes its scroll events to a caller's listener, and
 * turns an overscroll past the top into a short eased scroll of the container. When the XML extras
 * flag is on, handleStyledAttributes wraps an extra loading layout in a list header.
 * updateHeaderVisibility and onReset then swap between that header and the base class header as
 * refreshing starts and ends. Whether a pull may begin is judged from the first and last visible
 * items, and each method first offers its call to PatchProxy, skipping its own body when a handler
 * takes it.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.common.utility.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.pulltorefresh.LoadingLayoutProxy;
import com.ss.android.caijing.breadfinance.pulltorefresh.OverscrollHelper;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshUtils;
import com.ss.android.caijing.breadfinance.pulltorefresh.R;
import com.ss.android.caijing.breadfinance.pulltorefresh.internal.EmptyViewAware;
import com.ss.android.caijing.breadfinance.pulltorefresh.scroll.ViewScrollCallback;
import com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout;

/**
 * 扩展PullToRefreshBase，添加RecyclerView
 */
public abstract class PullToRefreshRecyclerView<T extends ExtendRecyclerView> extends PullToRefreshBase {


    /**
     * Static hook read by every PatchProxy.isSupport check in this class and its anonymous
     * classes; each check passes its own method id and signature, and only when it returns true
     * does accessDispatch replace the method body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Caller's RecyclerView listener, fed by dispatchScrolled and dispatchScrollStateChanged; null
     * means scroll events are dropped.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Receives the container's own scroll offsets from onScrollChanged, not the list's item
     * scrolling.
     */
    private ViewScrollCallback viewScrollListener;

    /**
     * Last view passed to setEmptyView, kept so onScrollChanged can offset it; null until set or
     * after being cleared.
     */
    private View emptyView;

    /**
     * Loading layout placed inside the list as a header; it is only created by
     * handleStyledAttributes when extras are enabled, so it stays null otherwise.
     */
    private LoadingLayout headerLayout;

    /**
     * When false, onScrollChanged moves the empty view's content opposite to the container so it
     * does not travel with the pull.
     */
    private boolean scrollEmptyView = true;

    /**
     * Read from the ptrListViewExtrasEnabled attribute, with true as the default; it gates the
     * in-list header and the header swapping in onRefreshing and onReset.
     */
    private boolean extrasEnabled = true;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public View createRefreshableView(Context context, AttributeSet attrs) {
        // Goes through the final createRecyclerView so that a subclass that changes
        // newRecyclerView still gets the scroll and overscroll listeners attached.
        return createRecyclerView(context, attrs);
    }

    public final T createRecyclerView(Context context, AttributeSet attrs) {
        // When a handler is registered for this method id, the dispatched result is returned and
        // none of the wiring below happens.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, 6552, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, 6552, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class);
        }
        // newRecyclerView may be overridden, so the instance can be any subclass of
        // ExtendRecyclerView; everything after this line attaches to whatever it returns.
        final T view = newRecyclerView(context, attrs);
        // One listener is registered for the view's lifetime and forwards to the dispatch methods,
        // so setOnScrollListener can swap the target later without touching the RecyclerView.
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 6576, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 6576, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                PullToRefreshRecyclerView.this.dispatchScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 6577, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 6577, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                PullToRefreshRecyclerView.this.dispatchScrollStateChanged(recyclerView, newState);
            }
        });
        // Only one overscroll listener is set here; an overflow value below zero drives the
        // container's header scroll through OverscrollHelper.
        view.setOverScrollListener(new OverScrollListener() {
            public static ChangeQuickRedirect quickRedirect;
            // -1 marks the distance as not yet read; the first overflow replaces it with the
            // negated scaled overfling distance, e.g. a 6 px overfling distance gives -6.
            private float overscrollDistance = -1f;
            // Holds the pending easing runnable so that a new overflow can cancel the old one
            // before posting its own, leaving at most one animation queued.
            private Runnable commentIcon;

            @Override
            public void onScrollVerticalOverflow(final int scrollX) {
                if (PatchProxy.isSupport(new Object[]{new Integer(scrollX)}, this, quickRedirect, false, 6578, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(scrollX)}, this, quickRedirect, false, 6578, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only a negative value, an overscroll past the top, is handled here. The horizontal
                // callback below is empty, so pulling past the end never moves the container from
                // this listener.
                if (scrollX >= 0) return;
                // getHandler returns null while the view is not attached to a window, and then
                // nothing is posted or scrolled.
                final Handler handler = PullToRefreshRecyclerView.this.getHandler();
                if (handler == null) return;
                // Removing the previous runnable keeps two easing loops from feeding
                // OverscrollHelper alternating values.
                if (commentIcon != null) handler.removeCallbacks(commentIcon);
                if (overscrollDistance == -1) {
                    ViewConfiguration configuration = ViewConfiguration.get(PullToRefreshRecyclerView.this.getContext());
                    overscrollDistance = -configuration.getScaledOverflingDistance();
                }
                // The drag state is captured once per overflow and reused by every frame of the
                // easing below, even if the finger lifts meanwhile.
                final boolean scrolling = ((ExtendRecyclerView) PullToRefreshRecyclerView.this.refreshableView).getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
                // Eases the overscroll back to zero over 100 ms, one frame every 16 ms
                commentIcon = new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;
                    private long startTime;

                    @Override
                    public void run() {

                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6579, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6579, new Class[0], Void.TYPE);
                            return;
                        }
                        // The start time is taken on the first run, not when the runnable is
                        // built, so the 16 ms posting delay is not counted in the 100 ms.
                        if (startTime == 0) startTime = AnimationUtils.currentAnimationTimeMillis();
                        // Elapsed time is turned into progress over 100 ms; for example 50 ms
                        // elapsed gives t = 0.5 and 130 ms gives 1.3, clamped to 1 on the next
                        // line.
                        float t = (AnimationUtils.currentAnimationTimeMillis() - startTime) / 100.0f;
                        // A negative progress can only come from the clock reading less than
                        // startTime; it is treated as finished so that the loop ends.
                        if (t < 0) t = 1;
                        else t = Math.min(t, 1);
                        // The remaining overscroll shrinks linearly; with overscrollDistance -6
                        // and t 0.5 it is (int)(-3.0) = -3, and at t 1 it reaches 0.
                        int leftToScroll = (int) (overscrollDistance * (1 - t));
                        OverscrollHelper.overScrollBy(PullToRefreshRecyclerView.this, 0, 0, 1, leftToScroll - 1, scrolling);
                        // The runnable posts itself again every 16 ms until t reaches 1, so it
                        // stops on its own after roughly 100 ms.
                        if (t < 1) handler.postDelayed(this, 16);
                    }
                };
                // The first eased frame comes 16 ms later; meanwhile the raw overflow value is
                // applied at once on the next line, also shifted by one like the eased frames.
                handler.postDelayed(commentIcon, 16);
                OverscrollHelper.overScrollBy(PullToRefreshRecyclerView.this, 0, 0, 1, scrollX - 1, scrolling);
            }

            @Override
            public void onScrollHorizontalOverflow(int scrollX) {

            }
        });
        return view;
    }

    /**
     * 分发OnScrolled事件
     */
    public void dispatchScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only forwards to scrollListener; with no listener set the event is dropped.
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 6553, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 6553, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * 分发OnScrollStateChanged事件
     */
    public void dispatchScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Same forwarding as dispatchScrolled, for the scroll state value RecyclerView reports.
        if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 6554, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 6554, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * 设置适配器
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, quickRedirect, false, 6555, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, quickRedirect, false, 6555, new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
            return;
        }
        ((ExtendRecyclerView) refreshableView).setAdapter(adapter);
    }

    /**
     * 设置空View
     */
    public final void setEmptyView(View emptyViewCompat) {

        if (PatchProxy.isSupport(new Object[]{emptyViewCompat}, this, quickRedirect, false, 6556, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyViewCompat}, this, quickRedirect, false, 6556, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A null view skips insertion, yet is still handed to EmptyViewAware and stored below,
        // which clears any earlier empty view reference.
        if (null != emptyViewCompat) {
            // Making the empty view clickable lets it consume taps on its own area instead of
            // passing them to the views beneath.
            emptyViewCompat.setClickable(true);

            // The empty view is inserted at the RecyclerView's index in its parent; if that index
            // is negative, nothing is added but the reference is still stored.
            int index = ViewUtils.getIndexInParent(refreshableView);
            if (index >= 0) {
                // Android refuses to add a view that already has a parent, so it is detached from
                // any earlier parent first.
                ViewParent newEmptyViewParent = emptyViewCompat.getParent();
                if (null != newEmptyViewParent && newEmptyViewParent instanceof ViewGroup) {
                    ((ViewGroup) newEmptyViewParent).removeView(emptyViewCompat);
                }
                // Existing layout params are converted for the LinearLayout; when the conversion
                // yields null, the empty view fills the parent in both directions.
                LinearLayout.LayoutParams lp = PullToRefreshUtils.toLinearLayoutParams(emptyViewCompat.getLayoutParams());
                if (null != lp) {
                    addViewInternal(emptyViewCompat, index, lp);
                } else {
                    addViewInternal(emptyViewCompat, index, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
        // Only a refreshable view implementing EmptyViewAware is told about the empty view, so it
        // can decide itself when to show it.
        if (refreshableView instanceof EmptyViewAware) {
            ((EmptyViewAware) refreshableView).setEmptyViewInternal(emptyViewCompat);
        }
        emptyView = emptyViewCompat;
    }

    /**
     * 设置滚动监听器
     */
    public final void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Replaces any earlier listener; passing null silences forwarding without removing the
        // listener registered in createRecyclerView.
        scrollListener = listener;
    }

    /**
     * 设置滚动监听器
     */
    public final void setOnViewScrollListener(ViewScrollCallback listener) {
        // Replaces any earlier callback; onScrollChanged reads it on every change of the
        // container's scroll.
        viewScrollListener = listener;
    }

    /**
     * 设置空布局样式
     */
    public final void setScrollEmptyView(boolean scrollEmptyView) {
        // Read by onScrollChanged on each container scroll, so changing it takes effect from the
        // next scroll.
        this.scrollEmptyView = scrollEmptyView;
    }

    @Override
    public boolean isReadyForPullStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6557, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6557, new Class[0], Boolean.TYPE);
        }
        // A pull from the start is allowed only when isFirstItemAtTop holds, which includes an
        // empty or missing adapter.
        return isFirstItemAtTop();
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        // Fixed at vertical, matching the top and bottom checks in isReadyForPullStart and
        // isReadyForPullEnd.
        return Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6558, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6558, new Class[0], Boolean.TYPE);
        }
        // A pull from the end is allowed only when isLastItemAtBottom holds, which includes an
        // empty or missing adapter.
        return isLastItemAtBottom();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, 6559, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, quickRedirect, false, 6559, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base class handles its own bookkeeping first; the empty view and callback below only
        // see the offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling the empty view's content by the negated container offset cancels the pull's
        // movement for it; for t = -150 the content is shifted to +150.
        if (emptyView != null && !scrollEmptyView) {
            emptyView.scrollTo(-l, -t);
        }
        // The callback receives the container offsets unchanged, after the empty view has already
        // been moved.
        if (viewScrollListener != null) {
            viewScrollListener.onViewScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 判断第一项是否滑到顶部
     */
    private boolean isFirstItemAtTop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6560, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6560, new Class[0], Boolean.TYPE);
        }
        // Each exit below returns true only when the list is empty or its first adapter item is
        // fully in place at the top.
        ExtendRecyclerView recyclerView = (ExtendRecyclerView) refreshableView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter or no items there is nothing to scroll, so the list counts as at the top
        // and pulling may start.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return true;
        }

        // Positions from the first item up to getHeaderViewsCount still count as the top; with one
        // header, for example, positions 0 and 1 are both checked.
        int firstVisibleItem = getFirstVisiblePosition();
        // A -1 position, returned when no refreshable view exists, fails this range check and
        // leads to false.
        if (firstVisibleItem >= 0 && firstVisibleItem <= recyclerView.getHeaderViewsCount()) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The layout manager finds the child by adapter position; when that child is not laid
            // out, the method falls through to false.
            View iconView = layoutManager.findViewByPosition(firstVisibleItem);
            if (null != iconView) {
                // The child's top is compared against the RecyclerView's own top; a child pulled
                // upward past it fails the test.
                return iconView.getTop() >= recyclerView.getTop();
            }
        }

        return false;
    }

    /**
     * 判断最后一项是否滑到底部
     */
    private boolean isLastItemAtBottom() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6561, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6561, new Class[0], Boolean.TYPE);
        }
        // Mirrors isFirstItemAtTop for the bottom edge, but finds the child by index among
        // attached children, not through the layout manager.
        ExtendRecyclerView recyclerView = (ExtendRecyclerView) refreshableView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A missing adapter is treated like a count of zero, so both cases return true.
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count <= 0) {
            return true;
        }
        final int lastVisiblePosition = getLastVisiblePosition();
        // The last visible position may be one short of the last item; with count 10, positions 8
        // and 9 both pass.
        if (lastVisiblePosition >= count - 1 - 1) {
            final int firstVisiblePosition = getFirstVisiblePosition();
            // Child index is the distance from the first visible position; first 3 and last 9 give
            // child index 6.
            final int childIndex = lastVisiblePosition - firstVisiblePosition;
            final View lastVisibleChild = recyclerView.getChildAt(childIndex);
            if (null != lastVisibleChild) {
                // The list counts as at the bottom when that child's bottom does not pass the
                // RecyclerView's bottom; a missing child gives false.
                return lastVisibleChild.getBottom() <= recyclerView.getBottom();
            }
        }
        return false;
    }

    @NonNull
    public T newRecyclerView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, 6562, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, 6562, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class);
        }
        // Inflated with a null root, so the view gets no parent or layout params here; the cast to
        // T fails at runtime if the layout's root is of another type.
        T rv = (T) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_recyclerview_with_scrollbar, null);
        // Tells RecyclerView that adapter content changes do not change its own size, letting it
        // skip relayout of itself on such changes.
        rv.setHasFixedSize(true);
        return rv;
    }

    public int getFirstVisiblePosition() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6563, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6563, new Class[0], Integer.TYPE);
        }
        // Returns -1 while there is no refreshable view; callers treat that as not at the top.
        return refreshableView != null ? ((ExtendRecyclerView) refreshableView).getFirstVisiblePosition() : -1;
    }

    public int getLastVisiblePosition() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6564, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6564, new Class[0], Integer.TYPE);
        }
        // Returns -1 while there is no refreshable view, like getFirstVisiblePosition.
        return refreshableView != null ? ((ExtendRecyclerView) refreshableView).getLastVisiblePosition() : -1;
    }

    @Override
    public LoadingLayoutProxy createLoadingLayoutProxy(boolean headerLayout1, boolean footerLayout2) {
        if (PatchProxy.isSupport(new Object[]{new Byte(headerLayout1 ? (byte) 1 : (byte) 0), new Byte(footerLayout2 ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6565, new Class[]{Boolean.TYPE, Boolean.TYPE}, LoadingLayoutProxy.class)) {
            return (LoadingLayoutProxy) PatchProxy.accessDispatch(new Object[]{new Byte(headerLayout1 ? (byte) 1 : (byte) 0), new Byte(footerLayout2 ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6565, new Class[]{Boolean.TYPE, Boolean.TYPE}, LoadingLayoutProxy.class);
        }
        // The base proxy is extended, not replaced, so changes made through it reach the base
        // class layouts and, when added, the in-list header too.
        LoadingLayoutProxy loadingLayoutProxy = super.createLoadingLayoutProxy(headerLayout1, footerLayout2);

        // The in-list header joins the proxy only when extras are on, a header proxy was requested
        // and the current mode shows a header.
        if (extrasEnabled) {
            Mode mode = getMode();
            if (headerLayout1 && mode.showHeaderLoadingLayout()) {
                loadingLayoutProxy.addLayout(this.headerLayout);
            }
        }

        return loadingLayoutProxy;
    }

    @Override
    public void setExtraEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6567, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6567, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base class is updated first; the in-list header follows only if
        // handleStyledAttributes created it.
        super.setExtraEnabled(enabled);
        if (this.headerLayout != null) {
            this.headerLayout.setExtraEnabled(enabled);
        }
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
        if (PatchProxy.isSupport(new Object[]{a}, this, quickRedirect, false, 6568, new Class[]{TypedArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{a}, this, quickRedirect, false, 6568, new Class[]{TypedArray.class}, Void.TYPE);
            return;
        }
        // The base class reads its attributes first; the extras setup below relies on
        // refreshableView already being set, since it casts it.
        super.handleStyledAttributes(a);

        // Styleables from XML
        extrasEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);

        // All of the setup below is skipped when the attribute is false, so headerLayout stays
        // null and the in-list paths fall back to the base class.
        if (extrasEnabled) {
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

            // Create Loading Views ready for use later
            FrameLayout frame = new FrameLayout(getContext());
            // The loading layout is built as a pull-from-start header and starts GONE, so the list
            // header takes no height until updateHeaderVisibility shows it.
            headerLayout = createLoadingLayout(getContext(), Mode.PULL_FROM_START, a);
            headerLayout.setVisibility(View.GONE);
            // Layout type 1 is passed unchanged to the in-list header; the base class header is
            // not given it here.
            headerLayout.setLayoutType(1);
            frame.addView(headerLayout, lp);

            // The layout must be in loadingLayouts before updatePullHeaderCount runs, because that
            // count is taken from the list's size.
            loadingLayouts.add(headerLayout);

            // Update Header and Footer Views
            updatePullHeaderCount();
            ((ExtendRecyclerView) refreshableView).addHeaderView(frame, null);

            // Scrolling while refreshing is switched on only when the XML leaves that attribute
            // unset, so an explicit value in XML wins.
            if (!a.hasValue(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled)) {
                setScrollingWhileRefreshingEnabled(true);
            }
        }

    }

    @Override
    public void onRefreshing(boolean doScroll, boolean smoothScroll) {
        if (PatchProxy.isSupport(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6569, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6569, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        RecyclerView.Adapter adapter = ((ExtendRecyclerView) refreshableView).getAdapter();
        // Without extras, with showViewWhileRefreshing off, or with no adapter, the base class
        // handles refreshing as usual.
        if (!extrasEnabled || !getShowViewWhileRefreshing() || adapter == null) {
            super.onRefreshing(doScroll, smoothScroll);
            return;
        }
        // The base class is told not to smooth scroll; whether any scroll happens is then decided
        // by smoothScroll passed to updateHeaderVisibility as its doScroll argument.
        super.onRefreshing(doScroll, false);
        updateHeaderVisibility(smoothScroll, true);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6570, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6570, new Class[0], Void.TYPE);
            return;
        }
        // Without extras there is no in-list header to swap back, so the base reset is all that
        // runs.
        if (!extrasEnabled) {
            super.onReset();
            return;
        }

        LoadingLayout originalLoadingLayout;
        LoadingLayout listViewLoadingLayout;

        int scrollToHeight;
        boolean scroll;

        // Only pulling from the start has an in-list header to swap back. In MANUAL_REFRESH_ONLY
        // and PULL_FROM_END both layouts stay null, so only the block below is skipped.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = null;
                listViewLoadingLayout = null;
                scrollToHeight = 0;
                scroll = false;
                break;
            // For PULL_FROM_START and any other mode, scroll is true when the first visible
            // position is -1, 0 or 1; position 5 gives 4 and no jump.
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLayout;
                // scrollToHeight is the negated header size; a 120 px header gives -120, so the
                // container is left scrolled to show the whole base class header.
                scrollToHeight = -getHeaderSize();
                scroll = Math.abs(((ExtendRecyclerView) refreshableView).getFirstVisiblePosition() - 0) <= 1;
                break;
        }

        // If the list header loading layout is showing, then we need to flip so that the original one is showing instead
        if (null != originalLoadingLayout && null != listViewLoadingLayout) {
            // The swap only happens while the in-list header is visible, that is after
            // onRefreshing showed it.
            if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {

                // Set it to not visible
                originalLoadingLayout.showInvisibleViews();
                // The base class header gets its views back before the list header is hidden, so
                // one header is visible the whole time.
                listViewLoadingLayout.setVisibility(View.GONE);

                // Jump the list back to the top and hide the header
                if (scroll && getState() != State.MANUAL_REFRESHING) {
                    // A LinearLayoutManager jumps to position 0 with zero offset; other layout
                    // managers only use scrollToPosition, which brings position 0 into view
                    // without that explicit offset.
                    RecyclerView.LayoutManager layoutManager = ((ExtendRecyclerView) refreshableView).getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                    } else {
                        ((ExtendRecyclerView) refreshableView).scrollToPosition(0);
                    }
                    // The header scroll is applied after the list jump, so the list is already at
                    // the top when the base class header is shown.
                    setHeaderScroll(scrollToHeight);
                }
            }
        }

        // Finally call the super method
        super.onReset();
    }

    @Override
    public void onReleaseToRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6571, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6571, new Class[0], Void.TYPE);
            return;
        }
        super.onReleaseToRefresh();
        // Releasing to refresh hides the base class header's views and scrolls, but does not show
        // the in-list header; onRefreshing does that with isRefreshing true.
        updateHeaderVisibility(true, false);
    }

    void performRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6572, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6572, new Class[0], Void.TYPE);
            return;
        }
        // Calls the base triggerRefresh directly; going through this class's override would only
        // post deferredRefresh again and never refresh.
        super.triggerRefresh();
    }

    @Override
    public void triggerRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6573, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6573, new Class[0], Void.TYPE);
            return;
        }
        // Defer the refresh to the next message loop pass
        if (canRefresh()) {
            // Removing a pending post first means several triggers in one message pass produce a
            // single refresh; nothing is posted when canRefresh is false.
            removeCallbacks(deferredRefresh);
            post(deferredRefresh);
        }
    }

    /**
     * Posted by triggerRefresh; it runs performRefresh on the view's message queue after the
     * current pass.
     */
    final Runnable deferredRefresh = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {

            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6580, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6580, new Class[0], Void.TYPE);
                return;
            }
            performRefresh();
        }
    };


    private void updatePullHeaderCount() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6574, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6574, new Class[0], Void.TYPE);
            return;
        }
        if (refreshableView != null) {
            ((ExtendRecyclerView) refreshableView).setPullHeaderCount(loadingLayouts.size());
        }
    }


    /**
     * Swaps the original header for the list's loading layout and optionally scrolls to the top.
     *
     * @param doScroll     - Whether the UI should scroll for this event
     * @param isRefreshing - Whether the list's loading layout should be shown refreshing
     */
    private void updateHeaderVisibility(boolean doScroll, boolean isRefreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0), new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6575, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(doScroll ? (byte) 1 : (byte) 0), new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6575, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        LoadingLayout originalLoadingLayout;
        LoadingLayout listViewLoadingLayout;
        int selectionToScrollToOn;

        // Only PULL_FROM_START and any other mode swap headers; MANUAL_REFRESH_ONLY and
        // PULL_FROM_END leave both layouts null, so nothing below runs.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = null;
                listViewLoadingLayout = null;
                selectionToScrollToOn = 0;
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLayout;
                // The new header offset reduces the current pull by the header size; scrollY -200
                // with a 120 px header gives -80.
                selectionToScrollToOn = getScrollY() + getHeaderSize();
                break;
        }

        if (null != originalLoadingLayout && null != listViewLoadingLayout) {
            // Hide our original Loading View
            originalLoadingLayout.hideAllViews();

            // Show the list Loading View and set it to refresh.
            if (isRefreshing) {
                // The base class header is reset only when refreshing starts, and the in-list
                // header is then shown in its refreshing state.
                originalLoadingLayout.reset();
                listViewLoadingLayout.setVisibility(View.VISIBLE);
                listViewLoadingLayout.refreshing();
            }

            if (doScroll) {
                // Apply the header scroll, then jump the list to the top
                prepareForHeaderScroll();
                // setHeaderScroll applies the reduced offset at once, after
                // prepareForHeaderScroll; the list then jumps to position 0.
                setHeaderScroll(selectionToScrollToOn);

                RecyclerView.LayoutManager layoutManager = ((ExtendRecyclerView) refreshableView).getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                } else {
                    ((ExtendRecyclerView) refreshableView).scrollToPosition(0);
                }
                // Make sure the list is always at the top
                smoothScrollTo(0);

            }
        }
    }
}
