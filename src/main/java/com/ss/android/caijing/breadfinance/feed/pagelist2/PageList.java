/*
 * Keeps the state of a paged list and runs one load at a time. fetch gets a request from
 * createCall, sets the loading flags and hands this object to the request, which reports back
 * through onResponse or onFailure. A result goes to onLoadCompleted, which updates hasMore, lets
 * the subclass merge it into items, stores it and notifies the listeners. A failed refresh falls
 * back to requestCache, whose cached value is posted to the main thread and then takes the same
 * onLoadCompleted path with fromCache set. loading, forceRefresh, hasMore and currentCall gate new
 * requests and are reset when a load ends.
 */
package com.ss.android.caijing.breadfinance.feed.pagelist2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.v;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.article.common.http.NoNetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @desc 分页列表数据抽象类
 */
public abstract class PageList<P, T> implements e<P> {

    /**
     * Checked by every PatchProxy.isSupport call; when it reroutes a method, that method returns
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected static final ExecutorService pageExecutor = Executors.newSingleThreadExecutor(new com.bytedance.common.utility.b.b_2("PageList"));
    /**
     * Main-looper handler; cached results and delayed completion notices are posted here, so those
     * paths reach onLoadCompleted and notifyComplete on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, fetch does nothing, so no page or refresh can start; a load already running is
     * not stopped.
     */
    private boolean enabled = true;
    /**
     * Set when a request is handed off and cleared by onFailure or at the end of onLoadCompleted;
     * while it is true, fetch ignores further calls.
     */
    private boolean loading;
    /**
     * Makes the next load count as a refresh even when data exists, and lets fetch run when
     * hasMore is false; cleared when a load ends.
     */
    private boolean forceRefresh;
    /**
     * Last non-null value given to onLoadCompleted; it stays null until the first one arrives,
     * which keeps isRefreshNeeded true.
     */
    private P result;

    /**
     * Set only when a refresh starts; onLoadCompleted compares it with refreshDelay.
     */
    private long firstRequestTime;
    private long requestStartTime;
    /**
     * Milliseconds in which a fast refresh has its completion notice held back; 0 notifies at
     * once.
     */
    protected long refreshDelay = 0;

    /**
     * Set from checkHasMore on each result and cleared when createCall returns null; fetch will
     * not run while it is false unless forceRefresh is set.
     */
    protected boolean hasMore = true;

    /**
     * Request in flight, or null when idle; the request-after-cache path in onLoadCompleted reuses
     * it.
     */
    private b_2<P> currentCall;

    /**
     * Filled by subclasses in onDataLoaded; removeItem, isEmpty2 and copyItems work on it
     * directly.
     */
    protected final List<T> items = new ArrayList<>();

    private final List<PageListListener> listeners = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void load() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2934, new Class[0], Void.TYPE);
            return;
        }
        fetch(false);
    }

    public final void fetch(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2935, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2935, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Runs only when nothing is in flight, the list is enabled, and there is either another
        // page or a pending forced refresh; any other call is dropped silently.
        if (!loading && (hasMore || forceRefresh) && enabled) {
            b_2<P> call = createCall();
            // No request to make, so the list is marked exhausted and the case goes through
            // onFailure, which resets the flags and, for a refresh, falls back to the cache.
            if (call == null) {
                hasMore = false;
                onFailure(call, new NoNetworkException());
            } else {
                // Set before requestNetwork, which reads currentCall and isRefreshNeeded when it
                // notifies listeners.
                loading = true;
                currentCall = call;
                requestNetwork();
                requestStartTime = System.currentTimeMillis();
            }
        }
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE);
            return;
        }
        forceRefresh(false);
    }

    public final void forceRefresh(boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2937, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2937, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Setting the flag first lets fetch pass its gate even when hasMore is false, and makes
        // listeners see the load as a refresh.
        setForceRefresh();
        fetch(force);
    }

    public final void setForceRefresh() {
        this.forceRefresh = true;
    }

    public final void addListener(PageListListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2939, new Class[]{PageListListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2939, new Class[]{PageListListener.class}, Void.TYPE);
            return;
        }
        listeners.add(listener);
    }

    public final void removeListener(PageListListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2940, new Class[]{PageListListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2940, new Class[]{PageListListener.class}, Void.TYPE);
            return;
        }
        listeners.remove(listener);
    }

    public final P getData() {
        return result;
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    /**
     * Callers read this before a load ends, because ending a load clears forceRefresh.
     */
    public final boolean isRefreshNeeded() {
        return result == null || forceRefresh;
    }

    private void requestNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2941, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2941, new Class[0], Void.TYPE);
            return;
        }
        Logger.i("PageList", "requestNetwork");
        // Only a refresh stamps firstRequestTime, so refreshDelay applies to refreshes and not to
        // later pages.
        if (isRefreshNeeded()) {
            firstRequestTime = System.currentTimeMillis();
        }
        notifyStart(isRefreshNeeded(), false);
        // Passes this object to currentCall.b; the outcome comes back through onResponse or
        // onFailure.
        currentCall.b(this);
    }

    private void requestCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2942, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2942, new Class[0], Void.TYPE);
            return;
        }
        Logger.i("PageList", "requestCache");
        // Tells listeners that a cache load is starting, then registers a callback through the
        // overridable setCacheCallback; whatever it delivers goes to deliverCached.
        notifyStart(isRefreshNeeded(), true);
        setCacheCallback(new CacheCallback<P>() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void onCache(P cached) {
                if (PatchProxy.isSupport(new Object[]{cached}, this, quickRedirect, false, 2958, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cached}, this, quickRedirect, false, 2958, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                deliverCached(cached);
            }
        });
    }

    public void setCacheCallback(final CacheCallback<P> callback) {

    }

    public abstract b_2<P> createCall();

    @Override
    public void onResponse(b_2<P> call, v<P> response) {
        if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, 2943, new Class[]{b_2.class, v.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, 2943, new Class[]{b_2.class, v.class}, Void.TYPE);
            return;
        }
        // Passes response.e() on with fromCache false; a null value leaves data and hasMore as
        // they are and only ends the load.
        onLoadCompleted(response.e(), false);
    }

    @Override
    public void onFailure(b_2<P> call, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{call, throwable}, this, changeQuickRedirect, false, 2944, new Class[]{b_2.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, throwable}, this, changeQuickRedirect, false, 2944, new Class[]{b_2.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Read before forceRefresh is cleared below; otherwise a failed forced refresh would be
        // reported as a page load.
        boolean refreshNeeded = isRefreshNeeded();
        loading = false;
        forceRefresh = false;
        currentCall = null;
        for (PageListListener listener : listeners) {
            listener.onError(refreshNeeded, throwable);
        }
        // Only a failed refresh falls back to the cache; a failed later page just ends with the
        // error.
        if (refreshNeeded) {
            requestCache();
        }
    }

    private void deliverCached(final P cached) {
        if (PatchProxy.isSupport(new Object[]{cached}, this, changeQuickRedirect, false, 2945, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cached}, this, changeQuickRedirect, false, 2945, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Posting keeps the cached value's completion on the main thread, whatever thread the
        // cache callback ran on.
        mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2959, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2959, new Class[0], Void.TYPE);
                    return;
                }
                onLoadCompleted(cached, true);
            }
        });
    }

    /**
     * Subclasses return true to start a network request right after cached data is delivered; it
     * fires only if currentCall is still set at that moment.
     */
    public boolean shouldRequestAfterCache() {
        return false;
    }

    public void onLoadCompleted(P result, boolean fromCache) {
        if (PatchProxy.isSupport(new Object[]{result, new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2946, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2946, new Class[]{Object.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Logger.i("PageList", "onLoadCompleted：" + fromCache);
        // a network request started after the cache load keeps the loading state
        boolean clear = true;
        if (fromCache) {
            // Re-issues the held request and keeps loading, forceRefresh and currentCall set, so
            // that the network result ends the load instead.
            if (shouldRequestAfterCache() && currentCall != null) {
                Logger.i("PageList", "requestAfterLoadCache");
                requestNetwork();
                clear = false;
            }
        }
        // Read before the flags are reset, so the completion reports the same refresh state as the
        // start did.
        boolean refreshNeeded = isRefreshNeeded();
        if (result != null) {
            // hasMore is decided from the result before the subclass merges it into items.
            hasMore = checkHasMore(result);
            onDataLoaded(result, items, fromCache);
            // Only network results reach onNewData, and only when shouldSaveToCache agrees, so a
            // cached result is not passed back for saving.
            if (!fromCache && shouldSaveToCache()) {
                onNewData(result);
            }
            this.result = result;
            // Delays the notice only for a refresh that finished within refreshDelay of
            // firstRequestTime, and then by the full delay. Example: refreshDelay 300 with a 120
            // ms response fires at about 420 ms; a 400 ms response notifies at once.
            if (refreshNeeded && System.currentTimeMillis() - firstRequestTime < refreshDelay) {
                mainHandler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2960, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2960, new Class[0], Void.TYPE);
                            return;
                        }
                        notifyComplete(refreshNeeded, fromCache);
                    }
                }, refreshDelay);
            } else {
                notifyComplete(refreshNeeded, fromCache);
            }
        }
        // The reset comes after an immediate notifyComplete, so a listener that calls fetch from
        // onComplete is still blocked by loading.
        if (clear) {
            loading = false;
            forceRefresh = false;
            currentCall = null;
        }
    }

    /**
     * Subclasses return true to have each network result passed to onNewData.
     */
    public boolean shouldSaveToCache() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    private void notifyComplete(boolean refreshNeeded, boolean fromCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshNeeded ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2947, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshNeeded ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2947, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        for (PageListListener listener : listeners) {
            listener.onComplete(refreshNeeded, fromCache);
        }
    }

    private void notifyStart(boolean refreshNeeded, boolean fromCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshNeeded ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2948, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshNeeded ? (byte) 1 : (byte) 0), new Byte(fromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2948, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        for (PageListListener listener : listeners) {
            listener.onStart(refreshNeeded, fromCache);
        }
    }

    /**
     * Subclass hook that merges a result into the list it is given, which is items; fromCache
     * tells a cached result from a network one.
     */
    public abstract void onDataLoaded(P p, List<T> list, boolean fromCache);

    /**
     * Decides from the result whether fetch may ask for another page.
     */
    public abstract boolean checkHasMore(P p);

    public void onNewData(P p) {
    }

    /**
     * Removes by position from items; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public final T removeItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2950, new Class[]{Integer.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2950, new Class[]{Integer.TYPE}, Object.class);
        }
        return items.remove(index);
    }

    public final boolean isEmpty2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2956, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2956, new Class[0], Boolean.TYPE);
        }
        return items.isEmpty();
    }

    /**
     * Returns a new list, so callers can change it without touching items; the elements themselves
     * are shared.
     */
    public final List<T> copyItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], List.class);
        }
        List<T> simpleItems = new ArrayList<>(items.size());
        simpleItems.addAll(items);
        return simpleItems;
    }

    /**
     * Receives a cached value for requestCache, which passes it to deliverCached.
     */
    public interface CacheCallback<P> {
        void onCache(P cached);
    }
}
