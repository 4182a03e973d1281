package com.ss.android.caijing.breadfinance.realm.callback

/**
 * Receives, on the main thread, a detached copy of the cached object (null when none is stored),
 * or the error the lookup met.
 */
interface CacheCallback<T> {
    fun onResult(result: T?)

    fun onError(code: Int, e: Throwable?)
}
