/*
 * A fragment that MainPagerAdapter shows at any position whose tab title matches none of its known
 * tabs; it inflates fragment_test and does no loading or view setup of its own. Its view callbacks
 * only run the PatchProxy check, so without a dispatch they add nothing to what
 * BaseLoadingFragment does.
 */
package com.ss.android.caijing.breadfinance.main

import android.content.Context
import android.os.Bundle
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment

class TestFragment : BaseLoadingFragment<TestFragmentPresenter>(), TestFragmentView {
    /**
     * Builds a plain TestFragmentPresenter bound to the given context, unless PatchProxy supplies
     * one.
     */
    override fun createPresenter(context: Context): TestFragmentPresenter {
        return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4536, arrayOf(Context::class.java), TestFragmentPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4536, arrayOf(Context::class.java), TestFragmentPresenter::class.java) as TestFragmentPresenter
        } else TestFragmentPresenter(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 4537, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 4537, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        }
    }

    override fun onContentViewReady(contentView: View) {
        if (PatchProxy.isSupport(arrayOf(contentView), this, changeQuickRedirect, false, 4538, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView), this, changeQuickRedirect, false, 4538, arrayOf(View::class.java), Void.TYPE)
        }
    }

    /**
     * Left empty, so this page never fetches data.
     */
    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The static field read by every PatchProxy check in this fragment; it starts null.
     */
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
