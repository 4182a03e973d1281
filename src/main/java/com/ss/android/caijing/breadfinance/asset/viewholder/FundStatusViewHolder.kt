/*
 * Shows a fund status notice's description. It makes the row a link only when the notice carries a
 * non-empty url. With a url, the arrow is shown, and a tap opens the url and then records a fund
 * status click event. Without one, the arrow is hidden and any earlier click listener is removed,
 * so a recycled row does not keep a previous notice's link.
 */
package com.ss.android.caijing.breadfinance.asset.viewholder

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.model.AssetNotice
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class FundStatusViewHolder(view: View) : ItemViewHolder(view) {

    companion object {

        // Hot-patch redirect consulted by PatchProxy before each method body runs
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val inReviewText: TextView = view.findViewById<View>(R.id.tv_in_review) as TextView
    private val arrowView: View = view.findViewById<View>(R.id.iv_arrow) as View

    fun bind(data: AssetNotice) {
        if (PatchProxy.isSupport(arrayOf(data), this, patchRedirect, false, 1793, arrayOf(AssetNotice::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, patchRedirect, false, 1793, arrayOf(AssetNotice::class.java), Void.TYPE)
            return
        }

        inReviewText.text = data.getDesc()
        // Only a non-empty url makes the item clickable
        data.getUrl().let { urlString ->
            if (urlString.isNotEmpty()) urlString else null
        }?.apply {
            // Inside apply, this is the non-empty url string. The same value is passed to
            // RouteLauncher at click time.
            arrowView.visibility = View.VISIBLE
            itemView.setThrottledClickListener {
                RouteLauncher.openUrl(context, this)
                logFundStatusClick()
            }
        } ?: run {
            arrowView.visibility = View.GONE
            // Clearing the listener undoes a listener set by an earlier bind of this recycled
            // holder.
            itemView.setOnClickListener(null)
        }
    }

    private fun logFundStatusClick() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1794, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1794, arrayOf(), Void.TYPE)
            return
        }

        DeviceIdUtils.sendEvent("licai_assets_fund_status_click")
    }
}
