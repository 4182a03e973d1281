/*
 * Handles a tap on the detail toggle text of a live room page: when no popup is showing it opens a
 * LiveRoomInfoPopup under the title bar, otherwise it dismisses the current one. The fragment's
 * shouldSkipScroll flag marks the open state, and popupWindow is a shared reference cell, so the
 * popup created by one tap is the one a later tap dismisses.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.live.detail.LiveRoomInfoPopup
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils
import kotlin.jvm.internal.Ref

class InitActionsClick(private val fragment: LiveDetailFragment,
                       private val popupWindow: Ref.ObjectRef<LiveRoomInfoPopup>) : Function1<TextView, Unit> {

    override fun invoke(v: TextView) {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 3993, arrayOf(TextView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 3993, arrayOf(TextView::class.java), Void.TYPE)
            return
        }
        if (fragment.shouldSkipScroll.not()) {
            fragment.trackDetailClick(true)
            fragment.topSwitchStatus = "2"
            fragment.seeDetailView.postDelayed({
                fragment.seeDetailView.text = "收起详情"
            }, 200)

            fragment.shouldSkipScroll = true

            popupWindow.element = LiveRoomInfoPopup(fragment.context, fragment.liveInfo, fragment.liveCardArticle).apply {
                setOnDismissCallback {
                    fragment.seeDetailView.text = "查看详情"
                    fragment.shouldSkipScroll = false
                }
            }

            // Below Lollipop the popup is pushed down by the status bar height, for example 0 on
            // API 21 and the full height on API 19.
            val offset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 0 else StatusBarUtils.getStatusBarHeight(fragment.context)
            popupWindow.element?.apply {
                showAtLocation(fragment.titleBar, Gravity.TOP, 0, offset)
            }

        } else {
            // Only the dismiss callback set above clears shouldSkipScroll and restores the label.
            popupWindow.element?.apply {
                dismissPopup()
            }
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
