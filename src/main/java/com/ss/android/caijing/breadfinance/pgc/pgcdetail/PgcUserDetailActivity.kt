/*
 * Shows a PGC user's detail screen by hosting a single PgcUserDetailFragment. createIntent builds
 * the launch Intent that carries the user id, and onCreate sets up the base activity and then
 * shows the fragment.
 */
package com.ss.android.caijing.breadfinance.pgc.pgcdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

@RouteUri
class PgcUserDetailActivity: SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 5917, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 5917, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }

        // The status bar is disabled before super.onCreate, so the setting is already in place
        // while the base activity sets itself up.
        setStatusBarEnabled(false)
        super.onCreate(savedInstanceState)
        // A new fragment is created on every onCreate call, including when the activity is
        // recreated.
        showFragment(PgcUserDetailFragment())
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun createIntent(context: Context, userId: String): Intent {
            if (PatchProxy.isSupport(arrayOf<Any?>(context, userId), this, patchRedirect, false, 5920, arrayOf<Class<*>>(Context::class.java, String::class.java), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(context, userId), this, patchRedirect, false, 5920, arrayOf<Class<*>>(Context::class.java, String::class.java), Intent::class.java) as Intent
            }

            val intent = Intent(context, PgcUserDetailActivity::class.java)
            // The user id is stored under the "uid" extra, and code that reads it must use that
            // exact key.
            intent.putExtra("uid", userId)
            return intent
        }
    }

}
