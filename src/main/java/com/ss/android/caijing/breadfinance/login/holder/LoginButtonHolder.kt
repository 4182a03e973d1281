/*
 * Wraps a view holding the iv_login_with_toutiao button and turns its throttled clicks into
 * onLoginClick calls with type 0. The listener is stored by setPopDialogHeightChangeListener and
 * read at click time. Clicks before it is set do nothing, and setting it later still takes effect.
 * setEnabled has an empty body.
 */
package com.ss.android.caijing.breadfinance.login.holder

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener
import com.ss.android.common.ui.view.AlphaImageView

class LoginButtonHolder(view: View) : ViewVisibilityController(view) {

    /**
     * Looked up once at construction. The cast throws if the view lacks this id or it is not an
     * AlphaImageView.
     */
    val loginButton: AlphaImageView = view.findViewById<View>(R.id.iv_login_with_toutiao) as AlphaImageView

    private var loginClickListener: OnLoginClickListener? = null

    fun setEnabled(enabled: Boolean) {
    }

    /**
     * Despite its name, this stores the login click listener, replacing any earlier one.
     */
    fun setPopDialogHeightChangeListener(onLoginClickListener: OnLoginClickListener) {
        if (PatchProxy.isSupport(arrayOf(onLoginClickListener), this, changeQuickRedirect, false, 4500, arrayOf(OnLoginClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onLoginClickListener), this, changeQuickRedirect, false, 4500, arrayOf(OnLoginClickListener::class.java), Void.TYPE)
        } else {
            loginClickListener = onLoginClickListener
        }
    }

    interface OnLoginClickListener {

        fun onLoginClick(type : Int)

    }

    /**
     * This runs after loginButton's initializer because it is declared below it. Moving it above
     * would touch the button before it is assigned.
     */
    init {
        loginButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 4501, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 4501, arrayOf(View::class.java), Void.TYPE)
                } else {
                    // Every click reports type 0; nothing in this class passes another value.
                    loginClickListener?.onLoginClick(0)
                }
            }
        })
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
