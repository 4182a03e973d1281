/*
 * Builds the shared presenter for paged lists: onInitialize asks the subclass for a PageList
 * loader through createLoader and registers this presenter as its listener. The refresh and
 * loadMore methods start loads on that loader. The loader reports back through onStart, onComplete
 * and onError, which pass state, models and errors on to the attached PageListView. Subclasses
 * turn the loaded models into list rows through buildItems. onInitialize must run before any other
 * call, because every other method depends on the pageLoader it creates.
 */
package com.ss.android.caijing.breadfinance.feed.pagelist;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageListListener;

import java.util.List;

public abstract class BasePageListPresenter<MVPVIEW extends PageListView, PAGE, MODEL> extends MvpPresenter<MVPVIEW>
        implements PageListListener {

    /**
     * Robust hot-patch hook. When PatchProxy.isSupport finds a patch for a method, accessDispatch
     * runs the patch and the method's own body is skipped. Every guarded method in this class
     * follows this pattern.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until onInitialize runs, so the public actions check for null first. The loader
     * callbacks run only after onInitialize has registered this presenter, so the loader exists by
     * the time they are called.
     */
    public PageList<PAGE, MODEL> pageLoader;


    public BasePageListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onInitialize(Bundle savedInstance, Bundle extras) {
        if (PatchProxy.isSupport(new Object[]{savedInstance, extras}, this, patchRedirect, false, 2961, new Class[]{Bundle.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstance, extras}, this, patchRedirect, false, 2961, new Class[]{Bundle.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onInitialize(savedInstance, extras);
        // The loader is created before the listener is added, because adding the listener is what
        // connects the loader's onStart, onComplete and onError callbacks to this presenter.
        pageLoader = createLoader();
        pageLoader.addListener(this);
    }

    public boolean hasContent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2962, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2962, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns false while no loader exists, otherwise whether the loader holds any items.
        return pageLoader != null && !pageLoader.isEmpty2();
    }

    /**
     * Does nothing before onInitialize. Otherwise it makes the list visible first, so that loading
     * feedback appears in it, and then forces a refresh with true.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2963, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2963, new Class[0], Void.TYPE);
            return;
        }
        if (pageLoader != null) {
            if (hasMvpView()) {
                ((PageListView) getMvpView()).showRecyclerView();
            }
            pageLoader.forceRefresh(true);
        }
    }

    /**
     * Follows the same order as refresh: the list is shown, then the loader fetches its next page
     * with load().
     */
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2964, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2964, new Class[0], Void.TYPE);
            return;
        }
        if (pageLoader != null) {
            if (hasMvpView()) {
                ((PageListView) getMvpView()).showRecyclerView();
            }
            pageLoader.load();
        }
    }

    public void stopLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2965, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2965, new Class[0], Void.TYPE);
            return;
        }
        if (pageLoader != null) {
            pageLoader.load();
        }
    }

    public void setPage(int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page)}, this, patchRedirect, false, 2966, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page)}, this, patchRedirect, false, 2966, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (pageLoader != null) {
            pageLoader.removeItem(page);
        }
    }

    /**
     * Returns false while there is no loader. This way callers never try to page further before
     * initialization.
     */
    public boolean hasMorePages() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2969, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2969, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return pageLoader != null && pageLoader.isHasMore();
    }

    @Override
    public void onStart(boolean pullToRefresh, boolean fromMemoryCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), new Byte(fromMemoryCache ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2970, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), new Byte(fromMemoryCache ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2970, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Every view call checks hasMvpView, so a loader callback that arrives after the view has
        // detached is dropped instead of reaching a missing view.
        if (hasMvpView()) {
            ((PageListView) getMvpView()).onPageStateChanged(pullToRefresh, fromMemoryCache);
        }
    }

    @Override
    public void onComplete(boolean pullToRefresh, boolean fromMemoryCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), new Byte(fromMemoryCache ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2971, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), new Byte(fromMemoryCache ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2971, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The view receives the loader's hasMore flag together with rows that the subclass builds
        // from copyItems(). pullToRefresh is passed to buildItems as well, so it can build a
        // refresh differently from an appended page.
        if (hasMvpView()) {
            ((PageListView) getMvpView()).onDataLoaded(pullToRefresh, fromMemoryCache, pageLoader.isHasMore(), buildItems(pullToRefresh, pageLoader.copyItems()));
        }
    }

    /**
     * Turns the loader's models into adapter rows. It is called on every completed load with the
     * loader's current item list.
     */
    public abstract List<BaseItem> buildItems(boolean pullToRefresh, List<MODEL> list);

    @Override
    public void onError(boolean pullToRefresh, Throwable e) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), e}, this, patchRedirect, false, 2972, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0), e}, this, patchRedirect, false, 2972, new Class[]{Boolean.TYPE, Throwable.class}, Void.TYPE);
            return;
        }
        // Passes isEmpty2() along with the error, so the view can tell whether the loader still
        // holds items when it shows the failure.
        if (hasMvpView()) {
            ((PageListView) getMvpView()).showLoadError(pullToRefresh, e, pageLoader.isEmpty2());
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2973, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2973, new Class[0], Void.TYPE);
            return;
        }
        // Removes this presenter as a listener, so the loader stops calling back after
        // destruction.
        super.onDestroy();
        pageLoader.removeListener(this);
    }

    /**
     * Called once from onInitialize, and the result is stored in pageLoader. The returned loader
     * must not be null, because addListener is called on it straight away.
     */
    public abstract PageList<PAGE, MODEL> createLoader();

    /**
     * Returns false here. Subclasses override it to ask for a reload on resume.
     */
    public boolean shouldReloadOnResume() {
        return false;
    }
}
