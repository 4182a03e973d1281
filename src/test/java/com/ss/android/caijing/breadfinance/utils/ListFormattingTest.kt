/*
 * Unit tests that pin the display formats of AmountFormatter, DateFormatUtils and TimeFormatUtils
 * with fixed inputs. The date test builds its timestamps from the current year, so it holds
 * whenever it runs.
 */
package com.ss.android.caijing.breadfinance.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.RoundingMode
import java.util.Calendar

/** Amounts, dates and durations as the lists show them. */
class ListFormattingTest {

    @Test
    fun amountsInFenShowInWan() {
        // 1,234,567.80 yuan is 123,456,780 fen: 123 wan, or 123.5 with one decimal.
        assertEquals("123万", AmountFormatter.formatWan(123456780.0))
        assertEquals("123.5万", AmountFormatter.formatWan(123456780.0, oneDecimal = true))
        // plain gives the same rounded number without the unit suffix.
        assertEquals("123", AmountFormatter.formatWan(123456780.0, plain = true))
        // RoundingMode.UP lifts any fraction, so 123.46 becomes 124 where the default gives 123.
        assertEquals("124万", AmountFormatter.formatWan(123456780.0, roundingMode = RoundingMode.UP))
    }

    @Test
    fun compactCountsSwitchUnitAtEachThreshold() {
        // Below ten thousand, a count prints as it is.
        assertEquals("9999", AmountFormatter.formatCompact(9999f))
        // 12999 is 1.2999 in units of ten thousand and prints as 1.2, so the decimal is cut rather
        // than rounded to 1.3.
        assertEquals("1.2万", AmountFormatter.formatCompact(12999f))
        // 234567 is 23.4567 in units of ten thousand and prints with no decimal at this size.
        assertEquals("23万", AmountFormatter.formatCompact(234567f))
        // 129,000,000 is 1.29 in units of a hundred million and is cut to 1.2.
        assertEquals("1.2亿", AmountFormatter.formatCompact(129000000f))
    }

    @Test
    fun datesDropTheYearOnlyWithinThisYear() {
        val now = Calendar.getInstance()
        // This five-argument set keeps the current seconds and milliseconds, which none of the
        // formats show.
        val thisYear = Calendar.getInstance().apply { set(now.get(Calendar.YEAR), Calendar.MARCH, 5, 9, 7) }.timeInMillis
        val lastYear = Calendar.getInstance().apply { set(now.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 23, 59) }.timeInMillis
        // Within the current year, only month and day are shown; the previous year's date keeps
        // its full year.
        assertEquals("03-05", DateFormatUtils.formatDateSmart(thisYear))
        assertEquals("${now.get(Calendar.YEAR) - 1}-12-31", DateFormatUtils.formatDateSmart(lastYear))
        assertEquals("03-05 09:07", DateFormatUtils.formatDateTimeSmart(thisYear))
        assertEquals("${now.get(Calendar.YEAR) - 1}-12-31 23:59", DateFormatUtils.formatDateTimeSmart(lastYear))
    }

    @Test
    fun durationsShowHoursOnlyWhenThereAreAny() {
        // Minutes and seconds are always two digits.
        assertEquals("00:59", TimeFormatUtils.formatSeconds(59))
        assertEquals("10:00", TimeFormatUtils.formatSeconds(600))
        // 3725 s is 1 h 2 min 5 s, so an hours field is added in front.
        assertEquals("01:02:05", TimeFormatUtils.formatSeconds(3725))
        // Hours are not capped: 360000 s is 100 h and prints with three digits.
        assertEquals("100:00:00", TimeFormatUtils.formatSeconds(360000))
    }
}
