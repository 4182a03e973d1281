/*
 * Inflates a popup title bar whose left icon forwards back presses to an attached activity. The
 * init block binds the lateinit views, so setTitle works as soon as construction ends.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.titlebar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadfinance.uiwidgets.R

open class PopupTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractTitleBar(context, attrs, defStyleAttr) {
    lateinit var titleView: TextView
    private lateinit var leftIconView: ImageView
    /**
     * Stays null until setActivity is called; while null, tapping the left icon does nothing.
     */
    private var activity: Activity? = null

    override fun setTitle(text: String?) {
        titleView.text = text
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    init {
        View.inflate(context, R.layout.layout_popup_title_bar, this)
        leftIconView = findViewById(R.id.iv_left)
        titleView = findViewById(R.id.title_text_view)
        leftIconView.setOnClickListener { activity?.onBackPressed() }
    }
}
