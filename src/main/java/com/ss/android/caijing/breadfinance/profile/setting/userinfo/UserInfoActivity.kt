/*
 * Hosts the personal-info screen: createIntent builds an explicit intent for this activity, and
 * onCreate passes a new UserInfoFragment to the base class's showFragment once the normal create
 * step is done.
 */
package com.ss.android.caijing.breadfinance.profile.setting.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class UserInfoActivity : SingleFragmentActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UserInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = UserInfoFragment()
        showFragment(fragment)
    }
}
