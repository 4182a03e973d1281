/*
 * Hosts the about screen: createIntent builds an explicit intent for this activity, and onCreate
 * passes a new AboutFragment to the base class's showFragment after the normal create step.
 */
package com.ss.android.caijing.breadfinance.profile.setting.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class AboutActivity : SingleFragmentActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = AboutFragment()
        showFragment(fragment)
    }
}
