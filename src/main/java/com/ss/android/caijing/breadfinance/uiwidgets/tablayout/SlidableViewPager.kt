/*
 * A ViewPager whose swiping can be refused per gesture and whose programmatic page changes use a
 * configurable animation. The decision is made only on ACTION_DOWN: if mOnStateChanged is set, its
 * answer is used, and otherwise pagingEnabled is. A refusal keeps the pager from handling or
 * intercepting that down event, but later events of the gesture still reach ViewPager.
 * setCurrentItem(Int) goes through smoothScroll, so callers of the one-argument form get the
 * chosen animation.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.tablayout

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlidableViewPager : ViewPager {

    /**
     * 按下时回调，返回是否允许本次滑动
     */
    interface OnTouchInterceptListener{

        fun onTouchAllowed(event: MotionEvent) : Boolean

    }

    var smoothScroll = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Consulted on ACTION_DOWN only when no listener is set.
     */
    private var pagingEnabled  = true

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf(event), this, patchRedirect, false, 8092, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(event), this, patchRedirect, false, 8092, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.java) as Boolean
        }
        try {
            if(event.action == MotionEvent.ACTION_DOWN){
                // A non-null listener overrides pagingEnabled entirely. Because of the &&,
                // super.onTouchEvent is not called at all when the touch is refused.
                return (mOnStateChanged?.onTouchAllowed(event) ?: pagingEnabled) && super.onTouchEvent(event)
            }else{
                return super.onTouchEvent(event)
            }
        } catch (e: Exception) {
        }

        // Reached only when ViewPager throws while handling the event; the event is then reported
        // as not consumed, as in onInterceptTouchEvent.
        return false
    }

    public override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf(event), this, patchRedirect, false, 8093, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(event), this, patchRedirect, false, 8093, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.java) as Boolean
        }
        try {
            if(event.action == MotionEvent.ACTION_DOWN){
                return (mOnStateChanged?.onTouchAllowed(event) ?: pagingEnabled) && super.onInterceptTouchEvent(event)
            }else{
                return super.onInterceptTouchEvent(event)
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Set either directly or through setOnStateChanged; null falls back to pagingEnabled.
     */
    var mOnStateChanged : OnTouchInterceptListener? = null

    fun setOnStateChanged(onStateChanged : OnTouchInterceptListener){
        if (PatchProxy.isSupport(arrayOf(onStateChanged), this, patchRedirect, false, 8094, arrayOf<Class<*>>(OnTouchInterceptListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onStateChanged), this, patchRedirect, false, 8094, arrayOf<Class<*>>(OnTouchInterceptListener::class.java), Void.TYPE)
            return
        }
        this.mOnStateChanged = onStateChanged
    }

    override fun setCurrentItem(item: Int) {
        if (PatchProxy.isSupport(arrayOf(item), this, patchRedirect, false, 8095, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(item), this, patchRedirect, false, 8095, arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)
        } else {
            // Animates according to smoothScroll. For example, with smoothScroll = false,
            // setCurrentItem(3) jumps straight to page 3.
            super.setCurrentItem(item, smoothScroll)
        }
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
