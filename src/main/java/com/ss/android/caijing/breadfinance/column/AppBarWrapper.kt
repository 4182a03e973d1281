/*
 * Wraps an AppBarLayout to drive a column header. At construction it registers itself as the
 * layout's offset listener. On each offset change it passes the raw offset and the total scroll
 * range to the registered OnDimensionChangedListener objects, then shows the toolbar title only
 * once more than half of the range has collapsed. updateHeader fills the cover image, the
 * description and the toolbar title from a ColumnDetailResponse. The view passed in must be an
 * AppBarLayout that contains the child ids looked up here, or construction throws.
 */
package com.ss.android.caijing.breadfinance.column

import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.column.ColumnDetailResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.home.view.OnDimensionChangedListener
import com.ss.android.caijing.stock.imageloader.ImageLoader2

class AppBarWrapper(view: View) : ViewVisibilityController(view), AppBarLayout.OnOffsetChangedListener {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is an unchecked cast, so a view that is not an AppBarLayout throws ClassCastException
     * while the wrapper is being built.
     */
    private val appBarLayout = view as AppBarLayout
    /**
     * Listeners are notified in insertion order. There is no removal or duplicate check, so adding
     * the same listener twice notifies it twice.
     */
    private val listeners: ArrayList<OnDimensionChangedListener> = ArrayList()

    private val columnCoverView = view.findViewById(R.id.iv_column_name) as ImageView
    private val columnDescView = view.findViewById(R.id.tv_column_desc) as TextView

    private val toolbarView = appBarLayout.findViewById(R.id.include_toolbar) as View
    private val toolbarBackView = appBarLayout.findViewById(R.id.toolbar_back) as ImageView
    private val toolbarTitleView = appBarLayout.findViewById(R.id.toolbar_column_name) as TextView

    init {
        // Registration happens as soon as the wrapper exists. A listener added later only receives
        // offsets reported after it was added.
        appBarLayout.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (PatchProxy.isSupport(arrayOf(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 2134, arrayOf(AppBarLayout::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 2134, arrayOf(AppBarLayout::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, hence
        // the absolute value.
        val absOffset = Math.abs(verticalOffset)
        val totalScrollRange = appBarLayout.totalScrollRange
        // Listeners receive the signed verticalOffset, not absOffset, so they take the absolute
        // value themselves, as ColumnFragment.onSizeChanged does.
        listeners.forEach { it.onSizeChanged(verticalOffset, totalScrollRange) }
        // With totalScrollRange 400 and verticalOffset -250 the ratio is 0.625, so the title
        // shows. At -200 the ratio is exactly 0.5 and the title stays gone. If totalScrollRange is
        // 0, a zero offset gives NaN, the comparison is false and the title is hidden.
        if (absOffset.toFloat() / totalScrollRange > 0.5f) {
            toolbarTitleView.visibility = View.VISIBLE
        } else {
            toolbarTitleView.visibility = View.GONE
        }
    }

    fun addListener(appBarStatusListener: OnDimensionChangedListener) {
        if (PatchProxy.isSupport(arrayOf(appBarStatusListener), this, changeQuickRedirect, false, 2135, arrayOf<Class<*>>(OnDimensionChangedListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(appBarStatusListener), this, changeQuickRedirect, false, 2135, arrayOf<Class<*>>(OnDimensionChangedListener::class.java), Void.TYPE)
            return
        }
        listeners.add(appBarStatusListener)
    }

    fun updateHeader(response: ColumnDetailResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, changeQuickRedirect, false, 2136, arrayOf<Class<*>>(ColumnDetailResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, changeQuickRedirect, false, 2136, arrayOf<Class<*>>(ColumnDetailResponse::class.java), Void.TYPE)
            return
        }

        ImageLoader2.getInstance().display(response.cover_url, columnCoverView)
        // column_title fills the header description. column_name becomes the toolbar title, whose
        // visibility onOffsetChanged controls.
        columnDescView.text = response.column_title
        toolbarTitleView.text = response.column_name
    }
}
