/*
 * Shows the static about screen. The base fragment inflates the layout named by getLayoutId.
 * initViews then fills in the title bar and hands the root view to AboutProtocolHolder, which
 * wires up the agreement links. The presenter does no work here, and the data, listener and
 * content hooks are left empty.
 */
package com.ss.android.caijing.breadfinance.profile.setting.about

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar

class AboutFragment: BaseLoadingFragment<MvpPresenter<*>>() {

    private lateinit var titleBar: StandardTitleBar
    private lateinit var protocolHolder: AboutProtocolHolder

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createAboutPresenter(context)
    }

    fun createAboutPresenter(context: Context): AboutPresenter {
        return AboutPresenter(context)
    }

    override fun initViews(parent: View) {
        titleBar = parent.findViewById(R.id.title_bar)
        // The !! throws if the fragment is no longer attached to an activity when its views are
        // set up.
        titleBar.setActivity(activity!!)
        titleBar.setTitle(parent.context.getString(R.string.about))
        protocolHolder = AboutProtocolHolder(parent)
    }

    override fun getLayoutId() = R.layout.fragment_about

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListeners(view: View?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
