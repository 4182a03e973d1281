/*
 * Opens the comment digg user list: each onCreate hands a new DiggListFragment to
 * SingleFragmentActivity's showFragment.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

/**
 * 评论点赞用户列表页
 */
class DiggListActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports a redirect for this call, accessDispatch runs instead of the
        // body, and super.onCreate is not called here.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5038, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5038, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        val fragment = DiggListFragment()
        showFragment(fragment)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
