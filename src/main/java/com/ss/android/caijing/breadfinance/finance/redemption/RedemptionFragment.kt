/*
 * Runs the redemption screen for one product: the presenter loads it, and the fragment gives the
 * loaded data to a bank-card holder and an amount-input holder. Picking a card updates both
 * holders. Changes to the input switch the redeem button's background between its full and faded
 * versions. A valid redeem tap first asks GateWayAPI to verify the password, and only a returned
 * token leads the presenter to submit the redemption. The presenter then calls back
 * onRedeemResult, which opens the result page with the order number, or showError, which may reset
 * the password component. The fragment keeps the chosen card, the product id, the loaded response
 * and the order number between these callbacks.
 */
package com.ss.android.caijing.breadfinance.finance.redemption

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig
import com.android.ttcjpasswordcomponentsdk.util.ResultCallback
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult
import com.ss.android.caijing.breadapi.response.redemption.RedeemWithdrawMethod
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResultResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.finance.redemption.result.RedemptionResultActivity
import com.ss.android.caijing.breadfinance.finance.redemption.wrapper.RedemptionBankCardHolder
import com.ss.android.caijing.breadfinance.finance.redemption.wrapper.RedemptionInputHolder
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

class RedemptionFragment : BaseLoadingFragment<RedemptionPresenter>(), RedemptionView {

    private lateinit var titleBar: StandardTitleBar

    private lateinit var redemptionMethodWrapper: RedemptionBankCardHolder

    private lateinit var redemptionInputWrapper: RedemptionInputHolder

    private lateinit var tvRedemption: TextView

    private lateinit var inputStateListener: InputStateListener

    /**
     * Set by the preselection in onProductLoaded or by the card dialog. If it is still null at
     * submit time, its bank_card_id falls back to an empty string.
     */
    private var redeemMethod: RedeemWithdrawMethod? = null

    private var productId: String = ""

    private var orderNo: String = ""

    override fun createPresenter(context: Context): RedemptionPresenter {
        return RedemptionPresenter(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_finance_redemption

    /**
     * The presenter answers through onProductLoaded or showError, and both dismiss the loading
     * view.
     */
    override fun loadData() {
        showLoadingView()
        (getPresenter() as RedemptionPresenter).fetchProduct(productId)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
    }

    override fun initActions(view: View?) {
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // loadData reads productId, so it depends on initViews having run first; otherwise it
        // fetches with the default value.
        productId = getStringParam("product_id", "")
        titleBar = view.findViewById<View>(R.id.title_bar) as StandardTitleBar
        titleBar.setTitle(context.getString(R.string.finance_redemption))
        titleBar.setActivity(activity)

        val methodView = view.findViewById<View>(R.id.layout_finance_redemption_method) as View
        // The input is cleared on every card change, so an amount typed for the previous card is
        // not carried over to the new one.
        val cardSelectListener = object : RedemptionBankCardHolder.CardSelectListener {
            override fun onCardSelected(method: RedeemWithdrawMethod) {
                redeemMethod = method
                redemptionMethodWrapper.updateSelectedCard(method)
                redemptionMethodWrapper.dismissCardSelectDialog()
                redemptionInputWrapper.setSelectedMethod(method)
                redemptionInputWrapper.clearInput()
            }
        }
        redemptionMethodWrapper = RedemptionBankCardHolder(methodView, cardSelectListener)

        // This reads tvRedemption only when it fires, so the input holder must not call it before
        // tvRedemption is assigned below. Reading an unassigned lateinit property throws.
        inputStateListener = object : InputStateListener {
            override fun onInputStateChanged() {
                // The button stays clickable when faded; onRedeemClick checks isValid again before
                // doing anything.
                tvRedemption.setBackgroundResource(
                    if (redemptionInputWrapper.isValid()) {
                        R.drawable.bg_roundrect_red_f9615a_5dp
                    } else {
                        R.drawable.bg_roundrect_red_f9615a_alpha50_5dp
                    })
            }
        }

        val inputView = view.findViewById<View>(R.id.layout_finance_redemption_input) as View
        redemptionInputWrapper = RedemptionInputHolder(inputView)
        redemptionInputWrapper.setListener(inputStateListener)

        tvRedemption = view.findViewById<View>(R.id.tv_redemption) as TextView
        tvRedemption.setThrottledClickListener {
            onRedeemClick()
        }
    }

    fun onRedeemClick() {
        // Invalid input makes the tap do nothing.
        if (redemptionInputWrapper.isValid()) {
            // Verify the password first; the redemption is submitted with the returned token
            GateWayAPI.launchPayment(context = context,
                method = GateWayAPI.TTCJPayMethod.VERIFY_PASSWORD,
                observer = object : ResultCallback {
                    override fun onResult(result: TTCJPasswordComponentResult?) {
                        // Only a non-null result with code 4 and a "token" entry leads to
                        // submission. Every other outcome goes to the else branch.
                        if (result != null && result.code == 4 && result.callBackInfo != null && result.callBackInfo.containsKey("token")) {
                            val token = result.callBackInfo?.get("token")
                            (getPresenter() as RedemptionPresenter).submitRedemption(
                                productId, redemptionInputWrapper.getInputValue().toString(),
                                redeemMethod?.bank_card_id ?: "", token ?: ""
                            )
                        } else {
                            // Outcomes without a token dispatch status 1 and reset the component,
                            // the same as error 1001 in showError.
                            PasswordComponentConfig.getInstance().dispatchResultStatus(1)
                            PasswordComponentConfig.getInstance().reset()
                        }
                    }

                    // Passes the password component's events on, with params only when there are
                    // any.
                    override fun onEvent(action: String, params: MutableMap<String, String>?) {
                        if (params != null) {
                            DeviceIdUtils.sendEvent(action, params)
                        } else {
                            DeviceIdUtils.sendEvent(action)
                        }
                    }

                },
                extraInfo = redeemMethod?.bank_card_id,
                payType = "\u9a8c\u8bc1",
                userId = redemptionResponse?.product_info?.merchant_id,
                userToken = redemptionResponse?.product_info?.merchant_app_id
            )
        }

    }

    override fun onRedeemResult(response: RedemptionResultResponse) {
        dismissAllAbnormalViews(false)
        // The order number is stored before openRedeemResult reads it.
        orderNo = response.redeem_info.order_no
        openRedeemResult()
    }

    override fun showError(errorCode: Int, msg: String) {
        dismissAllAbnormalViews(false)
        // Only error code 1001 resets the password component. Other codes just dismiss the
        // abnormal views.
        if (errorCode == 1001) {
            PasswordComponentConfig.getInstance().dispatchResultStatus(1)
            PasswordComponentConfig.getInstance().reset()
        }
    }

    /**
     * Stays null until onProductLoaded runs. Until then, the merchant values passed to password
     * verification are null.
     */
    private var redemptionResponse: RedemptionResponse? = null

    override fun onProductLoaded(data: RedemptionResponse) {
        dismissAllAbnormalViews(false)
        redemptionResponse = data

        redemptionMethodWrapper.bindRedemptionInfo(data)
        redemptionInputWrapper.bindData(data)
        // Preselect the first withdraw method, if any
        data.withdraw_method_list.takeIf(List<RedeemWithdrawMethod>::isNotEmpty)?.let {
            redeemMethod = it[0]
        }
    }

    private fun openRedeemResult() {
        // Drops every pending callback and message on the fragment's handler before leaving for
        // the result page.
        getHandler().removeCallbacksAndMessages(null)

        // The success path dispatches status 0; the failure paths dispatch 1.
        PasswordComponentConfig.getInstance().dispatchResultStatus(0)
        PasswordComponentConfig.getInstance().reset()

        context.startActivity(RedemptionResultActivity.newIntent(context, orderNo))
    }

    /**
     * Implemented in initViews and given to RedemptionInputHolder, which calls it to refresh the
     * redeem button's look.
     */
    interface InputStateListener {

        fun onInputStateChanged()
    }
}
