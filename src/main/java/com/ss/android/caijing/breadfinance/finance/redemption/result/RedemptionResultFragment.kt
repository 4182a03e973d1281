/*
 * Shows the outcome of one redemption order. initViews reads the order id and finds the title bar
 * and the two result layouts, onContentViewCreated shows the loading view, and loadData asks the
 * presenter to fetch the result. The presenter answers with onOrderResult, which clears the
 * abnormal views and fills the succeed or failed layout through a RedemptionResultWrapper.
 * Otherwise it calls showError or showNetworkError; both show an error view whose retry fetches
 * the same order again. orderId and the lateinit views are set only in initViews, so they must be
 * filled before loadData or any callback runs.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.result

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderResultResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionOrderStatus
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar

class RedemptionResultFragment : BaseLoadingFragment<RedemptionResultPresenter>(), RedemptionResultView {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These lateinit views are set in initViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: StandardTitleBar
    private lateinit var loadingView: LoadingView
    private lateinit var layoutFailed: ConstraintLayout
    private lateinit var layoutSucceed: ConstraintLayout

    /**
     * Each handled response gets a new instance, created and bound in updateStatusViews.
     */
    private lateinit var redemptionResultWrapper: RedemptionResultWrapper
    /**
     * This id is sent as order_no. It stays "0" when no order_id param is passed, because
     * getStringParam is given "0" as its default.
     */
    private var orderId = "0"

    override fun createPresenter(context: Context): RedemptionResultPresenter {
        return if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 3398, arrayOf(Context::class.java), RedemptionResultPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 3398, arrayOf(Context::class.java), RedemptionResultPresenter::class.java) as RedemptionResultPresenter
        } else {
            RedemptionResultPresenter(context)
        }
    }

    override fun getLayoutId(): Int {
        // The ids looked up in initViews must exist in this layout, since an absent id makes the
        // non-null casts there throw.
        return R.layout.fragment_purchase_result
    }

    override fun initViews(root: View) {
        if (PatchProxy.isSupport(arrayOf(root), this, quickRedirect, false, 3399, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(root), this, quickRedirect, false, 3399, arrayOf(View::class.java), Void.TYPE)
        } else {
            orderId = getStringParam("order_id", "0")

            loadingView = root.findViewById<View>(R.id.loading) as LoadingView
            titleBar = root.findViewById<View>(R.id.title_bar) as StandardTitleBar
            titleBar.setActivity(activity)

            layoutFailed = root.findViewById<View>(R.id.layout_purchase_failed) as ConstraintLayout
            layoutSucceed = root.findViewById<View>(R.id.layout_purchase_succeed) as ConstraintLayout
        }
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, quickRedirect, false, 3400, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, quickRedirect, false, 3400, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            showLoadingView()
        }
    }

    override fun loadData() {
        if (PatchProxy.isSupport(emptyArray(), this, quickRedirect, false, 3401, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, quickRedirect, false, 3401, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            // The fetch uses the orderId read in initViews.
            getPresenter().fetchRedemptionResult(orderId)
        }
    }

    override fun onContentViewReady(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, quickRedirect, false, 3402, arrayOf(View::class.java), Void.TYPE)) {
            // Only the redirect check runs here; without a redirect the method does nothing.
            PatchProxy.accessDispatch(arrayOf(contentView), this, quickRedirect, false, 3402, arrayOf(View::class.java), Void.TYPE)
        }
    }

    override fun onOrderResult(response: RedemptionOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 3403, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 3403, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)
        } else {
            dismissAllAbnormalViews()
            // Showing the layouts comes after clearing the abnormal views, so the result is not
            // left under them.
            updateStatusViews(response)
        }
    }

    override fun showNetworkError() {
        if (PatchProxy.isSupport(emptyArray(), this, quickRedirect, false, 3404, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, quickRedirect, false, 3404, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            // When showErrorView invokes this callback, it puts the loading view back and repeats
            // the fetch for the same orderId. It returns true to mark the message handled.
            showErrorView(object : Handler.Callback {
                override fun handleMessage(message: Message): Boolean {
                    if (PatchProxy.isSupport(arrayOf(message), this, quickRedirect, false, 3409, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return PatchProxy.accessDispatch(arrayOf(message), this, quickRedirect, false, 3409, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    }
                    showLoadingView()
                    getPresenter().fetchRedemptionResult(orderId)
                    return true
                }
            })
        }
    }

    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, quickRedirect, false, 3405, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, quickRedirect, false, 3405, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)
        } else {
            // code and msg are ignored. Every error, including the presenter's showError(1, ""),
            // ends in the same retryable error view.
            showNetworkError()
        }
    }

    private fun updateStatusViews(response: RedemptionOrderResultResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 3406, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 3406, arrayOf(RedemptionOrderResultResponse::class.java), Void.TYPE)
        } else {
            val orderStatus = response.redeem_info.order_status
            // For REDEEMING, layoutSucceed is VISIBLE and layoutFailed is GONE, and REDEEMFAIL is
            // the reverse. Any other status sets both to GONE.
            layoutSucceed.visibility = if (orderStatus == RedemptionOrderStatus.REDEEMING) View.VISIBLE else View.GONE
            layoutFailed.visibility = if (orderStatus == RedemptionOrderStatus.REDEEMFAIL) View.VISIBLE else View.GONE

            // Every status other than REDEEMING picks layoutFailed. For an unlisted status, the
            // wrapper fills a layout that the lines above just hid.
            val container = when (orderStatus) {
                RedemptionOrderStatus.REDEEMING -> layoutSucceed
                RedemptionOrderStatus.REDEEMFAIL -> layoutFailed
                else -> layoutFailed
            }
            // The chosen container must hold the ids that RedemptionResultWrapper looks up in its
            // constructor.
            redemptionResultWrapper = RedemptionResultWrapper(container)
            redemptionResultWrapper.bind(response)

            onResponseHandled(response)
        }
    }

    private fun onResponseHandled(response: RedemptionOrderResultResponse) {
    }
}
