/*
 * Adapts the pull-to-refresh recycler wrapper to host an ExtendRecyclerView. Each constructor
 * passes its arguments unchanged to the parent, and the only new behavior is in newRecyclerView,
 * which gives the created list its layout manager.
 */
package com.ss.android.caijing.breadfinance.feed.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView;
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.PullToRefreshRecyclerView;
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager;

public class PullToRefreshExtendRecyclerView extends PullToRefreshRecyclerView<ExtendRecyclerView> {
    /**
     * Robust hot-patch hook. A registered patch for newRecyclerView runs in place of its body.
     */
    public static ChangeQuickRedirect patchRedirect4;

    public PullToRefreshExtendRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshExtendRecyclerView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshExtendRecyclerView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshExtendRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @NonNull
    public ExtendRecyclerView newRecyclerView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect4, false, 3075, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class)) {
            return (ExtendRecyclerView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect4, false, 3075, new Class[]{Context.class, AttributeSet.class}, ExtendRecyclerView.class);
        }
        // The parent builds the list first, and then its layout manager is replaced with an
        // AntiInconsistencyLinearLayoutManager created for the same context.
        ExtendRecyclerView rv = super.newRecyclerView(context, attrs);
        rv.setLayoutManager(new AntiInconsistencyLinearLayoutManager(context));
        return rv;
    }
}
