/*
 * Drives an AuthCodeKeypad built over the SMS code panel of the inflated bind-card layout. Each
 * listener call is recorded as a string in events, so a test can assert exactly which submissions
 * and resend requests its taps caused, and in what order. Before each test, reset and then
 * showCodeSent put the panel on screen with the masked phone number; the second test shows that
 * resend is refused until the main looper clock has moved on.
 */
package com.ss.android.caijing.breadfinance.finance.authcode

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The SMS code panel of the bind-card page, tapped as a user would. */
@RunWith(RobolectricTestRunner::class)
class AuthCodeKeypadTest {
    /**
     * Listener calls in order; an empty list means no callback fired.
     */
    private val events = mutableListOf<String>()
    private lateinit var panel: View
    private lateinit var keypad: AuthCodeKeypad

    @Before
    fun openPanel() {
        val page = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_add_bank_card, null)
        panel = page.findViewById(R.id.layout_input_auth_code)
        keypad = AuthCodeKeypad(panel, object : AuthCodeKeypad.ActionListener {
            override fun onCodeSubmitted(otp: String) { events.add("code $otp") }
            override fun onRequestCode() { events.add("resend") }
        })
        keypad.reset()
        keypad.showCodeSent("138****0000")
    }

    /**
     * Clicks each view by id, in the order given, so digit and delete keys interleave as a user
     * would press them.
     */
    private fun tap(vararg ids: Int) = ids.forEach { panel.findViewById<View>(it).performClick() }

    @Test
    fun sixDigitsSubmitTheCodeAndDeleteTakesBackTheLast() {
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("验证码已发送至 138****0000", panel.findViewById<TextView>(R.id.tv_info_title).text.toString())
        // 1, 2, 3 and then delete leave 12, and 4, 5, 6 make the five digits 12456, so nothing is
        // submitted and the sixth slot stays empty.
        tap(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.iv_delete, R.id.tv_four, R.id.tv_five, R.id.tv_six)
        assertEquals(listOf<String>(), events)
        assertEquals("", panel.findViewById<TextView>(R.id.tv_sixth).text.toString())
        // The 0 completes six digits, 124560, and submits them once; the 9 after it causes no
        // second submission.
        tap(R.id.tv_zero, R.id.tv_nine)
        assertEquals(listOf("code 124560"), events)
    }

    @Test
    fun aNewCodeCanBeAskedOnlyAfterTheMinuteAndAnExpiredOneIsRefused() {
        tap(R.id.tv_info_bottom)
        assertEquals(listOf<String>(), events)
        // Advancing the main looper clock by 61 seconds changes the resend label, without any
        // wall-clock wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", panel.findViewById<TextView>(R.id.tv_info_bottom).text.toString())
        // After the minute, a full six-digit entry is not submitted, so an expired code never
        // reaches onCodeSubmitted.
        tap(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six)
        assertEquals(listOf<String>(), events)
        tap(R.id.tv_info_bottom)
        assertEquals(listOf("resend"), events)
    }
}
