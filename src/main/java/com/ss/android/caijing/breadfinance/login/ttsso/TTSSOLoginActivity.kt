/*
 * Completes a Toutiao sign-in from the intent this activity was started with, using an open-API
 * object from TTOpenApiFactory. This activity receives the a callbacks. A non-empty authCode goes
 * to a new LoginPresenter through loginByToutiao, and this activity serves as that presenter's
 * LoginResultView. Unlike DYSSOLoginActivity, an empty code, a finished load and an error all
 * simply finish the activity instead of opening HomeLoginActivity. showErrorWithCode opens
 * BindPhoneActivity, and showError(msg) shows a conflict dialog that closes the activity when
 * confirmed.
 */
package com.ss.android.caijing.breadfinance.login.ttsso

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import com.bytedance.sdk.account.common.c.c
import com.bytedance.sdk.account.open.tt.impl.TTOpenApiFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.login.BindPhoneActivity
import com.ss.android.caijing.breadfinance.login.ConflictDialogHelper
import com.ss.android.caijing.breadfinance.login.phone.LoginPresenter
import com.ss.android.caijing.breadfinance.login.view.LoginResultView
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingDialog
import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils

class TTSSOLoginActivity : Activity(), com.bytedance.sdk.account.common.a.a_2, LoginResultView {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The type comes from the Toutiao open package, not the aweme one. It is assigned only in
     * onCreate, and reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var ttOpenApi: com.bytedance.sdk.account.open.tt.a.a_2
    /**
     * This is created lazily by hideLoading and then shared by onLoadingFinished and
     * showError(msg).
     */
    private var loadingDialog: LoadingDialog? = null

    public override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(bundle), this, changeQuickRedirect, false, 4468, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, changeQuickRedirect, false, 4468, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(bundle)
            // Only on API 20 and above is the status bar made transparent with content laid out
            // under it.
            if (Build.VERSION.SDK_INT > 19) {
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0)
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            ttOpenApi = TTOpenApiFactory.create(this)
            // The launching intent is passed on with this activity, which implements the a
            // overrides below, as the second argument.
            ttOpenApi.a(intent, this)
        }
    }

    override fun a(resp: com.bytedance.sdk.account.common.c.b_2) {
        if (PatchProxy.isSupport(arrayOf(resp), this, changeQuickRedirect, false, 4469, arrayOf(com.bytedance.sdk.account.common.c.b_2::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(resp), this, changeQuickRedirect, false, 4469, arrayOf(com.bytedance.sdk.account.common.c.b_2::class.java), Void.TYPE)
        } else {
            // A resp of any other type gives null here. Nothing follows, so the activity stays
            // open with no feedback.
            val response = resp as? c.b_2
            if (response != null) {
                // A null or empty authCode is handled here. Setting the transition before finish()
                // makes this activity leave with R.anim.fade_out. The "login failed, please retry"
                // toast is shown after finish() is called.
                if (response.authCode.isNullOrEmpty()) {
                    overridePendingTransition(0, R.anim.fade_out)
                    finish()
                    CenterToast.showToast(this, "登录失败，请重试")
                } else {
                    // A new presenter is built for each response that has a code, with this
                    // activity attached as the view it reports to.
                    val presenter = LoginPresenter(this)
                    presenter.attachView(this)
                    presenter.loginByToutiao(response.authCode)
                }
            }
        }
    }

    /**
     * Shows a toast saying Toutiao authorization could not be opened, then finishes without any
     * exit animation.
     */
    override fun a(intent: Intent?) {
        if (PatchProxy.isSupport(arrayOf(intent), this, changeQuickRedirect, false, 4470, arrayOf(Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(intent), this, changeQuickRedirect, false, 4470, arrayOf(Intent::class.java), Void.TYPE)
        } else {
            CenterToast.showToast(this, "打开头条授权登录失败")
            finish()
        }
    }

    override fun hideLoading() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4471, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4471, arrayOf(), Void.TYPE)
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            // Every call sets the title to "加载中..." (loading) and shows the single shared dialog.
            loadingDialog?.setTitleText("加载中...")
            loadingDialog?.show()
        }
    }

    override fun onLoadingFinished() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4472, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4472, arrayOf(), Void.TYPE)
        } else {
            // Dismissing is skipped when the dialog is not showing, was never created, or the
            // activity is already finishing.
            if (loadingDialog?.isShowing == true && !isFinishing) {
                loadingDialog?.dismiss()
            }
            // finish() runs in every case, so the loading path always ends this activity.
            finish()
        }
    }

    override fun showError(errorCode: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(errorCode, msg), this, changeQuickRedirect, false, 4473, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(errorCode, msg), this, changeQuickRedirect, false, 4473, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE)
        } else {
            // Only errorCode -1 shows msg as a toast. Any other code, such as 1, closes the
            // activity silently through onLoadingFinished.
            if (errorCode == -1) {
                CenterToast.showToast(this, msg)
            }
            onLoadingFinished()
        }
    }

    /**
     * This neither finishes the activity nor dismisses loadingDialog. A null extra is passed on to
     * BindPhoneActivity as it is.
     */
    override fun showErrorWithCode(platformName: String, extra: String?) {
        if (PatchProxy.isSupport(arrayOf(platformName, extra), this, changeQuickRedirect, false, 4474, arrayOf(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(platformName, extra), this, changeQuickRedirect, false, 4474, arrayOf(String::class.java, String::class.java), Void.TYPE)
        } else {
            // The manifest declares this activity noHistory: it ends once BindPhoneActivity covers it.
            startActivity(BindPhoneActivity.Companion.createIntent(this, platformName, extra))
        }
    }

    /**
     * The body is empty and has no PatchProxy check.
     */
    override fun a(req: com.bytedance.sdk.account.common.c.a_2?) {
    }

    override fun showError(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 4475, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 4475, arrayOf(String::class.java), Void.TYPE)
        } else {
            // Unlike onLoadingFinished, this does not check isFinishing before dismissing.
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            ConflictDialogHelper.showConflictDialog(this, msg, object : ConflictDialogHelper.ConfirmCallback {
                // Inside onConfirm, changeQuickRedirect means this object's own field, which is
                // always null, and not the activity's companion field.
                private val changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onConfirm() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4478, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4478, arrayOf(), Void.TYPE)
                    } else {
                        // The activity stays open, with the conflict dialog showing, until the
                        // user confirms.
                        finish()
                    }
                }
            })
        }
    }
}
