/*
 * Wraps a check box and its surrounding layout as a filter toggle that reports a filter mode to
 * one listener. A tap on the layout flips the check box. The check box's change callback then maps
 * its state to 4 or 0, stores it in filterMode and passes it to the listener. The listener sees
 * only changes made after setListener, because setting it does not replay the current mode.
 */
package com.ss.android.caijing.breadfinance.stock.portfolio.wrapper

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.uiwidgets.ThrottledClickListener

class FilterCheckBoxHolder(view : View) : ViewVisibilityController(view) {
    private val checkBox = view.findViewById(R.id.cb_article_filter) as CheckBox
    private val filterLayout = view.findViewById(R.id.layout_checkout_filter) as View

    /**
     * 0 while unchecked, 4 while checked; it starts at 0 whatever state the box starts in.
     */
    private var filterMode = 0
    private var listener: FilterListener? = null

    init {
        notifyListener()
        filterLayout.setOnClickListener(object : ThrottledClickListener() {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onThrottledClick(v : View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 7238, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 7238, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // This only flips the state; the check box's own change listener does the mode
                // update and notification, so taps on the box and on the layout share one path.
                checkBox.isChecked = !checkBox.isChecked
            }
        })
        checkBox.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            private var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (PatchProxy.isSupport(arrayOf<Any?>(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 7239, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(buttonView, (if (isChecked) 1 else 0).toByte()), this, changeQuickRedirect, false, 7239, arrayOf<Class<*>>(CompoundButton::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                // For example, checking the box sets filterMode to 4 and calls onFilterChanged(4);
                // unchecking sends 0.
                if (isChecked) {
                    filterMode = 4
                } else if (!isChecked) {
                    filterMode = 0
                }
                notifyListener()
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setListener(filterListener: FilterListener?) {
        listener = filterListener
    }

    /**
     * Does nothing while no listener is set.
     */
    private fun notifyListener() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 7237, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 7237, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        listener?.let {
            it.onFilterChanged(filterMode)
        }
    }

    interface FilterListener {
        fun onFilterChanged(filterMode: Int)
    }
}
