/*
 * Hosts the purchase result screen: createIntent builds an Intent carrying an order id under the
 * "order_id" extra, and onCreate shows a new PurchaseResultFragment, which looks up its order id
 * under that same key.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class PurchaseResultActivity : SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports a redirect, accessDispatch handles the call and the body,
        // super.onCreate included, is skipped; each guarded method in these files follows this
        // pattern.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3293, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3293, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)

        showFragment(PurchaseResultFragment())
    }

    companion object {
        fun createIntent(context: Context, orderId: String): Intent {
            if (PatchProxy.isSupport(arrayOf(context, orderId), this, changeQuickRedirect, false, 3296, arrayOf<Class<*>>(Context::class.java, String::class.java), Intent::class.java))
                return PatchProxy.accessDispatch(arrayOf(context, orderId), this, changeQuickRedirect, false, 3296, arrayOf<Class<*>>(Context::class.java, String::class.java), Intent::class.java) as Intent

            val intent = Intent(context, PurchaseResultActivity::class.java)
            // Must match the key PurchaseResultFragment.initViews passes to getStringArgument.
            intent.putExtra("order_id", orderId)
            return intent
        }

        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
