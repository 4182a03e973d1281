/*
 * CommonDialog whose body is a single TextView with the subtitle color, large font size and full
 * width, handed to setContainerView; the resource overload resolves the string and delegates.
 */
package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen

class TextDialog(context: Context) : CommonDialog(context) {
    fun addTextView(title: String) {
        val textView = TextView(context)
        textView.text = title
        textView.textColor = ContextCompat.getColor(context, R.color.text_subtitle)
        textView.textSizeDimen = R.dimen.font_large
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each call replaces the previous text view rather than adding another.
        setContainerView(textView)
    }

    fun addTextView(resId: Int) {
        val title = context.resources.getString(resId)
        addTextView(title)
    }
}
