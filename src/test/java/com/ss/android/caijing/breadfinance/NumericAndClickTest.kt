/*
 * Checks the helpers that read numbers from server text, and the throttled click listener on a
 * plain Robolectric view. Empty, dashed or unreadable text reads as zero instead of failing, and a
 * throttled listener rejects taps that come inside its interval.
 */
package com.ss.android.caijing.breadfinance

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumericAndClickTest {
    @Test
    fun numbersFromServerTextCountEmptyDashesAndJunkAsZero() {
        assertEquals(0f, "".parsedFloat, 0f)
        assertEquals(0f, "--".parsedFloat, 0f)
        assertEquals(-1.5f, "-1.5".parsedFloat, 0f)
        assertEquals(12, "+12".parsedInt)
        // A trailing letter makes the whole text zero, and a decimal is not truncated: "1.5" gives
        // 0 as an int, not 1.
        assertEquals(0, "12a".parsedInt)
        assertEquals(0, "1.5".parsedInt)
        assertEquals("12", "+12".stripLeadingPlus())
        assertEquals("+", "+".stripLeadingPlus())
        assertTrue("-1.5".isNumeric())
        assertFalse("1,5".isNumeric())
        // The argument wins when it is non-empty; the receiver is kept only when the argument is
        // empty.
        assertEquals("b", "a".takeIfNotEmpty("b"))
        assertEquals("a", "a".takeIfNotEmpty(""))
        assertEquals(3.0, fallbackIfNotPositive(3.0, Double.NaN), 0.0)
        assertEquals(mapOf("n" to "1", "b" to "true"), JSONObject("{\"n\":1,\"b\":true}").toStringMap())
    }

    @Test
    fun throttledClickRunsOnceForTapsInsideTheInterval() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setThrottledClickListener(60_000L) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        val free = View(RuntimeEnvironment.getApplication())
        // clicks is shared by both views: with a zero interval both taps count, so 1 from the
        // first view plus 2 from this one makes 3.
        free.setThrottledClickListener(0L) { clicks++ }
        free.performClick()
        free.performClick()
        assertEquals(3, clicks)
    }
}
