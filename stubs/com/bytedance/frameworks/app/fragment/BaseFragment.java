// Stands in for the maker's MVP framework (com.bytedance.frameworks.app.fragment.BaseFragment): a fragment that owns a presenter.
package com.bytedance.frameworks.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.frameworks.base.mvp.a;

/**
 * Creates its presenter in onCreate (attached to this fragment when it is an MvpView), inflates
 * getLayoutId(), then sets the content up in this order: initContentView, bindViews, initViews,
 * bindListeners, initActions, initData. The presenter follows the fragment's lifecycle.
 */
public abstract class BaseFragment<P extends a> extends Fragment {
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter(Context context);

    public P getPresenter() {
        return presenter;
    }

    protected void initArguments() {
    }

    protected void initContentView(View contentView, Bundle savedInstanceState) {
    }

    protected void bindViews(View contentView) {
    }

    protected void bindViews(View contentView, Bundle savedInstanceState) {
    }

    protected void initViews(View contentView) {
    }

    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    protected void bindListeners(View contentView) {
    }

    protected void initActions(View contentView) {
    }

    protected void initData() {
    }

    protected void initData(View contentView, Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
        presenter = createPresenter(getContext());
        if (presenter != null) {
            if (this instanceof MvpView) presenter.attachView((MvpView) this);
            presenter.onInitialize(savedInstanceState, getArguments());
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = getLayoutId();
        return id != 0 ? inflater.inflate(id, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContentView(view, savedInstanceState);
        bindViews(view);
        bindViews(view, savedInstanceState);
        initViews(view);
        initViews(view, savedInstanceState);
        bindListeners(view);
        initActions(view);
        initData();
        initData(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }
}
