package com.ss.android.caijing.breadfinance

/**
 * A number string as a Float; empty, "--" or anything that isn't a number counts as 0.
 */
fun String.parseFloatOrZero(): Float = toFloatOrNull() ?: 0f

/**
 * The same rule called with the string as an argument.
 */
@JvmName("parseFloatOrZeroOf")
fun parseFloatOrZero(value: String?): Float = value?.parseFloatOrZero() ?: 0f
