/*
 * Sorts StockBrief lists with StockBriefComparator and compares the resulting code orders. Each
 * brief holds a code, a change-rate string and a state. The suspended and delisted states are read
 * from the app's string resources through the same context the comparator is built with.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ss.android.caijing.breadapi.bean.StockBrief;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Sorting the watch list by change rate, as the list header's sort asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StockBriefComparatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static StockBrief brief(String code, String rate, String state) {
        StockBrief brief = new StockBrief();
        brief.setCode(code);
        brief.setChange_rate(rate);
        brief.setState(state);
        return brief;
    }

    /**
     * Sorts a copy, so the varargs array keeps its order. The order value goes straight to the
     * comparator.
     */
    private List<String> sorted(int order, StockBrief... briefs) {
        List<StockBrief> list = new ArrayList<>(Arrays.asList(briefs));
        Collections.sort(list, new StockBriefComparator(order, context));
        List<String> codes = new ArrayList<>();
        for (StockBrief b : list) {
            codes.add(b.getCode());
        }
        return codes;
    }

    @Test
    public void descendingPutsTheBiggestRiseFirstAndSuspendedLast() {
        String suspended = context.getString(com.ss.android.caijing.breadfinance.R.string.suspension);
        // Descending by rate gives b +2.08, a +1.50, c -0.35. s has the largest rise, +9.00%, but
        // is suspended, so it comes last.
        assertEquals(Arrays.asList("b", "a", "c", "s"), sorted(-1,
                brief("a", "+1.50%", "0"), brief("s", "+9.00%", suspended), brief("b", "+2.08%", "0"), brief("c", "-0.35%", "0")));
    }

    @Test
    public void ascendingPutsTheBiggestFallFirstButStillSuspendedLast() {
        // Ascending gives c -0.35, a 1.50, b 2.08, and the delisted s sits last even at -9.00. The
        // bare "1.50" sorts by the same value as a signed rate with a percent suffix.
        String delisted = context.getString(com.ss.android.caijing.breadfinance.R.string.delist);
        // any order other than 1 sorts descending
        assertEquals(Arrays.asList("c", "a", "b", "s"), sorted(1,
                brief("s", "-9.00%", delisted), brief("a", "1.50", "0"), brief("b", "+2.08%", "0"), brief("c", "-0.35%", "0")));
        // Checked with plain-number rates 1 and 2: order 7 yields the same list as order -1.
        assertEquals(sorted(-1, brief("a", "1", "0"), brief("b", "2", "0")), sorted(7, brief("a", "1", "0"), brief("b", "2", "0")));
    }
}
