/*
 * Declares the callbacks a page-list screen adds to MvpView: page-state changes, loaded items,
 * load errors, and showing the list again.
 */
package com.ss.android.caijing.breadfinance.feed.pagelist;

import com.bytedance.frameworks.base.mvp.MvpView;

import java.util.List;

public interface PageListView extends MvpView {
    void onPageStateChanged(boolean isLoading, boolean hasNextPage);

    void onDataLoaded(boolean isRefresh, boolean isEmptyData, boolean isFirstPage, List items);

    void showLoadError(boolean isRefresh, Throwable error, boolean hasData);

    void showRecyclerView();
}
