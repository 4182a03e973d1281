/*
 * Watches nested pre-scroll from a RecyclerView inside a CoordinatorLayout. When a downward drag
 * brings item 0 fully into view after a later item had been seen first, it stops the list and
 * consumes all of dy. The first fully visible position from earlier calls is kept in
 * lastFirstVisible. onStartNestedScroll accepts every nested scroll so that the pre-scroll hook is
 * reached, and onStopNestedScroll adds nothing of its own.
 */
package com.ss.android.caijing.breadfinance.home

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 记录第一个完全可见的Item的位置，当下拉滑动到顶的时候，停止当前的滑动
 */
class HomeNestedScrollBehavior: AppBarLayout.ScrollingViewBehavior {

    /**
     * Each method below first asks PatchProxy, with this redirect, whether to hand the call
     * elsewhere; only when it declines does the method's own body run.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * -1 means no position is recorded yet, so the very first pre-scroll can never trigger the
     * stop.
     */
    private var lastFirstVisible: Int = -1;

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if(PatchProxy.isSupport(arrayOf<Any?>(coordinatorLayout, child, target, dx, dy, consumed, type), this, patchRedirect, false, 3506, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java,IntArray::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(coordinatorLayout, child, target, dx, dy, consumed, type), this, patchRedirect, false, 3506, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java,IntArray::class.java, Int::class.java), Void.TYPE)
            return
        }
        if(target is RecyclerView){
            // The cast throws if the RecyclerView has no LinearLayoutManager.
            val layoutManager = target.layoutManager as LinearLayoutManager
            //当第一个可见的Item全屏可见
            val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Example: lastFirstVisible is 4 and the user drags down with dy = -15 until item 0 is
            // fully visible, so the list stops and consumed[1] = -15. lastFirstVisible stays 4 in
            // this branch, so further dy <= 0 calls at the top stop again until an upward call
            // stores 0.
            if(dy <= 0 && firstCompletelyVisible == 0 && lastFirstVisible > firstCompletelyVisible){
                //往下滑动且已到顶，消耗dy并停止滑动
                target.stopScroll()
                consumed[1] = dy
            }
            else if(firstCompletelyVisible != -1)
                // A -1 result, meaning no fully visible item, is never stored; any other position
                // is stored, including 0 on an upward pass.
                lastFirstVisible = firstCompletelyVisible
        }
    }
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        if(PatchProxy.isSupport(arrayOf<Any?>(coordinatorLayout, child, directTargetChild, target, axes, type), this, patchRedirect, false, 3505, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(coordinatorLayout, child, directTargetChild, target, axes, type), this, patchRedirect, false, 3505, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java), Boolean::class.java) as Boolean
        }
        // Accepts every axis and type.
        return true
    }
    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        if(PatchProxy.isSupport(arrayOf<Any?>(coordinatorLayout, child, target, type), this, patchRedirect, false, 3507, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(coordinatorLayout, child, target, type), this, patchRedirect, false, 3507, arrayOf<Class<*>>(CoordinatorLayout::class.java, View::class.java, View::class.java, Int::class.java), Void.TYPE)
            return
        }

    }
}
