package com.ss.android.caijing.breadfinance.realm.callback

/**
 * Told, on the main thread, whether a write on the worker was committed.
 */
interface RealmCompletionCallback {
    fun onComplete(success: Boolean)
}
