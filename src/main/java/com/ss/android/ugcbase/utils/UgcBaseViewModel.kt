/*
 * Base ViewModel for subclasses, with a private string map that only this class can reach.
 */
package com.ss.android.ugcbase.utils

import android.arch.lifecycle.ViewModel

import java.util.HashMap

open class UgcBaseViewModel: ViewModel() {
    companion object

    private val extras = HashMap<String, String>()
}
