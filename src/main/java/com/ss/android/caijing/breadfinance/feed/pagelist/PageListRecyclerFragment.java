/*
 * Abstract fragment that shows a pull-to-refresh RecyclerView of feed items, fed by a page-list
 * presenter that subclasses build in createPresenter. initViews finds the refresh view, the status
 * views and the notify-bar animator, and initActions needs those fields. initActions then adds the
 * adapter, the header and footer, a scroll listener that pages near the end and sets the footer
 * state, and the pull-to-refresh listeners. The presenter reports back through the PageListView
 * methods, which end the refresh, update the footer, replace the adapter items, or show an empty
 * view, error view, toast or footer retry message. refreshEnabled and refreshMode are shared by
 * initActions, setRefreshEnabled and refreshData, and onDestroyView clears anything still queued
 * on handler. Every method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch, and skips its own body when it does.
 */
package com.ss.android.caijing.breadfinance.feed.pagelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.article.base.feature.feed.view.utils.ItemInflater;
import com.ss.android.caijing.breadapi.network.ApiError;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter;
import com.ss.android.caijing.breadfinance.feed.animation.NotifyBarAnimator;
import com.ss.android.caijing.breadfinance.feed.widget.PullToRefreshExtendRecyclerView;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.scroll.ViewScrollCallback;
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;
import com.ss.android.caijing.breadfinance.uiwidgets.FooterView;
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView;
import com.ss.android.caijing.breadfinance.uiwidgets.utils.EdgeGlowHelper;
import com.ss.android.common.util.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部有一个带旋转的loading条, 中部是一个RecyclerView的fragment
 */
public abstract class PageListRecyclerFragment<P extends BasePageListPresenter> extends BaseLoadingFragment
        implements WeakHandler.IHandler, PageListView, ViewScrollCallback {

    /**
     * Patch hook passed to PatchProxy at the start of each method; each anonymous class below
     * declares its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in initViews from the layout's recycler_view and cast to
     * PullToRefreshExtendRecyclerView; it wraps recyclerView and owns the pull mode.
     */
    protected PullToRefreshExtendRecyclerView refreshView;
    protected SimpleAdapter adapter;
    /**
     * Taken from refreshView in initViews; scrollToPosition and isAtTop allow null, but the other
     * methods assume it is set.
     */
    @Nullable protected ExtendRecyclerView recyclerView;
    /**
     * Created in initViews; its bar becomes the list header only when decorationEnabled is true as
     * initActions runs.
     */
    protected NotifyBarAnimator feedDecoration;
    /**
     * Inflated in initActions and added as the list footer; it switches between a spinner, the
     * no-more text and a retry message.
     */
    protected FooterView footerView;

    /**
     * Looked up in initStatusViews and null when the layout lacks the loading id, so the error and
     * empty views are then skipped.
     */
    protected LoadingView loadingView;
    protected View notifyView;
    protected TextView notifyText;
    /**
     * Bound to the main looper with this fragment as its IHandler; onDestroyView clears all of its
     * callbacks and messages.
     */
    protected WeakHandler handler =
            new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Runs showNotifyView, which removes any queued copy of this task from handler and hides the
     * notify bar.
     */
    protected Runnable pendingLoadTask = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3009, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3009, new Class[0], Void.TYPE);
            } else {
                showNotifyView();
            }
        }
    };

    /**
     * Cleared by the first loadInitialData so later calls do not start another load.
     */
    protected boolean needsInitialLoad = true;
    /**
     * Holds the last value given to setUserVisibleHint.
     */
    private boolean userVisible2 = false;

    /**
     * Gates the notify-bar header, its hiding and the forwarding of pull scroll offsets; set it
     * before initActions for the header choice to apply.
     */
    protected boolean decorationEnabled = true;
    /**
     * Read once by initActions to decide whether pull-to-refresh listeners are attached at all.
     */
    private boolean refreshEnabled = true;
    /**
     * Last pull mode that was not DISABLED, so setRefreshEnabled(true) can restore it.
     */
    private PullToRefreshBase.Mode refreshMode;

    private ArrayList<PullToRefreshBase.OnRefreshListener> refreshListeners =
            new ArrayList<>();

    /**
     * Reached through providePresenter and must not return null.
     */
    @NonNull
    public abstract P createPresenter(Context context);

    /**
     * Called once, from initActions.
     */
    public abstract SimpleAdapter createAdapter();

    /**
     * Reads super.getPresenter() because getPresenter below is overridden to call this method, so
     * calling it here would recurse without end.
     */
    public P getPageListPresenter() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2974, new Class[0], BasePageListPresenter.class) ? (P) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2974, new Class[0], BasePageListPresenter.class) : (P) super.getPresenter();
    }

    @Override
    public int getLayoutId() {
        // The layout must hold a PullToRefreshExtendRecyclerView with id recycler_view, since
        // initViews casts it without checking.
        return R.layout.common_recycler_fragment;
    }

    @Override
    public void initViews(View view) {
        // Fills the view fields that initActions and the status methods use, so it must run before
        // initActions.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 2975, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 2975, new Class[]{View.class}, Void.TYPE);
            return;
        }
        refreshView = (PullToRefreshExtendRecyclerView) view.findViewById(R.id.recycler_view);
        // Keeps the layout's starting mode so a later setRefreshEnabled(false) then (true) returns
        // to it.
        refreshMode = refreshView.getMode();
        recyclerView = (ExtendRecyclerView) refreshView.getRefreshableView();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        EdgeGlowHelper.setEdgeGlowColor(recyclerView, getResources().getColor(R.color.bg_edge_glow), null);

        // Needs refreshView set first, because the status layout is inflated into refreshView's
        // parent.
        initStatusViews(view);

        feedDecoration = new NotifyBarAnimator(view.getContext());
    }

    @Override
    public void initActions(View contentView) {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2976, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2976, new Class[0], Void.TYPE);
            return;
        }
        // The adapter is set before the header and footer are added, so they attach to a list that
        // already has its adapter.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        if (decorationEnabled) recyclerView.addHeaderView(
                feedDecoration.getNotifyBar(false));

        // The footer starts with its spinner hidden; the scroll listener and the data callbacks
        // change it later.
        footerView = (FooterView) ItemInflater.inflate(recyclerView, R.layout.layout_footer_view);
        footerView.hideLoading();
        recyclerView.addFooterView(footerView);

        // Scrolling is blocked while a refresh runs, and this fragment receives pull scroll
        // offsets through onViewScrollChanged.
        refreshView.setScrollingWhileRefreshingEnabled(false);
        refreshView.setOnViewScrollListener(this);

        refreshView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect quickRedirect;
            // Updated in onScrolled only under a LinearLayoutManager and read in
            // onScrollStateChanged; under any other layout manager it stays 0.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 3010, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 3010, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Subclasses get every state change through onScrollStateUpdated before the paging
                // check runs.
                super.onScrollStateChanged(recyclerView, newState);
                PageListRecyclerFragment.this.onScrollStateUpdated(recyclerView, newState);

                // load more
                if (newState == RecyclerView.SCROLL_STATE_IDLE && PageListRecyclerFragment.this.getPageListPresenter().hasMorePages()
                        && lastVisiblePosition + 3 >= recyclerView.getLayoutManager().getItemCount()) {
                    // loadMore applies its own guards; onLoadMoreTriggered is called here whether
                    // or not loadMore passed them.
                    PageListRecyclerFragment.this.loadMore();
                    PageListRecyclerFragment.this.onLoadMoreTriggered(recyclerView);
                }

                // Any drag or fling while the notify view exists runs the pending task at once.
                // That task hides the notify bar and removes any queued copy of itself from the
                // handler. It only runs when feedDecoration reports it is showing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && PageListRecyclerFragment.this.notifyView != null) {
                    if (PageListRecyclerFragment.this.decorationEnabled && PageListRecyclerFragment.this.pendingLoadTask != null &&
                            !PageListRecyclerFragment.this.feedDecoration.isHidden()) {
                        PageListRecyclerFragment.this.pendingLoadTask.run();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 3011, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 3011, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                PageListRecyclerFragment.this.onScrolledPosition(recyclerView, dx, dy);

                // firstVisiblePosition stays 0 unless the layout manager is a LinearLayoutManager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstVisiblePosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
                // Number of positions in the visible span, for example 12 - 5 = 7; the spinner
                // below needs more items than this.
                int visibleChildCount = lastVisiblePosition - firstVisiblePosition;
                // The footer is left untouched until the presenter's pageLoader holds data.
                if (PageListRecyclerFragment.this.getPageListPresenter().pageLoader.getData() != null) {
                    // Spinner when more pages exist, the list is longer than the visible span, and
                    // the last visible item is within 2 of the end. For example, 18 + 2 >= 20
                    // shows it; otherwise the footer shows the no-more text.
                    if (PageListRecyclerFragment.this.getPageListPresenter().hasMorePages() && (recyclerView.getLayoutManager().getItemCount() > visibleChildCount) && (lastVisiblePosition + 2 >= recyclerView.getLayoutManager().getItemCount())) {
                        PageListRecyclerFragment.this.footerView.showLoading();
                    } else {
                        PageListRecyclerFragment.this.footerView.showNoMoreText();
                    }
                }

            }
        });

        // refreshEnabled is checked only here: the listeners are attached only if it is true when
        // initActions runs, and otherwise pull mode is switched off.
        if (isRefreshEnabled()) {
            refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExtendRecyclerView>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ExtendRecyclerView> refreshView) {
                    if (PatchProxy.isSupport(new Object[]{refreshView}, this, quickRedirect, false, 3012, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{refreshView}, this, quickRedirect, false, 3012, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                        return;
                    }
                    // A pull down asks the presenter to refresh, then calls the onPullRefresh
                    // hook.
                    PageListRecyclerFragment.this.getPageListPresenter().refresh();
                    PageListRecyclerFragment.this.onPullRefresh();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ExtendRecyclerView> refreshView) {
                }
            });

            refreshView.setOnOverPullActListener(new PullToRefreshBase.OnOverPullActListener<ExtendRecyclerView>() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public void onOverPullAct(PullToRefreshBase<ExtendRecyclerView> refreshView) {
                    if (PatchProxy.isSupport(new Object[]{refreshView}, this, quickRedirect, false, 3013, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{refreshView}, this, quickRedirect, false, 3013, new Class[]{PullToRefreshBase.class}, Void.TYPE);
                        return;
                    }
                    // Pulling past the over-pull threshold reaches only the onOverPull hook, which
                    // is empty here.
                    PageListRecyclerFragment.this.onOverPull();
                }
            });
        } else {
            refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void loadInitialData(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 2978, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 2978, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Runs at most once per fragment, guarded by needsInitialLoad.
        if (!this.needsInitialLoad) return;

        refreshData(2);
        // The flag is cleared after the request, so a second call returns at once.
        this.needsInitialLoad = false;
    }

    @Override
    public void onPageStateChanged(boolean hasData, final boolean shouldClear) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (hasData ? 1 : 0)), new Byte((byte) (shouldClear ? 1 : 0))}, this, quickRedirect, false, 2979, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (hasData ? 1 : 0)), new Byte((byte) (shouldClear ? 1 : 0))}, this, quickRedirect, false, 2979, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (!isDestroyedOrDetached()) {
            // The footer spinner shows exactly when hasData is false; the other clauses do not
            // change the outcome.
            if ((!hasData || this.adapter.getItemCount() > 0 || this.loadingView == null) && !hasData) {
                this.footerView.showLoading();
            }
        }
    }

    @Override
    public void onDataLoaded(boolean shouldClear, boolean hasMore, boolean isCache, List items) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (shouldClear ? 1 : 0)), new Byte((byte) (hasMore ? 1 : 0)), new Byte((byte) (isCache ? 1 : 0)), items}, this, quickRedirect, false, 2980, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (shouldClear ? 1 : 0)), new Byte((byte) (hasMore ? 1 : 0)), new Byte((byte) (isCache ? 1 : 0)), items}, this, quickRedirect, false, 2980, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, List.class}, Void.TYPE);
        } else if (!isDestroyedOrDetached()) {
            // Only a clearing load ends the pull-to-refresh animation and hides the loading view.
            if (shouldClear && isRefreshEnabled()) {
                this.refreshView.onRefreshComplete();
            }
            if (shouldClear && this.loadingView != null) {
                this.loadingView.hide();
            }

            // The no-more text shows when the data is not from cache, no pages remain, and it is
            // not a clearing load with empty items; for example, isCache=false, hasMore=false,
            // shouldClear=true with an empty list leaves the footer alone.
            if (!(isCache || hasMore || (shouldClear && CollectionUtils.isEmpty(items)))) {
                this.footerView.showNoMoreText();
            }

            // Every load passes its items to the adapter, cached ones included.
            this.adapter.setItems(items);

        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        // Before initViews only the flag is stored, and initViews and initActions pick it up
        // later.
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshEnabled ? (byte) 1 : 0)}, this, quickRedirect, false, 2981, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshEnabled ? (byte) 1 : 0)}, this, quickRedirect, false, 2981, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.refreshEnabled = refreshEnabled;
        if (this.refreshView != null) {
            if (!refreshEnabled) {
                // The mode is saved only when it is not already DISABLED, so disable, disable,
                // enable restores the first mode rather than DISABLED.
                if (this.refreshView.getMode() != PullToRefreshBase.Mode.DISABLED) {
                    this.refreshMode = this.refreshView.getMode();
                }
                this.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                this.refreshView.setMode(this.refreshMode);
            }
        }
    }

    @Override
    public void showLoadError(boolean offline, Throwable throwable, boolean forceLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (offline ? 1 : 0)), throwable, new Byte((byte) (forceLoading ? 1 : 0))}, this, quickRedirect, false, 2983, new Class[]{Boolean.TYPE, Throwable.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (offline ? 1 : 0)), throwable, new Byte((byte) (forceLoading ? 1 : 0))}, this, quickRedirect, false, 2983, new Class[]{Boolean.TYPE, Throwable.class, Boolean.TYPE}, Void.TYPE);
        } else if (!isDestroyedOrDetached()) {
            if (offline) {
                String errorTips = null;
                if (throwable instanceof ApiError) {
                    // mErrorTips may be empty, and showErrorView and showEmptyView2 then fall back
                    // to their default texts.
                    errorTips = ((ApiError) throwable).mErrorTips;
                }
                if (isRefreshEnabled()) {
                    this.refreshView.onRefreshComplete();
                    if (this.adapter.getItemCount() <= 0) {
                        // An empty list is hidden behind the loading view's states.
                        ViewUtils.setViewVisibility(this.refreshView, View.GONE);
                    }
                }

                if (this.loadingView != null) {
                    // A forced load with no items swaps the list for a full-screen state: the
                    // empty view when the network is up, otherwise the error view with retry.
                    if (forceLoading && this.adapter.getItemCount() <= 0) {
                        if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                            showEmptyView2(errorTips);
                        } else {
                            showErrorView(errorTips);
                        }
                    } else if (isVisibleToUser() && NetworkUtils2.isNetworkAvailable(getActivity())) {
                        CenterToast.showToast(getContext(), getString(R.string.data_error_text), 1500L);
                    }
                } else if (isVisibleToUser() && NetworkUtils2.isNetworkAvailable(getActivity())) {
                    CenterToast.showToast(getContext(), getString(R.string.data_error_text), 1500L);
                }

            } else {
                // The footer shows the network-error message; the callback passed with it calls
                // the presenter's stopLoading when FooterView invokes it.
                Handler.Callback handler = new Handler.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean handleMessage(Message msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3014, new Class[]{Message.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 3014, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                        }
                        PageListRecyclerFragment.this.getPageListPresenter().stopLoading();
                        return true;
                    }
                };
                this.footerView.showMessage(R.string.ss_error_network_error, handler);
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
    }


    @Override
    public void showRecyclerView() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2985, new Class[0], Void.TYPE)) {
            ViewUtils.setViewVisibility(this.refreshView, View.VISIBLE);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2985, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2986, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2986, new Class[0], Void.TYPE);
            return;
        }
        // Clears queued callbacks and messages so none of them reach views that are being
        // destroyed, then stops the notify-bar animation before the base class tears down.
        this.handler.removeCallbacksAndMessages(null);
        if (this.feedDecoration != null) {
            this.feedDecoration.cancelAnimation();
        }
        super.onDestroyView();
    }

    /**
     * Hook called after a pull down starts a presenter refresh.
     */
    public void onPullRefresh() {
    }

    /**
     * Hook called on an over-pull.
     */
    public void onOverPull() {
    }

    /**
     * Inflates the status layout into refreshView's parent with attach set to true, so the notify
     * and loading views can then be found from root; a layout id of 0 or less skips the inflation.
     */
    public void initStatusViews(View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, quickRedirect, false, 2987, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, quickRedirect, false, 2987, new Class[]{View.class}, Void.TYPE);
            return;
        }
        int layoutResId = getStatusLayoutId();
        if (layoutResId > 0) {
            LayoutInflater.from(getActivity()).inflate(layoutResId, getRefreshParent(), true);
        }
        // notifyView may be null, and then notifyText stays unset and showNotifyView does nothing.
        this.notifyView = root.findViewById(R.id.notify_view);
        if (this.notifyView != null) {
            this.notifyText = (TextView) this.notifyView.findViewById(R.id.notify_view_text);
        }
        this.loadingView = (LoadingView) root.findViewById(R.id.loading);
    }

    /**
     * Returns null when refreshView's parent is not a ViewGroup.
     */
    private ViewGroup getRefreshParent() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2988, new Class[0], ViewGroup.class)) {
            return (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2988, new Class[0], ViewGroup.class);
        }
        ViewParent parent = this.refreshView.getParent();
        if (parent instanceof ViewGroup) {
            return (ViewGroup) parent;
        }
        return null;
    }

    /**
     * Works only with decoration on, the fragment attached and a notify view present; it removes
     * any queued pendingLoadTask before hiding the bar.
     */
    public void showNotifyView() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2989, new Class[0], Void.TYPE)) {
            if (this.decorationEnabled && !isDestroyedOrDetached() && this.notifyView != null) {
                this.handler.removeCallbacks(this.pendingLoadTask);
                this.feedDecoration.hide(
                        this.notifyView);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2989, new Class[0], Void.TYPE);
        }
    }

    /**
     * Subclasses can return 0 to skip inflating a status layout.
     */
    public int getStatusLayoutId() {
        return R.layout.pagelist_loading_layout;
    }

    /** The list's adapter under the name the feed pages read it by; null until initActions. */
    @SuppressWarnings("unchecked")
    public SimpleAdapter<BaseItem> getMAdapter() {
        return adapter;
    }

    public boolean isRefreshEnabled() {
        return this.refreshEnabled;
    }

    /**
     * With refresh enabled the pull view starts a refresh, and with refresh off the presenter's
     * loadMore loads data instead; before initViews, with refresh on, nothing happens.
     */
    public void refreshData(int source) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(source)}, this, quickRedirect, false, 2996, new Class[]{Integer.TYPE}, Void.TYPE)) {
            if (isRefreshEnabled()) {
                if (this.refreshView != null) {
                    this.refreshView.refresh();
                }
            } else {
                getPageListPresenter().loadMore();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(source)}, this, quickRedirect, false, 2996, new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Sets all four item-animator durations to zero and turns change animations off; the cast
     * needs the animator to be a SimpleItemAnimator, as RecyclerView's default DefaultItemAnimator
     * is.
     */
    public void disableItemAnimations() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2999, new Class[0], Void.TYPE)) {
            this.recyclerView.getItemAnimator().setAddDuration(0);
            this.recyclerView.getItemAnimator().setChangeDuration(0);
            this.recyclerView.getItemAnimator().setMoveDuration(0);
            this.recyclerView.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2999, new Class[0], Void.TYPE);
        }
    }

    /**
     * Called only when loadingView exists; an empty tip falls back to getNetworkErrorText.
     */
    public void showErrorView(String errorTip) {
        if (!PatchProxy.isSupport(new Object[]{errorTip}, this, quickRedirect, false, 3000, new Class[]{String.class}, Void.TYPE)) {
            String tip = errorTip;
            if (TextUtils.isEmpty(tip)) {
                tip = getNetworkErrorText();
            }
            this.loadingView.setErrorCallback(new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3015, new Class[]{Message.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 3015, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Retry shows the list again, asks the presenter to refresh, and puts the
                    // loading view back into its loading state.
                    ViewUtils.setViewVisibility(PageListRecyclerFragment.this.refreshView, View.VISIBLE);
                    PageListRecyclerFragment.this.getPageListPresenter().refresh();
                    PageListRecyclerFragment.this.loadingView.showLoading();
                    return true;
                }
            });
            this.loadingView.setEmptyText(tip);
            this.loadingView.showError(tip);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{errorTip}, this, quickRedirect, false, 3000, new Class[]{String.class}, Void.TYPE);
    }

    public String getNetworkErrorText() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3001, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3001, new Class[0], String.class) : getResources().getString(R.string.network_error_text);
    }

    /**
     * An empty tip falls back to getEmptyText before the loading view shows its empty state.
     */
    public void showEmptyView2(String errorTip) {
        if (!PatchProxy.isSupport(new Object[]{errorTip}, this, quickRedirect, false, 3002, new Class[]{String.class}, Void.TYPE)) {
            String tip = errorTip;
            if (TextUtils.isEmpty(tip)) {
                tip = getEmptyText();
            }
            this.loadingView.setEmptyText(tip);
            this.loadingView.showEmpty();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{errorTip}, this, quickRedirect, false, 3002, new Class[]{String.class}, Void.TYPE);
    }

    public String getEmptyText() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3003, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3003, new Class[0], String.class) : getResources().getString(R.string.no_data_tip);
    }

    /**
     * Hook called by the scroll listener after each load-more trigger.
     */
    public void onLoadMoreTriggered(RecyclerView recyclerView) {
    }

    /**
     * Hook called on every scroll-state change, before the paging check.
     */
    public void onScrollStateUpdated(RecyclerView recyclerView, int newState) {
    }

    /**
     * Hook called on every scroll, before the footer state is worked out.
     */
    public void onScrolledPosition(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onViewScrollChanged(int scrollX, int scrollY, int lastX, int lastY) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(lastX), new Integer(lastY)}, this, quickRedirect, false, 3004, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            if (this.decorationEnabled && this.feedDecoration != null) {
                this.feedDecoration.onPullToRefreshScroll(this.refreshView, scrollX, scrollY, lastX, lastY);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(lastX), new Integer(lastY)}, this, quickRedirect, false, 3004, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, quickRedirect, false, 3005, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, quickRedirect, false, 3005, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base class gets the hint first, then the local copy is stored.
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible2 = isVisibleToUser;
    }

    public void scrollToPosition(int position) {
        // Does nothing before the list and its layout manager exist.
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, 3006, new Class[]{Integer.TYPE}, Void.TYPE)) {
            if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
                this.recyclerView.getLayoutManager().scrollToPosition(position);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, 3006, new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * False before recyclerView exists; true only when position 0 is fully visible.
     */
    public boolean isAtTop() {
        return !PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3007, new Class[0], Boolean.TYPE) ? this.recyclerView != null && this.recyclerView.getFirstCompletelyVisiblePosition() == 0 : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3007, new Class[0], Boolean.TYPE)).booleanValue();
    }

    @Override
    public MvpPresenter getPresenter() {
        return getPageListPresenter();
    }

    /**
     * Called from the scroll listener once scrolling stops near the end of the list.
     */
    private void loadMore() {
        if (!PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3008, new Class[0], Void.TYPE)) {
            // Nothing to page from without more pages and at least one adapter item.
            if (!getPageListPresenter().hasMorePages() || this.adapter.getItemCount() <= 0) {
                return;
            }
            // When shouldReloadOnResume is true or the network is up the presenter's stopLoading
            // runs, and otherwise the footer shows a network-error message whose callback calls
            // stopLoading.
            if (getPageListPresenter().shouldReloadOnResume() || NetworkUtils2.isNetworkAvailable(getContext())) {
                getPageListPresenter().stopLoading();
            } else {
                this.footerView.showMessage(R.string.ss_error_network_error, new Handler.Callback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean handleMessage(Message msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 3016, new Class[]{Message.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 3016, new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
                        }
                        PageListRecyclerFragment.this.getPageListPresenter().stopLoading();
                        return true;
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3008, new Class[0], Void.TYPE);
        }
    }

    @Override
    @NonNull
    public MvpPresenter providePresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
    }
}
