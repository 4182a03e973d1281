/*
 * Times a throttled listener with real sleeps to show that every tap, accepted or not, restarts
 * the 300 ms wait.
 */
package com.ss.android.caijing.breadfinance.base

import android.view.View
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThrottledClickTest {

    @Test
    fun aRejectedTapRestartsTheWait() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setThrottledClickListener(300L) { clicks++ }
        view.performClick()
        Thread.sleep(200)
        view.performClick() // too soon: rejected, but its time is kept
        Thread.sleep(200)
        view.performClick() // 400 ms after the first tap, 200 after the rejected one
        assertEquals(1, clicks)
        Thread.sleep(350)
        // At about 750 ms, 350 ms after the last rejected tap, the 300 ms wait has passed, so this
        // click counts as the second.
        view.performClick()
        assertEquals(2, clicks)
    }
}
