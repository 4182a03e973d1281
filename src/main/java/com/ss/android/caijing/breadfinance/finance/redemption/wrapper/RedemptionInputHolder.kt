/*
 * Keeps the redemption amount field and its hint, unit label, delete icon and error text in step
 * with what the user types, and checks the amount against the bound RedemptionResponse and the
 * selected withdraw method. Each edit goes through MoneyInputController to the value listener.
 * That listener revalidates, updates the decorations, then notifies the InputStateListener.
 * bindData must run before any checking happens, because updateErrorInfo does nothing while no
 * response is bound. setSelectedMethod swaps the per-method limit and revalidates at once.
 */
package com.ss.android.caijing.breadfinance.finance.redemption.wrapper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.finance.purchase.MoneyInputController
import com.ss.android.caijing.breadfinance.finance.redemption.RedemptionFragment
import com.ss.android.caijing.breadfinance.parseFloatOrZero
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DinTypefaceLoader
import java.math.BigDecimal
import org.jetbrains.anko.q

class RedemptionInputHolder(view: View) : ViewVisibilityController(view) {

    /**
     * Stays null until bindData is called; while null, updateErrorInfo returns early and the error
     * text keeps its old value.
     */
    private var response: RedemptionResponse? = null
    /**
     * Supplies the per-method limit; when null, no bank limit is checked.
     */
    private var selectedMethod: RedeemWithdrawMethod? = null

    private val inputField: EditText = view.findViewById(R.id.et_input) as EditText
    private val deleteIcon: ImageView = view.findViewById(R.id.iv_delete) as ImageView
    private val descView: TextView = view.findViewById(R.id.tv_desc) as TextView
    private val errorView: TextView = view.findViewById(R.id.tv_error_info) as TextView
    private val tradeRulesView: TextView = view.findViewById(R.id.tv_trade_rules) as TextView
    private val unitView : TextView = view.findViewById(R.id.tv_unit) as TextView
    private val hintView : TextView= view.findViewById(R.id.tv_hint) as TextView
    private val touchView: View = view.findViewById(R.id.view_touch) as View

    private var listener: RedemptionFragment.InputStateListener? = null

    init {
        // updateErrorInfo runs first, so the error text is current by the time
        // listener.onInputStateChanged is called at the end and the listener can rely on isValid.
        MoneyInputController(inputField, 8, 2).setValueListener(object : MoneyInputController.ValueListener {
            override fun onValueChanged(value: String) {
                updateErrorInfo()

                if(value.isEmpty()){
                    deleteIcon.visibility = View.GONE
                    unitView.visibility = View.INVISIBLE
                    hintView.visibility = View.VISIBLE

                } else {
                    hintView.visibility = View.INVISIBLE
                    if(inputField.hasFocus()){
                        deleteIcon.visibility = View.VISIBLE
                    }else{
                        deleteIcon.visibility = View.GONE
                    }

                    // The integer part is taken after removing commas, so "12,345.67" gives
                    // "12345".
                    val strWithOutComma= inputField.text.toString().replace(",","")
                    val intValue = if(strWithOutComma.contains(".")){
                        val index = strWithOutComma.indexOf(".")
                        strWithOutComma.substring(0,index)
                    } else{
                        strWithOutComma
                    }

                    // Show the magnitude unit for the integer part once it has five or more digits
                    if (intValue.length > 4){
                        unitView.visibility = View.VISIBLE
                        // The unit follows the digit count of the integer part, so "12345.6" has 5
                        // digits and shows the wan string. Leading zeros count toward the length,
                        // and more than 8 digits gives an empty but visible label.
                        unitView.text = when (intValue.length) {
                            5 -> context.getString(R.string.finance_redemption_unit_wan)
                            6 -> context.getString(R.string.finance_redemption_unit_shiwan)
                            7 -> context.getString(R.string.finance_redemption_unit_baiwan)
                            8 -> context.getString(R.string.finance_redemption_unit_qianwan)
                            else ->  ""
                        }
                    } else {
                        unitView.visibility = View.INVISIBLE
                    }
                }

                // The click listener is attached again on every change; a click empties the field,
                // and that change comes back through this same listener.
                deleteIcon.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View) {
                        inputField.setText("")
                    }
                })

                listener?.onInputStateChanged()
            }
        })

        // Tapping the overlay makes the field focusable again and requests focus before toggling
        // the soft keyboard.
        touchView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                inputField.isFocusable = true
                inputField.isFocusableInTouchMode = true
                inputField.requestFocus()

                val im = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        })

        hintView.typeface = DinTypefaceLoader.loadTypeface(context)

        inputField.typeface = DinTypefaceLoader.loadTypeface(context)

        // The delete icon shows only while the field has focus and is not empty, matching the rule
        // in the value listener.
        inputField.onFocusChangeListener = object: View.OnFocusChangeListener{
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if(hasFocus){
                        if (inputField.text.length>0){
                            deleteIcon.visibility = View.VISIBLE
                        }else{
                            deleteIcon.visibility = View.GONE
                        }
                    }else{
                        deleteIcon.visibility = View.GONE
                    }
            }
        }
    }

    private fun updateErrorInfo() {
        val data = response ?: return
        // value is in hundredths, or -1 when the field is empty.
        val value = getInputValue()
        // Redemption limits are stored in hundredths
        val minVol = response?.product_info?.min_redeem_vol.let { it?.toDouble()?.div(100.0)}
        val maxVol = response?.product_info?.max_redeem_vol.let { it?.toDouble()?.div(100.0)}

        // Checks run in order: an empty field gives no error, then the product minimum, then the
        // product maximum, then the selected method's limit. For example, with min_redeem_vol 100
        // an input of "0.50" gives 50 < 100, and the minimum message shows "1.0".
        val errorMessage: String = when {
            value < 0L -> {
                ""
            }
            value < data.product_info.min_redeem_vol -> {
                context.getString(R.string.finance_redemption_product_min_redemption_amount, "$minVol")
            }
            value > data.product_info.max_redeem_vol -> {
                context.getString(R.string.finance_redemption_product_max_redemption_amount,"$maxVol")
            }
            // With no selected method the bound is Long.MAX_VALUE, so this case never matches.
            value > (selectedMethod?.max_redeem_vol ?: Long.MAX_VALUE) -> {
                context.getString(R.string.finance_redemption_bank_limit)
            }
            else -> {
                ""
            }
        }
        errorView.text = errorMessage
    }

    fun setListener(listener: RedemptionFragment.InputStateListener?) {
        this.listener = listener
    }

    /**
     * Validation is not re-run here; the error text updates on the next edit or on
     * setSelectedMethod.
     */
    fun bindData(data: RedemptionResponse) {
        this.response = data
        // When profit_tip is empty, descView's text is left unchanged.
        if(data.profit_tip == ""){
            q.b(descView, R.color.white)
        }else{
            q.b(descView, R.color.bg_gray_fbfbfb)
            descView.text = data.profit_tip
        }
        tradeRulesView.text = data.trade_rule.name
        tradeRulesView.setThrottledClickListener {
            RouteLauncher.openUrl(context, data.trade_rule.url)
        }
        // The first withdraw method is selected by default; an empty list leaves any earlier
        // selection in place.
        val withdrawMethodList = data.withdraw_method_list
        if (!withdrawMethodList.isEmpty()) {
            selectedMethod = withdrawMethodList[0]
        }
    }

    fun setSelectedMethod(method: RedeemWithdrawMethod?) {
        selectedMethod = method
        updateErrorInfo()
    }

    /** Input amount in hundredths, or -1 when the input is empty or unparsable. */
    fun getInputValue(): Long {
        try {
            // Commas are stripped so that grouped input such as "1,234.5" parses as 1234.5.
            val strWithOutComma = inputField.text.toString().replace(",","")
            val strInputValue = if(strWithOutComma == "") return -1L else strWithOutComma
            // Unparsable text falls back to zero, not -1. movePointRight(2) followed by toLong
            // drops digits past the second decimal, so "12.345" gives 1234 and "1,234.5" gives
            // 123450.
            return (strInputValue.toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointRight(2).toLong()
        } catch (e: Exception) {
            return -1L
        }
    }

    /**
     * Depends on the error text that updateErrorInfo last wrote, so it reflects only the most
     * recent validation.
     */
    fun isValid(): Boolean {
        return getInputValue() >= 0L && errorView.text.isEmpty()
    }

    fun clearInput() {
        inputField.setText("")
    }
}
