/*
 * Function object that finds a descendant of a view by id on each call, and throws if none
 * matches.
 */
package com.ss.android.caijing.breadfinance

import android.view.View

class ViewChildProvider(private val view: View, private val viewId: Int) : () -> View {
    override fun invoke(): View {
        val child: View? = view.findViewById(viewId)
        return child ?: throw TypeCastException("null cannot be cast to non-null type T")
    }
}
