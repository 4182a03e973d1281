package com.android.ttcjpaysdk.ttcjpaybase;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A cashier page: inflates its layout, then finds its views, reads its data, binds its listeners
 * and finally shows itself (onLazyLoad), in that order.
 */
public abstract class BaseFragment extends Fragment {

    /** The activity the page is attached to, as a context. */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData(view, savedInstanceState);
        bindListeners(view);
        onLazyLoad();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void initData(View view, Bundle savedInstanceState);

    protected abstract void bindListeners(View view);

    /** Shows the page once its views are ready. */
    protected void onLazyLoad() {
    }

    /** Shows or hides the page's content, with its slide animation when isAnim is set. */
    public abstract void setContentVisible(boolean isAnim, boolean visible);
}
