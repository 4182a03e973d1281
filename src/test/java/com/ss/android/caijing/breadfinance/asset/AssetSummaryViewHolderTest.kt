/*
 * Inflates the asset summary layout, binds fixed amounts and taps the eye button to check which
 * views are hidden and what a card built later shows. Each call to card() builds a fresh view and
 * holder, so the second card can only reflect the stored choice, not state left in the first view.
 */
package com.ss.android.caijing.breadfinance.asset

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.Asset
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.viewholder.AssetSummaryViewHolder
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The summary card of My assets: the eye hides the amounts, and the choice is kept for the next time. */
@RunWith(RobolectricTestRunner::class)
class AssetSummaryViewHolderTest {
    private fun card(): Pair<View, AssetSummaryViewHolder> {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.include_home_with_asset, null)
        // The first Asset value is what total_asset must show; bind runs before the pair is
        // returned, so callers always get a filled card.
        return view to AssetSummaryViewHolder(view).also { it.bind(Asset("2,000.00", "0.35", "12.80")) }
    }

    /** The store outlives this test's application: show the amounts again for the tests after. */
    @After
    fun showAmountsAgain() {
        PreferenceStore.obtain(RuntimeEnvironment.getApplication()).put("key_show_asset", true)
    }

    @Test
    fun theEyeHidesTheAmountsAndTheChoiceIsKept() {
        val (view, _) = card()
        assertEquals("2,000.00", view.findViewById<TextView>(R.id.total_asset).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.total_profit).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_total_asset_mask).visibility)

        // the eye shows whether the amounts are shown
        val eye = view.findViewById<ImageView>(R.id.show_hide_asset_button)
        // drawable.current is the drawable in use at this moment, so comparing it before and after
        // the click shows that the icon changed.
        val shown = eye.drawable.current
        eye.performClick()
        assertNotSame(shown, eye.drawable.current)
        // Hidden amounts become INVISIBLE, not GONE, while their mask turns VISIBLE.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.total_asset).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_total_asset_mask).visibility)

        // A new card built after the tap starts hidden, and latest_profit is masked as well, so
        // the stored choice covers more than the total.
        val (again, _) = card()
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.latest_profit).visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_latest_profit_mask).visibility)
    }
}
