/*
 * Builds the login screen by inflating the account login layout, binding its views and wiring each
 * one to an action. The actions are SSO login through the Toutiao or Douyin launcher, closing the
 * host activity, opening the login description screen, or opening one of three agreement pages in
 * BreadWebViewActivity. The presenter is built through newPresenter. On destroy the shared
 * PostLoginAction is reset to NONE. The error and content callbacks do nothing beyond their
 * guards.
 */
package com.ss.android.caijing.breadfinance.login.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.login.PostLoginAction
import com.ss.android.caijing.breadfinance.login.description.LoginDescriptionActivity
import com.ss.android.caijing.breadfinance.login.ttsso.DouyinSsoLauncher
import com.ss.android.caijing.breadfinance.login.ttsso.ToutiaoSsoLauncher
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener

class HomeLoginFragment : BaseLoadingFragment<HomeLoginPresenter>(), HomeLoginView {

    /**
     * All lateinit fields are assigned in bindViews; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivCloseBtn: ImageView
    private lateinit var ivToutiaoBtn: ImageView
    private lateinit var ivDouyinBtn: ImageView
    private lateinit var tvLoginDesBtn: TextView
    private lateinit var tvUserProtocolBtn: TextView
    private lateinit var tvPrivacyProtocolBtn: TextView
    private lateinit var tvPassportProtocolBtn: TextView

    override fun getLayoutId(): Int {
        return com.ss.android.caijing.breadfinance.R.layout.fragment_account_login
    }

    /**
     * Goes through newPresenter, whose PatchProxy guard can replace the returned presenter;
     * createPresenter itself has no guard.
     */
    override fun createPresenter(context: Context): HomeLoginPresenter {
        return newPresenter(context)
    }

    fun newPresenter(context: Context):HomeLoginPresenter{
        // When patched, the result of accessDispatch is cast to HomeLoginPresenter; otherwise a
        // new presenter is built on the given context.
        return if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4346, arrayOf(Context::class.java), HomeLoginPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4346, arrayOf(Context::class.java), HomeLoginPresenter::class.java) as HomeLoginPresenter
        } else {
            HomeLoginPresenter(context)
        }
    }

    override fun bindViews(view: View) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 4347, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 4347, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.bindViews(view)

        // Each lookup is cast to a non-null type. A missing id throws on the null, and a view of
        // another class throws ClassCastException.
        ivCloseBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.iv_close_login) as ImageView
        ivToutiaoBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.iv_bg_toutiao) as ImageView
        ivDouyinBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.iv_bg_douyin) as ImageView
        tvLoginDesBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.tv_login_specification) as TextView
        tvUserProtocolBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.tv_user_protocol) as TextView
        tvPrivacyProtocolBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.tv_privacy_protocol) as TextView
        tvPassportProtocolBtn = view.findViewById(com.ss.android.caijing.breadfinance.R.id.tv_passport_protocol) as TextView

        // The SSO, close and description actions use setThrottledClickListener, while the three
        // agreement links use plain setOnClickListener.
        ivToutiaoBtn.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4353, arrayOf(ImageView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4353, arrayOf(ImageView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // Only starts the SSO flow; this fragment neither waits for nor reads its result.
            ToutiaoSsoLauncher.launch(getContext())
        }
        ivDouyinBtn.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4354, arrayOf(ImageView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4354, arrayOf(ImageView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            DouyinSsoLauncher.launch(getContext())
        }
        ivCloseBtn.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4355, arrayOf(ImageView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4355, arrayOf(ImageView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // The ?. call does nothing when the fragment is no longer attached and getActivity()
            // returns null.
            getActivity()?.finish()
        }
        tvLoginDesBtn.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4356, arrayOf(TextView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4356, arrayOf(TextView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // Opens the description screen on top, so the login activity stays underneath.
            getContext().startActivity(LoginDescriptionActivity.createIntent(getContext()))
        }
        tvUserProtocolBtn.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4357, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4357, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // Opens the user agreement page in BreadWebViewActivity. The page title travels in the
            // query string; it is not set on the activity.
            var userAgreementLink = "https://finance.example/finance/agreement/user?hide_bar=0&title=用户协议"
            BreadWebViewActivity.openWebView(getContext(), userAgreementLink)
        }
        tvPrivacyProtocolBtn.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4358, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4358, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // Same flow as the user agreement, but for the privacy page.
            var agreementLink = "https://finance.example/finance/agreement/private?hide_bar=0&title=隐私协议"
            BreadWebViewActivity.openWebView(getContext(), agreementLink)
        }
        tvPassportProtocolBtn.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 4359, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 4359, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // Same flow again; this link points to a different host from the other two.
            var passportLink = "https://pay.example/activity/protocol/account?hide_bar=0&title=通行证协议"
            BreadWebViewActivity.openWebView(getContext(), passportLink)
        }

    }

    /**
     * Nothing is set up after creation; all wiring happens in bindViews.
     */
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 4349, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 4349, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }

    }

    /**
     * onFirstShow and onContentReady are required overrides and are left empty; they have no
     * guard.
     */
    override fun onFirstShow() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onContentReady(view: View?) {
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4348, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4348, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Clears any pending post-login action whenever the fragment is destroyed. That happens
        // whether the user signed in, pressed close, or the activity finished on an event.
        PostLoginAction.action = PostLoginAction.Action.NONE
    }

    /**
     * Apart from the guard the body is empty, so errors passed in here are not shown to the user.
     */
    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, changeQuickRedirect, false, 4350, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, changeQuickRedirect, false, 4350, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)
            return
        }

    }

    companion object {
        /**
         * Private, unlike the activity's; only the guards in this class read it.
         */
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
