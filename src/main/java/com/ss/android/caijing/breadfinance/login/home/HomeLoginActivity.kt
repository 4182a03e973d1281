/*
 * Hosts the home login fragment on a single-fragment screen and decides when that screen closes.
 * In onStart it finishes at once if AccountManager already reports a login. Between onCreate and
 * onDestroy it is registered on the default EventBus, and onMessageEvent finishes the activity on
 * a PendingCallbackState or a LoadingState. Each method first passes through a PatchProxy guard.
 */
package com.ss.android.caijing.breadfinance.login.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.LoadingState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouteUri
class HomeLoginActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // If PatchProxy reports a patch for this method, accessDispatch runs in its place and the
        // rest of the body is skipped; every method in this class opens with the same guard.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4337, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4337, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // The login UI and its clicks live in HomeLoginFragment; this activity only handles
        // lifecycle and closing.
        showFragment(HomeLoginFragment())
        // Registration is paired with the unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice, so it belongs in onCreate and not in onStart.
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4338, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4338, arrayOf(), Void.TYPE)
            return
        }
        // The login check runs on every start, so returning to this screen after signing in
        // elsewhere also closes it.
        super.onStart()

        // Already signed in: nothing left to do on this screen
        if (AccountManager.from(this).isLoggedIn) closeScreen()
    }


    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4339, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4339, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // After this call no further BaseState events reach this instance.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted the event, so finish()
     * always runs there. Any other BaseState subtype matches no branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 4340, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 4340, arrayOf(BaseState::class.java), Void.TYPE)
            return
        }
        when (event) {
            is PendingCallbackState -> {
                // Both branches end the activity, but only this one goes through closeScreen. A
                // patch applied to closeScreen therefore changes this path and onStart, but not
                // the LoadingState path.
                closeScreen()
            }
            is LoadingState -> {
                finish()
            }
        }
    }

    /**
     * Shared exit used by onStart and the PendingCallbackState branch.
     */
    private fun closeScreen() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4341, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4341, arrayOf(), Void.TYPE)
            return
        }
        finish()
    }

    companion object {
        /**
         * Passed to every PatchProxy guard in this class; nothing in this file assigns it.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4345, arrayOf(Context::class.java), Intent::class.java)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4345, arrayOf(Context::class.java), Intent::class.java) as Intent
            } else {
                Intent(context, HomeLoginActivity::class.java)
            }
        }
    }
}
