/*
 * Controls the feed area of a topic detail screen, where three article fragments share one view
 * pager and tab layout and each gets the forum id and name as arguments. initialize must run
 * first: it hides the area and attaches the adapter and tab listener. onTopicDataLoaded then trims
 * the tabs to suit the topic type and shows the area. Selecting a tab reports an event with its
 * title, and size changes from the host switch loading on or off for all three fragments at once.
 */
package com.ss.android.caijing.breadfinance.topic.detail.feed

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.app.FragmentManager
import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.base.FragmentTabAdapter
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.OnTabSelectListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidingTabLayout
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class TopicDetailFeedView(
        view: View,
        private val viewPager: SlidableViewPager,
        private val childFragmentManager: FragmentManager,
        private val type: Int,
        private val forumId: Long,
        private val forumName: String
) : ViewVisibilityController(view), OnDimensionChangedListener {

    private val contentGroup = view.findViewById<View>(R.id.group_content) as Group

    private val offlineHintView = view.findViewById<View>(R.id.topic_offline_hint) as TextView
    private val tabLayout = view.findViewById<View>(R.id.topic_detail_feed_tab_layout) as SlidingTabLayout
    private val hotFragment: TopicArticleHotFeedFragment = TopicArticleHotFeedFragment().apply {
        arguments = Bundle().apply {
            putLong("forum_id", forumId)
            putString("forum_name", forumName)
        }
    }
    private val latestFragment: TopicArticleLatestFeedFragment = TopicArticleLatestFeedFragment().apply {
        arguments = Bundle().apply {
            putLong("forum_id", forumId)
            putString("forum_name", forumName)
        }
        // When the latest feed reports the topic offline, the content group is hidden and the
        // offline hint is shown in its place.
        topicOfflineListener = {
            contentGroup.visibility = View.GONE
            offlineHintView.visibility = View.VISIBLE
        }
    }
    private val recommendFragment: TopicArticleRecommendHotFeedFragment = TopicArticleRecommendHotFeedFragment().apply {
        arguments = Bundle().apply {
            putLong("forum_id", forumId)
            putString("forum_name", forumName)
        }
    }
    private val titles = listOf(R.string.topic_feed_weitoutiao, R.string.topic_feed_article)
    /**
     * Holds the title of the last selected tab; it starts as the first title and is updated in
     * onTabSelect.
     */
    var currentTab = context.resources.getString(titles[0])
    /**
     * Tabs start as latest, hot and recommend at indexes 0, 1 and 2; latest and recommend share
     * the first title.
     */
    private val tabAdapter = FragmentTabManager().apply {
        addFragmentWithTitle(latestFragment, context.resources.getString(titles[0]))
        addFragmentWithTitle(hotFragment, context.resources.getString(titles[1]))
        addFragmentWithTitle(recommendFragment, context.resources.getString(titles[0]))
    }

    private var topicData: TopicDetailResponse? = null

    fun initialize() {
        hide()
        setupViewPager()
    }

    fun onTopicDataLoaded(topicData: TopicDetailResponse) {
        // Returns without change once one tab or fewer is left, as happens after the recommend
        // branch has removed two of the three.
        if (tabAdapter.getCount() <= 1) return
        if (type == TopicDetailType.RECOMMEND.type) {
            // Removing index 0 twice drops latest and then hot, because hot shifts down to index
            // 0; only the recommend fragment remains.
            tabAdapter.removeFragment(0)
            tabAdapter.removeFragment(0)
            // If there is only one feed, remove the top margin.
            viewPager.layoutParams.also { params ->
                (params as ConstraintLayout.LayoutParams).topMargin = 0
            }
            tabLayout.visibility = View.GONE
        } else {
            // Other types drop the recommend fragment at index 2, which keeps latest and hot as
            // two tabs.
            tabAdapter.removeFragment(2)
        }
        this.topicData = topicData
        // The pager adapter and the tab strip are refreshed separately, so both pick up the
        // shortened fragment list before the area is shown.
        viewPager.adapter?.notifyDataSetChanged()
        tabLayout.notifyDataSetChanged()
        show()
    }

    private fun setupViewPager() {
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = FragmentTabAdapter(childFragmentManager, tabAdapter)
        tabLayout.setViewPager(viewPager)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabPreSelect(index: Int): Boolean {
                return true
            }

            override fun onTabSelect(index: Int) {
                // The index maps onto titles by position; an index outside the two titles, such as
                // 2, falls back to titles[0].
                currentTab = context.resources.getString(titles.getOrElse(index) { titles[0] })
                reportTabSwitch(currentTab)
            }

            override fun onTabReselect(index: Int) {

            }
        })
    }

    override fun onSizeChanged(index: Int, size: Int) {
        // Index 0 enables loading in all three fragments, and any other index disables it in all
        // three, including any fragment already removed from the tabs.
        if (index == 0) {
            recommendFragment.loadingEnabled = true
            hotFragment.loadingEnabled = true
            latestFragment.loadingEnabled = true
        } else {
            recommendFragment.loadingEnabled = false
            hotFragment.loadingEnabled = false
            latestFragment.loadingEnabled = false
        }
    }

    private fun reportTabSwitch(tabName: String) {
        // Sends the selected tab title as the type parameter of the switch event.
        DeviceIdUtils.sendEvent("topic_detail_type_switch", "type" to tabName)

    }
}
