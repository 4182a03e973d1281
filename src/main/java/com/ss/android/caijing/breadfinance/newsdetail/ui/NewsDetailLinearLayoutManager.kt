/*
 * A linear layout manager whose scroll bar offset, extent and range can come from an outside
 * ScrollBarParams object. Until one is set, every computation falls back to the superclass.
 */
package com.ss.android.caijing.breadfinance.newsdetail.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.caijing.breadfinance.pulltorefresh.recyclerview.ExtendLinearLayoutManager

/**
 * 滚动条参数可由外部提供，未设置时使用默认计算
 */
class NewsDetailLinearLayoutManager : ExtendLinearLayoutManager {

    /**
     * Null until setScrollBarParams is called, and the shown code never clears it, so once it is
     * set the superclass calculation is no longer used.
     */
    private var scrollBarParams : ScrollBarParams? = null

    constructor(context: Context?): super(context)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            :super(context,attributeSet,defStyleAttr,defStyleRes)
    fun setScrollBarParams(scrollBarParamsProxy: ScrollBarParams) {
        this.scrollBarParams = scrollBarParamsProxy
    }

    override fun computeScrollOffset(first: Int, second: Int): Int {
        // The Elvis operator takes the supplied value whenever params exist, whatever first and
        // second are.
        return scrollBarParams?.getScrollRange() ?: super.computeScrollOffset(first, second)
    }

    override fun computeScrollExtent(first: Int, second: Int) = scrollBarParams?.getScrollOffset() ?:super.computeScrollExtent(first, second)

    override fun computeScrollRange(first: Int, second: Int) = scrollBarParams?.getScrollExtent() ?:super.computeScrollRange(first, second)

    interface ScrollBarParams {
        fun getScrollRange(): Int

        fun getScrollExtent(): Int

        fun getScrollOffset(): Int
    }

}
