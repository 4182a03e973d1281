/*
 * Opens the redemption screen by handing a new RedemptionFragment to the single-fragment base
 * activity each time onCreate runs.
 */
package com.ss.android.caijing.breadfinance.finance.redemption

import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

@RouteUri
class RedemptionActivity : SingleFragmentActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragment(RedemptionFragment())
    }
}
