/*
 * Exercises PullToRefreshRecyclerView under Robolectric with synthetic touch drags, then reads its
 * state, its scroll offset and the refresh events a listener records. newList builds a list in the
 * given mode inside a new activity and registers a listener that appends "down" or "up" to the
 * events list. The pull tests check that the header or footer is held in view while refreshing and
 * scrolls away after onRefreshComplete. The last test checks how the inner ExtendRecyclerView
 * wraps a plain adapter with header and footer rows.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView;
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {
    private Context context;
    /**
     * Every list from newList appends here; JUnit creates a new instance for each test, so each
     * test sees only its own events.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private PullToRefreshRecyclerView<ExtendRecyclerView> newList(PullToRefreshBase.Mode mode) {
        PullToRefreshRecyclerView<ExtendRecyclerView> list = new PullToRefreshRecyclerView<ExtendRecyclerView>(context, mode) {
        };
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<View>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<View> refreshView) {
                events.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<View> refreshView) {
                events.add("up");
            }
        });
        // Attaching the list to an activity and idling lets layout run, so header and footer sizes
        // can be read before any drag.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Drags from y 300 by dy in 10 px steps, then lifts, and lets posted work and scrolls finish. */
    private static void drag(ViewGroup view, int dy) {
        // Every event reuses the same down and event time; only y changes.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // Moves in 10 px steps while the step fits within dy: for dy 25 the moves land at y 310
        // and 320, and the lift at 325.
        int step = dy > 0 ? 10 : -10;
        for (int moved = step; Math.abs(moved) <= Math.abs(dy); moved += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + moved, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // One second of looper time lets a spring-back or hold-open scroll finish before the test
        // reads state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullDownPastTheHeaderRefreshesUntilComplete() {
        PullToRefreshRecyclerView<ExtendRecyclerView> list = newList(PullToRefreshBase.Mode.PULL_FROM_START);
        assertTrue(list.getHeaderSize() > 0);

        // Drags six header heights, far enough that the release starts a refresh.
        drag(list, 3 * list.getHeaderSize() * 2);

        assertEquals(PullToRefreshBase.State.REFRESHING, list.getState());
        assertEquals(1, events.size());
        assertEquals("down", events.get(0));
        // While refreshing, the whole header is shown.
        assertEquals(-list.getHeaderSize(), list.getScrollY());

        // The state is RESET and the offset 0 only after the animation time has been idled
        // through.
        list.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PullToRefreshBase.State.RESET, list.getState());
        assertEquals(0, list.getScrollY());
    }

    @Test
    public void shortPullSpringsBackWithoutRefreshing() {
        PullToRefreshRecyclerView<ExtendRecyclerView> list = newList(PullToRefreshBase.Mode.PULL_FROM_START);

        // A drag of exactly one header height is not enough: the list springs back and no event is
        // recorded.
        drag(list, list.getHeaderSize());

        assertEquals(PullToRefreshBase.State.RESET, list.getState());
        assertTrue(events.isEmpty());
        assertEquals(0, list.getScrollY());

        // A refresh asked for from code shows the header and tells the listener too.
        list.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PullToRefreshBase.State.MANUAL_REFRESHING, list.getState());
        assertEquals("[down]", events.toString());
    }

    @Test
    public void pullUpFromTheEndLoadsMoreAndDisabledIgnoresPulls() {
        PullToRefreshRecyclerView<ExtendRecyclerView> list = newList(PullToRefreshBase.Mode.PULL_FROM_END);
        // A negative dy drags upward; six footer heights is enough to start loading from the end.
        drag(list, -6 * list.getFooterSize());
        assertEquals(1, events.size());
        assertEquals("up", events.get(0));
        assertTrue(list.isRefreshing());
        // While loading, the offset is the positive footer height, the opposite sign of the header
        // case.
        assertEquals(list.getFooterSize(), list.getScrollY());

        list.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Done loading, the footer scrolls away again.
        assertEquals(0, list.getScrollY());
        // Once DISABLED, the same drag records no event and starts nothing, so the count stays at
        // one.
        list.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(list, -6 * list.getFooterSize());
        assertEquals(1, events.size());
        assertFalse(list.isRefreshing());
    }

    @Test
    public void headerAndFooterRowsWrapTheAdapterAndShiftItsChanges() {
        // getRefreshableView gives the inner ExtendRecyclerView; the adapter, header and footer
        // are set on it, not on the pull wrapper.
        ExtendRecyclerView recyclerView = (ExtendRecyclerView) newList(PullToRefreshBase.Mode.PULL_FROM_START).getRefreshableView();
        Rows rows = new Rows(3);
        recyclerView.setAdapter(rows);
        recyclerView.addHeaderView(new TextView(context));
        recyclerView.addFooterView(new TextView(context));

        // getAdapter returns the adapter that was set, while getRealAdapter is the wrapper that
        // adds the extra rows.
        assertSame(rows, recyclerView.getAdapter());
        // The list's own in-list refresh header, the added header, 3 rows and the footer.
        assertEquals(recyclerView.getHeaderViewsCount() + 3 + 1, recyclerView.getRealAdapter().getItemCount());

        // A one-element array lets the anonymous observer store the position it is told; -1 means
        // no insert was reported.
        final int[] inserted = {-1};
        recyclerView.getRealAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });
        // Raises the count before notifying, so the wrapped count agrees with the insert.
        rows.count = 4;
        rows.notifyItemInserted(0);
        // An insert at row 0 of the plain adapter is reported shifted past all the header rows.
        assertEquals(recyclerView.getHeaderViewsCount(), inserted[0]);
    }

    /**
     * A minimal adapter whose count the test changes directly before notifying.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
