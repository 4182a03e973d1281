/*
 * Fills a purchase result screen from one order result response: status and description text, a
 * link button and a list of cycle rows. bind drives everything; it sets the texts, wires the
 * button to open the response's link and then send a click event, and rebuilds the cycle rows.
 * cycleViews is the only state kept between binds, so that each rebuild can remove the rows the
 * previous one added.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.result

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderStatus
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.cycle.CycleTimelineHolder
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class PurchaseResultViewHolder(view: View) : ViewVisibilityController(view) {
    private val statusText: TextView = view.findViewById(R.id.purchase_result) as TextView
    private val descriptionText: TextView = view.findViewById(R.id.purchase_description) as TextView
    // button
    private val nextPageButton: TextView = view.findViewById(R.id.btn_next_page) as TextView
    // container
    private val progressContainer: LinearLayout? = view.findViewById(R.id.progress_container) as? LinearLayout
    private val cycleViews: MutableList<CycleTimelineHolder> = mutableListOf()


    /**
     * Each call replaces the cycle rows an earlier call added to the container.
     */
    fun bind(response: PurchaseOrderResultResponse) {
        statusText.text = response.purchase_info.order_status_desc
        descriptionText.text = when(response.purchase_info.order_status) {
            // A failed order shows the payment failure reason; every other status shows the
            // product name.
            PurchaseOrderStatus.BUYFAIL-> response.pay_info.failed_reason
            else -> response.product_info.product_name
        }
        nextPageButton.text = response.jump_link_info.name
        // The listener captures this response, so a later bind replaces it with one tied to the
        // new response.
        nextPageButton.setOnClickListener {
            RouteLauncher.openUrl(context, response.jump_link_info.url)
            trackClick(response)
        }
        addCycleViews(response)
    }

    private fun addCycleViews(response: PurchaseOrderResultResponse) {
        // Removes only rows this holder added earlier, leaving any other children of the container
        // in place.
        cycleViews.forEach { progressContainer?.removeView(it.view) }
        cycleViews.clear()
        // The second bind flag is false only for the first row and the third only for the last;
        // with 3 entries the rows get (false, true), (true, true), (true, false), and a single
        // entry gets (false, false).
        response.cycle_info_list.forEachIndexed { index, data ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_purchase_succeed, null, false)
            // If the container is absent, rows are still inflated and bound but never attached.
            progressContainer?.addView(view)
            CycleTimelineHolder(view).bind(data,
                    index != 0,
                    index != response.cycle_info_list.size - 1)
            // This holder is built anew on the same view and is kept only so its view can be
            // removed on the next bind.
            cycleViews.add(CycleTimelineHolder(view))
        }
    }


    private fun trackClick(response: PurchaseOrderResultResponse) {
        // The when covers exactly the three statuses and maps each one to the label sent as the
        // status parameter, alongside the product name.
        DeviceIdUtils.sendEvent("licai_purchase_result_button_click",
                "status" to when(response.purchase_info.order_status){
                    PurchaseOrderStatus.BUYSUCC -> "购买成功"
                    PurchaseOrderStatus.BUYFAIL -> "购买失败"
                    PurchaseOrderStatus.PAYING -> "处理中"
                },
                "item_name" to response.product_info.product_name)
    }
}
