/*
 * Renders the summary card with total asset, latest profit and total profit, and an eye button
 * that shows or hides all three. The button's selected flag is the single visible/hidden state. It
 * is seeded from the "key_show_asset" preference (default true) and read by updateAmounts and by
 * the click logger. A click flips the flag, saves it to the preference, redraws the amounts, and
 * posts an AssetChangedEvent on the default EventBus with the new state. Then it logs the click.
 * Because product rows read the same preference, this card is where their shown/hidden state is
 * changed.
 */
package com.ss.android.caijing.breadfinance.asset.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.home.Asset
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.AssetChangedEvent
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.textview.AutoSizeTextView
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import com.ss.android.caijing.breadfinance.utils.PreferenceStore
import org.greenrobot.eventbus.EventBus

class AssetSummaryViewHolder(view: View) : ItemViewHolder(view) {

    companion object {

        // Hot-patch redirect consulted by PatchProxy before each method body runs
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val totalAssetText: TextView = view.findViewById<View>(R.id.total_asset) as TextView
    private val latestProfitText: AutoSizeTextView = view.findViewById<View>(R.id.latest_profit) as AutoSizeTextView
    private val totalProfitText: AutoSizeTextView = view.findViewById<View>(R.id.total_profit) as AutoSizeTextView
    private val visibilityButton: ImageView = view.findViewById<View>(R.id.show_hide_asset_button) as ImageView
    private val cardBackground: View = view.findViewById<View>(R.id.bg_card_no_radius) as View
    private val totalAssetMask: View = view.findViewById<View>(R.id.iv_total_asset_mask) as View
    private val latestProfitMask: View = view.findViewById<View>(R.id.iv_latest_profit_mask) as View
    private val totalProfitMask: View = view.findViewById<View>(R.id.iv_total_profit_mask) as View

    fun bind(asset: Asset) {
        if (PatchProxy.isSupport(arrayOf(asset), this, patchRedirect, false, 1800, arrayOf(Asset::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(asset), this, patchRedirect, false, 1800, arrayOf(Asset::class.java), Void.TYPE)
            return
        }

        setupVisibilityToggle(asset)
    }

    private fun setupVisibilityToggle(asset: Asset) {
        if (PatchProxy.isSupport(arrayOf(asset), this, patchRedirect, false, 1801, arrayOf(Asset::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(asset), this, patchRedirect, false, 1801, arrayOf(Asset::class.java), Void.TYPE)
            return
        }

        // The card background is made visible on every bind, and nothing here hides it again.
        cardBackground.visibility = View.VISIBLE
        // This must run before updateAmounts below, because updateAmounts branches on this flag
        // rather than on the preference.
        visibilityButton.isSelected = PreferenceStore.obtain(context).getBoolean("key_show_asset", true)
        // Unlike the product row, which sets its typeface in init, this holder reapplies the Din
        // typeface to all three amounts on each bind.
        totalAssetText.typeface = DinTypefaceLoader.loadTypeface(context)
        latestProfitText.typeface = DinTypefaceLoader.loadTypeface(context)
        totalProfitText.typeface = DinTypefaceLoader.loadTypeface(context)
        updateAmounts(asset)
        // The listener captures this bind's asset, so toggling redraws the figures from the last
        // asset bound. Each bind replaces the listener.
        visibilityButton.setThrottledClickListener {
            // The order matters: flip, persist, redraw, notify, then log. For example, if the
            // amounts were shown (true), a click sets the flag to false and saves false. The masks
            // then appear, the event carries false, and the log reports status "0".
            it.isSelected = !it.isSelected
            PreferenceStore.obtain(context).putBoolean("key_show_asset", it.isSelected)
            updateAmounts(asset)
            EventBus.getDefault().post(AssetChangedEvent(it.isSelected))
            logVisibilityClick()
        }
    }

    private fun logVisibilityClick() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1802, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1802, arrayOf(), Void.TYPE)
            return
        }

        // Status is "1" when amounts are visible and "0" when they are hidden. It is read after
        // the flip, so it records the new state.
        DeviceIdUtils.sendEvent("licai_assets_visible_click", mapOf("status" to if (visibilityButton.isSelected) "1" else "0"))
    }

    private fun updateAmounts(asset: Asset) {
        if (PatchProxy.isSupport(arrayOf(asset), this, patchRedirect, false, 1803, arrayOf(Asset::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(asset), this, patchRedirect, false, 1803, arrayOf(Asset::class.java), Void.TYPE)
            return
        }

        // Text is written only when the amounts are shown. In the hidden branch the old text stays
        // in the views but is not visible.
        if (visibilityButton.isSelected) {
            totalAssetText.text = asset.getTotal_asset()
            latestProfitText.text = asset.getLast_profit()
            totalProfitText.text = asset.getTotal_profit()
            totalAssetText.visibility = View.VISIBLE
            latestProfitText.visibility = View.VISIBLE
            totalProfitText.visibility = View.VISIBLE
            totalAssetMask.visibility = View.GONE
            latestProfitMask.visibility = View.GONE
            totalProfitMask.visibility = View.GONE
        } else {
            // INVISIBLE, rather than GONE, keeps each text view's space in the layout, so the card
            // does not change size while the masks are displayed.
            totalAssetText.visibility = View.INVISIBLE
            latestProfitText.visibility = View.INVISIBLE
            totalProfitText.visibility = View.INVISIBLE
            totalAssetMask.visibility = View.VISIBLE
            latestProfitMask.visibility = View.VISIBLE
            totalProfitMask.visibility = View.VISIBLE
        }
    }

}
