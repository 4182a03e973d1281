/*
 * Hosts MyAssetFragment as the only content of a SingleFragmentActivity. The screen opens either
 * through the router path given in RouteUri or through the explicit intent that createIntent
 * builds.
 */
package com.ss.android.caijing.breadfinance.asset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

@RouteUri("/app/asset/")
class MyAssetActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if(PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1758, arrayOf(Bundle::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1758, arrayOf(Bundle::class.java), Void.TYPE)
        }else {
            // Status bar handling is switched off before super.onCreate runs, and the fragment
            // then lays its own header out under the status bar.
            setStatusBarEnabled(false)
            super.onCreate(savedInstanceState)
            // A new fragment is shown on every onCreate, including when savedInstanceState is not
            // null.
            showFragment(MyAssetFragment())
        }
    }

    companion object Launcher {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds an explicit intent with no extras, since the activity reads none; callers only
         * need to start it.
         */
        fun createIntent(context: Context): Intent {
            if(PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 1761, arrayOf(Context::class.java), Intent::class.java)){
                return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 1761, arrayOf(Context::class.java), Intent::class.java)as Intent
            }else {
                return Intent(context, MyAssetActivity::class.java)
            }
        }

    }

}
