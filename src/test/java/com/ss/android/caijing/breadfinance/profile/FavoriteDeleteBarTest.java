/*
 * Tests the favourites page in two parts: the edit bar's holder on its own, and the list's paging
 * against a local BackendServer. The first test inflates the favourites layout into a bare
 * activity, wraps its footer in DeleteItemHolder and records the listener calls as words. The
 * second test adds every article on the server to the favourites and opens FavoriteActivity. It
 * waits for the first ten titles, then drags the list past its end to load the rest and compares
 * all titles in order.
 */
package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.feed.adapter.BaseItem;
import com.ss.android.caijing.breadfinance.feed.widget.PullToRefreshExtendRecyclerView;
import com.ss.android.caijing.breadfinance.pgc.Backed;
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteActivity;
import com.ss.android.caijing.breadfinance.profile.favorite.FavoriteFragment;
import com.ss.android.caijing.breadfinance.profile.favorite.holder.DeleteItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The favourites' edit bar: the delete button counts the selection, the box is checked only when all are selected; the
 * favourites page scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDeleteBarTest {
    @Test
    public void theDeleteButtonCountsTheSelectionAndATapReachesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with no parent only to reach the footer views; the page is never attached.
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_favorite, null);
        View footer = page.findViewById(R.id.layout_edit_footer);
        DeleteItemHolder bar = new DeleteItemHolder(footer);
        TextView delete = footer.findViewById(R.id.tv_delete);
        CheckBox all = footer.findViewById(R.id.cb_selected);
        // Each callback appends a fixed word, so the order of calls can be compared as one string.
        final List<String> calls = new ArrayList<>();
        bar.setListener(new DeleteItemHolder.SelectionListener() {
            @Override public void onDeleteClick() { calls.add("delete"); }
            @Override public void onDeselected() { calls.add("all"); }
            @Override public void onSelected() { calls.add("none"); }
        });
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());

        // Three of five are selected, so the count shows in the label and the button is enabled;
        // the box stays unchecked because not all are selected.
        bar.updateSelection(3, 5);
        assertEquals("删除(3)", delete.getText().toString());
        assertTrue(delete.isEnabled());
        assertFalse(all.isChecked());
        // Five of five checks the box.
        bar.updateSelection(5, 5);
        assertTrue(all.isChecked());

        delete.performClick();
        // The box is checked at this point, so the first tap unchecks it and the second checks it
        // again. These taps must reach onSelected and then onDeselected, which log "none" and
        // "all".
        all.performClick();
        all.performClick();
        assertEquals("[delete, none, all]", calls.toString());

        // A count of zero returns the bar to its initial state.
        bar.updateCount(0);
        assertEquals("删除", delete.getText().toString());
        assertFalse(delete.isEnabled());
        assertFalse(all.isChecked());
    }

    private static List<String> titles(FavoriteFragment page) {
        List<String> titles = new ArrayList<>();
        // Each item's data is cast to Article; any other item would fail the cast.
        for (BaseItem item : page.getMAdapter().getItems()) titles.add(((Article) item.mData).getTitle());
        return titles;
    }

    @Test
    public void scrolledToItsEndTheListShowsTheNextFavouritesNotTheFirstAgain() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Backed.INSTANCE.app(server, true);
            // every item a favourite, the last collected listed first
            List<String> collected = new ArrayList<>();
            for (JsonElement article : server.backend().snapshot("articles").getAsJsonArray()) {
                String id = article.getAsJsonObject().get("group_id").getAsString();
                // Each article is added to the favourites through the server's collect endpoint,
                // in snapshot order.
                server.backend().answer("POST", "/v1/collect/add", Collections.singletonMap("collect_id", id));
                // Adding at index 0 reverses the order, so the last one collected comes first;
                // article ...0002 is left out here.
                if (!id.equals("6600000000000000002")) collected.add(0, article.getAsJsonObject().get("title").getAsString());
            }
            // Instead it is expected at the very end, under this title.
            collected.add("一季度基金规模创新高 债基受青睐");
            FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().visible().get();
            FavoriteFragment page = (FavoriteFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // The first page must hold exactly ten items, the ten most recently collected.
            Backed.INSTANCE.waitFor("the first page", () -> titles(page).size() == 10);
            assertEquals(collected.subList(0, 10), titles(page));

            RecyclerView list = (RecyclerView) ((PullToRefreshExtendRecyclerView) activity.findViewById(R.id.recycler_view)).getRefreshableView();
            // Jumps to the last row, so the drag below starts at the list's end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            long t = SystemClock.uptimeMillis();
            // A synthetic drag at x = 100: down at y = 300, then 25 moves from 290 up to 50 in
            // steps of 10, each 10 ms after the one before, then up at 50 another 10 ms later.
            // This upward drag pulls past the end of the list.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
            for (int y = 290; y >= 50; y -= 10) list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 50, 0));
            // Once more than ten items are present, the whole list must equal the expected order,
            // so a repeat of the first page would fail.
            Backed.INSTANCE.waitFor("the next page", () -> titles(page).size() > 10);
            assertEquals(collected, titles(page));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
