package com.ss.android.caijing.breadfinance.uiwidgets

import android.content.Context
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * An on/off switch that can also be set from code without telling its listener.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /** Jumps to the state with no animation and no listener call. */
    fun setCheckedImmediatelyNoEvent(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        jumpDrawablesToCurrentState()
        super.setOnCheckedChangeListener(listener)
    }
}
