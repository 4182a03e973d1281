/*
 * A text view that colours a numeric change by its sign: zero uses noChangeTextColor, positive
 * uses increaseTextColor and negative uses decreaseTextColor. These colour resource ids are
 * resolved through ContextCompat at the time of the call. The setText overloads set the text
 * through AppCompatTextView and then call setColorByIncrease, and the Double variant narrows to
 * Float and follows the same path. Subclasses can override the increase and decrease colours, and
 * setNoIncreaseTextColor changes the zero colour for later calls only.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.textview

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.uiwidgets.R

open class IndexValueTextView : AppCompatTextView {

    private var noChangeTextColor = R.color.text_subtitle

    open val increaseTextColor = R.color.index_value_increasing
    open val decreaseTextColor = R.color.index_value_decreasing

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Passing 0f means text set this way always gets the zero colour, replacing any earlier sign
     * colour.
     */
    fun setText(text: String) {
        if (PatchProxy.isSupport(arrayOf(text), this, patchRedirect, false, 8133, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(text), this, patchRedirect, false, 8133, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            setText(text, 0f)
        }
    }

    /**
     * 设置文字，并按[value]的正负设置文字颜色
     */
    fun setText(text: String, value: Float, noChangeToRedColor: Boolean = false) {
        // The value and flag are boxed for PatchProxy, with the Boolean sent as a Byte of 1 or 0.
        if (PatchProxy.isSupport(arrayOf<Any>(text, java.lang.Float.valueOf(value), java.lang.Byte.valueOf(if (noChangeToRedColor) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8135, arrayOf<Class<*>>(String::class.java, java.lang.Float.TYPE!!, java.lang.Boolean.TYPE!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(text, java.lang.Float.valueOf(value), java.lang.Byte.valueOf(if (noChangeToRedColor) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8135, arrayOf<Class<*>>(String::class.java, java.lang.Float.TYPE!!, java.lang.Boolean.TYPE!!), Void.TYPE)
        } else {
            super.setText(text)
            setColorByIncrease(value, noChangeToRedColor)
        }
    }

    fun setColorByIncrease(value: Float, noChangeToRedColor: Boolean = false){
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Float.valueOf(value), java.lang.Byte.valueOf(if (noChangeToRedColor) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8136, arrayOf<Class<*>>(java.lang.Float.TYPE!!, java.lang.Boolean.TYPE!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Float.valueOf(value), java.lang.Byte.valueOf(if (noChangeToRedColor) 1.toByte() else 0.toByte())), this, patchRedirect, false, 8136, arrayOf<Class<*>>(java.lang.Float.TYPE!!, java.lang.Boolean.TYPE!!), Void.TYPE)
        } else {
            // This is an exact float comparison: only 0f and -0f count as no change, so 0.0001f is
            // coloured as an increase.
            if (value == 0f) {
                setTextColor(ContextCompat.getColor(context, noChangeTextColor))
            } else if (value > 0) {
                setTextColor(ContextCompat.getColor(context, increaseTextColor))
            } else {
                setTextColor(ContextCompat.getColor(context, decreaseTextColor))
            }
            // Applied after the sign choice, so with noChangeToRedColor a zero value takes
            // increaseTextColor. For example, setText("0.00", 0f, true) shows the increase colour.
            if (noChangeToRedColor && value == 0f) {
                setTextColor(ContextCompat.getColor(context, increaseTextColor))
            }
        }
    }

    fun setColorByIncrease(value: Double) {
        if (PatchProxy.isSupport(arrayOf<Any>(java.lang.Double.valueOf(value)), this, patchRedirect, false, 8137, arrayOf<Class<*>>(java.lang.Double.TYPE!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(java.lang.Double.valueOf(value)), this, patchRedirect, false, 8137, arrayOf<Class<*>>(java.lang.Double.TYPE!!), Void.TYPE)
        } else {
            // Narrowing may round: a tiny nonzero Double such as 1e-50 becomes 0f and gets the
            // zero colour. noChangeToRedColor is always false on this path.
            setColorByIncrease(value.toFloat())
        }
    }

    /**
     * 设置数值为0时的文字颜色，默认为[R.color.text_subtitle]
     */
    fun setNoIncreaseTextColor(@ColorRes noChange :Int){
        noChangeTextColor = noChange
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
