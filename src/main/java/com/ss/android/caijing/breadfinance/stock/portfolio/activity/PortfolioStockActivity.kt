/*
 * Opens the portfolio stock screen as a single-fragment activity. onCreate hands a new
 * PortfolioStockFragment to the base class's showFragment, and createIntent returns the explicit
 * Intent that targets this activity. Both methods first ask PatchProxy whether a patch is
 * registered; if one is, they return its result instead of running their own bodies.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.stock.portfolio.fragment.PortfolioStockFragment

class PortfolioStockActivity : SingleFragmentActivity() {
    public override fun onCreate(bundle: Bundle?) {
        // When PatchProxy reports a patch for this method, the patched version runs, and the early
        // return skips both the super call and the fragment setup below.
        if (PatchProxy.isSupport(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7051, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 7051, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        // Android requires every onCreate to call super, and calling it first means showFragment
        // runs on an activity that is already created.
        super.onCreate(bundle)
        showFragment(PortfolioStockFragment())
    }

    companion object {
        /**
         * Patch hook read by both PatchProxy checks in this class; nothing shown here assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Carries no extras, so the context only supplies the package. A registered patch replaces
         * the result, which is then cast to Intent.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 7055, arrayOf<Class<*>>(Context::class.java), Intent::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 7055, arrayOf<Class<*>>(Context::class.java), Intent::class.java) as Intent
            } else Intent(context, PortfolioStockActivity::class.java)
        }
    }
}
