/*
 * Runs the home screen's two-tab feed, with recommended content at page 0 and video at page 1, in
 * a swipeable pager. It also forwards home data and visibility changes to those two fragments.
 * init must run after construction to register both fragments with a FragmentTabManager, attach
 * the pager adapter and link the tab strip. Cards, the asset card and navigation items only go to
 * the recommend fragment. A pull-to-refresh there also asks homeView to reload the home cards. A
 * pull on the video tab only logs the event.
 */
package com.ss.android.caijing.breadfinance.home.wrapper

import android.support.v4.app.FragmentManager
import android.view.View
import com.ss.android.caijing.breadapi.response.home.AssetCard
import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse
import com.ss.android.caijing.breadapi.response.home.NavigationItem
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.home.adapter.HomePagerAdapter
import com.ss.android.caijing.breadfinance.home.fragment.RecommendFeedFragment
import com.ss.android.caijing.breadfinance.home.fragment.VideoFeedFragment
import com.ss.android.caijing.breadfinance.home.view.HomeView
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class HomeFeedWrapper(
    view: View,
    private val viewPager: SlidableViewPager,
    private val childFragmentManager: FragmentManager,
    private val homeView: HomeView
) : ViewVisibilityController(view), OnDimensionChangedListener {
    private var tabLayout: SlidingTabLayout = view.findViewById(R.id.home_feed_tab_layout) as SlidingTabLayout
    /**
     * Pull-to-refresh on this tab logs "main_feed_pull_refresh" with status "1" or "0" and then
     * asks homeView to refresh the home cards.
     */
    private val recommendFragment = RecommendFeedFragment().apply {
        onPullToRefresh = {
            DeviceIdUtils.sendEvent("main_feed_pull_refresh",
                    "status" to if (ready) "1" else "0")
            homeView.refreshHomeCards()
        }
    }
    /**
     * Pull-to-refresh here only sends the event and requests no home data.
     */
    private val videoFragment = VideoFeedFragment().apply {
        onPullToRefresh = {
            DeviceIdUtils.sendEvent("main_feed_pull_refresh",
                    "status" to if (ready) "1" else "0")
        }
    }
    /**
     * Title order matches page positions: index 0 is recommend and index 1 is video.
     * setupViewPager and reportTabSwitch both depend on this order.
     */
    private val tabTitleResIds = listOf<Int>(R.string.recommend, R.string.video)

    /**
     * Reported as the "status" parameter of feed events, "1" when true and "0" otherwise.
     */
    private var ready = true

    fun init() {
        setupViewPager()
    }

    private fun setupViewPager() {
        val tabManager = FragmentTabManager()

        // The order of these adds fixes the page positions that startCurrentRefresh,
        // stopCurrentRefresh and reportTabSwitch check against 0 and 1.
        tabManager.addFragmentWithTitle(recommendFragment, context.getString(tabTitleResIds[0]))
        tabManager.addFragmentWithTitle(videoFragment, context.getString(tabTitleResIds[1]))
        // With only two pages, a limit of 1 keeps the neighbouring fragment alive, so both feeds
        // stay created while switching.
        viewPager.offscreenPageLimit = 1

        viewPager.adapter = HomePagerAdapter(childFragmentManager, tabManager)

        // The adapter is assigned first so the pager already has its pages when the tab strip is
        // linked.
        tabLayout.setViewPager(viewPager)

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                reportTabSwitch(position)
            }

            // 允许切换到任意 tab
            override fun onTabPreSelect(position: Int): Boolean {
                return true
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {
            }
        })

        recommendFragment.setRefreshEnabled(true)

        videoFragment.setRefreshEnabled(true)

    }

    /**
     * Acts on both tabs, not just the visible one. A list already at the top calls refreshData(3),
     * and one scrolled down jumps back to position 0 without refreshing.
     */
    fun updateFeedState() {
        // 若列表滚动到顶部，进行下拉刷新，不然滚到顶部
        if (recommendFragment.isAtTop()) {
            recommendFragment.refreshData(3)
        } else {
            recommendFragment.scrollToPosition(0)
        }
        if (videoFragment.isAtTop()) {
            videoFragment.refreshData(3)
        } else {
            videoFragment.scrollToPosition(0)
        }
    }

    /**
     * Notifies only the fragment on the current page. Any position other than 0 or 1 notifies
     * neither fragment.
     */
    fun startCurrentRefresh() {
        if (viewPager.currentItem == 0) {
            recommendFragment.onBecomeVisible()
        } else if (viewPager.currentItem == 1) {
            videoFragment.onBecomeVisible()
        }
    }

    /**
     * Mirrors startCurrentRefresh, so a start and stop pair reaches the same fragment while the
     * page is unchanged.
     */
    fun stopCurrentRefresh() {
        if (viewPager.currentItem == 0) {
            recommendFragment.onBecomeInvisible()
        } else if (viewPager.currentItem == 1) {
            videoFragment.onBecomeInvisible()
        }
    }

    /**
     * Only the recommend fragment receives home card data. The video fragment gets nothing from
     * this wrapper.
     */
    fun setCards(cardsResponse: HomeCardsResponse) {
        recommendFragment.updateCards(cardsResponse)
    }

    fun setAssetCard(card: AssetCard) {
        recommendFragment.updateAssetCard(card)
    }

    fun setNavigation(navigationList: List<NavigationItem>) {
        recommendFragment.updateNavigationItems(navigationList)
    }

    private fun reportTabSwitch(position: Int) {
        // Maps the position to its tab title, for example 1 gives the video title. Unknown
        // positions send an empty tab_name.
        val name = when (position) {
            0 -> context.resources.getString(tabTitleResIds[0])
            1 -> context.resources.getString(tabTitleResIds[1])
            else -> ""
        }
        DeviceIdUtils.sendEvent("main_feed_tab_switch",
                "tab_name" to name,
                "status" to if (ready) "1" else "0")
    }
}
