/*
 * Completes a Douyin sign-in on Android from the intent this activity was started with. onCreate
 * creates an open-API object from TikTokOpenApiFactory and hands it that intent, with this
 * activity as the receiver of the a callbacks. A response whose authCode is non-empty goes to a
 * new LoginPresenter through loginByAweme. This activity is attached to that presenter as its
 * LoginResultView. An empty code, and every finished or failed load, leads back to
 * HomeLoginActivity. showErrorWithCode opens BindPhoneActivity instead, and showError(msg) shows a
 * conflict dialog whose confirm button closes the activity.
 */
package com.ss.android.caijing.breadfinance.login.ttsso

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.bytedance.sdk.account.common.c.c
import com.bytedance.sdk.open.aweme.impl.TikTokOpenApiFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.login.BindPhoneActivity
import com.ss.android.caijing.breadfinance.login.ConflictDialogHelper
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.login.phone.LoginPresenter
import com.ss.android.caijing.breadfinance.login.view.LoginResultView
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingDialog
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils

class DYSSOLoginActivity : Activity(), com.bytedance.sdk.account.common.a.a_2, LoginResultView {
    companion object {
        /**
         * Each method that starts with a PatchProxy.isSupport check passes this field to it. The
         * method's own body runs only when isSupport returns false. Otherwise the same arguments
         * go to PatchProxy.accessDispatch and the body is skipped.
         */
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is assigned only in onCreate's unpatched branch. Reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var ttOpenApi: com.bytedance.sdk.open.aweme.a.a_2
    /**
     * This stays null until hideLoading first runs. After that, the one instance is reused for
     * every later show and dismiss.
     */
    private var loadingDialog: LoadingDialog? = null

    public override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(bundle), this, changeQuickRedirect, false, 4455, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, changeQuickRedirect, false, 4455, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(bundle)
            // Only on API 20 and above is the status bar made transparent with content laid out
            // under it.
            if (Build.VERSION.SDK_INT > 19) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0)
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            ttOpenApi = TikTokOpenApiFactory.create(this)
            // The intent that launched this activity is passed on together with this activity,
            // which implements the com.bytedance.sdk.account.common.a.a_2 overrides below.
            ttOpenApi.a(intent, this)
        }
    }

    override fun a(resp: com.bytedance.sdk.account.common.c.b_2) {
        if (PatchProxy.isSupport(arrayOf(resp), this, changeQuickRedirect, false, 4456, arrayOf(com.bytedance.sdk.account.common.c.b_2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(resp), this, changeQuickRedirect, false, 4456, arrayOf(com.bytedance.sdk.account.common.c.b_2::class.java), Void.TYPE)
        } else {
            // If resp is not a c.b_2, the cast gives null and nothing happens at all. No toast is
            // shown, no presenter is started and the activity stays open.
            val response = resp as? c.b_2
            if (response != null) {
                // Both a null authCode and an empty one ("") take this branch. It navigates away
                // first, then shows a "login failed, please retry" toast.
                if (response.authCode.isNullOrEmpty()) {
                    goToHomeLogin()
                    CenterToast.showToast(this, "登录失败，请重试")
                } else {
                    // A new presenter is built for each response that has a code. Attaching this
                    // activity lets the presenter use the LoginResultView overrides below.
                    val presenter = LoginPresenter(this)
                    presenter.attachView(this)
                    presenter.loginByAweme(response.authCode)
                }
            }
        }
    }

    /**
     * Shows a toast saying Douyin authorization could not be opened, then only finishes the
     * activity. Unlike an empty authCode, it does not open HomeLoginActivity.
     */
    override fun a(intent: Intent?) {
        if (PatchProxy.isSupport(arrayOf(intent), this, changeQuickRedirect, false, 4457, arrayOf(Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(intent), this, changeQuickRedirect, false, 4457, arrayOf(Intent::class.java), Void.TYPE)
        } else {
            CenterToast.showToast(this, "打开抖音授权登录失败")
            finish()
        }
    }

    override fun hideLoading() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4458, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4458, arrayOf(), Void.TYPE)
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            // The title is reset to "加载中..." (loading) and the same dialog is shown again on every
            // call.
            loadingDialog?.setTitleText("加载中...")
            loadingDialog?.show()
        }
    }

    override fun onLoadingFinished() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4459, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4459, arrayOf(), Void.TYPE)
        } else {
            // The safe call makes this false when the dialog was never created, so dismissing is
            // skipped.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            // Runs whether or not a dialog was showing, so every path through this method ends on
            // HomeLoginActivity.
            goToHomeLogin()
        }
    }

    override fun showError(errorCode: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(errorCode, msg), this, changeQuickRedirect, false, 4460, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(errorCode, msg), this, changeQuickRedirect, false, 4460, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)
        } else {
            // Only errorCode -1 shows msg as a toast. For example, errorCode 0 shows nothing but
            // still dismisses the dialog and returns to HomeLoginActivity via onLoadingFinished.
            if (errorCode == -1) {
                CenterToast.showToast(this, msg)
            }
            onLoadingFinished()
        }
    }

    /**
     * Unlike the other outcomes, this does not call finish() and leaves loadingDialog as it is.
     * extra is passed to BindPhoneActivity even when it is null.
     */
    override fun showErrorWithCode(platformName: String, extra: String?) {
        if (PatchProxy.isSupport(arrayOf(platformName, extra), this, changeQuickRedirect, false, 4461, arrayOf(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(platformName, extra), this, changeQuickRedirect, false, 4461, arrayOf(String::class.java, String::class.java), Void.TYPE)
        } else {
            // The manifest declares this activity noHistory: it ends once BindPhoneActivity covers it.
            startActivity(BindPhoneActivity.Companion.createIntent(this, platformName, extra))
        }
    }

    /**
     * Starts HomeLoginActivity, sets the transition for that start, and then finishes.
     * overridePendingTransition must follow startActivity so that it applies to this switch.
     */
    private fun goToHomeLogin() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4462, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4462, arrayOf(), Void.TYPE)
        } else {
            startActivity(HomeLoginActivity.createIntent(this))
            // 0 means HomeLoginActivity enters with no animation, while this activity leaves with
            // R.anim.fade_out.
            overridePendingTransition(0, R.anim.fade_out)
            finish()
        }
    }

    override fun a(req: com.bytedance.sdk.account.common.c.a_2?) {
    }

    override fun showError(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 4463, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 4463, arrayOf(String::class.java), Void.TYPE)
        } else {
            // The loading dialog is dismissed before the conflict dialog opens, so the two are not
            // shown at the same time.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            ConflictDialogHelper.showConflictDialog(this, msg, object : ConflictDialogHelper.ConfirmCallback {
                // Inside onConfirm, changeQuickRedirect means this object's own field, which is
                // always null, and not the activity's companion field.
                private val changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onConfirm() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4466, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4466, arrayOf(), Void.TYPE)
                    } else {
                        // Confirming closes only this activity. It does not go to
                        // HomeLoginActivity, unlike onLoadingFinished.
                        finish()
                    }
                }
            })
        }
    }
}
