/*
 * Opens the portfolio edit screen. createIntent stores the group id and name as extras, and
 * onCreate puts a new PortfolioEditListFragment into the single-fragment host. Both steps first
 * defer to a patch in changeQuickRedirect.
 */
package com.ss.android.caijing.breadfinance.stock.stockeditlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

/**
 * 编辑组合股票Activity
 * @see PortfolioEditListFragment
 */
class PortfolioEditListActivity : SingleFragmentActivity() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun createIntent(context: Context, pid: Long, groupName: String): Intent {
            // pid is boxed to Long for the patch argument array, with java.lang.Long.TYPE as its
            // declared type.
            if (PatchProxy.isSupport(arrayOf(context, pid, groupName), this, changeQuickRedirect, false, 7425, arrayOf(Context::class.java, java.lang.Long.TYPE, String::class.java), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, pid, groupName), this, changeQuickRedirect, false, 7425, arrayOf(Context::class.java, java.lang.Long.TYPE, String::class.java), Intent::class.java) as Intent
            }
            val intent = Intent(context, PortfolioEditListActivity::class.java)
            // The extra keys are plain strings; any code reading them must use the same "pid" and
            // "group_name" keys.
            intent.putExtra("pid", pid)
            intent.putExtra("group_name", groupName)
            return intent
        }
    }

    /**
     * 页面创建回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7421, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7421, arrayOf(Bundle::class.java), Void.TYPE)

            return
        }
        // super.onCreate must run before showFragment, so the activity is set up before a fragment
        // is added.
        super.onCreate(savedInstanceState)
        // This runs whatever savedInstanceState holds, so a recreated activity also reaches
        // showFragment with a new fragment.
        showFragment(PortfolioEditListFragment())
    }
}
