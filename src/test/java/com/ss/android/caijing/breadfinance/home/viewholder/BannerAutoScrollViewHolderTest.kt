package com.ss.android.caijing.breadfinance.home.viewholder

import android.os.Looper
import android.support.v4.view.ViewPager
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.home.adapter.TrendingNewsPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The banner's auto scroll: once started, the pager moves on a page every four seconds. */
@RunWith(RobolectricTestRunner::class)
class BannerAutoScrollViewHolderTest {
    @Test
    fun theBannerMovesOnAPageAfterFourSeconds() {
        val articles = listOf("a", "b", "c").map { Article().apply { title = it } }
        val pager = ViewPager(RuntimeEnvironment.getApplication()).apply { adapter = TrendingNewsPagerAdapter(articles) }
        val scope = CoroutineScope(Job() + Dispatchers.Main)
        try {
            BannerAutoScrollViewHolder(pager, articles, scope).startAutoScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEquals(1, pager.currentItem)
        } finally {
            scope.cancel()
        }
    }
}
