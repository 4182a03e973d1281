package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Covers a page while it loads: a spinner (CIRCLE) or a grey placeholder block (SHIMMER) while
 * loading, a text when there is nothing to show, and an error text that retries on tap through
 * the error callback. Only one of them shows at a time; reset hides them all.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    enum class Mode { CIRCLE, SHIMMER }

    private val progress = ProgressBar(context)
    private val placeholder = View(context)
    private val emptyText = TextView(context)
    private val errorText = TextView(context)
    private var errorCallback: Handler.Callback? = null
    private var emptyView: View = emptyText

    init {
        placeholder.setBackgroundColor(0xFFEEEEEE.toInt())
        emptyText.text = context.getString(R.string.widgets_empty)
        errorText.text = context.getString(R.string.widgets_load_error)
        for (text in arrayOf(emptyText, errorText)) {
            text.gravity = Gravity.CENTER
            text.setTextColor(0xFF999999.toInt())
        }
        errorText.setOnClickListener { errorCallback?.handleMessage(null) }
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        reset()
    }

    /** Showing a state shows the view itself too; reset leaves its visibility alone. */
    private fun showOnly(view: View?) {
        if (view != null) visibility = View.VISIBLE
        for (child in arrayOf(placeholder, progress, emptyView, errorText)) {
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
    }

    private var mode = Mode.CIRCLE

    @JvmOverloads
    fun showLoading(mode: Mode = Mode.CIRCLE) {
        this.mode = mode
        showOnly(if (mode == Mode.SHIMMER) placeholder else progress)
    }

    /** Shows the loading state again, in the mode last shown. */
    fun startAnimation() {
        showLoading(mode)
    }

    fun stopAnimation() {
        stopLoading()
    }

    fun hideLoadingView() {
        stopLoading()
    }

    /** Gone, and back to no state. */
    fun hide() {
        visibility = View.GONE
        reset()
    }

    /** Hides the spinner or placeholder; an empty or error text stays. */
    fun stopLoading() {
        progress.visibility = View.GONE
        placeholder.visibility = View.GONE
    }

    fun setEmptyText(text: String?) {
        emptyText.text = text
    }

    fun showEmpty() {
        showOnly(emptyView)
    }

    /** From now on the empty state shows this layout in place of the empty text. */
    fun setCustomEmptyView(layoutId: Int) {
        removeView(emptyView)
        emptyView = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(emptyView)
        reset()
    }

    /** Shows the error; a non-empty message replaces the default text. */
    @JvmOverloads
    fun showError(message: String? = null) {
        if (!message.isNullOrEmpty()) {
            errorText.text = message
        }
        showOnly(errorText)
    }

    /** Called with a null message when the error text is tapped. */
    fun setErrorCallback(callback: Handler.Callback?) {
        errorCallback = callback
    }

    fun reset() {
        showOnly(null)
    }
}
