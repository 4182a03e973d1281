/*
 * Shows the loan page by loading a web URL into a wrapper view built by ReactWebViewFactory and
 * placing it inside this fragment. initViews sets up the title bar and builds the wrapper from a
 * URL that carries the server device id. onContentViewCreated then reads the wrapper's params and,
 * only when they are non-null, adds the wrapper's root view to the ll_content LinearLayout. The
 * presenter is a LoanPresenter built from the context, and initData and bindListeners do nothing.
 */
package com.ss.android.caijing.breadfinance.loan.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.loan.view.LoanView
import com.ss.android.caijing.breadfinance.loan.presenter.LoanPresenter
import com.ss.android.caijing.breadfinance.reactnative.ReactWebViewFactory
import com.ss.android.caijing.breadfinance.reactnative.ReactWebViewWrapper
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.common.applog.AppLog

class LoanFragment : BaseLoadingFragment<MvpPresenter<*>>(), LoanView {

    private lateinit var webViewWrapper: ReactWebViewWrapper
    private lateinit var titleBar: StandardTitleBar
    /**
     * Filled in onContentViewCreated from the wrapper; null leaves the content area without the
     * web view.
     */
    private var webViewInfo: ReactWebViewWrapper.WebViewParams? = null

    override fun getLayoutId(): Int = R.layout.fragment_loan

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return newPresenter(context)
    }

    /**
     * Returns the concrete LoanPresenter type, which createPresenter hands back as
     * MvpPresenter<*>.
     */
    fun newPresenter(context: Context): LoanPresenter {
        return LoanPresenter(context)
    }

    override fun initData() {
    }

    override fun initViews(parent: View) {
        super.initViews(parent)

        titleBar = parent.findViewById<StandardTitleBar>(R.id.title_bar)
        // activity!! throws if the fragment is not attached to an activity when initViews runs.
        titleBar.setActivity(activity!!)
        titleBar.setTitle(parent.context.getString(R.string.loan))

        // The server device id from AppLog is concatenated as the last query parameter of the URL.
        val url = "https://loan.example/ml/view/activity/feed?nc_source=bread&hide_bar=0&title=放心借&device_id=" + AppLog.getServerDeviceId()

        // The wrapper is created here, so onContentViewCreated must run after initViews or the lateinit
        // read throws.
        webViewWrapper = ReactWebViewFactory.create(context, url)
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        webViewInfo = webViewWrapper.params

        // Null params stop the method before anything is added, so the page shows only the title
        // bar and layout.
        if (webViewInfo == null) {
            return
        }

        // A NotFoundException is caught and its stack trace printed, so the fragment stays up
        // without the web view.
        try {
            (contentView.findViewById<View>(R.id.ll_content) as LinearLayout).addView(webViewWrapper.rootView)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }

    override fun bindListeners(contentView: View) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
