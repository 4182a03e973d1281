/*
 * Runs a half-screen phone login dialog in two stages: the user types a phone number, asks for an
 * SMS code, then types a four-character code that triggers login. A LoginPresenter2 built in
 * onCreateContent does the network work and calls back through the LoginView and LoginFlowListener
 * overrides, which switch the layout stage, show errors, drive the resend countdown or close the
 * dialog. The phoneNumber and captchaCode fields are written by the text watchers and read by the
 * click handlers and the agreement checkbox, so whichever comes last starts the login. Static
 * entry points in the companion either show this dialog or start HomeLoginActivity, and every
 * tracking event reads the companion's shared enterFrom.
 */
package com.ss.android.caijing.breadfinance.login

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.common.utility.collection.d
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.login.phone.LoginPresenter2
import com.ss.android.caijing.breadfinance.login.ttsso.ToutiaoSsoLauncher
import com.ss.android.caijing.breadfinance.login.view.LoginView
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity
import com.ss.android.caijing.breadfinance.uiwidgets.BasePopDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.caijing.breadfinance.uiwidgets.ImeConstraintLayout
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.uiwidgets.ToastUtils
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.EnterFrom
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.InputValidator

import kotlin.jvm.JvmStatic

import org.jetbrains.anko.p
import org.jetbrains.anko.q

/**
 * 登录弹窗
 *
 */
class LoginDialog protected constructor(context: Context) : BasePopDialog(context), d.a_2, LoginPresenter2.LoginFlowListener, LoginView {

    /**
     * Holds the phone field text as displayed, with the 3-4-4 spaces; each caller strips spaces
     * before validating or sending it.
     */
    private var phoneNumber: String? = null
    /**
     * Mirrors the auth code field; a length of exactly 4 is what starts a login, from the code
     * watcher or from the agreement checkbox.
     */
    private var captchaCode: String? = null
    /**
     * Applied to titleView only inside findViews, so it has to be assigned before onCreateContent
     * runs; show sets it right after construction.
     */
    private var title: String? = null
    private lateinit var rootLayout: ImeConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var authCodeEditText: EditText
    private lateinit var closeButton: ImageView
    private lateinit var fetchCodeView: TextView
    private lateinit var loadingView: ImageView
    private lateinit var fetchButtonLayout: FrameLayout
    private lateinit var retrySendCodeView: TextView
    private lateinit var clearPhoneButton: ImageView
    private lateinit var clearAuthCodeButton: ImageView
    private lateinit var errorInfoView: TextView
    private lateinit var authErrorInfoView: TextView
    private lateinit var phoneUnderLine: View
    private lateinit var authCodeUnderLine: View
    private lateinit var agreeCheckBox: CheckBox
    private lateinit var agreeProtocolLayout: LinearLayout
    private lateinit var serviceProtocolView: TextView
    private lateinit var privacyProtocolView: TextView
    private lateinit var toutiaoIcon: ImageView

    /**
     * One shared spinner animation, started and cleared on loadingView by showLoadingInternal and
     * hideLoadingInternal.
     */
    private lateinit var rotateAnimation: RotateAnimation

    private lateinit var presenter: LoginPresenter2

    /**
     * Created lazily on the first askForCaptcha call and reused after that, so a null value means
     * no captcha has been asked for yet.
     */
    private var captchaDialog: CommonDialog? = null
    private lateinit var captchaDialogView: View
    private lateinit var captchaImageView: SimpleDraweeView
    private lateinit var changeCaptchaView: TextView
    private lateinit var captchaEditText: EditText

    private lateinit var thirdPartyGroup: Group
    private lateinit var deleteAndLineGroup: Group
    private lateinit var authCodeGroup: Group

    /**
     * Reports true until the checkbox has been bound, so any check made before findViews runs does
     * not stop a login.
     */
    private val isAgreeChecked: Boolean
        get() = if (::agreeCheckBox.isInitialized) {
            agreeCheckBox.isChecked
        } else {
            true
        }

    /**
     * Order matters here: the presenter is wired before any view exists, and the animation is
     * built before bindListeners, whose fetch handler starts it.
     */
    override fun onCreateContent() {
        window?.setDimAmount(0.5f)
        setContentView(R.layout.layout_half_screen_log_in_view)

        // Registers this dialog with the presenter both through a(...) and as its flow listener;
        // the presenter's callbacks arrive at the overrides below.
        presenter = LoginPresenter2(context)
        presenter.let {
            it.a(this)
            it.setListener(this)
        }
        // Sends the popup-shown event, which reads the companion's enterFrom, so that value must
        // already be set, as show does.
        trackPopupShow()

        initAnimation()
        findViews()
        bindListeners()
    }

    /**
     * Puts focus on the phone field and raises the keyboard; onRefresh does the same thing.
     */
    override fun onInitialState() {
        phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(context, phoneEditText)
    }

    override fun onRefresh() {
        phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(context, phoneEditText)
    }

    /**
     * Returns the root layout's height once it is bound and 0 before that, so the base dialog can
     * call it at any time.
     */
    override fun getBottomOffset(): Int {
        return if (::rootLayout.isInitialized) {
            rootLayout.height
        } else {
            0
        }
    }

    private fun findViews() {
        rootLayout = findViewById(R.id.ll_root_view)
        titleView = findViewById(R.id.tv_dialog_title)
        phoneEditText = findViewById(R.id.edit_input_phone)
        authCodeEditText = findViewById(R.id.edit_input_auth_code)
        closeButton = findViewById(R.id.iv_close)
        fetchCodeView = findViewById(R.id.tv_fetch_auth_code)
        loadingView = findViewById(R.id.iv_loading)
        fetchButtonLayout = findViewById(R.id.layout_fetch_btn)
        retrySendCodeView = findViewById(R.id.tv_retry_send_code)
        clearPhoneButton = findViewById(R.id.iv_delete_all_phone_num)
        clearAuthCodeButton = findViewById(R.id.iv_delete_all_auth_code)
        errorInfoView = findViewById(R.id.tv_error_info)
        authErrorInfoView = findViewById(R.id.tv_auth_error_info)
        agreeProtocolLayout = findViewById(R.id.layout_agree_protocol)
        phoneUnderLine = findViewById(R.id.et_under_line)
        authCodeUnderLine = findViewById(R.id.et_auth_code_under_line)
        agreeCheckBox = findViewById(R.id.cb_user_agreement)
        serviceProtocolView = findViewById(R.id.tv_user_service_protocol)
        privacyProtocolView = findViewById(R.id.tv_user_privacy_protocol)
        toutiaoIcon = findViewById(R.id.iv_toutiao)

        // The captcha content is inflated with no parent and stays detached until askForCaptcha
        // hands it to the CommonDialog as its container view.
        captchaDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_captcha_code, null)
        captchaImageView = captchaDialogView.findViewById(R.id.iv_captcha)
        changeCaptchaView = captchaDialogView.findViewById(R.id.tv_change_captcha)
        captchaEditText = captchaDialogView.findViewById(R.id.et_captcha)

        thirdPartyGroup = findViewById(R.id.group_third_party)
        deleteAndLineGroup = findViewById(R.id.group_delete_and_line)
        authCodeGroup = findViewById(R.id.group_auth_code)

        if (title != null) {
            titleView.text = title!!
        }
    }

    /**
     * 绑定监听事件
     * 1.发送验证码、获取验证码
     * 2.clearPhoneButton 清空电话号码
     */
    private fun bindListeners() {
        // 获取验证码
        fetchButtonLayout.setOnClickListener {
            // Removes the display spaces before validation; when validation fails, the phone field
            // gets the error text and the error colour on its underline, and no SMS request is
            // sent.
            val pNumber = phoneNumber?.replace(" ", "")
            if (!InputValidator.isPhoneNumber(pNumber)) {
                errorInfoView.visibility = View.VISIBLE
                phoneUnderLine.setBackgroundColor(Color.parseColor("#ff4d4d"))
                trackButtonClick(false)
                return@setOnClickListener
            }

            showLoadingInternal()
            // The status sent here is always 1 in practice, because an empty number has already
            // failed validation above.
            trackButtonClick(!pNumber.isNullOrEmpty())
            if (!pNumber.isNullOrEmpty())
                presenter.sendSmsCode(pNumber)
        }

        // Resending skips validation. After onSmsCodeSent the phone field is hidden and unfocusable,
        // so phoneNumber still holds the number the code was sent to.
        retrySendCodeView.setOnClickListener {
            val pNumber = phoneNumber?.replace(" ", "")
            trackObtainAgain()
            if (!pNumber.isNullOrEmpty())
                presenter.sendSmsCode(pNumber)
        }

        // Hides the keyboard first; without that, the IME-hidden listener below would fire on its
        // own.
        closeButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(context, window)
            dismiss()
        }

        clearPhoneButton.setOnClickListener {
            clearInputsInternal()
        }

        // Touching the phone field clears its error state; returning false lets the EditText still
        // handle the touch for focus and the cursor.
        phoneEditText.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                resetInputLayout()
            }
            false
        }

        // afterTextChanged toggles the layout between an empty state (third-party login shown,
        // fetch button hidden, text left-aligned) and a filled state (fetch button and
        // clear/underline group shown, text centred).
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (errorInfoView.isShown){
                    errorInfoView.visibility = View.GONE
                }

                phoneUnderLine.setBackgroundResource(R.color.black)
                // Stores the spaced text; the watcher also fires again for the setText in
                // onTextChanged, so this ends up holding the reformatted value.
                phoneNumber = s.toString()
                if (phoneNumber == null || phoneNumber!!.isEmpty()) {
                    phoneEditText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    thirdPartyGroup.visibility = View.VISIBLE
                    fetchButtonLayout.visibility = View.GONE
                    deleteAndLineGroup.visibility = View.GONE
                } else {
                    val lineWidth = com.bytedance.common.utility.l.a(context) - p.a(context, 60)
                    // The width animation, from 1 pixel to lineWidth, plays only while
                    // phoneUnderLine is GONE; the group visibility change comes after it.
                    if (phoneUnderLine.visibility == View.GONE) {
                        AnimatorUtils.animateWidth(phoneUnderLine, fromW = 1, toW = lineWidth)
                    }
                    phoneEditText.gravity = Gravity.CENTER
                    thirdPartyGroup.visibility = View.GONE
                    fetchButtonLayout.visibility = View.VISIBLE
                    deleteAndLineGroup.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rebuilds the text with spaces only after the third and seventh digits, then
                // rewrites the field when the result differs from what was typed.
                if (s.isNullOrEmpty()) return

                // 按 3-4-4 的格式在手机号中插入空格
                val phone = StringBuilder()
                // Spaces the user typed are dropped except at indexes 3 and 8. When phone reaches
                // length 4 or 9 without ending in a space, a space goes before its last character.
                // Example: typing 1 after "138" gives s "1381"; phone becomes "138 1", with the
                // space inserted at index 3.
                for (i in 0 until s.length) {
                    if (i != 3 && i != 8 && s[i] == ' ') {
                    } else {
                        phone.append(s[i])
                        val setLength = { phone.length }
                        if (setLength() == 4 || setLength() == 9) {
                            if (phone[phone.length - 1] != ' ') {
                                phone.insert(phone.length - 1, ' ')
                            }
                        }
                    }
                }

                // The rewrite below runs the watcher again. On that pass the spaces sit at indexes
                // 3 and 8 and are kept, phone equals s, and no further setText happens, which ends
                // the loop.
                if (phone.toString() != s.toString()) {
                    // Puts the cursor after the edited character, moving it past an added space or
                    // back over a removed one. Example: "1381" with start 3 and before 0 gives a
                    // space at phone[3], so the index goes from 4 to 5, after "138 1".
                    val cursorUpdateIndex = let {
                        var index = start + 1
                        if (phone[start] == ' ') {
                            if (before == 0) {
                                ++index
                            } else {
                                --index
                            }
                        } else {
                            if (before == 1) {
                                --index
                            }
                        }
                        index
                    }

                    phoneEditText.setText(phone.toString())
                    phoneEditText.setSelection(cursorUpdateIndex)
                }
            }

        })

        // Clearing the code field goes through the watcher below, which hides this clear button
        // again.
        clearAuthCodeButton.setOnClickListener {
            authCodeEditText.setText("")
        }
        authCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                captchaCode = s.toString()
                clearAuthCodeButton.visibility = if (captchaCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A login starts when the code reaches exactly 4 characters. Without agreement,
                // only a toast is shown; ticking the checkbox later resumes the same login.
                if (captchaCode != null && captchaCode!!.length == 4) {
                    if (!isAgreeChecked) {
                        ToastUtils.showToast(context, "请您同意用户服务协议和隐私政策")
                    } else {
                        presenter.loginWithPhone(phoneNumber!!.replace(" ", ""), captchaCode!!, "")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        });

        // Consumes every touch on the root layout, so taps inside the sheet never reach the
        // dialog's own onTouchEvent.
        rootLayout.setOnTouchListener(NoOpTouchListener.NO_OP_TOUCH_LISTENER)
        // Closing the keyboard closes the dialog; isShowing guards against dismissing a dialog
        // that is already gone.
        rootLayout.setImeStatusChangedListener(object : ImeConstraintLayout.ImeStatusChangedListener {
            override fun onImeHidden() {
                if (isShowing) {
                    dismiss()
                }
            }
        })
        serviceProtocolView.setOnClickListener {
            BreadWebViewActivity.openWebView(context, "https://legal.example/finance/agreement/user?hide_bar=0&title=用户协议")
        }
        privacyProtocolView.setOnClickListener {
            BreadWebViewActivity.openWebView(context, "https://legal.example/finance/agreement/private?hide_bar=0&title=隐私协议")
        }
        // Hands login over to ToutiaoSsoLauncher and closes this dialog right after, without
        // waiting for any result.
        toutiaoIcon.setOnClickListener {
            trackIconClick("头条")
            ToutiaoSsoLauncher.launch(context)
            dismiss()
        }
        // Every toggle is tracked. Ticking the box while a four-character code is already entered
        // starts the login that the code watcher held back.
        agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            trackPrivacyClick(isChecked)
            if (isChecked) {
                if (captchaCode != null && captchaCode!!.length == 4) {
                    presenter.loginWithPhone(phoneNumber!!.replace(" ", ""), captchaCode!!, "")
                }
            }
        }
    }

    /**
     * Only the phone field (1) is handled by clearFieldError; any other value leaves the views
     * unchanged.
     */
    private fun resetInputLayout() {
        clearFieldError(1)
    }

    /** Clears the error shown under the field the user goes back to (1: the phone field). */
    private fun clearFieldError(field: Int) {
        if (field == 1) {
            errorInfoView.visibility = View.GONE
            phoneUnderLine.setBackgroundResource(R.color.black)
        }
    }

    /**
     * Both setText calls go through the watchers, so the phone layout returns to its empty state
     * and captchaCode becomes empty.
     */
    private fun clearInputsInternal() {
        phoneEditText.setText("")
        authCodeEditText.setText("")
        hideLoadingInternal()
    }

    /**
     * captchaImage holds Base64 image bytes, decoded without padding. The dialog, its view and
     * both listeners are built on the first call only, so they keep that first callback. Later
     * calls only swap the bitmap.
     */
    override fun askForCaptcha(captchaImage: String, message: String?, errorCode: Int, callback: Callbacks.StringCallback) {
        val bytes = Base64.decode(captchaImage, Base64.NO_PADDING)
        val captchaBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (captchaDialog == null) {
            // Only the positive button is handled: it closes the captcha dialog and passes the
            // typed text to the callback captured on the first call.
            val listener = DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        val code = captchaEditText.text.toString()
                        callback.onResult(code)
                    }
                }
            }
            captchaDialog = CommonDialog(context, listener)
            captchaDialog!!.setTitleText("请输入图片中的字符")
            val hierarchy = captchaImageView.hierarchy
            hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            q.a(captchaImageView, captchaBitmap)
            // The refresh link sends an empty string to the same callback, which is how a new
            // image is requested rather than an answer submitted.
            changeCaptchaView.setOnClickListener(CaptchaRefreshListener(callback))
            captchaDialog!!.setContainerView(captchaDialogView)
        } else {
            q.a(captchaImageView, captchaBitmap)
        }
        captchaDialog!!.show()
    }

    /**
     * A value of 0 re-enables the resend link with its plain text; any other value disables it and
     * shows the remaining seconds in the muted colour.
     */
    override fun showResendCountdown(seconds: Int) {
        if (seconds == 0) {
            retrySendCodeView.isEnabled = true
            retrySendCodeView.text = context.getString(R.string.resend)
            retrySendCodeView.setTextColor(ContextCompat.getColor(context, R.color.text_title))
        } else {
            retrySendCodeView.isEnabled = false
            retrySendCodeView.text = context.getString(R.string.resend_after_countdown_half_login, seconds)
            retrySendCodeView.setTextColor(ContextCompat.getColor(context, R.color.text_ignore))
        }
    }

    override fun showToast(errMsg: String) {
    }

    /**
     * Only errCode -1 is shown; other codes are ignored. The message goes under the code field
     * when its underline is visible, otherwise under the phone field.
     */
    override fun showError(errCode: Int, msg: String) {
        if (errCode == -1) {
            if (authCodeUnderLine.visibility == View.VISIBLE) {
                authErrorInfoView.visibility = View.VISIBLE
                authErrorInfoView.text = msg
            } else {
                errorInfoView.visibility = View.VISIBLE
                errorInfoView.text = msg
            }
        }
    }

    override fun showCaptchaImage(imgUrl: String) {
    }

    /**
     * Switches to the code stage: the phone field is hidden and made unfocusable, so phoneNumber
     * stays fixed for resends, and focus moves to the code field.
     */
    override fun onSmsCodeSent() {
        hideLoadingInternal()
        authCodeGroup.visibility = View.VISIBLE
        deleteAndLineGroup.visibility = View.GONE
        fetchButtonLayout.visibility = View.GONE
        agreeProtocolLayout.visibility = View.VISIBLE
        titleView.text = context.getString(R.string.input_captcha_hint)
        phoneEditText.visibility = View.GONE
        phoneEditText.clearFocus()
        phoneEditText.isFocusable = false
        authCodeEditText.visibility = View.VISIBLE
        authCodeEditText.requestFocus()
    }

    /**
     * Intercept messages use the same inline error path as errCode -1.
     */
    override fun showInterceptMessage(msg: String) {
        showError(-1, msg)
    }

    /**
     * Only stops the spinner; the phone stage stays in place so the user can tap fetch again.
     */
    override fun onSendSmsCodeFailed() {
        hideLoadingInternal()
    }

    override fun onLoginDone() {
        dismiss()
    }

    /**
     * Swaps the fetch label for the spinner. This is the dialog's own loading state; the LoginView
     * showLoading and hideLoading below do nothing.
     */
    private fun showLoadingInternal() {
        fetchCodeView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        loadingView.startAnimation(rotateAnimation)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showEmptyView() {
    }

    private fun hideLoadingInternal() {
        fetchCodeView.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        loadingView.clearAnimation()
    }

    /**
     * Reports every touch on the dialog as handled.
     */
    override fun onTouchEvent(event: MotionEvent) = true

    /**
     * The guard keeps the animation from being rebuilt if this runs again. The spinner turns 0 to
     * 360 degrees around its own centre every 500 ms, and repeatCount -1 repeats it with no end
     * until clearAnimation.
     */
    private fun initAnimation() {
        if (::rotateAnimation.isInitialized.not()) {
            rotateAnimation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 500
            rotateAnimation.repeatCount = -1
            rotateAnimation.repeatMode = RotateAnimation.RESTART
        }
    }

    /**
     * A single shared instance, reachable only through NO_OP_TOUCH_LISTENER, that consumes every
     * touch it receives.
     */
    class NoOpTouchListener private constructor() : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }

        companion object {
            val NO_OP_TOUCH_LISTENER = NoOpTouchListener()
        }
    }

    /**
     * Holds the callback from the first askForCaptcha call; each click asks for a new captcha by
     * passing an empty result.
     */
    class CaptchaRefreshListener(private val callback: Callbacks.StringCallback) : View.OnClickListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            // When PatchProxy.isSupport reports a redirect for this method, the call goes to
            // accessDispatch and the body is skipped. The same guard opens each companion and
            // tracking method below, each with its own numeric id.
            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 4226,
                            arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 4226,
                        arrayOf(View::class.java), Void.TYPE)
                return
            }
            callback.onResult("")
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Shared by every dialog instance and written only by show; the tracking methods read it,
         * so reading it before any show call throws, as lateinit does.
         */
        private lateinit var enterFrom: EnterFrom

        /**
         * Each showLoginFor... method loads a tips string for its action and passes it to
         * showLogin along with enterFrom.
         */
        @JvmStatic
        fun showLoginForFollow(context: Context, enterFrom: EnterFrom) {
            if (PatchProxy.isSupport(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4206,
                            arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4206,
                        arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)
                return
            }
            var tips = context.getString(R.string.register_or_login_to_follow)
            showLogin(context, tips, enterFrom)
        }

        @JvmStatic
        fun showLoginForComment(context: Context, enterFrom: EnterFrom) {
            if (PatchProxy.isSupport(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4207,
                            arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4207,
                        arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)
                return
            }
            var tips = context.getString(R.string.register_or_login_to_comment)
            showLogin(context, tips, enterFrom)
        }

        @JvmStatic
        fun showLoginForPraise(context: Context, enterFrom: EnterFrom) {
            if (PatchProxy.isSupport(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4208,
                            arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4208,
                        arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)
                return
            }
            var tips = context.getString(R.string.register_or_login_to_praise)
            showLogin(context, tips, enterFrom)
        }

        @JvmStatic
        fun showLoginForFavourite(context: Context, enterFrom: EnterFrom) {
            if (PatchProxy.isSupport(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4209,
                            arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, enterFrom), this, changeQuickRedirect, false, 4209,
                        arrayOf(Context::class.java, EnterFrom::class.java), Void.TYPE)
                return
            }
            var tips = context.getString(R.string.register_or_login_to_add_favourite)
            showLogin(context, tips, enterFrom)
        }

        /**
         * Starts HomeLoginActivity with an intent built only from context; this path does not
         * create this dialog.
         */
        @JvmStatic
        fun showLogin(context: Context, tips: String, enterFrom: EnterFrom) {
           if (PatchProxy.isSupport(arrayOf(context, tips, enterFrom), this, changeQuickRedirect, false, 4210,
                            arrayOf(Context::class.java, String::class.java, EnterFrom::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context, tips, enterFrom), this, changeQuickRedirect, false, 4210,
                        arrayOf(Context::class.java, String::class.java, EnterFrom::class.java), Void.TYPE)
                return
            }
            context.startActivity(HomeLoginActivity.createIntent(context))
        }

        /** Shows this half-screen dialog with tips as its title (the layout's own title when null). */
        @JvmStatic
        fun show(context: Context, tips: String?, enterFrom: EnterFrom) {
            // Stores enterFrom for tracking, sets title before show() so findViews can apply it,
            // and then shows a new dialog.
            this.enterFrom = enterFrom
            LoginDialog(context).also { it.title = tips }.show()
        }

        @JvmStatic
        fun show(context: Context, enterFrom: EnterFrom) = show(context, null, enterFrom)

        @JvmStatic
        fun showLogin(context: Context, enterFrom: EnterFrom) = showLogin(context, "", enterFrom)

        @JvmStatic
        fun startLogin(context: Context, enterFrom: EnterFrom) = show(context, enterFrom)
    }

    /** The dialog's launcher as the comment lists call it. */
    object LoginHelper {
        @JvmStatic
        fun startLogin(context: Context, enterFrom: EnterFrom) = LoginDialog.startLogin(context, enterFrom)
    }

    /**
     * Each tracking method sends a named event through DeviceIdUtils.sendEvent with enter_from set
     * to enterFrom.pageName, plus extra pairs where given.
     */
    private fun trackPopupShow() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4193, arrayOf<Class<Any>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4193,
                arrayOf<Class<Any>>(), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("login_popup_show", "enter_from" to enterFrom.pageName)
    }

    private fun trackIconClick(icon: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(icon), this, changeQuickRedirect, false, 4194, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(icon), this, changeQuickRedirect, false, 4194, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("login_popup_icon_click", "enter_from" to enterFrom.pageName, "icon" to icon)
    }

    private fun trackButtonClick(status: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 or 0, while the event itself gets the
        // string "1" or "0".
        if (PatchProxy.isSupport(arrayOf<Any>((if (status) 1 else 0).toByte()), this, changeQuickRedirect, false, 4195, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (status) 1 else 0).toByte()), this, changeQuickRedirect, false, 4195, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("login_popup_button_click", "enter_from" to enterFrom.pageName, "status" to if (status) "1" else "0")
    }

    /**
     * Sends the checkbox state as "1" when ticked and "0" when unticked.
     */
    private fun trackPrivacyClick(status: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any>((if (status) 1 else 0).toByte()), this, changeQuickRedirect, false, 4196, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (status) 1 else 0).toByte()), this, changeQuickRedirect, false, 4196, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("login_popup_privacy_click", "enter_from" to enterFrom.pageName, "status" to if (status) "1" else "0")
    }

    /**
     * Sent on each resend-link click, before the number is checked for emptiness.
     */
    private fun trackObtainAgain() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4197, arrayOf<Class<Any>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4197, arrayOf<Class<Any>>(), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("login_popup_obtain_again_click", "enter_from" to enterFrom.pageName)
    }

}
