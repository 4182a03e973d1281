/*
 * A HorizontalScrollView that reports every scroll offset change to one optional listener. The
 * framework calls onScrollChanged when the scroll position moves. The override first lets
 * HorizontalScrollView do its own handling, then forwards the new and previous offsets unchanged
 * to onScrollListener. Only one listener is held, so assigning another replaces it, and null turns
 * forwarding off.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 可监听滚动事件的HorizontalScrollView,继承自[HorizontalScrollView]。
 *
 * 如果需要监听滚动事件，请设置[onScrollListener]。
 */
open class ObservableHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * 滚动监听
     */
    interface OnScrollChangedListener {

        /**
         * 触发滚动事件
         *
         * @param x 横坐标。
         * @param y 纵坐标。
         * @param oldX 前一次横坐标。
         * @param oldY 前一次纵坐标。
         */
        fun onScrolled(x: Int, y: Int, oldX: Int, oldY: Int)
    }

    /**
     * 滚动监听
     */
    var onScrollListener: OnScrollChangedListener? = null

    /**
     * 触发滚动事件，并回调[onScrollListener]
     */
    public override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        // When PatchProxy reports a redirect for this method, the whole call goes through
        // accessDispatch, including the super call and the listener callback, and the body below
        // is skipped.
        if (PatchProxy.isSupport(arrayOf(x, y, oldX, oldY), this, patchRedirect, false, 8104, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(x, y, oldX, oldY), this, patchRedirect, false, 8104, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        super.onScrollChanged(x, y, oldX, oldY)
        onScrollListener?.onScrolled(x, y, oldX, oldY)
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
