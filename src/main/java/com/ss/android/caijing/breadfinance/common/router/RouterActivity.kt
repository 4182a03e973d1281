/*
 * Closes itself at once and, when its launch intent carries a URI with a non-empty host, passes
 * that intent to RouteLauncher.openWithReturn so the link is routed onward.
 */
package com.ss.android.caijing.breadfinance.common.router

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2481, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2481, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        // finish() only marks the activity to close after onCreate returns, so this context can
        // still start the routed screens below.
        finish()

        if (intent.data != null) {
            val uri = intent.data

            if (!uri.host.isNullOrEmpty()) {
                RouteLauncher.openWithReturn(this, intent)
            }
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
