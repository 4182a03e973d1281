/*
 * Shows a login prompt in the favorites view only to a logged-out user and opens the login screen
 * from it. bindLoginVisibility runs once from the constructor, so the choice between GONE and
 * VISIBLE reflects the login state at that moment, and nothing here updates it later. A tap on
 * tv_login starts HomeLoginActivity and then sends the collection_login_click event.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.holder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class LoginHintHolder(view: View) : ViewVisibilityController(view) {
    companion object {
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned only in the logged-out branch; when the user is logged in it stays uninitialised
     * and must not be read.
     */
    private lateinit var tvLogin: View

    init {
        bindLoginVisibility()
    }

    private fun bindLoginVisibility() {
        if (redirect != null && PatchProxy.isSupport(emptyArray(), this, redirect!!, false, 6114, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, redirect!!, false, 6114, emptyArray<Class<*>>(), Void.TYPE)
        } else if (AccountManager.from(context).isLoggedIn()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            tvLogin = view.findViewById(R.id.tv_login)
            tvLogin.setOnClickListener(object : View.OnClickListener {
                var redirect: ChangeQuickRedirect? = null

                override fun onClick(view: View) {
                    // The check is inverted: the normal path runs when no redirect is set or
                    // PatchProxy declines this call.
                    if (redirect == null || !PatchProxy.isSupport(arrayOf<Any>(view), this, redirect!!, false, 6115, arrayOf(View::class.java), Void.TYPE)) {
                        context.startActivity(HomeLoginActivity.createIntent(context))
                        DeviceIdUtils.sendEvent("collection_login_click")
                        return
                    }
                    PatchProxy.accessDispatch(arrayOf<Any>(view), this, redirect!!, false, 6115, arrayOf(View::class.java), Void.TYPE)
                }
            })
        }
    }
}
