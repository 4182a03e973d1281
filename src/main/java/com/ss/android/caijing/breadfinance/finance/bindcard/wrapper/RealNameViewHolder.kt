/*
 * Shows a name and opens an explanatory dialog when the icon beside it is clicked. bindName sets
 * the text and attaches the click handler. Each click builds a new BaseDialog, whose
 * setContentLayout override fills the title, body and confirm texts from string resources. The
 * click then shows the dialog and stores it in the dialog field. The confirm button dismisses
 * whatever dialog that field holds at the moment it is tapped. Methods first defer to PatchProxy
 * when a replacement is registered under changeQuickRedirect.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.uiwidgets.BaseDialog

class RealNameViewHolder(view: View) : ViewVisibilityController(view) {
    private val nameView: TextView = view.findViewById(R.id.tv_name)
    private val iconView: View = view.findViewById(R.id.iv_icon)
    /**
     * Holds the most recently shown dialog, so the confirm button can reach it; it stays null
     * until the first icon click.
     */
    private var dialog: BaseDialog? = null

    fun bindName(name: String) {
        if (PatchProxy.isSupport(arrayOf(name), this, changeQuickRedirect, false, 3161, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(name), this, changeQuickRedirect, false, 3161, arrayOf(String::class.java), Void.TYPE)
            return
        }
        nameView.text = name

        iconView.setThrottledClickListener(block = {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 3162, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 3162, arrayOf(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            val dialog = object : BaseDialog(context) {
                override fun setContentLayout(layoutResID: Int) {
                    if (PatchProxy.isSupport(arrayOf(layoutResID), this, changeQuickRedirect, false, 3163, arrayOf(Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(layoutResID), this, changeQuickRedirect, false, 3163, arrayOf(Int::class.java), Void.TYPE)
                        return
                    }
                    super.setContentLayout(layoutResID)
                    // These lookups come after super.setContentLayout, so they search the content
                    // that call set up from layoutResID.
                    val titleView = findViewById<TextView>(R.id.tv_title)
                    val contentView = findViewById<TextView>(R.id.tv_content)
                    val confirmView = findViewById<TextView>(R.id.tv_confirm)

                    titleView.text = context.getString(R.string.finance_bind_card_real_name_title)
                    contentView.text = context.getString(R.string.finance_bind_card_real_name_content)
                    confirmView.text = context.getString(R.string.finance_purchase_confirm_dialog_got_it)
                    confirmView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 3164, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 3164, arrayOf(View::class.java), Void.TYPE)
                                return
                            }
                            // This goes through the holder's field rather than the local variable.
                            // The field is assigned only after show() returns, and that has
                            // happened by the time the button can be tapped.
                            this@RealNameViewHolder.dialog?.dismiss()
                        }
                    })
                }
            }
            dialog.setContentLayout(R.layout.layout_custom_dialog)
            dialog.show()
            this@RealNameViewHolder.dialog = dialog
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
