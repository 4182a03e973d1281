/*
 * Advances a banner ViewPager by one page every four seconds in a coroutine launched in the scope
 * it is given. The loop never ends by itself; it stops only when its job or that scope is
 * cancelled.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.v4.view.ViewPager
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class BannerAutoScrollViewHolder(
        private val viewPager: ViewPager,
        private val articles: List<Article>,
        private val scope: CoroutineScope
) : ItemViewHolder(viewPager), CoroutineScope {

    /**
     * Borrowing the given scope's context means cancelling that scope also ends any scroll job
     * launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private var autoScrollEnabled = false
    private var scrollJob: Job? = null

    /**
     * 开始自动轮播
     */
    fun startAutoScroll() {
        // With one article or none there is nothing to rotate.
        if (articles.size <= 1) return
        // Cancels a running loop first, so repeated calls never leave two loops advancing the same
        // pager.
        scrollJob?.takeIf { it.isActive }?.cancel()
        autoScrollEnabled = true
        scrollJob = launch {
            while (true) {
                if (autoScrollEnabled) {
                    delay(4000)
                    // Each tick moves one page forward from whatever page is current, with
                    // animation; on page 2 it goes to page 3.
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                } else {
                    delay(1000L)
                }
            }
        }
    }
}
