/*
 * Callback that DataCenter invokes with a key's current value, possibly null.
 */
package com.ss.android.caijing.breadfinance.datacenter

/**
 * 订阅用的接口
 */
fun interface Observer {
    fun onChanged(value: Any?)
}
