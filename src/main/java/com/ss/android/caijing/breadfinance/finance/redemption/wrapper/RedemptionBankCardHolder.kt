/*
 * Shows the withdrawal bank card row of a redemption screen and opens a bottom-sheet picker over
 * the available withdraw methods. bindRedemptionInfo keeps the response's method list, fills the
 * row from the first method, marks that method selected, and makes both the card name and the
 * whole row open the picker. showCardSelectDialog builds a new sheet over the kept list and passes
 * the CardSelectListener given at construction on to it. dismissCardSelectDialog closes the last
 * sheet shown. updateSelectedCard redraws the row for whatever method the caller passes in.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.wrapper

import android.support.constraint.ConstraintLayout
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import org.jetbrains.anko.dip

class RedemptionBankCardHolder(view: View, private val actionListener: RedemptionBankCardHolder.CardSelectListener) :
    ViewVisibilityController(view) {

    /**
     * Handed to each WithdrawMethodHolder that showCardSelectDialog builds; this class never calls
     * it itself.
     */
    interface CardSelectListener {
        fun onCardSelected(method: RedeemWithdrawMethod)
    }

    companion object {
        /**
         * Shared by every instance. Each method below first asks PatchProxy whether a replacement
         * is registered under this field for its index; if so, the call is forwarded and the
         * method returns without running its own body.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    private val bankCardNameView = view.findViewById(R.id.tv_bank_card) as TextView

    private val bankIconView = view.findViewById(R.id.iv_bank_icon) as ImageView

    private val explainView = view.findViewById(R.id.tv_desc) as TextView

    /**
     * Empty until bindRedemptionInfo runs, so a picker opened before binding receives an empty
     * list.
     */
    private var withdrawMethods: List<RedeemWithdrawMethod> = emptyList()

    /**
     * Holds only the most recent dialog, because each showCardSelectDialog call replaces it; it
     * stays null until the first show.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * 绑定赎回信息
     */
    fun bindRedemptionInfo(response: RedemptionResponse) {
        if (PatchProxy.isSupport(arrayOf(response), this, quickRedirect, false, 3430, arrayOf<Class<*>>(RedemptionResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(response), this, quickRedirect, false, 3430, arrayOf<Class<*>>(RedemptionResponse::class.java), Void.TYPE)
            return
        }
        val methods = response.withdraw_method_list
        // Stored even when the list is empty. In that case the picker would show nothing, while
        // the row keeps its earlier text and listeners.
        withdrawMethods = response.withdraw_method_list

        // With no methods, none of the row's views change and no click handler is set in this
        // call.
        if (methods.isNotEmpty()) {
            explainView.visibility = View.VISIBLE
            // Both the card name and the whole row get the same handler, so a tap on either one
            // opens the picker.
            bankCardNameView.setThrottledClickListener {
                if (PatchProxy.isSupport(arrayOf(it), this, quickRedirect, false, 3434, arrayOf<Class<*>>(TextView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, quickRedirect, false, 3434, arrayOf<Class<*>>(TextView::class.java), Void.TYPE)
                    return@setThrottledClickListener
                }
                showCardSelectDialog()
            }
            // The first method is the default: its explain text, name and icon fill the row, and
            // it is marked selected at the end of this branch.
            with(methods[0]) {
                explainView.text = explain
                bankCardNameView.text =
                    context.getString(R.string.finance_redemption_card_format, name)
                bankCardNameView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_222222
                    )
                )
                ImageLoader2.getInstance().display(methods[0].icon_url, bankIconView)
            }
            view.setThrottledClickListener {
                if (PatchProxy.isSupport(arrayOf(it), this, quickRedirect, false, 3435, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, quickRedirect, false, 3435, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    return@setThrottledClickListener
                }
                showCardSelectDialog()
            }
            // Only the first entry's flag is set; flags already set on other entries are left as
            // they are. The flag lives on the stored list that bindData receives when the picker
            // opens.
            withdrawMethods[0].is_selected = true
        }
    }

    fun showCardSelectDialog() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 3431, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 3431, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Inflating with a null parent drops the root's XML layout params, so explicit params are
        // assigned right after.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_finance_purchase_select_bank_cards, null)
        // The 470 dp height matches the peekHeight set below, so the sheet shows all of its
        // content without being dragged up.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            context.dip(470)
        )
        contentView.layoutParams = params
        // The holder gets the constructor's CardSelectListener; the object declared next shadows
        // that name with a different listener whose onAction closes the sheet.
        val holder =
            WithdrawMethodHolder(contentView, actionListener)
        val actionListener = object :
            WithdrawMethodHolder.ActionListener {
            override fun onAction() {
                if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 3436, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 3436, arrayOf<Class<*>>(), Void.TYPE)
                } else {
                    dismissCardSelectDialog()
                }
            }
        }

        // Bound before the dialog exists. This works because dismissCardSelectDialog reads
        // bottomSheetDialog only when onAction fires, and by then the dialog assigned below is in
        // place.
        holder.bindData(withdrawMethods, actionListener)
        // The back key closes the sheet, but a touch outside it does not.
        bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog).apply {
            setContentView(contentView)
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        bottomSheetDialog?.show()
        // design_bottom_sheet is the support library's sheet container; it is looked up after
        // show() so the dialog's window views exist.
        val requireViewById = bottomSheetDialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(requireViewById).peekHeight = context.dip(470)
    }

    /**
     * Only the row's text and icon are redrawn. withdrawMethods and its is_selected flags stay
     * untouched, and the text color is not set here.
     */
    fun updateSelectedCard(method: RedeemWithdrawMethod) {
        if (PatchProxy.isSupport(arrayOf(method), this, quickRedirect, false, 3432, arrayOf<Class<*>>(RedeemWithdrawMethod::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(method), this, quickRedirect, false, 3432, arrayOf<Class<*>>(RedeemWithdrawMethod::class.java), Void.TYPE)
            return
        }
        with(method) {
            bankCardNameView.text =
                context.getString(R.string.finance_redemption_card_format, name)
            explainView.text = explain
            ImageLoader2.getInstance().display(icon_url, bankIconView)
        }
    }

    fun dismissCardSelectDialog() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 3433, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, quickRedirect, false, 3433, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Does nothing if no sheet has been shown yet.
        bottomSheetDialog?.dismiss()
    }
}
