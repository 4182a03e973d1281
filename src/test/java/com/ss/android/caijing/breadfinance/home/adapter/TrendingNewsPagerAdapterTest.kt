package com.ss.android.caijing.breadfinance.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadfinance.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The banner pager over the articles it is given: one padding page at each end. */
@RunWith(RobolectricTestRunner::class)
class TrendingNewsPagerAdapterTest {
    @Test
    fun threeArticlesGiveFivePagesTheFirstShowingTheLastArticle() {
        val adapter = TrendingNewsPagerAdapter(listOf("a", "b", "c").map { Article().apply { title = it } })
        assertEquals(5, adapter.count)
        val page = adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), 0) as View
        assertEquals("c", page.findViewById<TextView>(R.id.trending_news_description).text.toString())
    }
}
