/*
 * Holds a Context for subclasses and gives them empty create, refresh and destroy hooks to
 * override.
 */
package com.ss.android.caijing.breadfinance.base

import android.content.Context

abstract class BaseComponent(@JvmField val context: Context) {

    fun getContext() = context

    open fun onCreate() {
    }

    open fun onRefresh() {
    }

    open fun onDestroy() {
    }

}
