/*
 * Drives the collapsing header of a topic detail screen. On construction it registers itself for
 * app bar offset changes and picks one of two header layouts by topic type, hiding the other and
 * wrapping the chosen one in a TopicHeaderHolder. Each offset change is first passed to the
 * listeners added through addStatusListener. It then fades the toolbar to white and, past half
 * collapse, switches to the dark back icon and shows the title. bind fills the header and title,
 * then makes the app bar visible.
 */
package com.ss.android.caijing.breadfinance.topic.detail

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.topic.TopicDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.topic.TopicDetailType
import org.jetbrains.anko.backgroundColor
import kotlin.math.absoluteValue

/**
 * Holds forum header component
 */
class TopicAppBarHolder(view: View, topicType: Int) : ViewVisibilityController(view), AppBarLayout.OnOffsetChangedListener {

    private lateinit var topicData: TopicDetailResponse

    /**
     * The constructor requires the passed view to be an AppBarLayout; any other view fails this
     * cast at construction.
     */
    private val appBarLayout = view as AppBarLayout

    /**
     * Notified in the order they were added, on every offset change, even when the bar cannot
     * scroll.
     */
    private val statusListeners = mutableListOf<OnDimensionChangedListener>()

    private val toolbarView = view.findViewById(R.id.include_toolbar) as View

    private val backButton = view.findViewById(R.id.toolbar_back) as ImageView

    private val toolbarTitle = view.findViewById(R.id.toolbar_topic_name) as TextView

    private val headerLayout = view.findViewById(R.id.layout_topic_detail_header) as ConstraintLayout

    private val succinctHeaderLayout = view.findViewById(R.id.layout_topic_detail_header_succinct) as ConstraintLayout

    private val headerHolder: TopicHeaderHolder

    init {
        appBarLayout.addOnOffsetChangedListener(this)

        // WEITOUTIAO uses the full header with withPrefix false, so the name is wrapped in the
        // topic_name string; every other type uses the succinct header and shows the bare name.
        headerHolder = if (topicType == TopicDetailType.WEITOUTIAO.type) {
            succinctHeaderLayout.visibility = View.GONE
            TopicHeaderHolder(headerLayout, false)
        } else {
            headerLayout.visibility = View.GONE
            TopicHeaderHolder(succinctHeaderLayout, true)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports 0 when expanded and negative values while collapsing, so the
        // absolute value is the distance collapsed.
        val scrollRange: Int = verticalOffset.absoluteValue
        val totalScrollRange = appBarLayout.totalScrollRange
        statusListeners.forEach {
            it.onSizeChanged(verticalOffset, totalScrollRange)
        }
        // Prevents division by zero below when the bar has no scroll range; listeners have already
        // been told.
        if (totalScrollRange == 0) return
        // Alpha grows linearly with integer division: with a range of 400, collapsing 100 gives
        // 100*255/400 = 63, and full collapse gives 255.
        toolbarView.backgroundColor = Color.argb(scrollRange * 255 / totalScrollRange, 255, 255, 255)
        // The comparison is strict, so exactly half (200 of 400) keeps the white icon and hidden
        // title, while 201 switches.
        if (scrollRange.toFloat() / totalScrollRange > 0.5) {
            backButton.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back))
            toolbarTitle.visibility = View.VISIBLE
        } else {
            backButton.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back_white))
            toolbarTitle.visibility = View.GONE
        }
    }

    fun onEnter() {
    }

    fun onExit() {
    }

    fun addStatusListener(listener: OnDimensionChangedListener) {
        statusListeners += listener
    }

    fun bind(topicData: TopicDetailResponse) {
        this.topicData = topicData

        headerHolder.bind(topicData)
        toolbarTitle.text = getContext().getString(R.string.topic_name, topicData.forum_name)
        appBarLayout.visibility = View.VISIBLE
    }
}
