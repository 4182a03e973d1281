/*
 * Formats Date values and epoch milliseconds into text with SimpleDateFormat patterns. formatDate,
 * formatMillis and formatNow each build a new SimpleDateFormat in the default locale and time
 * zone. The fixed-pattern helpers delegate to formatDate. The two smart variants compare the
 * current year with the timestamp's year to decide whether the year is shown. Every method first
 * checks PatchProxy through patchRedirect and returns the patch's result when one is bound, so a
 * smart call passes through several such checks.
 */
package com.ss.android.caijing.breadfinance.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 描述：时间工具类
 */
object DateFormatUtils {
    /**
     * Patch hook shared by all methods here; a method runs its own body whenever isSupport reports
     * no patch for it.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * A new SimpleDateFormat per call keeps instances, which are not thread-safe, from being
     * shared between threads. An invalid pattern throws IllegalArgumentException from the
     * constructor, and the output uses the device's default time zone.
     */
    fun formatDate(date: Date, reg: String): String {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(date, reg),
                this,
                patchRedirect,
                false,
                8604,
                arrayOf<Class<*>>(Date::class.java, String::class.java),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf<Any>(date, reg),
                this,
                patchRedirect,
                false,
                8604,
                arrayOf<Class<*>>(Date::class.java, String::class.java),
                String::class.java
            ) as String
        }
        return SimpleDateFormat(reg).format(date)
    }

    /**
     * Treats date as milliseconds since the epoch, so zero formats the epoch instant as seen in
     * the local time zone.
     */
    fun formatMillis(date: Long, reg: String): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(date, reg),
                this,
                patchRedirect,
                false,
                8605,
                arrayOf<Class<*>>(java.lang.Long.TYPE, String::class.java),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(date, reg),
                this,
                patchRedirect,
                false,
                8605,
                arrayOf<Class<*>>(java.lang.Long.TYPE, String::class.java),
                String::class.java
            ) as String
        } else SimpleDateFormat(reg).format(
            Date(date)
        )
    }

    /**
     * Reads the clock through Calendar on every call, so two calls made around midnight on the
     * last day of a year can return different years.
     */
    fun formatNow(reg: String): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(reg),
                this,
                patchRedirect,
                false,
                8606,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(reg),
                this,
                patchRedirect,
                false,
                8606,
                arrayOf<Class<*>>(String::class.java),
                String::class.java
            ) as String
        } else SimpleDateFormat(reg).format(
            Date(Calendar.getInstance().timeInMillis)
        )
    }

    /**
     * Goes through formatDate rather than formatMillis, so a patch bound to formatDate also
     * changes this output.
     */
    fun formatMonthDay(millis: Long): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8609,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8609,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            ) as String
        } else formatDate(
            Date(millis),
            "MM-dd"
        )
    }

    /**
     * HH is the 24-hour clock, 00 to 23, in the default time zone.
     */
    fun formatHourMinute(millis: Long): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8612,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8612,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            ) as String
        } else formatDate(
            Date(millis),
            "HH:mm"
        )
    }

    /**
     * Always includes the four-digit year, unlike formatDateSmart, which drops it within the
     * current year.
     */
    fun formatYearMonthDay(millis: Long): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8613,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8613,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            ) as String
        } else formatDate(
            Date(millis),
            "yyyy-MM-dd"
        )
    }

    /**
     * The years are compared as formatted strings. When the timestamp's year text equals the
     * current one, the month-day form from formatMonthDay is used; otherwise the full yyyy-MM-dd
     * form is used, and this includes timestamps that fall in a later year.
     */
    fun formatDateSmart(millis: Long): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8615,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8615,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            ) as String
        } else if (formatNow("yyyy") == formatMillis(
                millis,
                "yyyy"
            )
        ) formatMonthDay(
            millis
        ) else formatMillis(millis, "yyyy-MM-dd")
    }

    /**
     * Uses the same year test as formatDateSmart, but the test only chooses the pattern passed to
     * a single formatMillis call. Both patterns end in HH:mm.
     */
    fun formatDateTimeSmart(millis: Long): String {
        val patchRedirect = patchRedirect
        return if (PatchProxy.isSupport(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8616,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(millis),
                this,
                patchRedirect,
                false,
                8616,
                arrayOf(java.lang.Long.TYPE),
                String::class.java
            ) as String
        } else formatMillis(
            millis,
            if (formatNow("yyyy") == formatMillis(
                    millis,
                    "yyyy"
                )
            ) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        )
    }
}
