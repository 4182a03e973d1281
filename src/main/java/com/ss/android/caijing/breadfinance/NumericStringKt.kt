package com.ss.android.caijing.breadfinance

import java.util.regex.Pattern

// Empty and "--" count as 0
val String.parsedFloat: Float
    get() = takeIf(String::isNotEmpty)?.takeIf { it != "--" }?.toFloat() ?: 0f

// Anything not matching the number pattern counts as 0
val String.parsedInt: Int
    get() = takeIf(String::isNotEmpty)?.takeIf(NumericPatterns.getNumberRegex()::matches)?.toIntOrNull() ?: 0

/**
 * A lone "+" is kept; "+12" becomes "12".
 */
fun String.stripLeadingPlus() = if (this.length > 1 && startsWith("+")) substring(1) else this

// Returns preferredValue unless it is null or empty, else this
fun String.takeIfNotEmpty(preferredValue: String?): String =
    if (preferredValue.isNullOrEmpty()) this else preferredValue!!

/**
 * Optional sign, then digits and dots in any mix, e.g. "-1.5".
 */
fun String.isNumeric(): Boolean {
    val pattern = Pattern.compile("^[-\\+]?[.\\d]*$")
    return pattern.matcher(this).matches()
}
