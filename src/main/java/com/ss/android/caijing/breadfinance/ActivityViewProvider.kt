/*
 * Function object that finds a view in an activity by id each time it is called.
 */
package com.ss.android.caijing.breadfinance

import android.app.Activity
import android.view.View

class ActivityViewProvider(private val activity: Activity, private val viewId: Int) : () -> View {
    override fun invoke(): View {
        val view: View? = activity.findViewById(viewId)
        // A missing id throws instead of returning null.
        return view ?: throw TypeCastException("null cannot be cast to non-null type T")
    }
}
