// Stands in for the maker's MVP framework (com.bytedance.frameworks.app.fragment.BaseFragment): a fragment that owns a presenter.
package com.bytedance.frameworks.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.frameworks.base.mvp.a;

/**
 * Creates its presenter in onCreate (attached to this fragment when it is an MvpView), inflates
 * getLayoutId(), then runs its content hooks in the order onViewCreated lists them (views found
 * and bound first, then set up, then data, then ready). Several hooks stand under more than one
 * name, as its callers use them. The presenter follows the fragment's lifecycle.
 */
public abstract class BaseFragment<P extends a> extends Fragment {
    protected P mPresenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private boolean shown;

    protected abstract int getLayoutId();

    /** By default the presenter that createMvpPresenter makes. */
    @SuppressWarnings("unchecked")
    protected P createPresenter(Context context) {
        return (P) createMvpPresenter(context);
    }

    /** The presenter factory under its other names, each by default asking the next. */
    protected a createMvpPresenter(Context context) {
        return createPresenter3(context);
    }

    protected a createPresenter3(Context context) {
        return createPresenterForContext(context);
    }

    protected a createPresenterForContext(Context context) {
        return providePresenter(context);
    }

    protected a providePresenter(Context context) {
        return null;
    }

    /** Where a screen hides its loading state; the base shows none. */
    public void hideLoading() {
    }

    /** A handler on the main thread for the fragment's posts. */
    public Handler getHandler() {
        return handler;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** The view onCreateView made. */
    public View getContentView() {
        return getView();
    }

    public P getMvpPresenter() {
        return mPresenter;
    }

    /** The presenter under its short name. */
    public P c() {
        return mPresenter;
    }

    /** getStringArgument under the name some screens call it by. */
    protected String getStringParam3(String key) {
        return getStringArgument(key, null);
    }

    /** Runs once the views exist: where a screen hands its arguments to the presenter. */
    protected void bindWithArgs() {
    }

    /** The string argument under key, or def when there is none. */
    protected String getStringArgument(String key, String def) {
        Bundle args = getArguments();
        String value = args == null ? null : args.getString(key);
        if (value == null && getActivity() != null) value = getActivity().getIntent().getStringExtra(key);
        return value == null ? def : value;
    }

    protected String getStringArgument(String key) {
        return getStringArgument(key, null);
    }

    protected void initArguments() {
    }

    protected void readArguments() {
    }

    protected void initContentView(View contentView, Bundle savedInstanceState) {
    }

    protected void findViews(View contentView) {
    }

    protected void bindRecyclerView(View contentView) {
    }

    protected void bindViews(View contentView) {
    }

    protected void onBindViews(View contentView) {
    }

    protected void initView(View contentView) {
    }

    protected void bindViews(View contentView, Bundle savedInstanceState) {
    }

    protected void initViews(View contentView) {
    }

    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    protected void bindListeners(View contentView) {
    }

    protected void initListeners(View contentView) {
    }

    protected void bindEvents(View contentView) {
    }

    protected void setupListeners() {
    }

    protected void initExtras() {
    }

    protected void onViewCreated19(View contentView, Bundle savedInstanceState) {
    }

    protected void onViewCreated12(View contentView, Bundle savedInstanceState) {
    }

    /** Where a screen sets up its back button. */
    protected void bindBackButton(View contentView) {
    }

    /** Where a screen asks for its data again; also run once after loadData. */
    protected void refreshData() {
    }

    /** From the fragment's arguments, else from the extras of the activity that hosts it. */
    protected long getLongArgument(String key, long def) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(key)) return args.getLong(key, def);
        return getActivity() == null ? def : getActivity().getIntent().getLongExtra(key, def);
    }

    protected void initActions(View contentView) {
    }

    protected void onContentViewCreated(View contentView) {
    }

    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
    }

    protected void onContentCreated(View contentView) {
    }

    protected void onContentCreated(View contentView, Bundle savedInstanceState) {
    }

    /** Attaches the presenter made in onCreate to this view again (a screen calls it once its view exists). */
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        if (mPresenter != null && this instanceof MvpView) mPresenter.attachView((MvpView) this);
    }

    /** Runs once the views are set up and before the listeners: where a screen builds its parts. */
    protected void setupView(View contentView, Bundle savedInstanceState) {
    }

    protected void onViewCreated11(View contentView, Bundle savedInstanceState) {
    }

    protected void setOnScrollListener(View contentView) {
    }

    protected void onViewCreated2(View contentView, Bundle savedInstanceState) {
    }

    protected void onContentReady(View contentView) {
    }

    protected void onContentViewReady(View contentView) {
    }

    protected void onContentViewShown(View contentView) {
    }

    protected void onReady() {
    }

    /** Loads the screen's data once its content is set up. */
    protected void loadData() {
    }

    /** The first time the fragment resumes while shown to the user. */
    protected void onFirstShow() {
    }

    protected void onViewReady(View contentView) {
    }

    protected void onViewReady(View contentView, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void initData(View contentView, Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
        mPresenter = createPresenter(getContext());
        if (mPresenter != null) {
            if (this instanceof MvpView) mPresenter.attachView((MvpView) this);
            mPresenter.onInitialize(savedInstanceState, getArguments());
            mPresenter.onCreate(savedInstanceState);
        }
        // The arguments are read once the presenter exists: screens hand them to it at once.
        initArguments();
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int id = getLayoutId();
        return id != 0 ? inflater.inflate(id, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        bindRecyclerView(view);
        bindViews(view);
        bindViews(view, savedInstanceState);
        onBindViews(view);
        initView(view);
        initViews(view);
        // The page list's adapter is set here, before the second initViews fills it.
        initActions(view);
        initViews(view, savedInstanceState);
        disableRefreshAndLoading();
        initContentView(view, savedInstanceState);
        setupView(view, savedInstanceState);
        fillForumTag();
        bindWithArgs();
        bindListeners(view);
        initListeners(view);
        bindEvents(view);
        bindBackButton(view);
        setupListeners();
        onContentViewCreated(view);
        onContentViewCreated(view, savedInstanceState);
        onContentCreated(view);
        onContentCreated(view, savedInstanceState);
        onViewCreated2(view, savedInstanceState);
        onViewCreated11(view, savedInstanceState);
        setOnScrollListener(view);
        onViewCreated19(view, savedInstanceState);
        onViewCreated12(view, savedInstanceState);
        initData();
        initData(view, savedInstanceState);
        loadData();
        refreshData();
        onContentReady(view);
        onContentViewReady(view);
        onContentViewShown(view);
        onReady();
        onViewReady(view);
        onViewReady(view, savedInstanceState);
        loadInitialData(view);
    }

    /** Runs once the views exist: where a list screen that neither refreshes nor pages turns both off. */
    protected void disableRefreshAndLoading() {
    }

    /** Runs once the views exist, before the listeners: where a screen prefills them from its arguments. */
    protected void fillForumTag() {
    }

    /** Runs last, once the views are set up: where a screen starts its first load. */
    protected void loadInitialData(View contentView) {
    }

    /** True once the fragment is destroyed or no longer attached to an activity. */
    public boolean isDestroyedOrDetached() {
        return destroyed || isDetached() || getActivity() == null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shown && getUserVisibleHint()) {
            shown = true;
            onFirstShow();
        }
        if (mPresenter != null) mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) mPresenter.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) mPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }
}
