package com.ss.android.caijing.breadfinance.realm.callback

import io.realm.Realm

/**
 * Receives the object a query found (null when none), with the open realm it belongs to. The
 * object is managed: it is valid only inside the call.
 */
interface RealmCallback<T> {
    fun onResult(realm: Realm?, result: T?)
}
