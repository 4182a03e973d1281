/*
 * Hosts the stock search screen. newIntent builds the launching intent with a portfolio pid.
 * onCreate reads that pid and a search view type from the intent, then gives both to a new
 * SearchFragment before showing it. Each method first asks PatchProxy whether the call should be
 * dispatched through changeQuickRedirect, and when it should, accessDispatch runs and the local
 * body is skipped.
 */
package com.ss.android.caijing.breadfinance.stock.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

/**
 * 搜索页面
 */
class SearchActivity : SingleFragmentActivity() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newIntent(context: Context, portfolioPid: Long): Intent {
            if (PatchProxy.isSupport(arrayOf(context, portfolioPid), this, changeQuickRedirect, false, 7293, arrayOf(Context::class.java, java.lang.Long.TYPE), Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, portfolioPid), this, changeQuickRedirect, false, 7293, arrayOf(Context::class.java, java.lang.Long.TYPE), Intent::class.java) as Intent
            }
            val intent = Intent(context, SearchActivity::class.java)
            // The key must match the getLongParam read in onCreate. newIntent never sets
            // param_search_view_type, so launches built here rely on the default 1 passed in
            // onCreate.
            intent.putExtra("param_portfolio_pid", portfolioPid)
            return intent
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7289, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 7289, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            // 1 and 0L are the defaults given to the param readers for extras that the intent does
            // not carry.
            val searchType = getIntParam("param_search_view_type", 1)
            val portfolioPid = getLongParam("param_portfolio_pid", 0L)
            val fragment = SearchFragment()
            fragment.setSearchMode(searchType)
            // The pid read here reaches the fragment as its stock group id, so a caller that
            // passes 0 to newIntent cannot be told apart from one that passes no pid at all.
            fragment.setStockGroupId(portfolioPid)
            showFragment(fragment)
        }
    }
}
