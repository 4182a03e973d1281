/*
 * Holds the purchase amount field: it shows a unit label and a delete icon, checks the amount
 * against product and bank card limits, and reports changes to the purchase screen. bindProduct
 * supplies the limits and setBankCard supplies the per-payment limit; no error text is set until
 * bindProduct has run. Each change in the field goes through the MoneyInputController value
 * listener, which refreshes the error text first and calls the callback last, so a listener
 * reading isAmountValid sees the new result. Amounts are handled in cents (分), the unit in which
 * the limits are compared.
 */
package com.ss.android.caijing.breadfinance.finance.purchase.wrapper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.purchase.MoneyInputController
import com.ss.android.caijing.breadfinance.finance.purchase.PurchaseFragment
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader

class PurchaseInputHolder (view: View) : ViewVisibilityController(view) {
    private val inputField = view.findViewById(R.id.et_input) as EditText
    private val deleteIcon = view.findViewById(R.id.iv_delete) as ImageView
    private val descView = view.findViewById(R.id.tv_desc) as TextView
    private val errorView = view.findViewById(R.id.tv_error_info) as TextView
    private val unitView = view.findViewById(R.id.tv_unit) as TextView // (万/十万/百万/千万)
    private val editHintView = view.findViewById(R.id.tv_edit_hint) as TextView
    private val touchView = view.findViewById(R.id.view_touch) as View
    /**
     * Null until bindProduct; updateErrorInfo does nothing while it is null.
     */
    private var productResponse: PurchaseProductResponse? = null
    /**
     * Null means no card limit is applied.
     */
    private var bankCard: BankCard? = null
    private var callback: PurchaseFragment.InputStateListener? = null

    init {
        val moneyInputController = MoneyInputController(inputField, 8, 2)
        moneyInputController.setValueListener { text ->
            updateErrorInfo()
            if (text.isEmpty()) {
                deleteIcon.visibility = View.GONE
                unitView.visibility = View.INVISIBLE
                editHintView.visibility = View.VISIBLE //提示起投金额
            } else {
                editHintView.visibility = View.INVISIBLE // 起投金额消失
                // The icon shows only while the field has focus; the focus listener below keeps
                // this in step when focus moves.
                if (inputField.hasFocus()) {
                    deleteIcon.visibility = View.VISIBLE  //删除icon
                } else {
                    deleteIcon.visibility = View.GONE
                }
                // Only the integer digits pick the unit: "12,345.67" becomes "12345", five digits,
                // so the 万 label is shown; "9,999" has four digits and hides it.
                var num = inputField.text.toString().replace(",", "")
                if (num.contains(".")) {  //100.00
                    val index = num.indexOf(".")
                    num = num.substring(0, index)
                }
                if (num.length > 4) {  //大于1万
                    unitView.visibility = View.VISIBLE //显示单位 （万/十万/百万/千万）
                    // Lengths above eight get an empty label while the unit view stays visible.
                    unitView.text = when (num.length) { //单位
                        5 -> context.getString(R.string.finance_redemption_unit_wan)
                        6 -> context.getString(R.string.finance_redemption_unit_shiwan)
                        7 -> context.getString(R.string.finance_redemption_unit_baiwan)
                        8 -> context.getString(R.string.finance_redemption_unit_qianwan)
                        else -> ""
                    }
                } else {
                    unitView.visibility = View.INVISIBLE   //不显示
                }
            }
            deleteIcon.setOnClickListener {
                inputField.setText("")
            }
            callback?.onStateChanged()
        }
        // Tapping the overlay makes the field focusable, focuses it and toggles the soft keyboard.
        touchView.setOnClickListener {
            inputField.isFocusable = true
            inputField.isFocusableInTouchMode = true
            inputField.requestFocus()
            val inputManager = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.toggleSoftInput(0, 2)
        }
        editHintView.typeface = DinTypefaceLoader.loadTypeface(context)
        inputField.typeface = DinTypefaceLoader.loadTypeface(context)
        inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (inputField.text.isNotEmpty()) {
                    deleteIcon.visibility = View.VISIBLE //删除
                } else {
                    deleteIcon.visibility = View.GONE
                }
            } else {
                deleteIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Update error info （最小申购金额、最大申购金额、剩余额度、银行卡限额）
     */
    private fun updateErrorInfo() {
        productResponse?.let { productResponse ->
            val amount = getPurchaseAmount()
            // Zero covers an empty or unparsable field, so no error is shown until a positive
            // amount is typed.
            if (amount <= 0) {
                errorView.text = ""
            } else {
                // Checks run in order and only the first failed limit is shown: below minimum,
                // above maximum, above stock, then above the card's per-payment limit. Limits in
                // the messages use integer division by 100, so a minimum of 100050 cents shows as
                // 1000.
                if (amount < productResponse.product_info.min_purchase_amount) {
                    errorView.text = context.getString(R.string.finance_purchase_min_amount_limit, (productResponse.product_info.min_purchase_amount / 100).toString())
                } else if (amount > productResponse.product_info.max_purchase_amount) {
                    errorView.text = context.getString(R.string.finance_purchase_max_amount_limit, (productResponse.product_info.max_purchase_amount / 100).toString())
                } else if (amount > productResponse.product_info.stock) {
                    errorView.text = context.getString(R.string.finance_purchase_stock_amount_limit)
                } else if (amount > (bankCard?.perpay_limit ?: Long.MAX_VALUE)) {
                    errorView.text = context.getString(R.string.finance_purchase_bank_card_limit)
                } else {
                    errorView.text = ""
                }
            }
        }
    }

    fun setCallback(callback: PurchaseFragment.InputStateListener?) {
        this.callback = callback
    }

    fun bindProduct(response: PurchaseProductResponse) {
        productResponse = response
        // Integer division of cents, so the hint shows whole yuan only.
        editHintView.text = (response.product_info.min_purchase_amount / 100).toString() + "元起投"
        descView.text = response.profit_tip
    }

    fun setBankCard(bankCard: BankCard?) {
        this.bankCard = bankCard
        // Re-checks the current amount against the new card limit and tells the screen, since the
        // error text can change without any typing.
        updateErrorInfo()
        callback?.onStateChanged()
    }

    /**
     * 获取用户购买金额。输入任意格式字符串。返回用户输入的金额（分）
     * @return Long
     */
    fun getPurchaseAmount(): Long {
        var amount = 0.0
        try {
            // Commas are stripped before parsing, and text that is not a number gives 0.0.
            // Example: "1,234.5" parses to 1234.5 and becomes 123450 cents.
            amount = inputField.text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            return 0L
        }
        // Rounding rather than truncating absorbs float error: 0.29 * 100.0 is just under 29 and
        // rounds to 29.
        return Math.round(amount * 100.0)
    }

    fun isAmountValid(): Boolean {
        // Valid only when the amount is positive and updateErrorInfo left no error text; before
        // bindProduct this class never sets that text.
        return getPurchaseAmount() > 0 && errorView.text.isEmpty()
    }
}
