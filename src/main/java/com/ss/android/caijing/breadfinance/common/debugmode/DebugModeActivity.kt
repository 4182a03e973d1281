/*
 * Opens the debug screen by giving a new DebugModeFragment to SingleFragmentActivity's
 * showFragment. Before that, the usual PatchProxy check lets an installed Robust patch replace
 * onCreate.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class DebugModeActivity : SingleFragmentActivity() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports a patch for this call, only the patch runs, and returning here
        // skips both super.onCreate and the fragment.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 2330, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 2330, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        showFragment(DebugModeFragment())

    }
}
