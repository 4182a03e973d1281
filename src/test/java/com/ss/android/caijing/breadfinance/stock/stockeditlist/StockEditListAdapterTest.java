/*
 * Drives StockEditListAdapter through its row views and slide callbacks over three stocks with one
 * pinned. It checks both the shown order and the events passed to its EditStockOperatedListener.
 * The listener writes each event as a short string into events, so a test compares what was
 * reported, in order, as a list. Adapter position 0 holds no stock row: rows start at 1, and data
 * positions are one less than adapter positions.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;
import com.ss.android.caijing.breadfinance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The edit list: pins, drags and selections, and what it hands on to be sent to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StockEditListAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private StockEditListAdapter adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        StockGroupContent content = new StockGroupContent();
        for (String code : new String[]{"sh000001", "sh600519", "sz000001"}) {
            StockBrief brief = new StockBrief();
            brief.setCode(code);
            // Name equals code, so the name text that shown() reads back is the stock code.
            brief.setName(code);
            content.getStocks().add(brief);
        }
        // Makes sh000001 the single pinned stock.
        content.setTop_size(1);
        adapter = new StockEditListAdapter(context);
        adapter.setDataList(StockDataConverter.INSTANCE.toStockEditItems(content));
        adapter.setEditStockOperatedListener(new StockEditListAdapter.EditStockOperatedListener() {
            @Override
            public void onSelectionChanged(Set<String> selectedCodes) {
                // Passed through a TreeSet so the event text does not depend on the set's
                // iteration order.
                events.add("selected " + new java.util.TreeSet<>(selectedCodes));
            }

            @Override
            public void onItemPinChanged(StockEditItem item) {
                events.add((item.getPinned() ? "pin " : "unpin ") + item.getStockBrief().getCode());
            }

            @Override
            public void onItemDropped(StockEditItem item, int oldPosition, int newPosition) {
                events.add("drop " + item.getStockBrief().getCode() + " " + oldPosition + "->" + newPosition);
            }

            @Override
            public void onItemLongPressed(StockEditItemViewHolder holder, StockEditItem item) {
            }
        });
        parent = new FrameLayout(context);
    }

    private StockEditItemViewHolder row(int position) {
        // Creates a fresh holder of view type 1 and binds it, so each call reflects the adapter's
        // data at that moment. A click on it acts on whichever item is bound at that position.
        StockEditItemViewHolder holder = (StockEditItemViewHolder) adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Reads rows 1 through getItemCount() - 1, skipping position 0, which holds no stock.
     */
    private List<String> shown() {
        List<String> codes = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            codes.add(((TextView) row(i).itemView.findViewById(R.id.tv_stock_name)).getText().toString());
        }
        return codes;
    }

    @Test
    public void pinningMovesTheStockToTheTopAndUnpinningBelowThePinnedBlock() {
        // Row 3 is sz000001. Pinning moves it to the top of the pinned block, before sh000001.
        row(3).getTopIcon().performClick();
        assertEquals(Arrays.asList("sz000001", "sh000001", "sh600519"), shown());
        assertEquals(2, adapter.countPinned());
        // After the pin, row 1 is sz000001. Unpinning puts it right below the remaining pinned
        // stock, not back at the end.
        row(1).getTopIcon().performClick();
        assertEquals(Arrays.asList("sh000001", "sz000001", "sh600519"), shown());
        assertEquals(Arrays.asList("pin sz000001", "unpin sz000001"), events);
    }

    @Test
    public void dragStaysWithinItsBlockAndTheDropReportsDataPositions() {
        // In adapter positions, sz000001 starts at 3 and moves to 2, the first unpinned slot.
        adapter.onSlideStart(3);
        adapter.onOffsetChange(3, 2);
        // an unpinned stock can't be dragged into the pinned block
        adapter.onOffsetChange(2, 1);
        // The drop reports data positions, one less than the adapter's, so adapter 3->2 is
        // reported as 2->1.
        adapter.onSlideEnd(2);
        assertEquals(Arrays.asList("sh000001", "sz000001", "sh600519"), shown());
        assertEquals(Arrays.asList("drop sz000001 2->1"), events);
    }

    @Test
    public void selectingRowsAndSelectAllCollectTheCodesToDelete() {
        // Clicking the row and clicking its checkbox both select the stock.
        row(2).itemView.performClick();
        row(3).getCheckBox().performClick();
        assertEquals(new HashSet<>(Arrays.asList("sh600519", "sz000001")), adapter.getSelectedStockCodes());
        // selectAll(true) selects every stock, the pinned one included, which gives all three
        // codes.
        adapter.selectAll(true);
        assertEquals(3, adapter.getSelectedStockCodes().size());
        adapter.clearSelection();
        assertTrue(adapter.getSelectedStockCodes().isEmpty());
        assertEquals("selected []", events.get(events.size() - 1));
    }
}
