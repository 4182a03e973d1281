/*
 * Shows the outcome of one purchase order. initViews reads the order id argument and finds the
 * title bar and the three status layouts; onContentViewCreated puts up the loading view, and
 * loadData asks the presenter to fetch the result for that id. The presenter answers through
 * showResult, which calls dismissAllAbnormalViews and lets updateLayout reveal only the layout for
 * the order status, bind it and log a page-show event. showError and onNetworkUnavailable both
 * lead to an error view whose retry repeats the fetch. The lateinit view fields must be set by
 * initViews before any result is shown.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.result

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderResultResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseOrderStatus
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import java.util.HashMap

class PurchaseResultFragment : BaseLoadingFragment<PurchaseResultPresenter>(), PurchaseResultView {

    private lateinit var titleBar : StandardTitleBar
    private lateinit var loadingView : LoadingView
    /**
     * Replaced by a new PurchaseResultViewHolder on each updateLayout call, so only the latest
     * response stays bound.
     */
    private lateinit var purchaseResultWrapper : PurchaseResultViewHolder
    /**
     * The three status layouts are set in initViews and toggled together in updateLayout; as
     * lateinit fields they must be set before any result is shown.
     */
    private lateinit var layoutFailed : ConstraintLayout
    private lateinit var layoutOngoing : ConstraintLayout
    private lateinit var layoutSucceed : ConstraintLayout

    /**
     * createPresenter delegates here, so the presenter is created through this guarded method;
     * getPresenter later casts getMvpPresenter back to this type.
     */
    public fun newPresenter(context: Context): PurchaseResultPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 3297, arrayOf<Class<*>>(Context::class.java), PurchaseResultPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 3297, arrayOf<Class<*>>(Context::class.java), PurchaseResultPresenter::class.java) as PurchaseResultPresenter
        }
        return PurchaseResultPresenter(context)
    }

    /**
     * Only cleared, by clearViewCache; while it is null, the ?. call there does nothing.
     */
    private var cachedViews: HashMap<Any, Any>? = null
    /**
     * Holds "0" until initViews overwrites it; loadData and the retry callback both send this
     * value to the presenter.
     */
    private var orderId: String = "0"

    public override fun initViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf(parent), this, changeQuickRedirect, false, 3298, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parent), this, changeQuickRedirect, false, 3298, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }

        val keyOrderId = "order_id"
        // Same key that PurchaseResultActivity.createIntent writes; "0" is passed as the default.
        orderId = getStringArgument(keyOrderId, "0")

        loadingView = parent.findViewById(R.id.loading) as LoadingView
        titleBar = (parent.findViewById(R.id.title_bar) as StandardTitleBar).apply { setActivity(getActivity()) }
        layoutFailed = parent.findViewById(R.id.layout_purchase_failed) as ConstraintLayout
        layoutOngoing = parent.findViewById(R.id.layout_purchase_ongoing) as ConstraintLayout
        layoutSucceed = parent.findViewById(R.id.layout_purchase_succeed) as ConstraintLayout

    }

    public override fun onContentViewCreated(contentView: View, savedInstance: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstance), this, changeQuickRedirect, false, 3299, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstance), this, changeQuickRedirect, false, 3299, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }

        // This only shows the loading state. The request itself is started from loadData.
        showLoadingView()

    }

    /**
     * Reuses orderId as read in initViews; the presenter reports back through showResult,
     * showError or onNetworkUnavailable.
     */
    public override fun loadData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3300, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3300, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        getPresenter(this).fetchPurchaseResult(orderId)
    }

    override fun showResult(response: PurchaseOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 3302, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 3302, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)
            return
        }

        dismissAllAbnormalViews()
        updateLayout(response)
    }

    public override fun onNetworkUnavailable() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3303, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3303, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        // retry: show loading again and reload the order result
        showErrorView(object : Handler.Callback {
            // Returning true tells the Handler that no further handling is needed.
            override fun handleMessage(msg: Message): Boolean {
                if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 3309, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType)) {
                    return PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 3309, arrayOf<Class<*>>(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                }
                showLoadingView()
                // Inside the anonymous callback, the companion accessors reach the fragment's
                // presenter and its private orderId, so a retry sends the same order id as
                // loadData.
                getPresenter(this@PurchaseResultFragment).fetchPurchaseResult(getOrderId(this@PurchaseResultFragment))
                return true
            }
        })
    }

    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, changeQuickRedirect, false, 3304, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, changeQuickRedirect, false, 3304, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE)
            return
        }

        // Both code and msg are ignored: any error reported here, including the presenter's code 1
        // with an empty message, shows the same retry view as a lost network.
        onNetworkUnavailable()
    }

    private fun updateLayout(response: PurchaseOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 3305, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 3305, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)
            return
        }

        // Example: BUYSUCC makes layoutSucceed VISIBLE and the other two GONE, then binds the
        // response into layoutSucceed; PAYING does the same for layoutOngoing.
        val orderStatus = response.purchase_info.order_status
        layoutSucceed.visibility = if (orderStatus == PurchaseOrderStatus.BUYSUCC) View.VISIBLE else View.GONE
        layoutFailed.visibility = if (orderStatus == PurchaseOrderStatus.BUYFAIL) View.VISIBLE else View.GONE
        layoutOngoing.visibility = if (orderStatus == PurchaseOrderStatus.PAYING) View.VISIBLE else View.GONE

        val layout = when (orderStatus) {
            PurchaseOrderStatus.BUYSUCC -> layoutSucceed
            PurchaseOrderStatus.BUYFAIL -> layoutFailed
            PurchaseOrderStatus.PAYING -> layoutOngoing
            else -> layoutFailed
        }

        // The holder is built over whichever layout the when picked and is bound at once, so its
        // content matches the status shown.
        purchaseResultWrapper = PurchaseResultViewHolder(layout).apply { bind(response) }

        // Tracking runs after binding, once per showResult call, including each retry that
        // succeeds.
        trackPageShow(response)
    }

    private fun trackPageShow(response: PurchaseOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 3306, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 3306, arrayOf<Class<*>>(PurchaseOrderResultResponse::class.java), Void.TYPE)
            return
        }

        // Sends licai_purchase_result_page_show with a status label for the order status and the
        // product name as item_name; used as a value, the when must be exhaustive, so its three
        // branches cover every PurchaseOrderStatus.
        DeviceIdUtils.sendEvent("licai_purchase_result_page_show",
                "status" to when (response.purchase_info.order_status) {
                    PurchaseOrderStatus.BUYSUCC -> "购买成功"
                    PurchaseOrderStatus.BUYFAIL -> "购买失败"
                    PurchaseOrderStatus.PAYING -> "处理中"
                },
                "item_name" to response.product_info.product_name
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_result
    }

    public override fun createPresenter(context: Context): PurchaseResultPresenter {
        return newPresenter(context)
    }

    /**
     * Has no work of its own beyond the guard.
     */
    public override fun onViewReady(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, changeQuickRedirect, false, 3301, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView), this, changeQuickRedirect, false, 3301, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }

    }

    public override fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3308, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3308, arrayOf<Class<*>>(), Void.TYPE)
            return
        }

        cachedViews?.clear()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * The cast relies on createPresenter returning a PurchaseResultPresenter; a presenter of
         * another type would throw ClassCastException here.
         */
        public fun getPresenter(fragment: PurchaseResultFragment): PurchaseResultPresenter {
            return fragment.getMvpPresenter() as PurchaseResultPresenter
        }

        /**
         * Exposes the private orderId to code outside the instance, such as the retry callback in
         * onNetworkUnavailable.
         */
        public fun getOrderId(fragment: PurchaseResultFragment): String {
            return fragment.orderId
        }

        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
