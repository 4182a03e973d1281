/*
 * Shows a title and a value by inflating layout_key_value into this RelativeLayout and keeping its
 * two text views. Construction runs initView, which sets layout params, padding and content and
 * takes an optional title from the KeyValueView attributes. Callers then change the text with
 * setTitle and setValue, and setValueClickListener attaches a click handler to the value view
 * only. Each method first lets PatchProxy hand the call to a Robust patch, and when it does the
 * body is skipped.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import org.jetbrains.anko.p
import org.jetbrains.anko.q

class KeyValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only initView assigns these two, and init runs it during construction, so the !! in the
     * setters depends on initView having completed.
     */
    private var titleView: TextView? = null
    private var valueView: TextView? = null

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, attrs), this, quickRedirect, false, 2365, arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, attrs), this, quickRedirect, false, 2365, arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)
            return
        }
        gravity = Gravity.CENTER_VERTICAL
        // Width is match-parent and height is wrap-content, with a top margin. A parent that later
        // assigns its own params replaces these, as XML inflation does.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.setMargins(0, p.a(context, 8), 0, 0)
        }
        setPadding(p.a(context, 16), p.a(context, 8), p.a(context, 16), p.a(context, 8))
        q.b(this, R.color.white)

        // attachToRoot is true, so the layout's views become children of this RelativeLayout. That
        // has to happen before the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_key_value, this, true)
        titleView = findViewById(R.id.tv_title)
        valueView = findViewById(R.id.tv_value)
        // Index 0 is the first attribute of the KeyValueView styleable. A missing or empty title
        // keeps whatever text the layout defines, and the TypedArray is recycled once it has been
        // read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView)
        val title = typedArray.getString(0)
        if (!TextUtils.isEmpty(title)) {
            titleView!!.setText(title)
        }
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(title), this, quickRedirect, false, 2366, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(title), this, quickRedirect, false, 2366, arrayOf(String::class.java), Void.TYPE)
            return
        }
        titleView!!.setText(title)
    }

    fun setValue(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, quickRedirect, false, 2367, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, quickRedirect, false, 2367, arrayOf(String::class.java), Void.TYPE)
            return
        }
        valueView!!.setText(value)
    }

    fun setValueClickListener(listener: OnClickListener) {
        if (PatchProxy.isSupport(arrayOf<Any?>(listener), this, quickRedirect, false, 2368, arrayOf(OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(listener), this, quickRedirect, false, 2368, arrayOf(OnClickListener::class.java), Void.TYPE)
            return
        }
        valueView!!.setOnClickListener(listener)
    }
}
