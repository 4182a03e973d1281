/*
 * Hosts the insurance screen. When created, it lets the single-fragment base activity set itself
 * up and then gives it a new InsuranceFragment to display.
 */
package com.ss.android.caijing.breadfinance.insurance

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.insurance.fragment.InsuranceFragment

class InsuranceActivity : SingleFragmentActivity() {
    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // When changeRedirect holds a redirect that PatchProxy supports for this method, the call
        // goes there and the normal body below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeRedirect, false, 3872, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, changeRedirect, false, 3872, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        showFragment(InsuranceFragment())
    }
}
