/*
 * Makes the look-around text a link: tapping it opens the url of the bound AssetLink and then
 * records a go-buy click event. Nothing else in the row is changed by bind.
 */
package com.ss.android.caijing.breadfinance.asset.viewholder

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.asset.model.AssetLink
import com.ss.android.caijing.breadfinance.base.ItemViewHolder
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class LookAroundViewHolder(view: View) : ItemViewHolder(view) {

    companion object {

        // Hot-patch redirect consulted by PatchProxy before each method body runs
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val lookAroundText: TextView = view.findViewById<View>(R.id.tv_look_around) as TextView

    fun bind(data: AssetLink) {
        if (PatchProxy.isSupport(arrayOf(data), this, patchRedirect, false, 1790, arrayOf(AssetLink::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, patchRedirect, false, 1790, arrayOf(AssetLink::class.java), Void.TYPE)
            return
        }

        // Only the text view is clickable, not the whole item. The listener is replaced on each
        // bind, and the url is read from the captured link when the tap happens, not when bind
        // runs.
        lookAroundText.setThrottledClickListener {
            RouteLauncher.openUrl(context, data.getUrl())
            logGoBuyClick()
        }
    }

    private fun logGoBuyClick() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 1791, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 1791, arrayOf(), Void.TYPE)
            return
        }

        // The event is sent with no parameters, so it does not record which link was opened.
        DeviceIdUtils.sendEvent("licai_assets_gobuy_button_click")
    }

}
