/*
 * Describes one request to preload: path, parameters, method, optional headers and cache lifetime
 * in milliseconds (default 30000).
 */
package com.ss.android.caijing.breadfinance.common.preload

/**
 * 预加载接口信息
 */
class PreloadConfig(
        val url: String,
        val params: Map<String, String>,
        val method: String = "GET",
        val headers: Map<String, String>? = null,
        val timeout: Long = 30 * 1000L
) {
    companion object {
    }
}
