/*
 * Runs a phone-number login that uses an SMS code. The user types a number, asks LoginPresenter2
 * for a code, enters that code in the PasswordEditText and submits. The presenter then answers
 * through the LoginCodeView methods to show the resend countdown, the loading dialog, errors,
 * conflicts and image-captcha dialogs. A TextWatcher shared by both fields enables the login
 * button only while both fields hold text. The login-captcha path and the SMS-captcha path share
 * one captchaDialog field and one inflated dialogView, and releaseCaptchaDialog clears both before
 * either path builds its dialog. Most methods open with a PatchProxy guard that can take over the
 * call before the body runs.
 */
package com.ss.android.caijing.breadfinance.login.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.Space
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bytedance.frameworks.app.fragment.BaseFragment
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.Callbacks
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.login.ConflictDialogHelper
import com.ss.android.caijing.breadfinance.login.view.LoginCodeView
import com.ss.android.caijing.breadfinance.login.holder.LoginButtonHolder
import com.ss.android.caijing.breadfinance.login.phone.LoginPresenter2
import com.ss.android.caijing.breadfinance.login.ttsso.ToutiaoSsoLauncher
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingDialog
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.textview.PasswordEditText
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.NavigationBarUtils
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

/**
 * Implements LoginCodeView, so the presenter drives this screen through the overridden show, hide
 * and ask methods. The presenter itself comes from createPresenter.
 */
class MobileLoginFragment : BaseFragment<LoginPresenter2>(), LoginCodeView {
    /**
     * Every lateinit view below is assigned in initViews. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumberEditText: EditText
    private lateinit var sendVerifyCodeTextView: TextView
    private lateinit var passwordEditText: PasswordEditText
    private lateinit var loginButton: Button
    private lateinit var thirdPartyLoginWrapper: LoginButtonHolder
    private lateinit var topSpace: Space
    private lateinit var bottomSpace: Space
    /**
     * Built on the first showLoading and reused after that, so it stays null until the first load.
     */
    private var loginDialog: LoadingDialog? = null
    /**
     * Holds at most one captcha dialog at a time. askForCaptcha and showSmsCaptcha replace it, and
     * releaseCaptchaDialog sets it back to null.
     */
    private var captchaDialog: CommonDialog? = null
    /**
     * Inflated once and handed to each new captcha dialog. Since a View can have only one parent,
     * releaseCaptchaDialog detaches it before it is reused.
     */
    private lateinit var dialogView : View
    private lateinit var captchaImageView : SimpleDraweeView
    private lateinit var changeCaptchaTextView : TextView
    private lateinit var captchaEditText : EditText
    /**
     * Read from the arguments in initArguments, with false as the default. It sets whether the
     * third-party login holder is enabled.
     */
    private var isWechatInstalled: Boolean = false
    private var cachedViews: HashMap<Int, View>? = null

    //渠道相关控制
    private var isChannelEnabled = true
    /**
     * Reads BaseFragment's presenter on every access and does not keep its own copy.
     */
    private val loginPresenter: LoginPresenter2 get() = presenter

    /**
     * Returns a new LoginPresenter2 built from the given context.
     */
    override fun createPresenter(context: Context): LoginPresenter2 {
        // When PatchProxy.isSupport accepts this call with patchRedirect, accessDispatch runs in
        // its place and its result is returned, so the line below is skipped. Every guard in this
        // class has the same shape, each with its own numeric argument.
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, patchRedirect, false, 4269, arrayOf(Context::class.java), LoginPresenter2::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(context), this, patchRedirect, false, 4269, arrayOf(Context::class.java), LoginPresenter2::class.java) as LoginPresenter2
        }
        return LoginPresenter2(context)
    }

    /**
     * Delegates to checkInputFilled. Its result becomes loginButton.isEnabled every time either
     * field changes.
     */
    private fun canSubmit(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4267, arrayOf(), Boolean::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4267, arrayOf(), Boolean::class.java) as Boolean)
        }
        return checkInputFilled()
    }

    /**
     * Returns true only when both fields are non-empty. TextUtils.isEmpty checks only for null or
     * zero length, so a single space counts as filled, and nothing here checks number format or
     * code length.
     */
    private fun checkInputFilled(): Boolean {

        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4268, arrayOf(), Boolean::class.java)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4268, arrayOf(), Boolean::class.java) as Boolean)
        }
        val phoneNumber = phoneNumberEditText.text.toString()
        val password = passwordEditText.getText()
        return !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password)
    }

    override fun initViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(parent), this, patchRedirect, false, 4270, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parent), this, patchRedirect, false, 4270, arrayOf(View::class.java), Void.TYPE)
        } else {
            // Each cast is non-null, so the fragment_account_mobile_login layout must contain
            // every id looked up here, or the cast throws.
            phoneNumberEditText = parent.findViewById(R.id.et_phone_number) as EditText
            sendVerifyCodeTextView = parent.findViewById(R.id.tv_send_verify_code) as TextView
            passwordEditText = parent.findViewById(R.id.et_password) as PasswordEditText
            loginButton = parent.findViewById(R.id.btn_login) as Button
            thirdPartyLoginWrapper = LoginButtonHolder(parent.findViewById(R.id.layout_third_party_login) as View)
            topSpace = parent.findViewById(R.id.space_top) as Space
            bottomSpace = parent.findViewById(R.id.space_bottom) as Space

            // Inflated with a null root, so dialogView starts with no parent and can later be
            // added to a dialog's container.
            dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_captcha_code, null)
            captchaImageView = dialogView.findViewById(R.id.iv_captcha) as SimpleDraweeView
            changeCaptchaTextView = dialogView.findViewById(R.id.tv_change_captcha) as TextView
            captchaEditText = dialogView.findViewById(R.id.et_captcha) as EditText
        }
    }

    /**
     * When arguments is null or a key is missing, both flags become false. That means
     * isChannelEnabled keeps its initial true only if this method does not run.
     */
    override fun initArguments() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4271, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4271, arrayOf(), Void.TYPE)
        } else {
            isWechatInstalled = arguments?.getBoolean("param_is_wechat_installed", false) ?: false
            isChannelEnabled = arguments?.getBoolean("channel_enable", false) ?: false
        }
    }

    /**
     * Starts with login disabled until the TextWatcher sees both fields filled. It reuses the
     * PasswordEditText as a code field by giving it the captcha hint, hiding the show-password
     * icon and clearing its text.
     */
    override fun initContentView(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(contentView, savedInstanceState), this, patchRedirect, false, 4272, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(contentView, savedInstanceState), this, patchRedirect, false, 4272, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
        } else {
            loginButton.isEnabled = false

            passwordEditText.setHint(R.string.input_captcha_hint)
            passwordEditText.setShowPwdIconVisibility(false)
            passwordEditText.clearText()
            // The third-party login row shows only when the arguments enabled the channel.
            // Otherwise GONE removes it from the layout entirely.
            thirdPartyLoginWrapper.getView().visibility = if (isChannelEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            thirdPartyLoginWrapper.loginButton.setImageResource(R.drawable.icon_login_with_toutiao)
            // The holder's enabled state comes from isWechatInstalled, which was read in
            // initArguments.
            thirdPartyLoginWrapper.setEnabled(isWechatInstalled)
            adjustSpaceHeight()
        }

    }

    /**
     * When NavigationBarUtils reports a non-zero navigation bar height, both spacers are set to
     * 24dp. Anko's dip converts this by screen density, so it is 72px at density 3.0. When the
     * height is zero, the XML heights stay as they are.
     */
    private fun adjustSpaceHeight() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4273, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4273, arrayOf(), Void.TYPE)
        } else {
            if (NavigationBarUtils.getNavigationBarHeight(context) != 0) {
                var topSpaceLayoutParams = topSpace.layoutParams
                topSpaceLayoutParams.height = topSpace.context.dip(24)
                // Assigning the params back through the setter is what requests a new layout.
                // Changing only the height field would not request one.
                topSpace.layoutParams = topSpaceLayoutParams
                var bottomSpaceLayoutParams = bottomSpace.layoutParams
                bottomSpaceLayoutParams.height = bottomSpace.context.dip(24)
                bottomSpace.layoutParams = bottomSpaceLayoutParams
            }
        }

    }

    override fun bindListeners(contentView: View) {
        if (PatchProxy.isSupport(arrayOf<Any>(contentView), this, patchRedirect, false, 4274, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(contentView), this, patchRedirect, false, 4274, arrayOf(View::class.java), Void.TYPE)
        } else {
            // ThrottledClickListener stands between the button and submitLogin. A tap always sends
            // an empty captcha, and captcha text reaches the presenter only through the callback
            // that askForCaptcha wires up.
            loginButton.setOnClickListener(object: ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, patchRedirect, false, 4294, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, patchRedirect, false, 4294, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        submitLogin("")
                    }
                }

            })
            sendVerifyCodeTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.isSupport(arrayOf<Any>(view), this, patchRedirect, false, 4295, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(view), this, patchRedirect, false, 4295, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        val phone = phoneNumberEditText.text.toString()
                        // sendSmsCode gets the raw text of the phone field. Focus moves to the
                        // code field only when the call returns true, but the click event below is
                        // logged either way.
                        val succeed = loginPresenter.sendSmsCode(phone)
                        if (succeed) {
                            passwordEditText.requestFocus()
                        }
                        DeviceIdUtils.sendEvent("login_sendcode_click", Pair("type", "手机号"))
                    }
                }
            })
            // One watcher instance serves both fields, so an edit to either one re-evaluates both
            // through canSubmit. Only afterTextChanged does work when the guard does not take
            // over.
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (PatchProxy.isSupport(arrayOf<Any>(s), this, patchRedirect, false, 4302, arrayOf(Editable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(s), this, patchRedirect, false, 4302, arrayOf(Editable::class.java), Void.TYPE)
                    } else {
                        loginButton.isEnabled = canSubmit()
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any>(s, start, count, after), this, patchRedirect, false, 4300, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(s, start, count, after), this, patchRedirect, false, 4300, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any>(s, start, before, count), this, patchRedirect, false, 4301, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(s, start, before, count), this, patchRedirect, false, 4301, arrayOf(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)
                    }
                }
            }
            phoneNumberEditText.addTextChangedListener(textWatcher)
            // The watcher is attached to mContentEditText, the inner EditText of PasswordEditText,
            // because that is where the code is typed.
            passwordEditText.mContentEditText.addTextChangedListener(textWatcher)

            // Both touch listeners are singleton objects with no reference to this fragment. They
            // only log a tracking event on ACTION_DOWN.
            phoneNumberEditText.setOnTouchListener(PhoneTouchListener)
            passwordEditText.mContentEditText.setOnTouchListener(CodeTouchListener)

            //三方登录监听
            thirdPartyLoginWrapper.setPopDialogHeightChangeListener(object : LoginButtonHolder.OnLoginClickListener {
                // Positions are handed over by LoginButtonHolder. Only position 0 is handled, and
                // any other position does nothing.
                override fun onLoginClick(position: Int) {
                    if (PatchProxy.isSupport(arrayOf<Any>(position), this, patchRedirect, false, 4298, arrayOf(Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(position), this, patchRedirect, false, 4298, arrayOf(Int::class.java), Void.TYPE)
                    } else {
                        when(position) {
                            0 -> {
                                DeviceIdUtils.sendEvent("login_bottom_icon_click", Pair("icon", "头条"), Pair("type", "手机号"))
                                // After the SSO launch, the host activity is finished 1000 ms
                                // later. The activity is read when the runnable runs, so if the
                                // fragment has been detached by then it is null and nothing is
                                // finished.
                                ToutiaoSsoLauncher.launch(thirdPartyLoginWrapper.getContext())
                                handler.postDelayed(object : Runnable {
                                    override fun run() {
                                        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4299, arrayOf(), Void.TYPE)) {
                                            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4299, arrayOf(), Void.TYPE)
                                        } else {
                                            activity?.finish()
                                        }
                                    }
                                }, 1000)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Logs the tap, then reads both fields at call time and passes them to loginWithPhone with
     * captchaText. It does not check canSubmit again, so the button's disabled state is the only
     * guard against empty input.
     */
    private fun submitLogin(captchaText: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(captchaText), this, patchRedirect, false, 4286, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(captchaText), this, patchRedirect, false, 4286, arrayOf(String::class.java), Void.TYPE)
        } else {
            DeviceIdUtils.sendEvent("login_login_button_click", Pair("type", "手机号"))
            val phoneNumber = phoneNumberEditText.text.toString()
            val password = passwordEditText.getText()
            loginPresenter.loginWithPhone(phoneNumber, password, captchaText)
        }
    }


    /**
     * Negative values also take the countdown branch, because only exactly 0 re-enables the link.
     */
    override fun showResendCountdown(seconds: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(seconds), this, patchRedirect, false, 4276, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(seconds), this, patchRedirect, false, 4276, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            // 0 seconds ends the countdown and re-enables the resend link. Any other value is
            // shown through resend_after_countdown with the link disabled, e.g. 30 shows the
            // countdown text for 30.
            if (seconds == 0) {
                // isEnabled is changed only when it differs from the target state. Text and color
                // are reset on every tick.
                if (!sendVerifyCodeTextView.isEnabled) {
                    sendVerifyCodeTextView.isEnabled = true
                }
                sendVerifyCodeTextView.text = getString(R.string.resend)
                sendVerifyCodeTextView.setTextColor(ContextCompat.getColor(sendVerifyCodeTextView.context, R.color.text_title))
            } else {
                if (sendVerifyCodeTextView.isEnabled) {
                    sendVerifyCodeTextView.isEnabled = false
                }
                sendVerifyCodeTextView.text = getString(R.string.resend_after_countdown, seconds)
                sendVerifyCodeTextView.setTextColor(ContextCompat.getColor(sendVerifyCodeTextView.context, R.color.text_ignore))
            }
        }
    }

    /**
     * Only type -1 reaches the user, as a centered toast. Any other type is dropped, so
     * showError(2, "x") shows nothing.
     */
    override fun showError(type: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(type, msg), this, patchRedirect, false, 4278, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(type, msg), this, patchRedirect, false, 4278, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)
        } else {
            if (type == -1) {
                CenterToast.showToast(context, msg)
            }
        }
    }

    /**
     * Always shows msg in a centered toast, whatever its content.
     */
    override fun showToast(msg: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4279, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4279, arrayOf(String::class.java), Void.TYPE)
        } else {
            CenterToast.showToast(context, msg)
        }
    }

    /**
     * context!! throws if the fragment is no longer attached when the presenter asks for loading.
     * The same LoadingDialog is reused across calls, and its title is set again each time.
     */
    override fun showLoading() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4280, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4280, arrayOf(), Void.TYPE)
        } else {
            if (loginDialog == null) {
                loginDialog = LoadingDialog(context!!)
            }
            loginDialog?.setTitleText("加载中...")
            // The listener is replaced on every show. It fires on any dismiss, including from
            // hideLoading, showInterceptMessage and onDestroyView, so every one of those also calls
            // cancelRequests.
            loginDialog?.setOnDismissListener(object :DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    if (PatchProxy.isSupport(arrayOf<Any?>(dialog), this, patchRedirect, false, 4305, arrayOf(DialogInterface::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any?>(dialog), this, patchRedirect, false, 4305, arrayOf(DialogInterface::class.java), Void.TYPE)
                    } else {
                        loginPresenter.cancelRequests()
                    }
                }
            })
            loginDialog?.show()
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this twice or before any
     * showLoading does nothing.
     */
    override fun hideLoading() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4281, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4281, arrayOf(), Void.TYPE)
        } else {
            loginDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (PatchProxy.isSupport(arrayOf<Any>(event), this, patchRedirect, false, 4291, arrayOf(BaseState::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(event), this, patchRedirect, false, 4291, arrayOf(BaseState::class.java), Void.TYPE)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 4287, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 4287, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            // Registration follows the fragment's lifetime rather than its view's, so events can
            // still arrive after onDestroyView.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4288, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4288, arrayOf(), Void.TYPE)
        } else {
            super.onDestroy()
            // Matches the register call in onCreate. Skipping it would leave this fragment held by
            // the default EventBus.
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Closes everything that holds views of this fragment before they go away: the loading dialog,
     * the captcha dialog with its shared dialogView, and the cached view map.
     */
    override fun onDestroyView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4282, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4282, arrayOf(), Void.TYPE)
        } else {
            super.onDestroyView()
            loginDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            releaseCaptchaDialog()
            clearCachedViews()
        }
    }

    /**
     * The captcha arrives as Base64 text. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that do not form an image make decodeByteArray return
     * null, which then leaves the image view empty.
     */
    override fun askForCaptcha(captchaImage: String, message: String?, errorCode: Int, callback: Callbacks.StringCallback) {
        if (PatchProxy.isSupport(arrayOf<Any?>(captchaImage, message, errorCode, callback), this, patchRedirect, false, 4283, arrayOf(String::class.java, String::class.java, Integer.TYPE, Callbacks.StringCallback::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(captchaImage, message, errorCode, callback), this, patchRedirect, false, 4283, arrayOf(String::class.java, String::class.java, Integer.TYPE, Callbacks.StringCallback::class.java), Void.TYPE)
        } else {
            val bytes = Base64.decode(captchaImage, Base64.NO_PADDING)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // captchaDialog is shared with showSmsCaptcha, so any earlier dialog is released and
            // a new one is built that answers this call's callback.
            releaseCaptchaDialog()
            if (captchaDialog == null) {
                captchaDialog = CommonDialog(context!!, { dialog, which ->
                    if (PatchProxy.isSupport(arrayOf<Any>(dialog, which), this, patchRedirect, false, 4306, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(dialog, which), this, patchRedirect, false, 4306, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)
                    } else {
                        // Only the positive button answers the callback, with the text typed at
                        // that moment. Other buttons do nothing here.
                        when(which){
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog.dismiss()
                                callback.onResult(captchaEditText.text.toString())
                            }
                            else -> {}
                        }
                    }
                })
                captchaDialog!!.setTitleText("请输入图片中的字符")
                var captchaImageViewHierarchy = captchaImageView.getHierarchy()
                // FIT_CENTER scales the captcha to fit the view while keeping its aspect ratio.
                captchaImageViewHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                captchaImageView.setImageBitmap(bitmap)
                // The change-captcha link answers this same callback with an empty string and
                // leaves the dialog open.
                changeCaptchaTextView.setOnClickListener(ChangeCaptchaClickListener(callback))
                captchaDialog!!.setContainerView(dialogView)
            } else {
                captchaImageView.setImageBitmap(bitmap)
            }
            captchaDialog!!.show()
        }
    }


    /**
     * Dismisses and forgets the current captcha dialog, then removes dialogView from whatever
     * ViewGroup holds it, so the next dialog can take it as its container. When the view has no
     * parent, or the parent is not a ViewGroup, the removal step does nothing.
     */
    private fun releaseCaptchaDialog() {
        captchaDialog?.dismiss()
        captchaDialog = null
        (dialogView.parent as? ViewGroup)?.removeView(dialogView)
    }

    /**
     * Unlike releaseCaptchaDialog, this keeps the dialog instance and leaves dialogView attached,
     * so a later show can bring the same dialog back.
     */
    fun hideCaptchaDialog() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4284, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4284, arrayOf(), Void.TYPE)
        } else {
            captchaDialog?.dismiss()
        }
    }

    /**
     * Builds the image-captcha dialog that guards the SMS request, rather than the login request.
     */
    override fun showSmsCaptcha(captchaImage: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(captchaImage), this, patchRedirect, false, 4285, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(captchaImage), this, patchRedirect, false, 4285, arrayOf(String::class.java), Void.TYPE)
        } else {
            // Same decoding as askForCaptcha. The dialog built here sends the typed image code
            // together with the current phone number.
            val bytes = Base64.decode(captchaImage, Base64.NO_PADDING)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Any dialog created earlier is released, so the SMS action is attached here.
            releaseCaptchaDialog()
            if (captchaDialog == null) {
                captchaDialog = CommonDialog(context!!, { dialog, which ->
                    if (PatchProxy.isSupport(arrayOf<Any>(dialog, which), this, patchRedirect, false, 4303, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(dialog, which), this, patchRedirect, false, 4303, arrayOf(DialogInterface::class.java, Integer.TYPE), Void.TYPE)
                    } else {
                        when(which){
                            DialogInterface.BUTTON_POSITIVE -> {
                                dialog.dismiss()
                                // Both values are read when the button is clicked, so any edit
                                // made to the phone number while the dialog was open is used.
                                val imgCode = captchaEditText.text.toString()
                                val phoneNumber = phoneNumberEditText.text.toString()
                                // This overload sends the typed image code along with the number.
                                // Its result is not used.
                                loginPresenter.sendSmsCode(phoneNumber, imgCode)
                            }
                            else -> {}
                        }
                    }
                })
                captchaDialog!!.setTitleText("请输入图片中的字符")
                var captchaImageViewHierarchy = captchaImageView.getHierarchy()
                captchaImageViewHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                captchaImageView.setImageBitmap(bitmap)
                changeCaptchaTextView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v : View) {
                        if (PatchProxy.isSupport(arrayOf<Any>(v), this, patchRedirect, false, 4304, arrayOf(View::class.java), Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf<Any>(v), this, patchRedirect, false, 4304, arrayOf(View::class.java), Void.TYPE)
                        } else {
                            // Asks for the SMS code again with only the phone number and leaves
                            // the dialog open. The Boolean that sendSmsCode returns is ignored
                            // here.
                            var phoneNumber = phoneNumberEditText.text.toString()
                            loginPresenter.sendSmsCode(phoneNumber)
                        }
                    }
                })
                captchaDialog!!.setContainerView(dialogView)
            } else {
                captchaImageView.setImageBitmap(bitmap)
            }
            captchaDialog!!.show()
        }
    }

    /**
     * The loading dialog is dismissed before the conflict dialog appears. If the fragment has no
     * activity, no conflict dialog is shown.
     */
    override fun showInterceptMessage(msg: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(msg), this, patchRedirect, false, 4290, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(msg), this, patchRedirect, false, 4290, arrayOf(String::class.java), Void.TYPE)
        } else {
            loginDialog?.dismiss()
            activity?.let {
                ConflictDialogHelper.showConflictDialog(it, msg)
            }
        }

    }

    /**
     * The returned layout must hold every id that initViews looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_account_mobile_login
    }

    /**
     * Clears the map only if it exists. When cachedViews is null, it stays null.
     */
    fun clearCachedViews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, patchRedirect, false, 4293, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, patchRedirect, false, 4293, arrayOf(), Void.TYPE)
        } else {
            cachedViews?.clear()
        }
    }
    /**
     * A singleton shared by every instance of this fragment. Returning false lets the EditText
     * still handle the touch for focus and cursor placement.
     */
    object PhoneTouchListener: View.OnTouchListener {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any?>(view, event), this, patchRedirect, false, 4296, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(view, event), this, patchRedirect, false, 4296, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean)
            } else {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    DeviceIdUtils.sendEvent("login_phone_click", Pair("type", "手机号"))
                }
                return false
            }
        }
    }

    /**
     * Same pattern as PhoneTouchListener, applied to the code field and logging its own event
     * name.
     */
    object CodeTouchListener: View.OnTouchListener {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (PatchProxy.isSupport(arrayOf<Any?>(view, event), this, patchRedirect, false, 4297, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java)) {
                return (PatchProxy.accessDispatch(arrayOf<Any?>(view, event), this, patchRedirect, false, 4297, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.java) as Boolean)
            } else {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    DeviceIdUtils.sendEvent("login_code_click", Pair("type", "手机号"))
                }
                return false
            }
        }
    }
    /**
     * Holds the captcha callback it was given. A tap answers that callback with an empty string
     * and does not touch the dialog.
     */
    class ChangeCaptchaClickListener(private var callback: Callbacks.StringCallback) :
        View.OnClickListener {
        companion object {
            @JvmField
            var patchRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.isSupport(arrayOf<Any>(v), this, patchRedirect, false, 4307, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(v), this, patchRedirect, false, 4307, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            } else {
                callback.onResult("")
            }
        }
    }

    /**
     * Null until something assigns it. The guards in this class and in its anonymous listeners all
     * pass this field to PatchProxy.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
