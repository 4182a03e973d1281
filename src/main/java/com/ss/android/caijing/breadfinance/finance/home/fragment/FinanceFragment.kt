/*
 * Shows the finance home screen, a top product card and a product list, filled first from a cached
 * response and then from the network. loadData shows the loading view and asks FinancePresenter
 * for the cache. A network fetch starts each time the fragment becomes visible and on each
 * PendingCallbackState event from the EventBus. Both paths report back through updateFinanceHome
 * or showError. mResponse keeps the last response that was bound, and that decides whether a later
 * network error shows a retry view. Only responses that come from the network are written back to
 * the cache.
 */
package com.ss.android.caijing.breadfinance.finance.home.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.caijing.breadapi.response.fortune.FinanceResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.finance.home.presenter.FinancePresenter
import com.ss.android.caijing.breadfinance.finance.home.view.FinanceView
import com.ss.android.caijing.breadfinance.finance.home.wrapper.ProductListWrapper
import com.ss.android.caijing.breadfinance.finance.home.wrapper.ProductSummaryWrapper
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinanceFragment : BaseLoadingFragment<FinancePresenter>(), FinanceView {
    private lateinit var titleBar: StandardTitleBar
    private lateinit var loadingView: LoadingView

    private lateinit var topCardWrapper: ProductSummaryWrapper
    private lateinit var productsWrapper: ProductListWrapper

    /**
     * Last response bound to the wrappers. It stays null until a response with a non-empty top
     * product title and profit arrives, so showError can tell whether anything is on screen yet.
     */
    private var mResponse: FinanceResponse? = null

    override fun createPresenter(context: Context): FinancePresenter {
        return FinancePresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_finance

    override fun initData(contentView: View, savedInstanceState: Bundle?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received across the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onContentViewCreated(contentView: View) {
    }

    override fun initViews(parent: View) {
        super.initViews(parent)
        titleBar = parent.findViewById(R.id.title_bar) as StandardTitleBar
        titleBar.setTitle(context.getString(R.string.finance))
        titleBar.setActivity(activity)
        loadingView = parent.findViewById(R.id.loading) as LoadingView
        topCardWrapper = ProductSummaryWrapper(parent.findViewById(R.id.layout_top_card) as View)
        productsWrapper = ProductListWrapper(parent.findViewById(R.id.ll_products) as View)
    }

    /**
     * The cache read starts before any network result is known. A missing or stale cache comes
     * back as ERROR_PULL_FINANCE_HOME_DATA_FROM_NET in showError.
     */
    override fun loadData() {
        loadingView.showLoading()
        (getPresenter() as FinancePresenter).loadCachedFinance()
    }

    /**
     * Fetches from the network on every transition to visible, so returning to the screen
     * refreshes data even when cached content is already shown.
     */
    override fun onBecomeVisible() {
        super.onBecomeVisible()
        (getPresenter() as FinancePresenter).fetchFinanceHome()
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        reportStayTime()
    }

    /**
     * Sends the span between the base class's visibleStartTime and invisibleStartTime as a decimal
     * string under stay_time; for example, 5000 and 12000 give "7000".
     */
    private fun reportStayTime() {
        val extra = Pair("stay_time", (invisibleStartTime - visibleStartTime).toString())
        DeviceIdUtils.sendEvent("jingxuanlicai_page_visit", extra)
    }

    /**
     * Delivered on the main thread. Any BaseState other than PendingCallbackState is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is PendingCallbackState) {
            (getPresenter() as FinancePresenter).fetchFinanceHome()
        }
    }

    override fun showError(errorCode: Int, msg: String) {
        // Offer a retry only when offline or when nothing has been shown yet
        when (errorCode) {
            // Raised for a missing, stale or unreadable cache. When NetworkUtils.c(context)
            // returns true, nothing changes here and the loading view stays up; otherwise the
            // retry view is shown.
            FinancePresenter.ERROR_PULL_FINANCE_HOME_DATA_FROM_NET -> if (NetworkUtils.c(context)) {
                return
            } else {
                showRetryView()
            }
            // Network failure: if a response is already bound, the error is dropped and the old
            // content stays; if nothing is bound, the retry view is shown.
            FinancePresenter.ERROR_PULL_FINANCE_HOME_DATA -> if (mResponse == null) {
                showRetryView()
            }
            else -> {
            }
        }
    }

    /**
     * When the error view invokes this callback, loading is shown again and a network fetch
     * starts. Returning true marks the message as handled.
     */
    private fun showRetryView() {
        showErrorView(object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                showLoading()
                (getPresenter() as FinancePresenter).fetchFinanceHome()
                return true
            }
        })
    }

    override fun updateFinanceHome(data: FinanceResponse, fromCache: Boolean) {
        // A response whose top product lacks a profit or a title counts as empty. The empty view
        // is shown, mResponse keeps its previous value and nothing is cached.
        if (data.top_product.profit.isEmpty() || data.top_product.title.isEmpty()) {
            loadingView.showEmpty()
            return
        }
        mResponse = data
        dismissAllAbnormalViews(false)
        topCardWrapper.bindProduct(data.top_product)
        productsWrapper.bindProducts(data.products)
        // Cached data is not saved again, so its timestamp keeps the time of the original network
        // fetch and the one-day limit in loadCachedFinance still counts from then.
        if (!fromCache) {
            (getPresenter() as FinancePresenter).cacheFinanceResponse(data)
        }
    }
}
