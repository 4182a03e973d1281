/*
 * Screen that hosts the finance home: onCreate calls the base class's showFragment with a new
 * FinanceFragment after super.onCreate, and createIntent builds an explicit Intent that launches
 * this activity.
 */
package com.ss.android.caijing.breadfinance.finance.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.finance.home.fragment.FinanceFragment

@RouteUri
class FinanceActivity : SingleFragmentActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FinanceActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(FinanceFragment())
    }
}
