/*
 * Adds a clear button to an auto-complete field, drawn as the field's right compound drawable.
 * initView installs the view as its own touch, focus and text listener. The icon shows only while
 * the field is focused and holds text, and a finger lift over it empties the text and calls
 * onClearListener. Outside focus and touch listeners are only stored, and each gets its event
 * after this view's own handling. Each method first lets PatchProxy take the call, and skips its
 * body if PatchProxy does.
 */
package com.ss.android.caijing.breadfinance.stock.search.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatAutoCompleteTextView
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R

/**
 * 带一键清空功能的EditText
 *
 */
class ClearableEditText : AppCompatAutoCompleteTextView, TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {
    /**
     * Read by every PatchProxy check in this class.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * onClear runs only after a tap on the icon has emptied the text.
     */
    interface OnClearListener {
        /**
         * 点击清空按钮时回调.
         */
        fun onClear()
    }

    /** 清空回调  */
    var onClearListener: OnClearListener? = null

    /** 清空按钮的图片  */
    private var clearDrawable: Drawable? = null
    /** 控件焦点变化监听  */
    private var focusChangeListener: OnFocusChangeListener? = null
    /** 控件touch监听  */
    private var touchListener: OnTouchListener? = null

    /**
     * Each constructor runs initView after super, so the icon and listeners exist whichever
     * constructor is used.
     */
    constructor(context: Context) : super(context){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        initView(context)

    }

    /**
     * Only stores the listener, because this view stays installed as the real focus listener;
     * onFocusChange calls the stored one after updating the icon. A later call replaces an earlier
     * listener.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        if (PatchProxy.isSupport(arrayOf(onFocusChangeListener), this, quickRedirect, false, 7355, arrayOf(OnFocusChangeListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onFocusChangeListener), this, quickRedirect, false, 7355, arrayOf(OnFocusChangeListener::class.java), Void.TYPE)
            return
        }
        this.focusChangeListener = onFocusChangeListener
    }

    /**
     * onTouch calls the stored listener only for touches that miss the visible icon.
     */
    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        if (PatchProxy.isSupport(arrayOf(onTouchListener), this, quickRedirect, false, 7356, arrayOf(OnTouchListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onTouchListener), this, quickRedirect, false, 7356, arrayOf(OnTouchListener::class.java), Void.TYPE)
            return
        }
        this.touchListener = onTouchListener
    }

    private fun initView(context: Context) {
        if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 7357, arrayOf(Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context), this, quickRedirect, false, 7357, arrayOf(Context::class.java), Void.TYPE)
            return
        }
        // getDrawable may return null; later uses are null-guarded, which leaves the field without
        // an icon.
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_edit_text_clear)
        if (clearDrawable != null) {
            // setCompoundDrawables draws with these bounds, which use intrinsicHeight on both
            // sides: an icon 48 high gets 0,0,48,48.
            clearDrawable!!.setBounds(0, 0, clearDrawable!!.intrinsicHeight, clearDrawable!!.intrinsicHeight)
        }

        setClearIconVisible(false)

        // super is needed here: this class's own setters only store an outside listener, so
        // calling them would not register the view.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf(view, if (hasFocus) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7358, arrayOf(View::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, if (hasFocus) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7358, arrayOf(View::class.java, Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // With focus, the icon mirrors whether there is text; without focus, it always hides.
        if (hasFocus) {
            setClearIconVisible(text.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf(view, event), this, quickRedirect, false, 7359, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(view, event), this, quickRedirect, false, 7359, arrayOf(View::class.java, MotionEvent::class.java), Boolean::class.javaPrimitiveType) as Boolean
        }

        val x = event.x.toInt()
        // A touch hits the icon when the icon is visible and x lies in the last intrinsicWidth
        // pixels before the right padding. With width 600, paddingRight 20 and icon width 40, any
        // x above 540 is a hit. The y position is not checked.
        if (clearDrawable?.isVisible == true
                && x > width - paddingRight - clearDrawable!!.intrinsicWidth) {
            // Only ACTION_UP clears the text, but every event in that zone is consumed by
            // returning true, so the outside listener never sees it.
            if (event.action == MotionEvent.ACTION_UP) {
                // 清空输入内容
                error = null
                // setText fires onTextChanged, which hides the icon while focused; the clear
                // callback runs after that.
                setText("")
                onClearListener?.onClear()
            }
            return true
        }

        // Other touches return the outside listener's result; with no listener, false lets the
        // view's own touch handling run.
        touchListener?.let {
            return it.onTouch(view, event)
        }
        return false
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        if (PatchProxy.isSupport(arrayOf(charSequence, i, i2, i3), this, quickRedirect, false, 7360, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(charSequence, i, i2, i3), this, quickRedirect, false, 7360, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // Text set while the field is unfocused leaves the icon hidden until focus arrives.
        if (isFocused) {
            setClearIconVisible(charSequence.isNotEmpty())
        }
        return
    }

    /**
     * Empty apart from the PatchProxy check, as is afterTextChanged; TextWatcher requires both.
     */
    override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {
        if (PatchProxy.isSupport(arrayOf(sequence, i, i2, i3), this, quickRedirect, false, 7361, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(sequence, i, i2, i3), this, quickRedirect, false, 7361, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }

    }

    override fun afterTextChanged(editable: Editable) {
        if (PatchProxy.isSupport(arrayOf(editable), this, quickRedirect, false, 7362, arrayOf(Editable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(editable), this, quickRedirect, false, 7362, arrayOf(Editable::class.java), Void.TYPE)
            return
        }

    }

    private fun setClearIconVisible(visible: Boolean) {
        if (PatchProxy.isSupport(arrayOf(if (visible) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7363, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(if (visible) 1.toByte() else 0.toByte()), this, quickRedirect, false, 7363, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // onTouch tests this visible flag, so it is kept in step with attaching or removing the
        // icon.
        clearDrawable?.setVisible(visible, false)
        // Only index 2, the right slot, changes, and it becomes null when hidden; the other three
        // drawables are kept.
        val compoundDrawables = compoundDrawables
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                if (visible) clearDrawable else null, compoundDrawables[3])
    }

    /**
     * 设置清除图标.
     *
     * @param drawable 图标
     */
    fun setClearDrawable(drawable: Drawable) {
        if (PatchProxy.isSupport(arrayOf(drawable), this, quickRedirect, false, 7364, arrayOf(Drawable::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(drawable), this, quickRedirect, false, 7364, arrayOf(Drawable::class.java), Void.TYPE)
            return
        }
        drawable.setBounds(0, 0, drawable.intrinsicHeight, drawable.intrinsicHeight)
        // The new icon takes the old one's visible flag, or false if there was none. It is not
        // attached here, so it is drawn only after the next setClearIconVisible call, such as on
        // focus or a text change.
        drawable.setVisible(clearDrawable?.isVisible == true, false)
        clearDrawable = drawable
    }
}
