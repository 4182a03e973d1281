/*
 * Hosts a BindPhoneFragment in a single-fragment activity and closes itself when a login-flow
 * event arrives. onCreate shows the fragment and registers with the default EventBus, and
 * onDestroy unregisters it. In between, a PendingCallbackState or LoadingState posted to the bus
 * finishes the activity on the main thread. Every finish, whether from an event or from back, uses
 * the fade-out exit animation.
 */
package com.ss.android.caijing.breadfinance.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.event.LoadingState
import com.ss.android.caijing.breadfinance.event.PendingCallbackState
import com.ss.android.caijing.breadfinance.login.fragment.BindPhoneFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindPhoneActivity : SingleFragmentActivity() {

    private lateinit var bindPhoneFragment: BindPhoneFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindPhoneFragment = BindPhoneFragment()
        showFragment(bindPhoneFragment)

        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is PendingCallbackState) {
            this.finish()
        } else if (event is LoadingState) {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // exitPage is called after the default back handling, which may already have started
        // finishing the activity.
        bindPhoneFragment.exitPage()
    }

    override fun finish() {
        // 0 means no enter animation for the screen underneath, with fade_out used as the exit
        // animation for this one.
        overridePendingTransition(0, R.anim.fade_out)
        super.finish()
    }


    companion object {
        fun createIntent(context: Context, platformName: String, mobile: String?): Intent {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("platform_name", platformName)
            // mobile may be null; it is stored as-is under profile_key next to platform_name.
            intent.putExtra("profile_key", mobile)
            return intent
        }
    }
}
