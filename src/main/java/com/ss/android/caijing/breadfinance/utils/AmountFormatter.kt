/*
 * Turns amounts into short Chinese display strings. formatWan takes a value in fen, scales it to
 * units of ten thousand yuan, and prints it with zero or one decimal and an optional 万 suffix; the
 * Long overload only widens the value and forwards it. formatCompact picks 亿, 万 or no unit from
 * the size of a Float. Both bodies first ask PatchProxy whether a patch is bound through
 * patchRedirect, and return the patch's result when one is.
 */
package com.ss.android.caijing.breadfinance.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 描述：金额格式化
 */
object AmountFormatter {
    /**
     * Patch hook read by every PatchProxy check below; while isSupport reports no patch, each
     * method runs its own body.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    fun formatWan(
        amount: Double,
        plain: Boolean = false,
        oneDecimal: Boolean = false,
        roundingMode: RoundingMode = RoundingMode.HALF_EVEN
    ): String {
        // The field is copied once, so the check and the dispatch both see the same redirect.
        val patchRedirect = patchRedirect
        // The check and the dispatch get identical arguments, with the booleans packed as bytes 1
        // or 0, so a patch sees one consistent signature.
        return if (PatchProxy.isSupport(
                arrayOf<Any>(
                    amount,
                    if (plain) 1.toByte() else 0.toByte(),
                    if (oneDecimal) 1.toByte() else 0.toByte(),
                    roundingMode
                ),
                this,
                patchRedirect,
                false,
                8634,
                arrayOf(
                    java.lang.Double.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    RoundingMode::class.java
                ),
                String::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(
                    amount,
                    if (plain) 1.toByte() else 0.toByte(),
                    if (oneDecimal) 1.toByte() else 0.toByte(),
                    roundingMode
                ),
                this,
                patchRedirect,
                false,
                8634,
                arrayOf(
                    java.lang.Double.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    RoundingMode::class.java
                ),
                String::class.java
            ) as String
        } else {
            val decimal =
                if (oneDecimal) DecimalFormat("0.0") else DecimalFormat("0")
            decimal.roundingMode = roundingMode
            // Dividing by 10000 and then by 100 turns fen into 万 yuan: 123456789 becomes
            // 123.456789, which prints as 123万 under HALF_EVEN, or as 123.5万 with oneDecimal;
            // plain drops the 万.
            return StringBuilder().append(
                decimal.format(
                    amount / 10000f / 100f
                )
            ).append(
                if (plain) "" else "万"
            ).toString()
        }
    }

    /** Amounts in fen as the card and product models carry them (Long). */
    fun formatWan(amount: Long, plain: Boolean = false, oneDecimal: Boolean = false, roundingMode: RoundingMode = RoundingMode.HALF_EVEN): String =
            formatWan(amount.toDouble(), plain, oneDecimal, roundingMode)

    fun formatCompact(amount: Float): String {
        val patchRedirect = patchRedirect
        if (PatchProxy.isSupport(
                arrayOf<Any>(amount),
                this,
                patchRedirect,
                false,
                8635,
                arrayOf(java.lang.Float.TYPE),
                String::class.java
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf<Any>(amount),
                this,
                patchRedirect,
                false,
                8635,
                arrayOf(java.lang.Float.TYPE),
                String::class.java
            ) as String
        }
        // Truncates with RoundingMode.DOWN, and the # drops a trailing zero, so 12000 prints as
        // 1.2万.
        val pointOneFormat =
            DecimalFormat("#.#").apply { roundingMode = RoundingMode.DOWN }
        // This format keeps DecimalFormat's default HALF_EVEN rounding, so 235000 gives 24万 while
        // 234567 gives 23万.
        val integerPartFormat = DecimalFormat("#")

        // The thresholds are strict: exactly 100000 prints as 10万 through the one-decimal branch,
        // exactly 10000 prints as 10000, and zero or negative amounts skip every unit.
        if (amount > 100000000) {
            return pointOneFormat.format(
                (amount / 100000000f).toDouble()
            ) + "亿"
        } else if (amount > 100000) {
            return integerPartFormat.format(
                (amount / 10000f).toDouble()
            ) + "万"
        } else if (amount > 10000) {
            return pointOneFormat.format(
                amount / 10000f
            ) + "万"
        }
        return pointOneFormat.format(amount.toDouble())
    }
}
