/*
 * A router-addressable activity that hosts ColumnFragment through SingleFragmentActivity. The
 * fragment reads its own forum_id argument through getLongParam.
 */
package com.ss.android.caijing.breadfinance.column

import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

@RouteUri
class ColumnActivity : SingleFragmentActivity() {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2130, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2130, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        // The base setup runs before showFragment, so the activity is ready before the fragment is
        // handed over.
        super.onCreate(savedInstanceState)
        // A new ColumnFragment is created on every onCreate, even when savedInstanceState is
        // non-null.
        showFragment(ColumnFragment())
    }

}
