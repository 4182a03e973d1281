/*
 * Base fragment for pull-to-refresh screens that use a LivePtrHeader. setupHeader hands the header
 * to the pull-to-refresh layout both as its header view and as a UI handler, then gives the header
 * view a fixed height and hides it.
 */
package com.ss.android.caijing.breadfinance.live.detail.fragment

import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.PullToRefreshFragment
import com.ss.android.caijing.breadfinance.live.detail.wrapper.LivePtrHeader
import org.jetbrains.anko.p

abstract class FakePtrHeaderFragment<P : MvpPresenter<*>> : PullToRefreshFragment<P>() {
    private var headerOffset = 0

    fun setupHeader(ptrHeader: LivePtrHeader) {
        if (PatchProxy.isSupport(arrayOf<Any>(ptrHeader), this, changeQuickRedirect, false, 3948, arrayOf<Class<*>>(LivePtrHeader::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(ptrHeader), this, changeQuickRedirect, false, 3948, arrayOf<Class<*>>(LivePtrHeader::class.java), Void.TYPE)
            return
        }
        getPtrLayout().setHeaderView(ptrHeader)
        getPtrLayout().addPtrUIHandler(ptrHeader)
        headerOffset = p.a(context, 41)
        // Read back after setHeaderView, so the layout params changed below belong to the header
        // just installed.
        val headerView = getPtrLayout().headerView
        val lp = headerView.layoutParams
        lp.height = p.a(headerView.context, 55)
        // INVISIBLE rather than GONE, so the header still takes up its height in layout.
        headerView.visibility = View.INVISIBLE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
