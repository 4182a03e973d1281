/*
 * Fills one result container from a RedemptionOrderResultResponse. The constructor looks up the
 * status, description and button text views and an optional progress container. bind sets the
 * texts, wires the button to open the response's jump link, and then calls renderCycleItems. That
 * method inflates one timeline row for each cycle_info_list entry into the progress container. The
 * added rows are kept, so a later bind on the same wrapper removes them before adding new ones.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.result

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderStatus
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.cycle.CycleTimelineHolder

class RedemptionResultWrapper(view: View) : ViewVisibilityController(view) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    private val resultText = view.findViewById<View>(R.id.purchase_result) as TextView
    private val descriptionText = view.findViewById<View>(R.id.purchase_description) as TextView
    private val nextPageButton = view.findViewById<View>(R.id.btn_next_page) as TextView
    /**
     * This is a nullable cast: when the container has no LinearLayout under this id, rows are
     * inflated but never attached.
     */
    private val progressContainer = view.findViewById<View>(R.id.progress_container) as? LinearLayout
    private val cycleItems = mutableListOf<CycleTimelineHolder>()
    /**
     * These are the rows this wrapper added to progressContainer, so the next renderCycleItems can
     * remove exactly those.
     */
    private val cycleRows = mutableListOf<View>()

    fun bind(response: RedemptionOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 3413, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 3413, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)
        } else {
            resultText.text = response.redeem_info.order_status_desc
            // A failed order shows failed_reason; every other status shows the product name.
            descriptionText.text = if (response.redeem_info.order_status == RedemptionOrderStatus.REDEEMFAIL) {
                response.redeem_info.failed_reason
            } else {
                response.product_info.product_name
            }
            nextPageButton.text = response.jump_link_info.name
            // Each bind replaces the previous listener, and a click uses the jump link of the
            // response from the latest bind.
            nextPageButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.isSupport(arrayOf(view), this, quickRedirect, false, 3415, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(view), this, quickRedirect, false, 3415, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        RouteLauncher.openUrl(getContext(), response.jump_link_info.url)
                        onResponseChanged(response)
                    }
                }
            })

            renderCycleItems(response)
        }
    }

    private fun renderCycleItems(response: RedemptionOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 3414, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 3414, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)
        } else {
            // Only rows this wrapper added earlier are removed, so rebinding does not duplicate
            // them.
            cycleRows.forEach { progressContainer?.removeView(it) }
            cycleRows.clear()
            cycleItems.clear()
            // An empty cycle_info_list leaves the container with no rows.
            response.cycle_info_list.forEachIndexed { i, item ->
                val root = LayoutInflater.from(getContext()).inflate(R.layout.item_purchase_succeed, null, false)
                progressContainer?.addView(root)
                cycleRows.add(root)
                CycleTimelineHolder(root).apply {
                    // The two flags tell whether a row has one before it and one after it. For
                    // three items they are (false, true), (true, true) and (true, false), and a
                    // single item gets (false, false).
                    bind(item, i != 0, i != response.cycle_info_list.size - 1)
                }
                cycleItems.add(CycleTimelineHolder(root))
            }
        }
    }

    private fun onResponseChanged(response: RedemptionOrderResultResponse) {
    }
}
