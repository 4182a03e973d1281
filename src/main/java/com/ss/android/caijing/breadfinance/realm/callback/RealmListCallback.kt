package com.ss.android.caijing.breadfinance.realm.callback

import io.realm.Realm

/**
 * Receives the objects a query found, with the open realm they belong to. They are managed: valid
 * only inside the call.
 */
interface RealmListCallback<T> {
    fun onResult(realm: Realm?, result: List<T>?)
}
