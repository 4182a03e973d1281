/*
 * Shows the redemption result screen: newIntent packs the order id into an Intent, and onCreate
 * places a new RedemptionResultFragment, which reads that id back and loads the result.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class RedemptionResultActivity : SingleFragmentActivity() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * The extra key "order_id" must match the key the fragment passes to getStringParam, or
         * the fragment falls back to "0".
         */
        fun newIntent(context: Context, orderId: String): Intent {
            // When PatchProxy.isSupport returns true, the Intent comes from accessDispatch and the
            // body below is skipped; most methods in these files open with the same guard.
            if (PatchProxy.isSupport(arrayOf(context, orderId), this, quickRedirect, false, 3397, arrayOf(Context::class.java, String::class.java), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, orderId), this, quickRedirect, false, 3397, arrayOf(Context::class.java, String::class.java), Intent::class.java) as Intent
            }
            val intent = Intent(context, RedemptionResultActivity::class.java)
            intent.putExtra("order_id", orderId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, quickRedirect, false, 3394, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, quickRedirect, false, 3394, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // A new fragment is shown on every onCreate call, whether or not a saved state is passed
        // in.
        showFragment(RedemptionResultFragment())
    }
}
