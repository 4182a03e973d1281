/*
 * Shows an insurance web page inside a loading fragment built on the MVP base classes. initView
 * creates the ReactWebViewWrapper for a fixed page address. onContentViewCreated reads that
 * wrapper's params and, only if they exist, appends its root view to the ll_content container of
 * fragment_insurance, so initView must run before onContentViewCreated. The presenter is a plain
 * InsurancePresenter with no behaviour of its own. Each override that has a body first offers the
 * call to PatchProxy and returns early if a redirect handles it.
 */
package com.ss.android.caijing.breadfinance.insurance.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.insurance.presenter.InsurancePresenter
import com.ss.android.caijing.breadfinance.insurance.view.InsuranceView
import com.ss.android.caijing.breadfinance.reactnative.ReactWebViewFactory
import com.ss.android.caijing.breadfinance.reactnative.ReactWebViewWrapper

class InsuranceFragment : BaseLoadingFragment<MvpPresenter<*>>(), InsuranceView {
    /**
     * Copy of the wrapper's params taken in onContentViewCreated. A null value means no page view
     * is attached.
     */
    private var webViewState: ReactWebViewWrapper.WebViewParams? = null
    /**
     * Assigned only in initView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewWrapper: ReactWebViewWrapper

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_insurance
    }

    public override fun initData() {
    }

    /**
     * Returns the concrete presenter type. createPresenter delegates here, so the base class
     * receives the same instance typed as MvpPresenter.
     */
    fun createInsurancePresenter(context: Context): InsurancePresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeRedirect, false, 3876, arrayOf(Context::class.java), InsurancePresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeRedirect, false, 3876, arrayOf(Context::class.java), InsurancePresenter::class.java) as InsurancePresenter
        }
        return InsurancePresenter(context)
    }

    override fun createPresenter(context: Context): MvpPresenter<*> {
        return createInsurancePresenter(context)
    }

    /**
     * Apart from the redirect check, this override does nothing with the content view.
     */
    public override fun onContentReady(contentView: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView), this, changeRedirect, false, 3879, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView), this, changeRedirect, false, 3879, arrayOf(View::class.java), Void.TYPE)
            return
        }
    }

    override fun initView(parent: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parent), this, changeRedirect, false, 3877, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parent), this, changeRedirect, false, 3877, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.initView(parent)
        // Builds the web view wrapper from the fragment's context and a fixed insurance page
        // address. The wrapper is created here, before the content view exists, and is attached
        // later.
        webViewWrapper = ReactWebViewFactory.create(context, "https://insurance.example/web/insurance/wallet?entry_from=1&enter_from=1&bounce_disable=1&hide_bar=1&hide_status_bar=0&disable_web_progressView=1&hide_more=1&hide_close_btn=1")
    }

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, savedInstanceState), this, changeRedirect, false, 3878, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, savedInstanceState), this, changeRedirect, false, 3878, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // webViewWrapper is lateinit, so this read throws if initView has not run. When params
        // is null, the content area stays empty.
        webViewState = webViewWrapper.params
        if (webViewState == null) {
            return
        }
        try {
            // The layout must contain a LinearLayout with id ll_content, because the wrapper's
            // root view is appended to it as the last child.
            val llContent: LinearLayout = contentView.findViewById(R.id.ll_content) as LinearLayout
            llContent.addView(webViewWrapper.rootView)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }
}
