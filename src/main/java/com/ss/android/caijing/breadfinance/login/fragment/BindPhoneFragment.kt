/*
 * Runs the screen where a user who signed in through another platform binds a phone number: it
 * collects the number and an SMS code, then hands both to a PhoneLoginPresenter, which calls back
 * through the LoginPhoneView methods. initViews must run before bindListeners, because the
 * listeners use the lateinit views it assigns. Sending a code may come back as a captcha request,
 * shown in one shared dialog. captchaCallback decides where the typed captcha goes: to the
 * presenter's login callback, or back into sendVerificationCode. A countdown from the presenter
 * locks the send button until it reaches zero, and a further dialog offers to retry the platform
 * login or leave.
 */
package com.ss.android.caijing.breadfinance.login.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.login.view.LoginPhoneView
import com.ss.android.caijing.breadfinance.login.phone.PhoneLoginPresenter
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingDialog

import java.util.HashMap

/**
 * Each overridden method guarded by PatchProxy.isSupport hands the call to
 * PatchProxy.accessDispatch when a dispatch is reported and returns without running its own body;
 * the plain code below each guard runs only otherwise.
 */
class BindPhoneFragment : BaseLoadingFragment<PhoneLoginPresenter>(), LoginPhoneView {
    companion object {
        /**
         * Shared by every guard in this class, including those in the anonymous listeners and the
         * nested RefreshCaptchaListener, which resolve this name to the companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Argument keys read in bindWithArgs; the fragment expects its host to supply both under
         * these names.
         */
        val PLATFORM_NAME = "platform_name"
        val PROFILE_KEY = "profile_key"
        /**
         * These static accessors let the anonymous listeners and InputWatcher reach private
         * members of the outer fragment through one fixed entry point.
         */
        @JvmStatic
        private fun mobileNumViewOf(fragment: BindPhoneFragment): EditText {
            return fragment.mobileNumView
        }

        @JvmStatic
        private fun captchaEditTextOf(fragment: BindPhoneFragment): EditText {
            return fragment.captchaEditText
        }

        @JvmStatic
        private fun bindPhoneBtnOf(fragment: BindPhoneFragment): Button {
            return fragment.bindPhoneBtn
        }

        @JvmStatic
        private fun isInputValidOf(fragment: BindPhoneFragment): Boolean {
            return fragment.isInputValid()
        }

        /**
         * Casts without a check, so it throws ClassCastException if the presenter set up by the
         * base class is not a PhoneLoginPresenter.
         */
        @JvmStatic
        private fun presenterOf(fragment: BindPhoneFragment): PhoneLoginPresenter {
            return fragment.c() as PhoneLoginPresenter
        }

        @JvmStatic
        private fun submitBindOf(fragment: BindPhoneFragment) {
            fragment.submitBind()
        }
    }

    private lateinit var exitView: TextView
    private lateinit var sendVerifyCodeView: TextView
    private lateinit var mobileNumView: EditText
    private lateinit var authCodeView: EditText
    private lateinit var bindPhoneBtn: Button
    private lateinit var titleView: TextView

    /**
     * Inflated once in initViews and reused as the body of captchaDialog, whichever captcha path
     * creates that dialog.
     */
    private lateinit var dialogView: View
    private lateinit var captchaImageView: SimpleDraweeView
    private lateinit var changeCaptchaTextView: TextView
    private lateinit var captchaEditText: EditText

    /**
     * Created lazily by askForCaptcha or showCaptchaImage and then reused; null means no captcha
     * has been shown yet.
     */
    private var captchaDialog: CommonDialog? = null
    // Callback of the latest login captcha, or null when the dialog is for the send-code captcha.
    private var captchaCallback: Callbacks.StringCallback? = null
    /**
     * Created on first use in hideLoading and only dismissed, never set back to null, afterwards.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Created on the first showGoLoginDialog call; later calls show the same instance with the
     * same listener.
     */
    private var goLoginDialog: CommonDialog? = null

    // cache of looked-up views, cleared when the view is destroyed
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Delegates to newPresenter so the presenter is built through the guarded public method.
     */
    override fun createPresenter(context: Context) =  newPresenter(context)

    fun newPresenter(context: Context): PhoneLoginPresenter {
        // When a dispatch is reported, the presenter comes from accessDispatch and the constructor
        // below is skipped.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false,
                        4308, arrayOf(Context::class.java), PhoneLoginPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false,
                    4308, arrayOf(Context::class.java), PhoneLoginPresenter::class.java) as PhoneLoginPresenter
        }
        return PhoneLoginPresenter(context)
    }

    /**
     * Must run before bindListeners and before any captcha call, since those read the lateinit
     * views assigned here.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false,
                        4309, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false,
                    4309, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // If view is null, none of these six views gets assigned, and the first later access to
        // one of them throws UninitializedPropertyAccessException.
        view?.run {
            exitView = findViewById(R.id.exit)
            sendVerifyCodeView = findViewById(R.id.tv_send_verify_code)
            mobileNumView = findViewById(R.id.et_phone_number)
            authCodeView = findViewById(R.id.et_auth_code)
            bindPhoneBtn = findViewById(R.id.btn_bind_phone)
            titleView = findViewById(R.id.tv_title)
            titleView.paint.isFakeBoldText = true
        }

        // The captcha layout is inflated with no parent so that CommonDialog.setContainerView can
        // attach it later; its three child views are kept for reuse across every captcha shown.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_captcha_code, null)
        captchaImageView = dialogView.findViewById(R.id.iv_captcha)
        changeCaptchaTextView = dialogView.findViewById(R.id.tv_change_captcha)
        captchaEditText = dialogView.findViewById(R.id.et_captcha)
    }

    override fun bindWithArgs() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4310, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4310, arrayOf(), Void.TYPE)
            return
        }
        // Both values go straight to setPlatform, so the presenter knows which platform and
        // profile the phone will be bound to before any login call.
        val userINfoStr = getStringParam3(PROFILE_KEY)
        val platformName = getStringParam3(PLATFORM_NAME)
        (c() as PhoneLoginPresenter).setPlatform(platformName, userINfoStr)
    }

    /**
     * Wires the four controls; the two text watchers recompute whether the bind button may be
     * pressed.
     */
    override fun bindListeners(root: View?) {
        if (PatchProxy.isSupport(arrayOf(root), this, changeQuickRedirect, false,
                        4311, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(root), this, changeQuickRedirect, false,
                    4311, arrayOf(View::class.java), Void.TYPE)
            return
        }

        exitView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false,
                                4329, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false,
                            4329, arrayOf(View::class.java), Void.TYPE)
                    return
                }

                // Clears the presenter's login state before finishing, so leaving by this button
                // also drops the pending platform login; finish is skipped if the fragment has no
                // activity.
                presenterOf(this@BindPhoneFragment).clearLoginState()
                activity?.run {
                    finish()
                }
            }
        })

        sendVerifyCodeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false,
                                4330, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false,
                            4330, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // The first request sends an empty captcha. A retry carrying the typed captcha
                // comes from the dialog built in showCaptchaImage(String).
                presenterOf(this@BindPhoneFragment).sendVerificationCode(mobileNumViewOf(this@BindPhoneFragment).text.toString(), "")
            }
        })

        // submitBind does not check the fields itself; the enabled state InputWatcher gives this
        // button is the only check on input.
        bindPhoneBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false,
                                4331, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false,
                            4331, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                submitBindOf(this@BindPhoneFragment)
            }
        })

        // Two separate watcher instances, but each checks both fields, so editing either one
        // updates the button.
        authCodeView.addTextChangedListener(InputWatcher())
        mobileNumView.addTextChangedListener(InputWatcher())

    }

    /**
     * True only when both fields have at least one character; nothing is trimmed, so a single
     * space counts. For example, phone "138" with an empty code gives false.
     */
    private fun isInputValid(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4312, arrayOf(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4312, arrayOf(), Boolean::class.java) as Boolean
        }
        // The button keeps its layout state until the first edit, because this check runs only
        // from onTextChanged.
        return mobileNumView.getText().toString().length > 0 && authCodeView.getText().toString().length > 0
    }


    /**
     * Builds the dialog once; each later call only shows it again, so the title, labels and
     * listener are fixed at first use.
     */
    override fun showGoLoginDialog() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4314, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4314, arrayOf(), Void.TYPE)
            return
        }
        if (goLoginDialog == null) {
            goLoginDialog = CommonDialog(context, DialogInterface.OnClickListener { dialog, which ->
                if (PatchProxy.isSupport(arrayOf(dialog, which), this, changeQuickRedirect, false,
                                4334, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(dialog, which), this, changeQuickRedirect, false,
                            4334, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)
                    return@OnClickListener
                }
                // The positive button retries the platform login. Any other button clears the
                // login state and finishes the activity. The dialog is dismissed in both cases.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenterOf(this@BindPhoneFragment).loginWithPlatform()
                } else {
                    presenterOf(this@BindPhoneFragment).clearLoginState()
                    finishHostActivity()
                }
                dialog.dismiss()
            })
            // The title is read through context.resources and the labels through getString, so the
            // first call needs the fragment attached to a context.
            goLoginDialog!!.setTitleText(context.resources.getString(R.string.bind_phone_go_login_title))
            goLoginDialog!!.setButtonLabels(getString(R.string.ssl_update_back), getString(R.string.login_now))
        }
        goLoginDialog!!.show()
    }

    /**
     * Despite its name, this shows the loading dialog, creating it on first call;
     * onLoadingFinished is the method that dismisses it.
     */
    override fun hideLoading() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4313, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4313, arrayOf(), Void.TYPE)
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }

        loadingDialog?.run {
            setTitleText("加载中...")
            show()
        }
    }

    override fun onLoadingFinished() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4315, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4315, arrayOf(), Void.TYPE)
            return
        }
        // Dismisses only a dialog that exists and is showing, so calling this before any loading
        // or twice in a row does nothing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Only code -1 produces a toast; every other code is dropped here without any visible
     * feedback.
     */
    override fun showError(code: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(code, msg), this, changeQuickRedirect, false,
                        4316, arrayOf(Int::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(code, msg), this, changeQuickRedirect, false,
                    4316, arrayOf(Int::class.java, String::class.java), Void.TYPE)
            return
        }
        if (code == -1) {
            CenterToast.showToast(context, msg)
        }
    }

    /**
     * Zero ends the countdown: the send view is enabled again, labelled resend and coloured
     * text_title. Any other value, negative ones included, disables it and formats the number into
     * resend_after_countdown, e.g. 5 gives that string with 5, in text_ignore.
     */
    override fun showResendCountdown(seconds: Int) {
        if (PatchProxy.isSupport(arrayOf(seconds), this, changeQuickRedirect, false,
                        4317, arrayOf(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(seconds), this, changeQuickRedirect, false,
                    4317, arrayOf(Int::class.java), Void.TYPE)
            return
        }
        // The isEnabled checks avoid setting a state the view already has; the text and colour are
        // rewritten on every tick.
        if (seconds == 0) {
            if (!sendVerifyCodeView.isEnabled) {
                sendVerifyCodeView.isEnabled = true
            }
            sendVerifyCodeView.text = getString(R.string.resend)
            sendVerifyCodeView.setTextColor(ContextCompat.getColor(sendVerifyCodeView.context, R.color.text_title))
        } else {
            if (sendVerifyCodeView.isEnabled) {
                sendVerifyCodeView.isEnabled = false
            }
            sendVerifyCodeView.text = getString(R.string.resend_after_countdown, seconds)
            sendVerifyCodeView.setTextColor(ContextCompat.getColor(sendVerifyCodeView.context, R.color.text_ignore))
        }
    }

    /**
     * Unlike showError, this toasts every message with no code check.
     */
    override fun showPhoneError(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false,
                        4318, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false,
                    4318, arrayOf(String::class.java), Void.TYPE)
            return
        }
        CenterToast.showToast(context, msg)
    }

    /**
     * Shows a captcha for the presenter's login flow. message and errorCode are received but not
     * read here; the answer comes back through callback via confirmCaptcha.
     */
    override fun askForCaptcha(captchaImage: String, message: String?, errorCode: Int, callback: Callbacks.StringCallback) {
        if (PatchProxy.isSupport(arrayOf(captchaImage, message, errorCode, callback), this, changeQuickRedirect, false,
                        4319, arrayOf(String::class.java, String::class.java, Int::class.java, Callbacks.StringCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(captchaImage, message, errorCode, callback), this, changeQuickRedirect, false,
                    4319, arrayOf(String::class.java, String::class.java, Int::class.java, Callbacks.StringCallback::class.java), Void.TYPE)
            return
        }
        // Setting this non-null makes confirmCaptcha route the typed text to callback rather than
        // to sendVerificationCode.
        captchaCallback = callback
        // captchaImage is decoded from Base64 without padding; Base64.decode throws
        // IllegalArgumentException on bad input, and decodeByteArray returns null when the bytes
        // are not an image.
        var bytes = Base64.decode(captchaImage, Base64.NO_PADDING)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The captcha dialog and its button listener are built only by whichever of this method
        // or showCaptchaImage(String) runs first. Later calls only swap the bitmap; the positive
        // button acts for the path that showed the dialog last, and this method always resets the
        // refresh listener.
        if (captchaDialog == null) {
            captchaDialog = CommonDialog(context, DialogInterface.OnClickListener { dialog, which ->
                if (PatchProxy.isSupport(arrayOf(dialog, which), this, changeQuickRedirect, false,
                                4335, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(dialog, which), this, changeQuickRedirect, false,
                            4335, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)
                    return@OnClickListener
                }
                // Buttons other than the positive one do nothing here and do not dismiss the
                // dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                    confirmCaptcha()
                }
            })
            // Scale type, first bitmap and container are set only when the dialog is first
            // created; the else branch relies on them being already in place.
            captchaDialog!!.setTitleText("请输入图片中的字符")
            captchaImageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            captchaImageView.setImageBitmap(bitmap)

            captchaDialog!!.setContainerView(dialogView)
        } else {
            captchaImageView.setImageBitmap(bitmap)
        }
        // Set on every call so the refresh link always reaches the newest callback, through
        // RefreshCaptchaListener.
        changeCaptchaTextView.setOnClickListener(RefreshCaptchaListener(callback))
        captchaDialog!!.show()
    }

    /**
     * Safe to call before any captcha was shown; with no dialog it does nothing.
     */
    override fun dismissCaptcha() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4320, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4320, arrayOf(), Void.TYPE)
            return
        }
        captchaDialog?.run {
            dismiss()
        }
    }

    /**
     * Shows a captcha for the send-code flow, where the typed text goes back into
     * sendVerificationCode along with the current phone field.
     */
    override fun showCaptchaImage(imgUrl: String) {
        if (PatchProxy.isSupport(arrayOf(imgUrl), this, changeQuickRedirect, false,
                        4321, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(imgUrl), this, changeQuickRedirect, false,
                    4321, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // Same decoding as askForCaptcha.
        captchaCallback = null
        // imgUrl holds Base64 image data, not a URL, and is decoded the same way.
        var bytes = Base64.decode(imgUrl, Base64.NO_PADDING)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // Shares captchaDialog with askForCaptcha. If askForCaptcha created it, this branch only
        // replaces the image, and the typed characters still go to sendVerificationCode.
        if (captchaDialog == null) {
            captchaDialog = CommonDialog(context, DialogInterface.OnClickListener { dialog, which ->
                if (PatchProxy.isSupport(arrayOf(dialog, which), this, changeQuickRedirect, false,
                                4332, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(dialog, which), this, changeQuickRedirect, false,
                            4332, arrayOf(DialogInterface::class.java, Int::class.java), Void.TYPE)
                    return@OnClickListener
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss()
                    confirmCaptcha()
                }
            })
            captchaDialog!!.setTitleText("请输入图片中的字符")
            captchaImageView.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            captchaImageView.setImageBitmap(bitmap)

            // This refresh listener is set only when this method creates the dialog. After
            // askForCaptcha created it, the refresh link keeps the RefreshCaptchaListener set
            // there, with its stored callback.
            changeCaptchaTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false,
                                    4333, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false,
                                4333, arrayOf(View::class.java), Void.TYPE)
                        return
                    }
                    // Asks for a new captcha for the number currently in the phone field, not the
                    // number of the first request.
                    presenterOf(this@BindPhoneFragment).requestNewCaptcha(mobileNumViewOf(this@BindPhoneFragment).text.toString())
                }
            })
            captchaDialog!!.setContainerView(dialogView)
        } else {
            captchaImageView.setImageBitmap(bitmap)
        }
        captchaDialog!!.show()
    }

    /**
     * Called from the positive button of either captcha dialog after it is dismissed; it reads
     * captchaCallback at click time, so the route follows whichever captcha method ran last.
     */
    private fun confirmCaptcha() {
        val code = captchaEditTextOf(this).text.toString()
        val current = captchaCallback
        // With a login callback pending, the typed text goes to it. Otherwise the code request is
        // resent with the phone field and the typed captcha, unlike the first send, which passes
        // an empty one.
        if (current != null) {
            current.onResult(code)
        } else {
            presenterOf(this).sendVerificationCode(mobileNumViewOf(this).text.toString(), code)
        }
    }

    /**
     * Passes the raw field texts to loginWithPhone without trimming or format checks.
     */
    private fun submitBind() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4322, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4322, arrayOf(), Void.TYPE)
            return
        }
        val phone = mobileNumView.text.toString()
        val authCode = authCodeView.text.toString()
        presenterOf(this).loginWithPhone(phone, authCode)
    }

    /**
     * After a code is sent, focus moves to the code field so the user can type it at once.
     */
    override fun onCodeSent() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4323, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4323, arrayOf(), Void.TYPE)
            return
        }
        authCodeView.requestFocus()
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun finishHostActivity() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4324, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4324, arrayOf(), Void.TYPE)
            return
        }
        // Also called from the go-login dialog's non-positive branch after clearLoginState.
        activity?.run {
            finish()
        }
    }

    /**
     * Only clears the presenter's login state; unlike the exit button, it does not finish the
     * activity.
     */
    fun exitPage() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4325, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4325, arrayOf(), Void.TYPE)
            return
        }
        (c() as PhoneLoginPresenter).clearLoginState()
    }

    /**
     * Inner class so that it can reach the outer fragment through the static accessors.
     */
    private inner class InputWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            if (PatchProxy.isSupport(arrayOf(s, start, before, count), this, changeQuickRedirect, false,
                            4328, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(s, start, before, count), this, changeQuickRedirect, false,
                        4328, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)
                return
            }

            // Runs on every character change, giving the button the result of isInputValid for
            // both fields together.
            bindPhoneBtnOf(this@BindPhoneFragment).isEnabled = isInputValidOf(this@BindPhoneFragment)
        }

    }

    override fun getLayoutId() = R.layout.fragment_bind_phone
    /**
     * Empties viewCache if it exists; the field itself stays, so later lookups could fill it
     * again.
     */
    override fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        4327, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false,
                    4327, arrayOf(), Void.TYPE)
            return
        }
        viewCache?.clear()
    }

    /**
     * The cache is cleared after super.onDestroyView, so no cached view outlives the view
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Nested, not inner, so it holds no fragment reference and keeps only the callback from the
     * askForCaptcha call that made it.
     */
    class RefreshCaptchaListener(val callback: Callbacks.StringCallback) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false,
                            4336, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false,
                        4336, arrayOf(View::class.java), Void.TYPE)
                return
            }
            // A refresh request is signalled by handing the stored callback an empty string, the
            // same callback that receives the typed captcha through confirmCaptcha.
            callback.onResult("")
        }
    }
}
