/*
 * Renders one asset product row: the product name, plus three amount fields that show the
 * product's figures or a hide placeholder, depending on the "key_show_asset" preference. That
 * preference defaults to true, and AssetSummaryViewHolder writes it. The preference is read only
 * inside bind, so a row reflects a toggle only after it is bound again. Tapping the row opens the
 * product url and then records a click event carrying the product name. The two earnings fields
 * are coloured by the leading sign of their text.
 */
package com.ss.android.caijing.breadfinance.asset.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.asset.AssetProduct
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

class AssetProductViewHolder(view: View) : ItemViewHolder(view) {

    companion object {

        // Hot-patch redirect consulted by PatchProxy before each method body runs
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val productNameText: TextView = view.findViewById<View>(R.id.tv_product_name) as TextView
    private val totalEarningsText: TextView = view.findViewById<View>(R.id.tv_total_earnings) as TextView
    private val latestEarningsText: TextView = view.findViewById<View>(R.id.tv_latest_earnings) as TextView
    private val assetsText: TextView = view.findViewById<View>(R.id.tv_assets) as TextView

    init {
        // The Din typeface is applied once, when the holder is created, so rebinding a recycled
        // row does not reload it.
        totalEarningsText.typeface = DinTypefaceLoader.loadTypeface(context)
        latestEarningsText.typeface = DinTypefaceLoader.loadTypeface(context)
        assetsText.typeface = DinTypefaceLoader.loadTypeface(context)
    }

    fun bind(product: AssetProduct) {
        if (PatchProxy.isSupport(arrayOf(product), this, patchRedirect, false, 1796, arrayOf(AssetProduct::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(product), this, patchRedirect, false, 1796, arrayOf(AssetProduct::class.java), Void.TYPE)
            return
        }

        productNameText.text = product.name
        // The listener is replaced on every bind and captures the product passed in, so a recycled
        // row opens the url of the product it was bound to most recently.
        itemView.setThrottledClickListener {
            RouteLauncher.openUrl(context, product.url)
            logItemClick(product.name)
        }
        // A missing preference counts as true, so amounts are shown until the user has hidden
        // them.
        if (PreferenceStore.obtain(context).getBoolean("key_show_asset", true)) {
            totalEarningsText.text = product.total_profit
            latestEarningsText.text = product.last_profit
            assetsText.text = product.total_asset

            // Colour is set only in this branch. The hidden branch below resets both earnings
            // colours to text_title, so a recycled row does not keep a red or green colour from an
            // earlier bind. assetsText is never recoloured here.
            applyProfitColor(product.last_profit, latestEarningsText)
            applyProfitColor(product.total_profit, totalEarningsText)
        } else {
            totalEarningsText.text = context.getString(R.string.assets_hide)
            totalEarningsText.setTextColor(ContextCompat.getColor(context, R.color.text_title))
            latestEarningsText.text = context.getString(R.string.assets_hide)
            latestEarningsText.setTextColor(ContextCompat.getColor(context, R.color.text_title))
            assetsText.text = context.getString(R.string.assets_hide)
        }
    }

    /**
     * Only the first character decides the colour. For example, "-12.30" becomes tag_green,
     * "+5.00" becomes tag_red, and "0.00" or an empty string falls to text_title. A negative value
     * written without a leading "-" is not detected.
     */
    private fun applyProfitColor(value: String, text: TextView) {
        if (PatchProxy.isSupport(arrayOf(value, text), this, patchRedirect, false, 1797, arrayOf(String::class.java, TextView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value, text), this, patchRedirect, false, 1797, arrayOf(String::class.java, TextView::class.java), Void.TYPE)
            return
        }

        if (value.startsWith("-")) {
            text.setTextColor(ContextCompat.getColor(context, R.color.tag_green))
        } else if (value.startsWith("+")) {
            text.setTextColor(ContextCompat.getColor(context, R.color.tag_red))
        } else {
            text.setTextColor(ContextCompat.getColor(context, R.color.text_title))
        }
    }

    private fun logItemClick(itemName: String) {
        if (PatchProxy.isSupport(arrayOf(itemName), this, patchRedirect, false, 1798, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(itemName), this, patchRedirect, false, 1798, arrayOf(String::class.java), Void.TYPE)
            return
        }

        // The event carries the product name under "item_name". It is sent after the url has been
        // opened, within the same click.
        DeviceIdUtils.sendEvent("licai_assets_item_click", mapOf("item_name" to itemName))
    }
}
