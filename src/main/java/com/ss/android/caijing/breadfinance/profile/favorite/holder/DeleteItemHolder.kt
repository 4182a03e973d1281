/*
 * Drives a bar with an all-selected checkbox and a delete button for the favorites list. A caller
 * reports counts through updateSelection or updateCount, which set the checkbox, the button's
 * label, colour and enabled state. Taps on the checkbox and the button go out through the
 * SelectionListener given to setListener. The private selected flag tracks the checkbox and
 * decides which listener method a checkbox tap calls. The constructor resets the bar to its empty
 * state and then binds the click listeners, unless the companion redirect takes the call.
 */
package com.ss.android.caijing.breadfinance.profile.favorite.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController

class DeleteItemHolder(view: View) : ViewVisibilityController(view) {
    companion object {
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * May stay null; checkbox taps then still flip selected but notify no one.
     */
    private var listener: SelectionListener? = null
    // True while the box is unchecked: its next tap calls onDeselected, which the caller takes as select-all.
    private var selected: Boolean = true
    private val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
    /**
     * The cast fails during construction if the layout has no cb_selected view.
     */
    private val cbSelected: CheckBox = view.findViewById<View>(R.id.cb_selected) as CheckBox

    init {
        init()
    }

    private fun init() {
        if (redirect != null && PatchProxy.isSupport(emptyArray(), this, redirect!!, false, 6107, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, redirect!!, false, 6107, emptyArray<Class<*>>(), Void.TYPE)
        } else {
            // Reset runs first, so the bar is unchecked and disabled before any tap can reach it.
            resetDeleteState()
            bindListeners()
        }
    }

    private fun bindListeners() {
        if (redirect != null && PatchProxy.isSupport(emptyArray(), this, redirect!!, false, 6108, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, redirect!!, false, 6108, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        // The do-nothing listener makes the root clickable, so taps on the bar's empty area stop
        // here instead of reaching views behind it.
        view.setOnClickListener(NoOpClickListener)
        tvDelete.setOnClickListener(object : View.OnClickListener {
            var redirect: ChangeQuickRedirect? = null

            override fun onClick(view: View) {
                if (redirect != null && PatchProxy.isSupport(arrayOf<Any>(view), this, redirect!!, false, 6112, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(view), this, redirect!!, false, 6112, arrayOf(View::class.java), Void.TYPE)
                } else {
                    // Because resetDeleteState disables tvDelete, this runs only while
                    // updateSelection or updateCount has set a positive count.
                    if (this@DeleteItemHolder.getListener() != null) {
                        val selectionListener = this@DeleteItemHolder.getListener()
                        if (selectionListener != null) {
                            selectionListener.onDeleteClick()
                            return
                        }
                        return
                    }
                }
            }
        })
        cbSelected.setOnClickListener(object : View.OnClickListener {
            var redirect: ChangeQuickRedirect? = null

            override fun onClick(view: View) {
                if (redirect != null && PatchProxy.isSupport(arrayOf<Any>(view), this, redirect!!, false, 6113, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(view), this, redirect!!, false, 6113, arrayOf(View::class.java), Void.TYPE)
                    return
                } else if (selected) {
                    selected = false
                    if (this@DeleteItemHolder.getListener() != null) {
                        val selectionListener = this@DeleteItemHolder.getListener()
                        if (selectionListener != null) {
                            selectionListener.onDeselected()
                            return
                        }
                        return
                    }
                } else {
                    selected = true
                    if (this@DeleteItemHolder.getListener() != null) {
                        val selectionListener = this@DeleteItemHolder.getListener()
                        if (selectionListener != null) {
                            selectionListener.onSelected()
                            return
                        }
                        return
                    }
                }
            }
        })
    }

    /**
     * Serves as the constructor's start state and as the zero-or-less branch of updateSelection
     * and updateCount.
     */
    fun resetDeleteState() {
        if (redirect != null && PatchProxy.isSupport(emptyArray(), this, redirect!!, false, 6109, emptyArray<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, redirect!!, false, 6109, emptyArray<Class<*>>(), Void.TYPE)
            return
        }
        cbSelected.isChecked = false
        selected = true
        tvDelete.text = "删除"
        tvDelete.setTextColor(view.context.resources.getColor(R.color.text_ignore))
        tvDelete.isEnabled = false
    }

    /**
     * Example: 3 of 5 leaves the box unchecked, selected true, the label 删除(3) and the button
     * enabled; 5 of 5 checks the box and sets selected false; a count of 0 or less resets the bar.
     */
    fun updateSelection(selectedCount: Int, totalCount: Int) {
        if (redirect != null && PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(selectedCount), Integer.valueOf(totalCount)), this, redirect!!, false, 6110, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(selectedCount), Integer.valueOf(totalCount)), this, redirect!!, false, 6110, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE)
        } else if (selectedCount > 0) {
            cbSelected.isChecked = selectedCount == totalCount
            selected = !cbSelected.isChecked
            tvDelete.text = "删除(" + selectedCount + ")"
            tvDelete.setTextColor(view.context.resources.getColor(R.color.color_primary))
            tvDelete.isEnabled = true
        } else {
            resetDeleteState()
        }
    }

    /**
     * Works like updateSelection without a total: only the button changes, and the checkbox and
     * selected stay as they are unless the count is zero or less, which resets them too.
     */
    fun updateCount(selectedCount: Int) {
        if (redirect != null && PatchProxy.isSupport(arrayOf<Any>(Integer.valueOf(selectedCount)), this, redirect!!, false, 6111, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(Integer.valueOf(selectedCount)), this, redirect!!, false, 6111, arrayOf(Integer.TYPE), Void.TYPE)
        } else if (selectedCount > 0) {
            tvDelete.text = "删除(" + selectedCount + ")"
            tvDelete.setTextColor(view.context.resources.getColor(R.color.color_primary))
            tvDelete.isEnabled = true
        } else {
            resetDeleteState()
        }
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    fun getListener(): SelectionListener? {
        return this.listener
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View) {
        }
    }

    /**
     * onDeleteClick comes from the delete button. onDeselected and onSelected alternate on
     * checkbox taps, starting with onDeselected after resetDeleteState or after updateSelection
     * leaves the box unchecked.
     */
    interface SelectionListener {
        fun onDeleteClick()

        fun onDeselected()

        fun onSelected()
    }
}
