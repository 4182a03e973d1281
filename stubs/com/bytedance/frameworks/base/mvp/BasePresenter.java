// Stands in for the maker's MVP framework (com.bytedance.frameworks.base.mvp.BasePresenter): MvpPresenter under another name.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;

public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {
    public BasePresenter(Context context) {
        super(context);
    }
}
