/*
 * Shows the fortune home screen with a top product card, a product list and a bottom card. The
 * presenter delivers FortuneResponse data through updateFortuneHome. loadData asks the presenter
 * for cached data and then a fetch, and it fetches again when the fragment becomes visible and
 * when a PendingCallbackState arrives on the default EventBus. The fragment stays registered on
 * the bus from onCreate to onDestroy. The lateinit views are assigned in initViews, so loadData
 * and updateFortuneHome throw if they run before it.
 */
package com.ss.android.caijing.breadfinance.fortune.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.fortune.presenter.FortuneHomePresenter
import com.ss.android.caijing.breadfinance.fortune.view.FortuneView
import com.ss.android.caijing.breadfinance.fortune.wrapper.FortuneBottomCardWrapper
import com.ss.android.caijing.breadfinance.fortune.wrapper.ProductListWrapper
import com.ss.android.caijing.breadfinance.fortune.wrapper.ProductViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FortuneFragment : BaseLoadingFragment<FortuneHomePresenter>(), FortuneView {

    private lateinit var loadingView: LoadingView
    private lateinit var topCardWrapper: ProductViewHolder
    private lateinit var productsWrapper: ProductListWrapper
    private lateinit var bottomCard: FortuneBottomCardWrapper

    override fun createPresenter(context: Context): FortuneHomePresenter {
        return FortuneHomePresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fortune
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Paired with the unregister in onDestroy; without it the bus would keep the destroyed
        // fragment and keep calling onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initViews(parent: View) {
        super.initViews(parent)
        loadingView = parent.findViewById(R.id.loading)

        topCardWrapper = ProductViewHolder(parent.findViewById(R.id.layout_top_card))
        productsWrapper = ProductListWrapper(parent.findViewById(R.id.ll_products))
        bottomCard = FortuneBottomCardWrapper(parent.findViewById(R.id.layout_bottom_card))
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
    }

    override fun loadData() {
        presenter.loadCachedData()
        presenter.fetchHomeData()
        // The loading view is shown after both requests are started; updateFortuneHome later
        // replaces it with content or the empty state.
        loadingView.showLoading()
    }

    override fun onContentViewReady(contentView: View) {
    }

    override fun onBecomeVisible() {
        super.onBecomeVisible()
        // Refetches on every visibility change, so returning to the tab refreshes the data.
        presenter.fetchHomeData()
    }

    /**
     * MAIN delivery keeps the presenter call on the UI thread; BaseState events other than
     * PendingCallbackState are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is PendingCallbackState) {
            presenter.fetchHomeData()
        }
    }

    override fun showError(code: Int, msg: String) {
    }

    override fun updateFortuneHome(data: FortuneResponse, fromCache: Boolean) {
        // An empty period on the top product counts as having no licai data, so the empty state is
        // shown and nothing is bound or saved.
        if (data.licai.top_product.period.isEmpty()) {
            // no licai view
            loadingView.showEmpty()
        } else {
            dismissAllAbnormalViews(false)
            topCardWrapper.bind(data.licai.top_product, data.licai.title)
            productsWrapper.bindProducts(data.licai.products)
            // Only the first card is bound; an empty cards list leaves the bottom card as it was.
            data.cards.takeIf { it.isNotEmpty() }?.run {
                bottomCard.bindCard(this[0])
            }
            // Only network responses are saved, so cached data is never written back to the cache.
            if (!fromCache) {
                presenter.saveResponse(data)
            }
        }
    }
}
