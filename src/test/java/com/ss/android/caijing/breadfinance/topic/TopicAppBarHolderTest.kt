/*
 * Binds a TopicAppBarHolder to a newly inflated app bar for each of two topic types and reads back
 * which header is visible and what its text views hold. appBar inflates the whole topic-detail
 * fragment layout inside a set-up activity and returns only its app bar, so each bind works on
 * views of its own.
 */
package com.ss.android.caijing.breadfinance.topic

import android.support.design.widget.AppBarLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.topic.detail.TopicAppBarHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.support.v7.app.AppCompatActivity

/** A topic page's header follows the topic's type: discussion topics get the full header, the others the succinct one. */
@RunWith(RobolectricTestRunner::class)
class TopicAppBarHolderTest {

    private val topic = TopicDetailResponse(forum_id = 4001, forum_name = "Funds", description = "Monthly plans", read_count = 12000, talk_count = 320)

    private fun appBar(): AppBarLayout {
        // The theme is set before inflating, so the inflated views take the AppCompat Light theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light)
        // Inflated with no parent, so each call yields separate views and the two binds in the
        // test share none.
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_topic_detail, null)
        return root.findViewById(R.id.app_bar)
    }

    private fun name(header: View) = header.findViewById<TextView>(R.id.topic_name).text.toString()

    @Test
    fun theTopicTypeChoosesTheHeader() {
        val discussion = appBar()
        TopicAppBarHolder(discussion, TopicDetailType.WEITOUTIAO.type).bind(topic)
        val full = discussion.findViewById<View>(R.id.layout_topic_detail_header)
        assertEquals(View.VISIBLE, full.visibility)
        assertEquals(View.GONE, discussion.findViewById<View>(R.id.layout_topic_detail_header_succinct).visibility)
        // The full header wraps the name in '#' and puts a fixed prefix before the description.
        assertEquals("#Funds#", name(full))
        assertEquals("简介：Monthly plans", full.findViewById<TextView>(R.id.topic_intro).text.toString())
        assertEquals("#Funds#", discussion.findViewById<TextView>(R.id.toolbar_topic_name).text.toString())

        val recommended = appBar()
        TopicAppBarHolder(recommended, TopicDetailType.RECOMMEND.type).bind(topic)
        val succinct = recommended.findViewById<View>(R.id.layout_topic_detail_header_succinct)
        assertEquals(View.GONE, recommended.findViewById<View>(R.id.layout_topic_detail_header).visibility)
        // The succinct header shows the name without the '#' marks.
        assertEquals("Funds", name(succinct))
    }
}
