/*
 * Template for the component's fragments: onCreateView stores the host activity, inflates the
 * layout from getLayoutId and hands it to initView, then onViewCreated calls showContent, initData
 * and bindEvents in that order. Subclasses can therefore look up views in initView and use them in
 * the three later steps.
 */
package com.android.ttcjpasswordcomponentsdk.authorization;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    /**
     * Set from getActivity on each onCreateView, so it is null until the view is first created.
     */
    protected Context activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.activity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showContent();
        initData(view, savedInstanceState);
        bindEvents(view);
    }

    /**
     * 获取布局layout文件
     *
     * @return int
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param rootView View
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     *
     * @param rootView           View
     * @param savedInstanceState 数据
     */
    protected abstract void initData(View rootView, Bundle savedInstanceState);

    /**
     * 设置content的显示状况
     */
    public abstract void setContentVisibility(boolean animationFlag, boolean showFlag);

    /**
     * 展示出内容的回调
     */
    protected abstract void showContent();

    /**
     * 绑定事件
     *
     * @param rootView View
     */
    protected abstract void bindEvents(View rootView);
}
