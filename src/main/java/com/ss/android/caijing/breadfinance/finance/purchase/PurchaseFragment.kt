/*
 * Runs a purchase screen for one product. It reads product_id from the fragment params, calls
 * fetchProduct and, where possible, preQueryCashdesk, and fills the holder views from the
 * presenter's callbacks. Those callbacks also store productResponse, userPayInfo, selectedBankCard
 * and orderNo, which later clicks and dialogs read. A tap with a valid, agreed amount either asks
 * the user to bind a card or places the order, and the order's cashdesk params go to the payment
 * SDK. The SDK's result code then opens the result page, asks for login, reopens the card picker
 * or just closes.
 */
package com.ss.android.caijing.breadfinance.finance.purchase

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.a_2
import com.android.ttcjpaysdk.ttcjpayapi.b_2
import com.ss.android.caijing.breadapi.response.pay.BankCard
import com.ss.android.caijing.breadapi.response.pay.UserPayInfo
import com.ss.android.caijing.breadapi.response.pay.UserPayInfoResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.event.BaseState
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.finance.ProductRegistry
import com.ss.android.caijing.breadfinance.finance.state.FinanceStub
import com.ss.android.caijing.breadfinance.finance.bindcard.BindCardActivity
import com.ss.android.caijing.breadfinance.finance.purchase.result.PurchaseResultActivity
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.AgreementHolder
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.PurchaseBankCardHolder
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.PurchaseInputHolder
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.PurchaseProductHolder
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.PurchaseReturnCardViewHolder
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity
import com.ss.android.caijing.breadfinance.setTextSizeSp
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.toStringMap
import com.ss.android.caijing.breadfinance.uiwidgets.BaseDialog
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.applog.AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The screen's view side for PurchasePresenter. createPresenter builds the presenter, and the
 * presenter reports back through the PurchaseView overrides below.
 */
class PurchaseFragment : BaseLoadingFragment<PurchasePresenter>(), PurchaseView {

    private lateinit var titleBar: StandardTitleBar
    private lateinit var purchaseProductIntroductionWrapper: PurchaseProductHolder
    private lateinit var purchaseInputWrapper: PurchaseInputHolder
    private lateinit var purchaseMaturedWrapper: PurchaseReturnCardViewHolder
    private lateinit var purchasePaymentMethodWrapper: PurchaseBankCardHolder
    private lateinit var purchaseLicenseWrapper: AgreementHolder
    private lateinit var tvPurchase: TextView
    private lateinit var loadingView: LoadingView

    /**
     * This is set when ProductRegistry already knows the merchant, so loadData() starts preQueryCashdesk
     * before the product arrives. showProduct then skips its own call. Otherwise showProduct uses
     * the response's merchant info, even when ret_code is non-zero.
     */
    private var merchantRequested = false

    /**
     * Holds the last product response, including one with a non-zero ret_code. It stays null until
     * the first showProduct, so the bind-card intents and reportButtonClick pass nulls for
     * merchant fields and the product name before then.
     */
    private var productResponse: PurchaseProductResponse? = null
    /**
     * A null card makes handlePurchaseClick show the bind-card dialog instead of purchasing. It is
     * set by showUserPayInfo or by a pick in the card dialog, whichever comes last.
     */
    private var selectedBankCard: BankCard? = null
    /**
     * Only assigned when the pay-info response code is "CD0000". A later failing response keeps
     * the earlier value.
     */
    private var userPayInfo: UserPayInfo? = null

    /**
     * Read once in bindViews, defaulting to an empty string. loadData, the network retry and
     * purchase all send this value.
     */
    private var productId = ""
    /**
     * Stays empty until a purchase succeeds. openPurchaseResult passes it to the result page.
     */
    private var orderNo = ""

    override fun createPresenter(context: Context) = PurchasePresenter(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and unregistration in onDestroy keep onMessageEvent receiving events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.fragment_finance_purchase

    override fun initViews(parent: View, savedInstanceState: Bundle?) {
    }

    override fun bindViews(parent: View) {
        super.bindViews(parent)
        productId = getStringParam("product_id", "")
        titleBar = parent.findViewById(R.id.title_bar) as StandardTitleBar
        titleBar.setTitle(context.getString(R.string.finance_purchase))
        titleBar.setActivity(activity)
        loadingView = parent.findViewById(R.id.loading) as LoadingView
        purchaseProductIntroductionWrapper = PurchaseProductHolder(parent.findViewById(R.id.layout_purchase_introduction) as View)
        purchaseInputWrapper = PurchaseInputHolder(parent.findViewById(R.id.layout_purchase_input) as View)
        purchaseMaturedWrapper = PurchaseReturnCardViewHolder(parent.findViewById(R.id.layout_purchase_matured) as View)
        purchasePaymentMethodWrapper = PurchaseBankCardHolder(parent.findViewById(R.id.layout_purchase_payment) as View, object :
                PurchaseBankCardHolder.CardActionListener {
            override fun onAddCardClick() {
                // Uses whatever pay info and merchant info are known at tap time. Before
                // showProduct, the three merchant arguments are null.
                context.startActivity(BindCardActivity.createIntent(
                        context,
                        userPayInfo,
                        productResponse?.merchant_info?.bind_card_biz_type,
                        productResponse?.merchant_info?.merchant_id,
                        productResponse?.merchant_info?.merchant_app_id
                ))
                purchasePaymentMethodWrapper.dismissDialog()
            }

            override fun onCardSelected(bankCard: BankCard) {
                selectedBankCard = bankCard
                purchasePaymentMethodWrapper.bindCard(bankCard)
                // The 80 ms delay lets the picked card render before the dialog closes. The lambda
                // reads selectedBankCard when it runs, so a second pick within the delay is the
                // one handed to the input holder.
                getHandler().postDelayed({
                    purchasePaymentMethodWrapper.dismissDialog()
                    purchaseInputWrapper.setBankCard(selectedBankCard)
                }, 80)
            }
        })
        purchaseLicenseWrapper = AgreementHolder(parent.findViewById(R.id.layout_purchase_license) as View)
        tvPurchase = parent.findViewById(R.id.tv_purchase) as TextView

        // The button is never disabled. Every tap goes through handlePurchaseClick, which
        // re-checks the amount and the agreement itself.
        tvPurchase.setThrottledClickListener { handlePurchaseClick() }

        // Shared by the amount input and the license check to refresh the purchase button
        stateListener = object : InputStateListener {
            override fun onStateChanged() {
                // This only changes the background. A dimmed button still reaches
                // handlePurchaseClick.
                tvPurchase.setBackgroundResource(if (purchaseInputWrapper.isAmountValid() && purchaseLicenseWrapper.isAgreed()) {
                    R.drawable.bg_roundrect_red_f9615a_5dp
                } else {
                    R.drawable.bg_roundrect_red_f9615a_alpha50_5dp
                })
            }
        }
        // Both holders share one listener, so a change in either one recomputes the button from
        // both states.
        purchaseInputWrapper.setCallback(stateListener)
        purchaseLicenseWrapper.setCallback(stateListener)
    }

    /**
     * Kept as a field so the click listeners inside the anonymous dialog can dismiss the dialog
     * that contains them.
     */
    private var bindCardDialog: BaseDialog? = null

    private var stateListener: InputStateListener? = null

    /**
     * Does nothing, and reports nothing, unless the amount is valid and the agreement is checked.
     * Otherwise it opens the bind-card dialog when no card is selected, or starts the purchase.
     * After either path it reports the click.
     */
    private fun handlePurchaseClick() {
        if (purchaseInputWrapper.isAmountValid() && purchaseLicenseWrapper.isAgreed()) {
            if (selectedBankCard == null) {
                bindCardDialog = object : BaseDialog(context) {
                    override fun setContentLayout(layoutId: Int) {
                        super.setContentLayout(layoutId)
                        findViewById<TextView>(R.id.tv_title).apply { visibility = View.GONE }
                        findViewById<TextView>(R.id.tv_content).apply {
                            // The text is chosen by whether userPayInfo lists any card with
                            // card_type "1". If pay info is null or has no such card, the plain
                            // bind-card text is used.
                            text = if (userPayInfo?.paytype_info?.quick_pay?.cards?.firstOrNull { it.card_type == "1" } != null) {
                                context.getString(R.string.finance_purchase_confirm_dialog_no_available_card_bind_card_content)
                            } else {
                                context.getString(R.string.finance_purchase_confirm_dialog_bind_card_content)
                            }
                            setTextColor(ContextCompat.getColor(context, R.color.text_222222))
                            setTextSizeSp(16f)
                        }
                        findViewById<TextView>(R.id.tv_confirm).apply {
                            text = context.getString(R.string.finance_purchase_confirm_dialog_bind_card)
                            setOnClickListener {
                                bindCardDialog?.dismiss()
                                context.startActivity(BindCardActivity.createIntent(
                                    context,
                                    userPayInfo,
                                    productResponse?.merchant_info?.bind_card_biz_type,
                                    productResponse?.merchant_info?.merchant_id,
                                    productResponse?.merchant_info?.merchant_app_id
                                ))
                            }
                        }
                        findViewById<TextView>(R.id.tv_cancel).apply {
                            text = context.getString(R.string.cancel)
                            setOnClickListener {
                                bindCardDialog?.dismiss()
                            }
                        }
                    }
                }.apply {
                    // The overridden setContentLayout customises the title, content and buttons
                    // right after the base layout is set, so this call must come before show().
                    setContentLayout(R.layout.layout_custom_dialog)
                    show()
                }
            } else {
                // A transparent background lets the form stay visible behind the circle spinner
                // while the order request runs.
                loadingView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                showLoadingView(LoadingView.Mode.CIRCLE)
                getPresenter().purchase(
                        productId, purchaseInputWrapper.getPurchaseAmount(),
                        purchaseMaturedWrapper.getReturnTypeCode(), selectedBankCard?.card_no ?: ""
                )
            }
            // selectedBankCard does not change in between, so this sends "0" exactly when the
            // dialog path was taken and "1" when a purchase was sent.
            reportButtonClick(if (selectedBankCard == null) "0" else "1")
        }
    }

    /**
     * With a known merchant, preQueryCashdesk is requested alongside fetchProduct, instead of
     * waiting for the product response.
     */
    override fun loadData() {
        showLoadingView()

        val data = ProductRegistry.findMerchantInfo(productId)
        if (data != null) {
            getPresenter().preQueryCashdesk(data.getMerchantId(), data.getMerchantAppId())
            merchantRequested = true
        }
        getPresenter().fetchProduct(productId)
    }

    override fun onContentReady(contentView: View) {
    }

    /**
     * Always clears the loading and error views. Only code 1001 shows the message as a toast;
     * other codes leave the screen silent.
     */
    override fun showError(code: Int, msg: String) {
        dismissAllAbnormalViews(false)
        if (code == 1001) {
            CenterToast.showToast(context, msg)
        }
    }

    /**
     * Only NAV is compared in this file, against product_info.product_type.
     */
    enum class ProductType(val type: String) {
        TANYU("TANYU"), NAV("NAV")
    }

    private var gotItDialog: BaseDialog? = null

    override fun showProduct(data: PurchaseProductResponse) {
        dismissAllAbnormalViews(false)
        productResponse = data

        // Only ret_code 0 binds the holders. On any other code a toast shows ret_user_msg, and the
        // holders keep whatever they showed before.
        if (data.ret_code_msg.ret_code == 0) {
            purchaseProductIntroductionWrapper.bindProduct(data)
            purchaseInputWrapper.bindProduct(data)
            purchaseMaturedWrapper.bindData(data)
            purchaseLicenseWrapper.bindAgreements(data)

            // NAV products get a notice with only a confirm button. Because the dialog is not
            // cancelable, the user must tap it to continue.
            if (data.product_info.product_type == ProductType.NAV.type) {
                gotItDialog = object : BaseDialog(context) {
                    override fun setContentLayout(layoutId: Int) {
                        super.setContentLayout(layoutId)
                        findViewById<TextView>(R.id.tv_title).also { view ->
                            view.text = getString(R.string.finance_purchase_confirm_dialog_title)
                        }
                        findViewById<TextView>(R.id.tv_content).also { view ->
                            val content = SpannableString(getString(
                                R.string.finance_purchase_confirm_dialog_content,
                                data.product_info.risk_name
                            ))
                            // Colours the text from the first "长期" up to, but not including, the
                            // first "。". The formatted string must contain both, in that order,
                            // because indexOf returns -1 when a character is missing.
                            content.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue_2a90d7)),
                                content.indexOf("长期"), content.indexOf("。"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            view.text = content
                        }
                        findViewById<TextView>(R.id.tv_confirm).also { view ->
                            view.text = getString(R.string.finance_purchase_confirm_dialog_got_it)
                            view.setOnClickListener {
                                gotItDialog?.dismiss()
                            }
                        }
                        findViewById<TextView>(R.id.tv_cancel).also { view ->
                            view.visibility = View.GONE
                        }
                    }
                }.apply {
                    setContentLayout(R.layout.layout_custom_dialog)
                    setCancelable(false)
                    show()
                }
            }

            // Products classified "HUOQI" hide the holder that supplies getReturnTypeCode. Any
            // other value leaves it visible.
            if (data.product_info.product_classify == "HUOQI") {
                purchaseMaturedWrapper.hide()
            }
        } else {
            CenterToast.showToast(context, data.ret_code_msg.ret_user_msg)
        }

        if (!merchantRequested) {
            getPresenter().preQueryCashdesk(data.merchant_info.merchant_id, data.merchant_info.merchant_app_id)
        }
    }

    override fun showUserPayInfo(response: UserPayInfoResponse) {
        if (response.response.code == "CD0000") {
            userPayInfo = response.response
            userPayInfo?.let {
                purchasePaymentMethodWrapper.bindPayInfo(it)
                // Picks the first card whose status is "1". If there is none, the result is null,
                // which replaces any earlier choice, so the next tap shows the bind-card dialog.
                selectedBankCard = it.paytype_info.quick_pay.cards.find { card -> card.status == "1" }
                purchaseInputWrapper.setBankCard(selectedBankCard)
            }
        } else {
            CenterToast.showToast(context, response.response.msg)
        }
    }

    override fun showPurchaseResult(response: PurchaseResponse) {
        if (response.ret_code_msg.ret_code == 0) {
            // This is stored before the cashier starts, because openPurchaseResult passes it
            // to the result page on code 0.
            orderNo = response.purchase_info.order_no
            try {
                // The server domain is set before the builder chain below is configured.
                b_2.w().setServerDomain(GateWayAPI.serverHost())
                // Sends 0 when checkPermission is true and 1 otherwise. The cashdesk_sdk_params
                // string is parsed as JSON into a string map, and the chain also sets a
                // result/event listener, the AppLog session id, two icons and flags, then ends
                // with A(). A malformed JSON string throws here and is caught below.
                b_2.w().a(activity).b(if (GateWayAPI.checkPermission()) 0 else 1)
                    .c(JSONObject(response.pay_info.cashdesk_sdk_params).toStringMap())
                    .a(object : a_2 {
                        override fun a(result: TTCJPayResult?) {
                            // A null result calls C() and then returns through the elvis, so
                            // handleResultCode never runs.
                            if (result == null) {
                                b_2.w().C()
                            }
                            handleResultCode(result?.code ?: return)
                        }

                        // Forwards SDK analytics events. A null event name is dropped; otherwise
                        // the event is sent with its params when they are present, or on its own
                        // when they are not.
                        override fun a(event: String?, params: Map<String, String>?) {
                            event ?: return
                            params?.let {
                                DeviceIdUtils.sendEvent(event, params)
                            } ?: let {
                                DeviceIdUtils.sendEvent(event)
                            }
                        }
                    }).e(mapOf("sessionid" to AppLog.k())).b(true).a(R.drawable.icon_pay_succeed, R.drawable.icon_pay_loading).f(true).A()
            } catch (e: Exception) {
                // Any exception while configuring the SDK ends the attempt: the loading view is
                // cleared and a failure toast is shown.
                dismissAllAbnormalViews(false)
                CenterToast.showToast(context, "购买失败")
            }
        } else {
            dismissAllAbnormalViews(false)
            CenterToast.showToast(context, response.ret_code_msg.ret_user_msg)
        }
    }

    override fun onNetworkUnavailable() {
        // The retry only shows loading and refetches the product; it does not repeat
        // preQueryCashdesk. Returning true marks the callback as handled.
        showErrorView(Handler.Callback {
            showLoadingView(); (getPresenter() as PurchasePresenter).fetchProduct(productId)
            true
        })
    }

    /**
     * Starts the result page only while the host activity exists and is not finishing, and passes
     * orderNo so the page gets the current order.
     */
    private fun openPurchaseResult() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            context.startActivity(PurchaseResultActivity.createIntent(context, orderNo))
        }
    }

    /**
     * Each time the page becomes invisible, one stay-time event is sent.
     */
    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        reportStayTime()
    }

    // Handles the result code returned by the cashier SDK
    private fun handleResultCode(resultCode: Int) {
        // Code 0 opens the result page, then calls C(). 108 starts login and 110 only clears the
        // loading views, and neither calls C(). 111 does nothing. 113 reopens the card dialog,
        // then calls C(). 101–103 and any other code only call C().
        when (resultCode) {
            0 -> {
                openPurchaseResult(); b_2.w().C()
            }
            108 -> {
                context.startActivity(HomeLoginActivity.createIntent(context))
            }
            113 -> {
                purchasePaymentMethodWrapper.showCardDialog(); b_2.w().C()
            }
            101, 102, 103 -> b_2.w().C()
            110 -> {
                dismissAllAbnormalViews(false)
            }
            111 -> {}
            else -> b_2.w().C()
        }
    }

    /**
     * Runs on the main thread and acts only on FinanceStub events. Before any product response has
     * arrived it does nothing; afterwards it repeats preQueryCashdesk with the stored merchant
     * ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseState) {
        if (event is FinanceStub) {
            val data = productResponse
            if (data != null) {
                getPresenter().preQueryCashdesk(data.merchant_info.merchant_id, data.merchant_info.merchant_app_id)
            }
        }
    }

    /**
     * Sends the gap between the two base-class timestamps as a string. For example,
     * visibleStartTime 1000 and invisibleStartTime 6500 give "5500".
     */
    private fun reportStayTime() {
        DeviceIdUtils.sendEvent(
            "licai_purchase_page_visit", "stay_time" to (invisibleStartTime - visibleStartTime).toString()
        )
    }

    private fun reportButtonClick(cardStatus: String) {
        // If productResponse is still null, the string template sends the literal "null" as
        // item_name.
        DeviceIdUtils.sendEvent("licai_purchase_button_click", "item_name" to "${productResponse?.product_info?.product_name}", "card_status" to cardStatus)
    }

    /**
     * Lets the amount input and agreement holders signal a change, so the fragment can restyle the
     * purchase button.
     */
    interface InputStateListener {
        fun onStateChanged()
    }
}
