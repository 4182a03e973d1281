package com.ss.android.caijing.breadfinance.uiwidgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {
    /** Height above which the part of the window hidden at the bottom counts as the keyboard. */
    private const val KEYBOARD_MIN_HEIGHT_DP = 100

    private fun imm(context: Context?): InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Hides the keyboard shown for the window's focused view (or its decor view). */
    @JvmStatic
    fun hideKeyboard(context: Context?, window: Window?) {
        val view = window?.currentFocus ?: window?.peekDecorView() ?: return
        imm(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity's window; other contexts have no window to hide it from. */
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        if (context is Activity) {
            hideKeyboard(context, context.window)
        }
    }

    /** Focuses the view and asks for the keyboard. */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        imm(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Focuses the view and asks for the keyboard even when the user did not open it. */
    @JvmStatic
    fun showSoftInput(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        imm(context)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /** True when the window's visible frame ends well above its root view's bottom. */
    @JvmStatic
    fun isKeyboardShown(rootView: View): Boolean {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val hidden = rootView.bottom - visible.bottom
        return hidden > KEYBOARD_MIN_HEIGHT_DP * rootView.resources.displayMetrics.density
    }
}
