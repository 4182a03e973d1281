/*
 * A TextView that dims itself to half opacity while pressed and returns to full opacity on
 * release. It does this by overriding setPressed, which the framework calls as the pressed state
 * changes.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 点击状态下透明度变化
 */
class AlphaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TextView(context, attrs, defStyleAttr) {

    private val pressedAlpha = 0.5f

    override fun setPressed(pressed: Boolean) {
        // The Boolean is passed to PatchProxy boxed as a Byte, 1 for pressed and 0 for not.
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Byte.valueOf(if (pressed) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8108, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Byte.valueOf(if (pressed) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8108, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        super.setPressed(pressed)
        if (pressed) {
            alpha = pressedAlpha
        } else {
            // Forces full opacity on release, so any alpha set on the view before the press is not
            // restored.
            alpha = 1f
        }
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
