/*
 * Hosts the home screen. It builds a HomeFeedWrapper over the pager and content layout, asks a
 * HomePresenter for home cards, navigation and the asset card, and passes each result back to the
 * wrapper through the HomeView callbacks. Lifecycle hooks attach the video context and EventBus
 * subscription in onCreate and release them in onDestroy, while the network receiver spans
 * loadData to onDestroyView. Two flags record whether navigation loaded without error and whether
 * an asset card was shown, so network recovery and visibility changes repeat only the requests
 * still needed. Each method first defers to a PatchProxy patch when one applies.
 */
package com.ss.android.caijing.breadfinance.home.fragment

import android.content.Context
import android.os.Bundle
import android.support.constraint.Guideline
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.ErrorState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.home.feed.HomePresenter
import com.ss.android.caijing.breadfinance.home.view.HomeView
import com.ss.android.caijing.breadfinance.home.wrapper.HomeFeedWrapper
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.videoshop.VideoFeedHelper
import com.ss.android.common.util.NetworkUtils2
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseLoadingFragment<HomePresenter>(), HomeView {

    /**
     * Created in initView. showHomeCards, showAssetCard, showNavigation and both visibility
     * callbacks use it without checking, so they depend on initView having run first; only
     * backToTop checks isInitialized.
     */
    private lateinit var feedContentWrapper: HomeFeedWrapper
    private lateinit var viewPager: SlidableViewPager
    private lateinit var topGuideline: Guideline
    private var isRefreshing: Boolean = false
    // 导航已显示
    private var navigationLoaded: Boolean = false
    /**
     * Set once the first asset card arrives and never cleared. onBecomeVisible passes its negation
     * to refreshAssetCard, so true is passed only until some card has been shown.
     */
    private var assetCardShown: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun bindViews(v: View?) {}

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3573, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3573, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // Drops the saved child-fragment state before super.onCreate, so the support library does
        // not restore old child fragments and the pager's fragments are created anew.
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        VideoFeedHelper.attachVideoContext(context, lifecycle)
        // Registered here and unregistered in onDestroy, which ties the onMessageEvent
        // subscription to the fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3574, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3574, arrayOf(), Void.TYPE)
            return
        }
        // Here super.onDestroy runs before the video context is detached and EventBus
        // unregistered, whereas onCreate calls super only after removing the saved fragment state.
        super.onDestroy()
        VideoFeedHelper.detachVideoContext(context, lifecycle)
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(context: Context): HomePresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 3575, arrayOf(Context::class.java), HomePresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 3575, arrayOf(Context::class.java), HomePresenter::class.java) as HomePresenter
        }
        return HomePresenter(context)
    }

    override fun initView(parent: View) {
        if (PatchProxy.isSupport(arrayOf(parent), this, changeQuickRedirect, false, 3576, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parent), this, changeQuickRedirect, false, 3576, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.initView(parent)
        viewPager = parent.findViewById<View>(R.id.home_feed_viewpager) as SlidableViewPager
        val layoutContent = parent.findViewById<View>(R.id.home_content) as View
        // The wrapper needs the pager, the content layout and childFragmentManager, so it can only
        // be built once the view exists; init() is called only after the guideline lookup.
        feedContentWrapper = HomeFeedWrapper(layoutContent, viewPager, childFragmentManager, this)
        topGuideline = parent.findViewById<View>(R.id.top_guideline) as Guideline
        feedContentWrapper.init()
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 3577, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 3577, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        AccountManager.from(context).isLoggedIn
    }

    override fun loadData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3578, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3578, arrayOf(), Void.TYPE)
            return
        }
        // Paired with unregisterNetworkReceiver in onDestroyView. The first load passes true to
        // refreshHomeCards, while network and view-triggered refreshes call it without an
        // argument.
        registerNetworkReceiver()
        (presenter as HomePresenter).refreshHomeCards(true)
        (presenter as HomePresenter).refreshNavigation()
    }

    fun backToTop() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3579, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3579, arrayOf(), Void.TYPE)
            return
        }
        // backToTop can be reached before initView has built the wrapper, so the feed state is
        // updated only once the wrapper exists.
        if (::feedContentWrapper.isInitialized) {
            feedContentWrapper.updateFeedState()
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3580, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3580, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroyView()
        unregisterNetworkReceiver()
    }

    override fun onNetworkChanged() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3581, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3581, arrayOf(), Void.TYPE)
            return
        }
        super.onNetworkChanged()
        // Acts only when the network is available. Navigation is fetched again only if it has not
        // loaded without error, while home cards and the asset card are refreshed on every such
        // change.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            if (isRefreshing) {}
            // 导航为空，尝试重新拉取
            if (!navigationLoaded) (presenter as HomePresenter).refreshNavigation()
            // 刷新卡片
            (presenter as HomePresenter).refreshHomeCards()
            (presenter as HomePresenter).refreshAssetCard()
        }
    }

    override fun refreshHomeCards() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3582, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3582, arrayOf(), Void.TYPE)
            return
        }
        (presenter as HomePresenter).refreshHomeCards()
    }

    override fun showHomeCards(cardsResponse: HomeCardsResponse) {
        if (PatchProxy.isSupport(arrayOf(cardsResponse), this, changeQuickRedirect, false, 3583, arrayOf(HomeCardsResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cardsResponse), this, changeQuickRedirect, false, 3583, arrayOf(HomeCardsResponse::class.java), Void.TYPE)
            return
        }
        feedContentWrapper.setCards(cardsResponse)
    }

    override fun showAssetCard(card: AssetCard) {
        if (PatchProxy.isSupport(arrayOf(card), this, changeQuickRedirect, false, 3586, arrayOf(AssetCard::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(card), this, changeQuickRedirect, false, 3586, arrayOf(AssetCard::class.java), Void.TYPE)
            return
        }
        assetCardShown = true
        feedContentWrapper.setAssetCard(card)
    }

    override fun showNavigation(navigationList: List<NavigationItem>, isError: Boolean) {
        if (PatchProxy.isSupport(arrayOf(navigationList, isError), this, changeQuickRedirect, false, 3587, arrayOf(List::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(navigationList, isError), this, changeQuickRedirect, false, 3587, arrayOf(List::class.java, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // An error response still reaches the wrapper, but it leaves navigationLoaded false so the
        // next network recovery retries navigation.
        if (!isError) {
            navigationLoaded = true
        }
        feedContentWrapper.setNavigation(navigationList)
    }

    override fun showError(errCode: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(errCode, msg), this, changeQuickRedirect, false, 3588, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(errCode, msg), this, changeQuickRedirect, false, 3588, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        if (errCode == 0) {
            isRefreshing = false
        }
    }

    override fun onBecomeInvisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3589, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3589, arrayOf(), Void.TYPE)
            return
        }
        super.onBecomeInvisible()
        // Stops the current feed refresh and cancels job. onBecomeVisible restarts the refresh and
        // replaces job if it is no longer active.
        feedContentWrapper.stopCurrentRefresh()
        job.cancel()
        // Stay time is the difference between the two timestamps kept by the base class; for
        // example, visible at 1000 and invisible at 4500 sends "3500".
        DeviceIdUtils.sendEvent("main_page_visit",
                "stay_time" to (invisibleStartTime - visibleStartTime).toString())
    }

    override fun onBecomeVisible() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 3590, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 3590, arrayOf(), Void.TYPE)
            return
        }
        super.onBecomeVisible()
        feedContentWrapper.startCurrentRefresh()

        // A cancelled Job cannot become active again, so a new one is created after
        // onBecomeInvisible cancelled it; a job that is still active is kept.
        if (!job.isActive) {
            job = Job()
        }

        (presenter as HomePresenter).refreshAssetCard(!assetCardShown)
    }

    /**
     * Runs on the main thread for each BaseState posted to the default EventBus. Only
     * PendingCallbackState and ErrorState trigger an asset-card refresh, and every other state is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 3591, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 3591, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        if (event is PendingCallbackState || event is ErrorState) {
            (presenter as HomePresenter).refreshAssetCard()
        }
    }
}
