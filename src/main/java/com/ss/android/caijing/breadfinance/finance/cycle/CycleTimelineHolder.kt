/*
 * Fills one timeline row for a cycle event. bind writes the date and event text from CycleInfo and
 * shows or hides the connector lines above and below the dot, based on the flags the caller
 * passes. The views are looked up once at construction and then reused on every bind, so one
 * holder can be bound again with new data.
 */
package com.ss.android.caijing.breadfinance.finance.cycle

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.order.CycleInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController

class CycleTimelineHolder(view: View) : ViewVisibilityController(view) {

    /**
     * The findViewById results are cast without a check, so building the holder on a layout that
     * lacks these ids fails at construction.
     */
    private val dotLineUp = view.findViewById(R.id.dot_line_up) as View
    private val dotLineBelow = view.findViewById(R.id.dot_line_below) as View
    private val purchaseStatusDate = view.findViewById(R.id.purchase_status_date) as TextView
    private val purchaseStatus = view.findViewById(R.id.purchase_status) as TextView

    fun bind(info: CycleInfo, showLineUp: Boolean, showLineBelow: Boolean) {
        // Robust passes boolean arguments boxed as bytes
        if (PatchProxy.isSupport(arrayOf(info, (if (showLineUp) 1 else 0).toByte(), (if (showLineBelow) 1 else 0).toByte()), this, patchRedirect, false, 3224,
                        arrayOf(CycleInfo::class.java, Boolean::class.java, Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(info, (if (showLineUp) 1 else 0).toByte(), (if (showLineBelow) 1 else 0).toByte()), this, patchRedirect, false, 3224,
                    arrayOf(CycleInfo::class.java, Boolean::class.java, Boolean::class.java), Void.TYPE)
            return
        }
        purchaseStatusDate.text = info.date
        purchaseStatus.text = info.event
        // GONE rather than INVISIBLE takes a hidden connector out of the layout, so it takes up no
        // space.
        dotLineUp.visibility = if (showLineUp) View.VISIBLE else View.GONE
        dotLineBelow.visibility = if (showLineBelow) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Every PatchProxy check in bind reads this static field, which stays null unless it is
         * assigned.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
