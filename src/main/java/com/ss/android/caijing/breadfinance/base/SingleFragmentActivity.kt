/*
 * Activity with a single container, whose content showFragment replaces with the given fragment;
 * its view, data and listener hooks do nothing.
 */
package com.ss.android.caijing.breadfinance.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import com.ss.android.caijing.breadfinance.R

open class SingleFragmentActivity : LifecycleActivity() {

    private var currentTransaction: FragmentTransaction? = null

    override fun getLayoutId(): Int = R.layout.activity_single_fragment

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    open fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in fl_container, so only one fragment shows at a
        // time; commit applies the change asynchronously.
        transaction.replace(R.id.fl_container, fragment)
        transaction.commit()
        currentTransaction = transaction
    }
}
