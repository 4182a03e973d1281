/*
 * Drives the collapsing header of the column detail screen, wrapping an AppBarLayout. The init
 * block registers the header as the bar's offset listener and caches its child views.
 * onOffsetChanged can then fade the toolbar background from transparent to white, swap the back
 * icon, and reveal the toolbar title once more than half the scroll range is collapsed. Each
 * offset change is also forwarded to listeners added through addAppBarStatusListener. bindData
 * fills the banner, name, counts and intro from a SubColumnDetailResponse, and only then makes the
 * bar visible.
 */
package com.ss.android.caijing.breadfinance.column.detail

import android.graphics.Color
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.SubColumnDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.breadfinance.utils.AmountFormatter
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class ColumnDetailHeader(view: View) : ViewVisibilityController(view),
        AppBarLayout.OnOffsetChangedListener {

    /**
     * The constructor's view must be the AppBarLayout itself; any other view makes this cast throw
     * during construction.
     */
    private val appBarLayout: AppBarLayout = view as AppBarLayout
    /**
     * Receives every offset change, in the order the listeners were added.
     */
    private val statusListeners = mutableListOf<OnDimensionChangedListener>()

    /**
     * Holds the last response passed to bindData; null until then.
     */
    private var topicData: SubColumnDetailResponse? = null

    private val toolbarView: View

    private val toolbarBack: ImageView
    private val toolbarTopicName: TextView

    private val topicName: TextView
    private var topBackground: ImageView
    private val readCount: TextView
    private val discussionCount: TextView
    private val topicIntro: TextView

    init {
        // Offset callbacks do not depend on bindData, so the toolbar fade works before any data is
        // bound.
        appBarLayout.addOnOffsetChangedListener(this)
        toolbarView = appBarLayout.findViewById(R.id.include_toolbar) as View

        toolbarBack = appBarLayout.findViewById(R.id.toolbar_back) as ImageView
        toolbarTopicName = appBarLayout.findViewById(R.id.toolbar_topic_name) as TextView

        topicName = appBarLayout.findViewById(R.id.topic_name) as TextView
        topBackground = appBarLayout.findViewById(R.id.iv_top_background) as ImageView
        readCount = appBarLayout.findViewById(R.id.read_count) as TextView
        discussionCount = appBarLayout.findViewById(R.id.discussion_count) as TextView
        topicIntro = appBarLayout.findViewById(R.id.topic_intro) as TextView
    }


    override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // accessDispatch and the body is skipped; every method in this file opens with the same
        // guard under its own index.
        if (PatchProxy.isSupport(arrayOf(layout, offset), this, patchRedirect, false, 2182, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(layout, offset), this, patchRedirect, false, 2182, arrayOf<Class<*>>(AppBarLayout::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so the
        // magnitude runs from 0 to totalScrollRange.
        val absOffset = Math.abs(offset)
        val range = layout.totalScrollRange

        // Listeners get the raw, signed offset and are called before the zero-range check, so they
        // hear about every change.
        statusListeners.forEach { it.onSizeChanged(offset, range) }
        // A zero range would divide by zero in the alpha and ratio below.
        if (range == 0) return

        // The toolbar background turns opaque as the app bar collapses
        toolbarView.setBackgroundColor(Color.argb(absOffset * 255 / range, 255, 255, 255))

        // Example with range 400: offset -200 gives alpha 127 (51000 / 400, truncated) and a ratio
        // of exactly 0.5, which keeps the white icon and hidden title; offset -201 gives ratio
        // 0.5025, switching to the dark icon and the visible toolbar title.
        if (absOffset.toFloat() / range > 0.5) {
            toolbarBack.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back))
            toolbarTopicName.visibility = View.VISIBLE
        } else {
            toolbarBack.setImageDrawable(getContext().resources.getDrawable(R.drawable.icon_back_white))
            toolbarTopicName.visibility = View.GONE
        }
    }

    fun onStart() {

    }

    fun onStop() {

    }

    fun addAppBarStatusListener(appBarStatusListener: OnDimensionChangedListener) {
        if (PatchProxy.isSupport(arrayOf(appBarStatusListener), this, patchRedirect, false, 2183, arrayOf<Class<*>>(OnDimensionChangedListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(appBarStatusListener), this, patchRedirect, false, 2183, arrayOf<Class<*>>(OnDimensionChangedListener::class.java), Void.TYPE)
            return
        }
        // The list accepts the same listener more than once, and it is then notified once per
        // entry.
        statusListeners.add(appBarStatusListener)
    }

    /**
     * Binds banner and name, then counts, then intro, and shows the whole app bar last; calling
     * again rebinds every view from the new response.
     */
    fun bindData(topicData: SubColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(topicData), this, patchRedirect, false, 2184, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(topicData), this, patchRedirect, false, 2184, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        this.topicData = topicData

        bindTopicInfo(topicData)

        bindCounts(topicData)

        bindIntro(topicData)

        appBarLayout.visibility = View.VISIBLE
    }

    private fun bindTopicInfo(response: SubColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, patchRedirect, false, 2185, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, patchRedirect, false, 2185, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        // Loads the banner image into the expanded background through the shared ImageLoader2
        // instance.
        ImageLoader2.getInstance().display(response.banner_url, topBackground)
        val forumName = response.forum_name
        // The name appears twice: plainly in the expanded header, and through the
        // R.string.topic_name format in the collapsed toolbar title that onOffsetChanged shows
        // past half collapse.
        topicName.text = forumName
        toolbarTopicName.text = getContext().getString(R.string.topic_name, forumName)
    }

    private fun bindCounts(response: SubColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, patchRedirect, false, 2186, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, patchRedirect, false, 2186, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        // Counts are converted to Float for AmountFormatter.formatCompact and inserted into their
        // format strings; both texts are set even when they end up hidden below.
        readCount.text = getContext().getString(R.string.topic_read_count, AmountFormatter.formatCompact(response.read_count.toFloat()))
        discussionCount.text = getContext().getString(R.string.topic_discussion_count, AmountFormatter.formatCompact(response.talk_count.toFloat()))


        // Counts are hidden only when both are zero; a single zero still shows.
        if (response.read_count == 0 && response.talk_count == 0) {
            readCount.visibility = View.GONE
            discussionCount.visibility = View.GONE
        } else {
            readCount.visibility = View.VISIBLE
            discussionCount.visibility = View.VISIBLE
        }
    }

    private fun bindIntro(response: SubColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, patchRedirect, false, 2187, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, patchRedirect, false, 2187, arrayOf<Class<*>>(SubColumnDetailResponse::class.java), Void.TYPE)
            return
        }
        // An empty or whitespace-only description hides the intro.
        if (!response.description.isBlank()) {
            topicIntro.text = getContext().getString(R.string.topic_introduction, response.description)
            topicIntro.visibility = View.VISIBLE
        } else {
            topicIntro.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
