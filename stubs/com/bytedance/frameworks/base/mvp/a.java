// Stands in for the maker's MVP framework: the presenter base under its short name (com.bytedance.frameworks.base.mvp.a).
package com.bytedance.frameworks.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A presenter bound to a context, with the view attached while its screen lives; the screen
 * forwards its lifecycle (onInitialize, onCreate ... onDestroy, which detaches the view).
 */
public abstract class a<V extends MvpView> {
    private final Context context;
    private V mvpView;
    private boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void attachView(V view) {
        this.mvpView = view;
    }

    /** attachView under its short name. */
    public void a(V view) {
        attachView(view);
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /** The view under its other names. */
    public V getView() {
        return mvpView;
    }

    public V getAttachedView() {
        return mvpView;
    }

    public boolean hasView() {
        return mvpView != null;
    }

    public boolean isAttached() {
        return mvpView != null;
    }

    /** A handler on the main thread for the presenter's posts. */
    public Handler getHandler() {
        return handler;
    }

    /** True while a view is attached and the presenter is not destroyed. */
    public boolean isActive() {
        return mvpView != null && !destroyed;
    }

    public boolean hasMvpView() {
        return mvpView != null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    /** The context, the has-a-view check and the view under their short names. */
    public Context g() {
        return context;
    }

    public boolean h() {
        return mvpView != null;
    }

    public V i() {
        return mvpView;
    }

    public void onInitialize(Bundle savedInstance, Bundle extras) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        detachView();
    }
}
