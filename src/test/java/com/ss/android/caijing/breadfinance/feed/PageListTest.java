/*
 * Exercises PageList and BasePageListPresenter against scripted answers instead of a network.
 * Pages takes one queued answer per request, and FakeCall hands it to the callback before
 * returning, so every load has finished by the time it returns and the tests can assert right
 * after it. Events and View record the listener and view callbacks as strings, which the tests
 * compare in order. Pages appends each page, clearing the list first on a refresh, and reports
 * more pages until one comes back empty.
 */
package com.ss.android.caijing.breadfinance.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.v;
import com.ss.android.article.common.http.NoNetworkException;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder;
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter;
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageListListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** The paged feed: first load, load-more, the end of the list, and failures. */
@RunWith(RobolectricTestRunner.class)
public class PageListTest {

    /** Serves the queued pages in order; a queued exception fails that request; null makes no call. */
    static class Pages extends PageList<List<String>, String> {
        /**
         * Each entry is either a page of strings or a Throwable. poll removes the entry, so every
         * request uses up one.
         */
        final LinkedList<Object> answers = new LinkedList<>();

        @Override
        public b_2<List<String>> createCall() {
            final Object answer = answers.poll();
            if (answer == null) {
                // With no call to make, PageList reports a refresh error of type
                // NoNetworkException, as the second test shows.
                return null;
            }
            return new FakeCall(answer);
        }

        @Override
        public void onDataLoaded(List<String> page, List<String> list, boolean fromCache) {
            // On a refresh the collected items are dropped first, so the new page replaces the
            // list instead of extending it.
            if (isRefreshNeeded()) {
                list.clear();
            }
            list.addAll(page);
        }

        @Override
        public boolean checkHasMore(List<String> page) {
            // An empty page ends the list. A page with any item keeps hasMore true.
            return !page.isEmpty();
        }
    }

    static class FakeCall implements b_2<List<String>> {
        final Object answer;

        FakeCall(Object answer) {
            this.answer = answer;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void b(e<List<String>> callback) {
            // Both branches call back on the caller's thread before b returns, which is why load
            // completes synchronously in these tests.
            if (answer instanceof Throwable) {
                callback.onFailure(this, (Throwable) answer);
            } else {
                // Any answer that is not a Throwable is cast to a page of strings, without a
                // check.
                callback.onResponse(this, v.a((List<String>) answer, null));
            }
        }

        @Override public v<List<String>> a() { return null; }
        @Override public boolean e_() { return true; }
        @Override public void d() { }
        @Override public boolean e() { return false; }
        @Override public b_2<List<String>> f() { return this; }
    }

    /**
     * Each callback becomes one string. For example, "start true false" is a refresh start that
     * did not come from cache.
     */
    static class Events implements PageListListener {
        final List<String> log = new ArrayList<>();

        @Override public void onStart(boolean refresh, boolean fromCache) { log.add("start " + refresh + " " + fromCache); }
        @Override public void onComplete(boolean refresh, boolean fromCache) { log.add("complete " + refresh + " " + fromCache); }
        @Override public void onError(boolean refresh, Throwable t) { log.add("error " + refresh + " " + t.getClass().getSimpleName()); }
    }

    @Test
    public void firstLoadThenLoadMoreAppendsUntilAnEmptyPage() {
        Pages pages = new Pages();
        Events events = new Events();
        pages.addListener(events);
        // Four answers: two items, one item, an empty page, then "x", which is kept for the
        // refresh at the end.
        pages.answers.addAll(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c"), Collections.emptyList(), Arrays.asList("x")));

        pages.load();
        // The first load counts as a refresh, which is why the log below begins with "start true
        // false".
        assertEquals(Arrays.asList("a", "b"), pages.copyItems());
        pages.load();
        assertEquals(Arrays.asList("a", "b", "c"), pages.copyItems());
        pages.load();
        // The empty third page sets hasMore false, and the items stay a, b, c.
        assertFalse(pages.isHasMore());
        assertFalse(pages.isLoading());
        assertEquals(Arrays.asList("start true false", "complete true false", "start false false", "complete false false",
                "start false false", "complete false false"), events.log);

        // Past the end a plain load does nothing; a forced refresh starts over.
        pages.load();
        // The log still has six entries, so this load started nothing and "x" is still queued.
        assertEquals(6, events.log.size());
        // refresh loads "x" even though hasMore is false, and clears the old items first.
        pages.refresh();
        assertEquals(Arrays.asList("x"), pages.copyItems());
        assertEquals("complete true false", events.log.get(events.log.size() - 1));
    }

    @Test
    public void failuresReportWhetherTheyWereARefresh() {
        Pages pages = new Pages();
        Events events = new Events();
        pages.addListener(events);
        pages.answers.addAll(Arrays.asList(Arrays.asList("a"), new IOException("timeout")));

        pages.load();
        pages.load(); // the next page fails
        assertEquals("error false IOException", events.log.get(events.log.size() - 1));
        assertEquals(Arrays.asList("a"), pages.copyItems());
        // A failed load-more keeps both the items and hasMore, so the next page can be asked for
        // again.
        assertTrue(pages.isHasMore());

        // No call can be made: the list reports a refresh that failed for want of a network and
        // stops asking until a refresh.
        Pages empty = new Pages();
        Events emptyEvents = new Events();
        empty.addListener(emptyEvents);
        empty.load();
        assertEquals("error true NoNetworkException", emptyEvents.log.get(0));
        assertFalse(empty.isHasMore());
        // isEmpty2 is true because no item was ever loaded.
        assertTrue(empty.isEmpty2());
    }

    static class Item extends BaseItem<String> {
        Item(String data) {
            super(data);
        }

        @Override public int getViewType() { return 0; }
        /**
         * Items in this test are never shown, so no holder is created.
         */
        @Override public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) { return null; }
    }

    static class View implements PageListView {
        final List<String> log = new ArrayList<>();

        /**
         * Only isLoading is logged, not hasNextPage.
         */
        @Override public void onPageStateChanged(boolean isLoading, boolean hasNextPage) { log.add("state " + isLoading); }
        @Override public void onDataLoaded(boolean isRefresh, boolean fromCache, boolean hasMore, List items) {
            StringBuilder sb = new StringBuilder("data " + isRefresh + " " + hasMore);
            // Each item is cast to Item and its data appended, so one line lists the built items
            // in order, such as "data true true A B".
            for (Object item : items) sb.append(" ").append(((Item) item).mData);
            log.add(sb.toString());
        }
        @Override public void showLoadError(boolean isRefresh, Throwable error, boolean empty) { log.add("error " + isRefresh + " " + empty); }
        @Override public void showRecyclerView() { log.add("list"); }
    }

    static class Presenter extends BasePageListPresenter<View, List<String>, String> {
        /**
         * The presenter holds this Pages, so the test can queue answers on it and call load on it
         * directly.
         */
        final Pages pages = new Pages();

        Presenter() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override public PageList<List<String>, String> createLoader() { return pages; }

        @Override
        public List<BaseItem> buildItems(boolean pullToRefresh, List<String> list) {
            List<BaseItem> items = new ArrayList<>();
            // Upper-casing shows in the log that the view received built items, not the raw
            // strings.
            for (String s : list) items.add(new Item(s.toUpperCase()));
            return items;
        }
    }

    @Test
    public void presenterHandsBuiltItemsAndErrorsToTheView() {
        Presenter presenter = new Presenter();
        View view = new View();
        presenter.attachView(view);
        // onInitialize runs with null arguments before any answer is queued and before refresh is
        // called.
        presenter.onInitialize(null, null);
        presenter.pages.answers.addAll(Arrays.asList(Arrays.asList("a", "b"), new IOException()));

        presenter.refresh();
        // The order expected is: list shown, loading state reported, then the built items with
        // hasMore true.
        assertEquals(Arrays.asList("list", "state true", "data true true A B"), view.log);
        // Calling load on the loader itself, not on the presenter, still ends in an error on the
        // view. It is not a refresh, and the list is not empty because A and B are already loaded.
        presenter.pages.load();
        assertEquals("error false false", view.log.get(view.log.size() - 1));
    }
}
