// Stands in for the maker's MVP framework (com.bytedance.frameworks.app.activity.MvpActivity): an activity that owns a presenter.
package com.bytedance.frameworks.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.frameworks.base.mvp.a;

/**
 * Creates its presenter in onCreate (attached to this activity when it is an MvpView), sets
 * getLayoutId() as content when it is not 0, then runs bindViews, initViews, initActions and
 * initData. The presenter follows the activity's lifecycle.
 */
public abstract class MvpActivity<P extends a> extends AppCompatActivity {
    protected P presenter;

    protected int getLayoutId() {
        return 0;
    }

    protected P createPresenter(Context context) {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    protected void bindViews() {
    }

    protected void initViews() {
    }

    protected void initActions() {
    }

    protected void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(this);
        if (presenter != null) {
            if (this instanceof MvpView) presenter.attachView((MvpView) this);
            presenter.onInitialize(savedInstanceState, getIntent() == null ? null : getIntent().getExtras());
            presenter.onCreate(savedInstanceState);
        }
        int id = getLayoutId();
        if (id != 0) {
            setContentView(id);
            bindViews();
            initViews();
            initActions();
            initData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }
}
