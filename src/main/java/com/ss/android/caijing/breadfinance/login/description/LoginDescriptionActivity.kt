/*
 * Hosts LoginDescriptionFragment and closes itself in response to login state. It registers with
 * the default EventBus in onCreate and unregisters in onDestroy, so onMessageEvent only receives
 * events between those two calls. It finishes in three cases: when onStart finds the account
 * already logged in, when a PendingCallbackState arrives, or when a LoadingState arrives. The
 * fragment's close button posts that LoadingState. Each method first asks PatchProxy whether to
 * run a dispatched version instead of its own body.
 */
package com.ss.android.caijing.breadfinance.login.description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.LoadingState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginDescriptionActivity : SingleFragmentActivity() {

    companion object {
        /**
         * Passed to every PatchProxy check in this class; while it is null the checks fall through
         * to the normal branch.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Builds a plain explicit intent with no extras, so the screen needs no arguments to
         * start.
         */
        fun createIntent(context: Context): Intent {
            return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4257, arrayOf(Context::class.java), Intent::class.java)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4257, arrayOf(Context::class.java), Intent::class.java) as Intent
            } else {
                Intent(context, LoginDescriptionActivity::class.java)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(bundle), this, changeQuickRedirect, false, 4250, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, changeQuickRedirect, false, 4250, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(bundle)
            showFragment(LoginDescriptionFragment())
            // Registered after the fragment is shown and unregistered in onDestroy. Registering
            // the same object twice makes EventBus throw, so this must stay the only register
            // call.
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4251, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4251, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onStart()
            // This runs on every start, not only the first. Returning here from a successful login
            // in LoginActivity therefore closes the screen without user action.
            if (AccountManager.from(this).isLoggedIn) {
                finishWithFade()
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4252, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4252, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery lets finish run on the UI thread whichever thread posted the event. BaseState
     * subtypes other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 4253, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 4253, arrayOf(BaseState::class.java), Void.TYPE)
        } else if (event is PendingCallbackState) {
            finishWithFade()
        } else if (event is LoadingState) {
            // LoadingState closes the screen with the default transition, not the fade.
            finish()
        }
    }

    private fun finishWithFade() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4254, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4254, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // This must be called right around finish to take effect. The 0 gives no enter
            // animation, and R.anim.fade_out animates this screen leaving.
            overridePendingTransition(0, R.anim.fade_out)
            finish()
        }
    }
}
