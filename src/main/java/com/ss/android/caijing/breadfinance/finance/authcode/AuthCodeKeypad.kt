/*
 * Drives a six-digit verification-code panel. Digit keys push their label onto a deque that is
 * mirrored into six slot views, with one cursor marking the next empty slot; reaching six digits
 * joins them and hands the code to the listener. showCodeSent shows the panel and starts a
 * 60-second countdown, and once it finishes the resend label restarts the countdown and asks the
 * listener for a new code. close and reset clear the deque, slots and expiry flag that these paths
 * share.
 */
package com.ss.android.caijing.breadfinance.finance.authcode

import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.KeyboardUtils
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import java.util.ArrayDeque

class AuthCodeKeypad(view: View, private val actionListener: ActionListener) : ViewVisibilityController(view) {

    /**
     * Set only when the countdown finishes and cleared by resend or reset; while set, submission
     * is refused and resend is allowed.
     */
    private var codeExpired: Boolean = false
    private val authCodeTitle : TextView = view.findViewById(R.id.tv_auth_code_title) as TextView
    private val infoTitle : TextView = view.findViewById(R.id.tv_info_title) as TextView
    private val resendText : TextView = view.findViewById(R.id.tv_info_bottom) as TextView
    private val backButton : ImageView = view.findViewById(R.id.iv_back) as ImageView
    private val firstDigit : TextView = view.findViewById(R.id.tv_first) as TextView
    private val secondDigit : TextView = view.findViewById(R.id.tv_second) as TextView
    private val thirdDigit : TextView = view.findViewById(R.id.tv_third) as TextView
    private val fourthDigit : TextView = view.findViewById(R.id.tv_fourth) as TextView
    private val fifthDigit : TextView = view.findViewById(R.id.tv_fifth) as TextView
    private val sixthDigit : TextView = view.findViewById(R.id.tv_sixth) as TextView
    private val firstCursor : View = view.findViewById(R.id.cursor_first) as View
    private val secondCursor : View = view.findViewById(R.id.cursor_second) as View
    private val thirdCursor : View = view.findViewById(R.id.cursor_third) as View
    private val fourthCursor : View = view.findViewById(R.id.cursor_fourth) as View
    private val fifthCursor : View = view.findViewById(R.id.cursor_fifth) as View
    private val sixthCursor : View = view.findViewById(R.id.cursor_sixth) as View
    private val digitOne : TextView = view.findViewById(R.id.tv_one) as TextView
    private val digitTwo : TextView = view.findViewById(R.id.tv_two) as TextView
    private val digitThree : TextView = view.findViewById(R.id.tv_three) as TextView
    private val digitFour : TextView = view.findViewById(R.id.tv_four) as TextView
    private val digitFive : TextView = view.findViewById(R.id.tv_five) as TextView
    private val digitSix : TextView = view.findViewById(R.id.tv_six) as TextView
    private val digitSeven : TextView = view.findViewById(R.id.tv_seven) as TextView
    private val digitEight : TextView = view.findViewById(R.id.tv_eight) as TextView
    private val digitNine : TextView = view.findViewById(R.id.tv_nine) as TextView
    private val digitZero : TextView = view.findViewById(R.id.tv_zero) as TextView
    private val deleteButton : ImageView = view.findViewById(R.id.iv_delete) as ImageView

    /**
     * The deque size doubles as a slot index: the next digit goes to slot size and the last filled
     * one is size - 1. appendDigit, not the capacity hint, keeps it at six or fewer.
     */
    private val enteredCodes = ArrayDeque<String>(6)
    private val codeViews = arrayOf<TextView>(firstDigit, secondDigit, thirdDigit, fourthDigit, fifthDigit, sixthDigit)
    private val cursors = arrayOf<View>(firstCursor, secondCursor, thirdCursor, fourthCursor, fifthCursor, sixthCursor)
    /**
     * Order does not matter, since appendDigit reads each button's own text.
     */
    private val keypadButtons = arrayOf<TextView>(digitOne, digitTwo, digitThree, digitFour, digitFive, digitSix, digitSeven, digitEight, digitNine, digitZero)

    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick truncates to whole seconds, so 59500 ms shows
     * as 59s.
     */
    private val countdownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            codeExpired = true
            resendText.text = context.getString(R.string.auth_code_retry_fetch)
            resendText.setTextColor(ContextCompat.getColor(context, R.color.color_finance_license))
        }

        override fun onTick(millisUntilFinished: Long) {
            resendText.text = "${millisUntilFinished / 1000}s"
        }

    }

    init {
        // swallow clicks on the panel background
        getView().setOnClickListener { }
        backButton.setOnClickListener { close() }
        deleteButton.setOnClickListener {
            if (enteredCodes.size == 0) {
                return@setOnClickListener
            }
            // The index is taken before removeLast. With three digits, slot 2 is cleared and its
            // cursor shown, then the size drops to 2 so the next digit refills slot 2.
            codeViews[enteredCodes.size -1].text = ""
            hideCursors()
            cursors[enteredCodes.size - 1].visibility = View.VISIBLE
            enteredCodes.removeLast()
        }

        for (digitView in keypadButtons) {
            digitView.setOnClickListener {
                appendDigit(digitView)
            }
        }

        resendText.setOnClickListener {
            // Taps are ignored while the countdown is still running.
            if (!codeExpired) {
                return@setOnClickListener
            }
            codeExpired = false
            // Cancelling first restarts the countdown from the full 60 seconds.
            countdownTimer.cancel()
            countdownTimer.start()
            resendText.setTextColor(context.resources.getColor(R.color.text_ignore))
            actionListener.onRequestCode()
        }
    }

    private fun appendDigit(view: TextView) {
        val text = view.text.toString()
        // Taps are ignored once six digits are held or when a button has no text.
        if (enteredCodes.size == 6 || text.isEmpty()) {
            return
        }
        enteredCodes.offer(text)
        codeViews[enteredCodes.size - 1].text = text
        hideCursors()
        // After the sixth digit the next index is 6, past the last cursor, so no cursor is shown.
        if (enteredCodes.size < cursors.size) {
            cursors[enteredCodes.size].visibility = View.VISIBLE
        }
        // Only the digit that brings the count to six submits. The digits stay in place
        // afterwards, so deleting and retyping one submits again.
        if (enteredCodes.size == 6) {
            submitCode()
        }
    }

    private fun hideCursors() {
        for (c in cursors) {
            c.visibility = View.GONE
        }
    }

    private fun submitCode() {
        // When expired, the entered digits are kept and only a toast is shown; the user must
        // resend before a submission goes through.
        if (codeExpired) {
            CenterToast.showToast(context, "验证码已过期，请重新发送")
            return
        }
        var code = ""
        for (c in enteredCodes) {
            code += c
        }
        actionListener.onCodeSubmitted(code)
    }

    /**
     * reset runs first, so reopening the panel starts with empty slots and no expiry flag.
     */
    fun close() {
        reset()
        getView().visibility  = View.GONE
        countdownTimer.cancel()
    }

    /**
     * Only the resend label's colour is restored, not its text, and the countdown is not
     * restarted; the cursor returns to the first slot.
     */
    fun reset() {
        codeExpired = false
        resendText.setTextColor(context.resources.getColor(R.color.text_ignore))
        enteredCodes.clear()
        for (digit in codeViews) {
            digit.text = ""
        }
        for (cursor in cursors) {
            cursor.visibility = View.GONE
        }
        cursors[0].visibility = View.VISIBLE
    }

    /**
     * The system keyboard is hidden because the panel supplies its own keys; the phone value fills
     * the info title's format string.
     */
    fun showCodeSent(phone: String) {
        KeyboardUtils.hideKeyboard(context)
        infoTitle.text = context.getString(R.string.auth_code_has_been_send_to_your_phone, phone)
        countdownTimer.start()
        getView().visibility = View.VISIBLE
        trackPageView()
    }

    private fun trackPageView() {
        DeviceIdUtils.sendEvent("licai_purchase_verificode_page_show",
                mapOf("page_name" to "银行卡添加页",
                "item_name" to ""))
    }

    /**
     * onCodeSubmitted receives the six entered labels joined in order; onRequestCode fires only
     * from a resend tap after expiry.
     */
    interface ActionListener {
        fun onCodeSubmitted(otp: String)

        fun onRequestCode()
    }

    companion object
}
