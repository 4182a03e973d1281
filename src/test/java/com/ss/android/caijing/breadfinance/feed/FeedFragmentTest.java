/*
 * Runs a real PageListRecyclerFragment inside a bare AppCompatActivity, with a presenter whose
 * loader is a PageListTest.Pages fed from the static ANSWERS queue. createLoader copies whatever
 * ANSWERS holds at that moment, so each test fills ANSWERS before show(). show() adds the fragment
 * and drains the main looper so the first load runs. It returns the Feed, whose accessors expose
 * the adapter, the pull-to-refresh view and the page-state view to the assertions.
 */
package com.ss.android.caijing.breadfinance.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.breadapi.network.ApiError;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder;
import com.ss.android.caijing.breadfinance.feed.adapter.SimpleAdapter;
import com.ss.android.caijing.breadfinance.feed.pagelist.BasePageListPresenter;
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListRecyclerFragment;
import com.ss.android.caijing.breadfinance.feed.pagelist.PageListView;
import com.ss.android.caijing.breadfinance.feed.pagelist2.PageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/** The feed screen over its page list: the first load fills the list, a failed one shows why. */
@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    /**
     * A static shared by every test, so each test clears it first. An entry is either a list of
     * strings for one page or an error for a failed load.
     */
    static final LinkedList<Object> ANSWERS = new LinkedList<>();

    /**
     * One feed row, shown as a bare TextView holding the row's string.
     */
    static class Row extends BaseItem<String> {
        Row(String data) {
            super(data);
        }

        @Override public int getViewType() { return 1; }

        @Override
        public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void bindViewHolder(ItemViewHolder holder, int position) {
            super.bindViewHolder(holder, position);
            ((TextView) holder.itemView).setText(mData);
        }
    }

    public static class Presenter extends BasePageListPresenter<PageListView, List<String>, String> {
        public Presenter(Context context) {
            super(context);
        }

        @Override
        public PageList<List<String>, String> createLoader() {
            // Each loader gets its own Pages holding a copy of ANSWERS, so its polling leaves the
            // static queue untouched.
            PageListTest.Pages pages = new PageListTest.Pages();
            pages.answers.addAll(ANSWERS);
            return pages;
        }

        @Override
        public List<BaseItem> buildItems(boolean pullToRefresh, List<String> list) {
            List<BaseItem> rows = new ArrayList<>();
            // Each string becomes one Row, in order. pullToRefresh does not change the result.
            for (String s : list) rows.add(new Row(s));
            return rows;
        }
    }

    public static class Feed extends PageListRecyclerFragment<Presenter> {
        @NonNull
        @Override
        public Presenter createPresenter(Context context) {
            return new Presenter(context);
        }

        @Override
        public SimpleAdapter createAdapter() {
            return new SimpleAdapter(recyclerView);
        }

        /**
         * These accessors let the tests reach the base fragment's adapter, refreshView and
         * loadingView.
         */
        SimpleAdapter list() { return adapter; }
        View pullView() { return refreshView; }
        ViewGroup pageState() { return loadingView; }
    }

    private Feed show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Feed feed = new Feed();
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // drained.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // idle runs only the tasks due now. runToEndOfTasks also runs the delayed ones, so a load
        // posted with a delay has finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return feed;
    }

    /**
     * Returns the text of the first visible TextView among the direct children, or null if there
     * is none. Nested views are not searched.
     */
    private static String visibleText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theFirstLoadFillsTheList() {
        ANSWERS.clear();
        ANSWERS.add(Arrays.asList("first", "second"));
        Feed feed = show();

        assertEquals(2, feed.list().getItemCount());
        assertEquals("first", ((Row) feed.list().getItems().get(0)).mData);
        // Once data has loaded, the pull-to-refresh view is visible.
        assertEquals(View.VISIBLE, feed.pullView().getVisibility());
    }

    @Test
    public void aFailedFirstLoadShowsTheServersTipInPlaceOfTheList() {
        ANSWERS.clear();
        // The error carries code 1001 and a message, and the page state must show that message.
        ANSWERS.add(new ApiError(1001, "频道暂不可用", null));
        Feed feed = show();

        assertEquals(0, feed.list().getItemCount());
        // A failed first load hides the list view and shows the page state in its place.
        assertEquals(View.GONE, feed.pullView().getVisibility());
        assertEquals(View.VISIBLE, feed.pageState().getVisibility());
        assertEquals("频道暂不可用", visibleText(feed.pageState()));
        assertTrue(feed.getPresenter() instanceof Presenter);
    }
}
