/*
 * A TextView that lowers its font size one pixel at a time until the whole text, measured as one
 * run, fits the view's width, refitting on every draw. onDraw records the base size to shrink from
 * and calls autoSizeText. It then stores the resulting size in appliedTextSize, so a later draw
 * can detect a size set from outside. autoSizeText measures with a copy of the paint, applies the
 * result only if it differs, and reports it to the optional listener. The setters take effect on
 * the next draw.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.textview

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.setTextSizePx
import org.jetbrains.anko.dip

/**
 * 自动调整字体大小的TextView
 */
class AutoSizeTextView : TextView {
    private var autoSizeEnabled = true
    private var textSizeListener : OnTextSizeChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 字体大小变化监听接口
     */
    interface OnTextSizeChangeListener{
        /**
         * 字体大小变化
         */
        fun onTextSizeChanged(size : Float)
    }

    private var originalTextSize = 0f
    private var appliedTextSize = 0f

    public override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(canvas), this, AutoSizeTextView.patchRedirect, false, 8110, arrayOf<Class<*>>(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(canvas), this, AutoSizeTextView.patchRedirect, false, 8110, arrayOf<Class<*>>(Canvas::class.java), Void.TYPE)
            return
        }

        // Records the size to shrink from on the first draw and whenever the size was changed from
        // outside since the last draw. 0f means no size has been recorded yet.
        if (originalTextSize == 0f || textSize != appliedTextSize) {
            originalTextSize = textSize
        }

        // Each fit starts from the recorded size, so the text grows back when it gets shorter.
        // With auto sizing off, the recorded size is restored.
        if (!autoSizeEnabled && originalTextSize != textSize) {
            setTextSizePx(originalTextSize)
        }

        if(autoSizeEnabled){
            autoSizeText(this)
        }
        // Saved after fitting so the next draw can tell this view's own change apart from a size
        // set by a caller.
        appliedTextSize = textSize
        super.onDraw(canvas)
    }


    private var useMinTextSize : Boolean = false
    /**
     * Compared in pixels against the font size; used only when useMinTextSize is true.
     */
    private var minTextSize : Int = 14

    /**
     * 自动调整textview字体大小
     */
    private fun autoSizeText(textView: TextView) {
        if (PatchProxy.isSupport(arrayOf<Any>(textView), this, AutoSizeTextView.patchRedirect, false, 8111, arrayOf<Class<*>>(TextView::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(textView), this, AutoSizeTextView.patchRedirect, false, 8111, arrayOf<Class<*>>(TextView::class.java), Void.TYPE)
            return
        }
        val input = textView.text.toString()
        if (input.isEmpty()) {
            return
        }

        // With a finite maxWidth, the larger of it and the measured width is used. For example,
        // measuredWidth 300, maxWidth 400 and padding 20 on each side give 400 - 40 - 10 = 350 px
        // to fit in.
        var targetWidth =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && textView.maxWidth != Integer.MAX_VALUE) {
                Math.max(
                    textView.measuredWidth,
                    textView.maxWidth
                )
            }
            else {
                textView.measuredWidth
            }
        targetWidth -= textView.paddingLeft
        targetWidth -= textView.paddingRight
        targetWidth -= 10   //额外留出10px
        // There is nothing to fit into before layout or when padding fills the view, so the size
        // is left as it is.
        if (targetWidth <= 0) {
            return
        }

        // A copy of the view's paint, so trial sizes do not change the view until the final size
        // is set.
        val textViewPaint = TextPaint(textView.paint)
        textViewPaint.textSize = originalTextSize
        var currentTextSize = originalTextSize

        // Each pass drops one pixel and remeasures. For example, text 380 px wide at 40 px in a
        // 350 px space shrinks until its measurement is at most 350. With useMinTextSize, the loop
        // stops at minTextSize even if the text still overflows.
        while (textViewPaint.measureText(textView.text.toString()) > targetWidth) {
            if(useMinTextSize){
                if(currentTextSize > minTextSize){
                    currentTextSize -= 1
                    textViewPaint.textSize = currentTextSize
                }else{
                    break
                }
            }else {
                currentTextSize -= 1
                textViewPaint.textSize = currentTextSize
            }
        }

        // Only a changed size is applied, but the listener below is told the size after every fit.
        if (currentTextSize != this.textSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
        }

        textSizeListener?.onTextSizeChanged(currentTextSize)
    }

    /**
     * 设置启用/停止自动调整
     * @param enabled
     */
    fun setAutoSizeEnable(enabled : Boolean){
        autoSizeEnabled = enabled
    }

    /**
     * 添加字体改变监听
     */
    fun setOnTextSizeChangeListener(listener: OnTextSizeChangeListener){
        if (PatchProxy.isSupport(arrayOf<Any>(listener), this, patchRedirect, false, 8112,
                arrayOf<Class<*>>(OnTextSizeChangeListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(listener), this, patchRedirect, false, 8112,
                arrayOf<Class<*>>(OnTextSizeChangeListener::class.java), Void.TYPE)
            return
        }
        textSizeListener = listener
    }

    /**
     * 限制最小字体
     */
    fun setMinTextSizeInDp(dp : Int){
        if (PatchProxy.isSupport(arrayOf<Any>(dp), this, patchRedirect, false, 8113,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(dp), this, patchRedirect, false, 8113,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        // Converts dp to pixels with the context's density, so minTextSize stays comparable with
        // textSize.
        minTextSize = context.dip(dp)
    }


    /**
     * 设置自动调整字体大小的参数；useMin：是否限制最小值；默认最小限制为[minSizeDp]
     */
    fun setAutoSizeParams(useMin: Boolean, minSizeDp: Int = context.dip(14)){
        // minSizeDp is stored as given; the default value is dip(14), which is 14 dp already
        // converted to pixels.
        useMinTextSize = useMin
        minTextSize = minSizeDp
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
