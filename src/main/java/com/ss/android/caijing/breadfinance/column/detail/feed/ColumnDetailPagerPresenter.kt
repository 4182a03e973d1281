/*
 * Hosts the column feed in a SlidableViewPager. The init block gives one ColumnDetailFeedFragment
 * its forum_id and forum_name arguments and registers it as the only tab, titled with the first
 * entry of pageTitleIds. reload hides the pager and sets a fresh HomePagerAdapter; setData then
 * stores the detail, refreshes any adapter and shows the pager. As an OnDimensionChangedListener,
 * it can be added to ColumnDetailHeader to turn the feed's pull-to-refresh on and off with the app
 * bar offset.
 */
package com.ss.android.caijing.breadfinance.column.detail.feed

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.FragmentTabManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.home.adapter.HomePagerAdapter
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.uiwidgets.tablayout.SlidableViewPager

class ColumnDetailPagerPresenter(
        view: View,
        private val viewPager: SlidableViewPager,
        private val fragmentManager: FragmentManager,
        private val forumId: Long,
        private val forumName: String
) : ViewVisibilityController(view), OnDimensionChangedListener {

    private var topicData: SubColumnDetailResponse? = null
    /**
     * One fragment instance lives as long as this presenter and is reused by every adapter that
     * reload creates.
     */
    private val feedFragment: ColumnDetailFeedFragment = ColumnDetailFeedFragment()

    private val pageTitleIds = listOf(R.string.topic_feed_weitoutiao, R.string.topic_feed_article)
    private val pageItems: FragmentTabManager

    init {
        // These keys must match the ones ColumnDetailFeedFragment reads when building its
        // presenter.
        feedFragment.arguments = Bundle().apply {
            putLong("forum_id", forumId)
            putString("forum_name", forumName)
        }

        pageItems = FragmentTabManager().apply {
            addFragmentWithTitle(feedFragment, context.resources.getString(pageTitleIds[0]))
        }
    }

    /**
     * Calls hide() and then builds the pager. Each reload sets a new adapter over the same
     * pageItems and fragment.
     */
    fun reload() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 2213, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 2213, arrayOfNulls(0), Void.TYPE)
            return
        }
        this.hide()
        setupPager()
    }

    fun setData(columnData: SubColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(columnData), this, patchRedirect, false, 2214, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(columnData), this, patchRedirect, false, 2214, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        topicData = columnData

        // Before the first reload there is no adapter, and this call does nothing.
        viewPager.adapter?.notifyDataSetChanged()

        show()
    }

    private fun setupPager() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, patchRedirect, false, 2215, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, patchRedirect, false, 2215, arrayOfNulls(0), Void.TYPE)
            return
        }
        // Keeps at most one page on either side of the current one alive.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = HomePagerAdapter(fragmentManager, pageItems)
    }

    override fun onSizeChanged(offset: Int, range: Int) {
        if (PatchProxy.isSupport(arrayOf(offset, range), this, patchRedirect, false, 2216, arrayOf<Class<*>>(Int::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(offset, range), this, patchRedirect, false, 2216, arrayOf<Class<*>>(Int::class.java, Int::class.java), Void.TYPE)
            return
        }
        // An offset of 0 means the app bar is fully expanded. Pull-to-refresh is on only then, and
        // off as soon as the bar starts to collapse. The header also sends 0 when its scroll range
        // is zero.
        if (offset == 0) {
            feedFragment.setRefreshEnabled(true)
        } else {
            feedFragment.setRefreshEnabled(false)
        }
    }


    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
