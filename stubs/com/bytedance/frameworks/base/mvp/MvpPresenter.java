// Stands in for the maker's MVP framework (com.bytedance.frameworks.base.mvp.MvpPresenter): the presenter under its full name.
package com.bytedance.frameworks.base.mvp;

import android.content.Context;

public class MvpPresenter<V extends MvpView> extends a<V> {
    public MvpPresenter(Context context) {
        super(context);
    }
}
