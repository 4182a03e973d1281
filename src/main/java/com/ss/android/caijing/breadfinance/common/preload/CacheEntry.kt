/*
 * Holds cached response data, its storage time and its lifetime in milliseconds.
 */
package com.ss.android.caijing.breadfinance.common.preload

internal class CacheEntry(val content: String, val timestamp: Long, val expireMillis: Long)
