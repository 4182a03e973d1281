/*
 * Binds the profile page's login text so that a tap sends a click event and opens the login page
 * through AccountManager. Each click first goes to PatchProxy with changeQuickRedirect, and the
 * default handling runs only when no patch claims the click.
 */
package com.ss.android.caijing.breadfinance.profile.wrapper

import android.view.View
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

/**
 * 个人页的登录按钮
 */
class LoginHolder(view: View) : ViewVisibilityController(view) {

    private val loginText = view.findViewById<View>(R.id.tv_login) as TextView

    init {
        loginText.setOnClickListener { clickedView ->
            if (PatchProxy.isSupport(arrayOf<Any>(clickedView), this, changeQuickRedirect, false, 6261, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                // A patch that claims id 6261 replaces the whole handler, so neither the event nor
                // the login page follows.
                PatchProxy.accessDispatch(arrayOf<Any>(clickedView), this, changeQuickRedirect, false, 6261, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            DeviceIdUtils.sendEvent("mine_top_login_icon_click")
            AccountManager.from(context).openLoginPage()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
