// Stands in for the maker's MVP framework (com.bytedance.frameworks.base.mvp.AbsMvpPresenter): MvpPresenter under another name.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;

public abstract class AbsMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    public AbsMvpPresenter(Context context) {
        super(context);
    }
}
