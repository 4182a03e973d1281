/*
 * Binds a home course card: it sets the card's title and fills a horizontal nested list with the
 * card's groups. It sends an event named main_lesson_slide whenever that list is flung. The nested
 * adapter is created once per holder and kept across binds, while bindCard sets the list's
 * adapter, layout manager and fling listener again on each call.
 */
package com.ss.android.caijing.breadfinance.home.viewholder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.feed.adapter.ItemViewHolder
import com.ss.android.caijing.breadfinance.home.adapter.CourseCardAdapter
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendRecyclerView
import com.ss.android.caijing.breadfinance.uiwidgets.AntiInconsistencyLinearLayoutManager
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class CourseCardViewHolder(view: View) : ItemViewHolder(view) {
    private val titleView: TextView = view.findViewById<View>(R.id.title) as TextView
    private val recyclerView: ExtendRecyclerView = view.findViewById<View>(R.id.recycler_view) as ExtendRecyclerView
    /**
     * Created once with the holder's context; each bind refills this same instance rather than
     * making a new adapter.
     */
    private val adapter: CourseCardAdapter = CourseCardAdapter(context)

    fun bindCard(card: HomeCourseCard) {
        recyclerView.run {
            adapter = this@CourseCardViewHolder.adapter
            layoutManager = AntiInconsistencyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new listener instance is set on every bind and takes the place of the one set
            // before.
            onFlingListener = CourseCardFlingListener()
        }
        titleView.text = card.title
        adapter.run {
            // Clearing first keeps groups from an earlier bind out of the list when a recycled
            // holder is bound again.
            clearData()
            appendData(card.groups)
        }
    }

    class CourseCardFlingListener: RecyclerView.OnFlingListener() {
        // Only reports the slide; the fling itself is left to the default handling.
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            DeviceIdUtils.run { sendEvent("main_lesson_slide") }
            return false
        }
    }
}
