/*
 * Static preload and warmUp entry points taking a Context, both with empty bodies.
 */
package com.ss.android.caijing.breadfinance.loan

import android.content.Context
import kotlin.jvm.JvmStatic

object LoanHelper{

    @JvmStatic
    fun preload(context: Context){

    }

    @JvmStatic
    fun warmUp(context: Context){

    }
}
