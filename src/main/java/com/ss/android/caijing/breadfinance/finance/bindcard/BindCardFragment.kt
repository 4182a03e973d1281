/*
 * Runs the add-bank-card screen: it collects the holder's name, ID number, bank, phone and card
 * number, then binds the card in two server steps. initData asks the presenter for supported banks
 * and sets up the input rows. While the card number is typed, queryCardInfo is sent once at least
 * six digits are present, and onCardQueried stores the bank, agreements and processInfo. The bind
 * button validates every row and calls checkCard; onCardChecked opens the SMS-code keypad, whose
 * submission calls bindCard. onCardBound then either launches password setup or shows success and
 * closes the activity, so processInfo, phoneNumber and checkedCardNumber must be set by the
 * earlier steps.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig
import com.android.ttcjpasswordcomponentsdk.util.ResultCallback
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult
import com.ss.android.caijing.breadapi.response.pay.AuthInfoState
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse
import com.ss.android.caijing.breadapi.response.pay.BindCardResponse
import com.ss.android.caijing.breadapi.response.pay.PayPasswordState
import com.ss.android.caijing.breadapi.response.pay.ProcessInfo
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse
import com.ss.android.caijing.breadapi.response.pay.UserPayInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.finance.state.FinanceStub
import com.ss.android.caijing.breadfinance.finance.authcode.AuthCodeKeypad
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.AgreementViewHolder
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.BindCardInputViewHolder
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.BindCardItemData
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.CardNumberFormatWatcher
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.CheckedCallback
import com.ss.android.caijing.breadfinance.finance.bindcard.wrapper.RealNameViewHolder
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.DebitBankViewHolder
import com.ss.android.caijing.breadfinance.uiwidgets.LoadingView
import com.ss.android.caijing.breadfinance.uiwidgets.showToast
import com.ss.android.caijing.breadfinance.uiwidgets.titlebar.StandardTitleBar
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.util.NetworkUtils2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.dip

/**
 * The presenter delivers its results through the BindCardView overrides below
 * (onSupportBanksLoaded, onCardQueried, onCardChecked, onCardBound, showError), each on the same
 * fragment state.
 */
class BindCardFragment : BaseLoadingFragment<BindCardPresenter>(), BindCardView {

    private lateinit var titleBar: StandardTitleBar

    /**
     * Replaced only by a query or check response whose process id is non-empty; checkCard and
     * bindCard are refused with a toast while it is null.
     */
    private var processInfo: ProcessInfo? = null
    /**
     * Recomputed on each validateAndCheckCard from the last card query; onCodeSubmitted reuses
     * that value to choose between the queried identity and the typed name and ID.
     */
    private var isRealName = false
    private lateinit var nameInfoWrapper: BindCardInputViewHolder
    private lateinit var idInfoWrapper: BindCardInputViewHolder
    private lateinit var bankInfoWrapper: BindCardInputViewHolder
   private lateinit var phoneInfoWrapper: BindCardInputViewHolder
    private lateinit var cardInfoWrapper: BindCardInputViewHolder
    private lateinit var addCardTipsWrapper: RealNameViewHolder
    private lateinit var bindCardLicenseWrapper: AgreementViewHolder
    private lateinit var inputAuthCodeWrapper: AuthCodeKeypad

    private lateinit var realNameTipsView: TextView
    private lateinit var loadingView: LoadingView

    private lateinit var tvBottomTips: TextView


    private lateinit var tvBind: TextView

    private lateinit var actionListener: ActionListener

    private lateinit var groupBindCardSuccess: Group


    private var userPayInfo: UserPayInfo? = null
    private var bankQueryResponse: BankQueryResponse? = null
    private var supportBankListResponse: SupportBankListResponse? = null

    /**
     * Non-null only after a check returned the success code; onRequestCode ignores resend taps
     * until then.
     */
    private var bindCardResponse: BindCardResponse? = null // bind card response after clicking bind card

    private lateinit var basicInfoList: MutableList<BindCardInputViewHolder>

    private var placeholder = ""
    /**
     * Digits-only phone from the last validation; sent with bindCard and masked for the code-sent
     * message.
     */
    private var phoneNumber = ""
    private var bizType: String? = ""
    private var merchantId:String? = ""
    private var merchantAppId: String? =""
    /**
     * Last digits-only card text seen by the card watcher, so an unchanged number does not trigger
     * a second queryCardInfo.
     */
    private var cardNumber: String = ""
    /**
     * Card number captured when checkCard is sent; bindCard uses it, so edits made after the check
     * do not change which card is bound.
     */
    private var checkedCardNumber: String = ""

    override fun createPresenter(context: Context): BindCardPresenter {
        return BindCardPresenter(context)
    }

    /**
     * Order matters here: onInputChanged reads bindCardLicenseWrapper, so that holder is assigned
     * before the listener is attached to the input rows.
     */
    override fun initViews(parent: View) {
        super.initViews(parent)

        // Extras may be missing; userPayInfo then stays null and every later read of it falls back
        // to an empty or null value.
        userPayInfo = activity?.intent?.getParcelableExtra("param_user_info")
        bizType = activity?.intent?.getStringExtra("param_biz_type")
        merchantId = activity?.intent?.getStringExtra("param_merchant_id")
        merchantAppId = activity?.intent?.getStringExtra("param_merchant_app_id")

        titleBar = parent.findViewById(R.id.title_bar)
        titleBar.setTitle(context.getString(R.string.finance_bind_card))
        titleBar.setActivity(activity)

        realNameTipsView = parent.findViewById(R.id.tv_real_name_tips)
        addCardTipsWrapper = RealNameViewHolder(parent.findViewById(
               R.id.item_add_card_tips
        ))
        loadingView = parent.findViewById(R.id.loading)
        loadingView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        tvBottomTips = parent.findViewById(R.id.tv_real_name_bottom_tips)

        tvBind = parent.findViewById(R.id.tv_bind_card)
        nameInfoWrapper = BindCardInputViewHolder(
                parent.findViewById(
                        R.id.item_name
                )
        )
        idInfoWrapper = BindCardInputViewHolder(
                parent.findViewById(
                        R.id.item_id
                )
        )
        bankInfoWrapper = BindCardInputViewHolder(
                parent.findViewById(
                        R.id.item_bank
                )
        )
        phoneInfoWrapper = BindCardInputViewHolder(
                parent.findViewById(
                        R.id.item_phone
                )
        )
        cardInfoWrapper = BindCardInputViewHolder(
                parent.findViewById(
                        R.id.item_card
                )
        )

        groupBindCardSuccess = parent.findViewById(R.id.group_bind_card_success)

        phoneInfoWrapper.setInputType(InputType.TYPE_CLASS_PHONE)
        cardInfoWrapper.setInputType(InputType.TYPE_CLASS_NUMBER)

        // Order of rows here is the order validity is checked and errors are cleared.
        basicInfoList = mutableListOf(nameInfoWrapper, idInfoWrapper, bankInfoWrapper, phoneInfoWrapper, cardInfoWrapper)

        // enables the bind button only when every input is valid and the agreement is checked
        actionListener = object : ActionListener {
            override fun onInputChanged() {

                // Uses the non-short-circuit and, so isInputValid runs on every row even after one
                // fails.
                var allChecked = true
                basicInfoList.forEach {
                    allChecked = allChecked and it.isInputValid()
                }

                // Example: all five rows valid but the agreement box unchecked gives false, so the
                // button stays disabled.
                tvBind.isEnabled = allChecked && bindCardLicenseWrapper.checkBox.isChecked
            }
        }

        bindCardLicenseWrapper = AgreementViewHolder(
                parent.findViewById(R.id.layout_bind_card_license),
                actionListener
        )
        inputAuthCodeWrapper = AuthCodeKeypad(

                parent.findViewById(
                    R.id.layout_input_auth_code
                ),
                object : AuthCodeKeypad.ActionListener {
                    // Does nothing unless a card query response exists; the returns below exit
                    // onCodeSubmitted itself because let is inline.
                    override fun onCodeSubmitted(code: String) {

                        bankQueryResponse?.response?.let { bank ->
                            // check process info
                            if(processInfo == null) {
                                showToast(context, context.getString(R.string.finance_bind_card_error_bank_info))
                                return
                            }
                            //check network
                            if (!NetworkUtils2.isNetworkAvailable(context)) {
                                showToast(context, context.getString(R.string.network_inavailable))
                                return
                            }

                            // Loading stays up until onCardBound or showError dismisses it.
                            showLoadingView(LoadingView.Mode.CIRCLE)

                            (presenter as BindCardPresenter).bindCard(
                                    checkedCardNumber,
                                    if (isRealName) bank.user_info.m_name else nameInfoWrapper.getInputText(),
                                    phoneNumber,
                                    if (isRealName) bank.user_info.certificate_num else idInfoWrapper.getInputText().replace(" ",""),
                                    code,
                                    processInfo,
                                    merchantId,
                                    merchantAppId
                            )
                        }
                    }

                    // Resending repeats the whole validation and a fresh checkCard with the
                    // current inputs, not a resend of the old request.
                    override fun onRequestCode() {
                        if (bindCardResponse != null) {
                            inputAuthCodeWrapper.reset()
                            validateAndCheckCard()
                        }
                    }
                }
        )

        basicInfoList.forEach {
            it.setActionListener(actionListener)
        }

        tvBind.setThrottledClickListener {
            validateAndCheckCard()
            trackFinishClick()
        }

        trackPageShow()
    }

    /**
     * With no userPayInfo the status is sent as the text null, since toString on a null value
     * gives that.
     */
    private fun trackPageShow() {
        DeviceIdUtils.sendEvent("licai_cardadd_page_show", "id_status" to userPayInfo?.user_info?.auth_status.toString())
    }

    /**
     * Validates every field before returning, so several row errors can show at once; only when
     * none fail and processInfo exists is checkCard sent.
     */
    private fun validateAndCheckCard() {

        // validate inputs:
        // 0, network
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            showToast(context, context.getString(R.string.network_inavailable))
            return
        }

        // 1, idinfo, but for real name user, no need to check
        val authStatus = bankQueryResponse?.response?.user_info?.auth_status
        // Real-name status here comes from the card query. The hidden name and ID fields in
        // initData come from userPayInfo instead.
        isRealName = authStatus == AuthInfoState.REAL_NAME.state

        // 2, clear errors
        basicInfoList.forEach {
            // Clears row errors from the last attempt so only the current failures remain.
            it.showError("")
        }

        // 3, check inputs validity
        var err = false
        // Typed ID with spaces removed; also sent to checkCard for users who are not real-name.
        var icard = idInfoWrapper.getInputText().replace(" ", "")
        if (!isRealName) {

            // 3.0, id number
            if (icard.length == 18 || icard.length == 15) {
                err = false
            } else {
                // Only 15 or 18 characters pass; any other length fails here and skips the
                // birth-date check.
                idInfoWrapper.showError(context.getString(R.string.finance_bind_card_id_error_digits))
                err = true
            }

            // 3.1, birth date taken from the id number, holders younger than 16 years are rejected
            if (icard.length == 18 || icard.length == 15) {

                // SimpleDateFormat is lenient by default, so out-of-range month or day values roll
                // over; only unparsable text gives null below.
                val df = SimpleDateFormat("yyyyMMdd")
                //idcard
                val birthDateText = if (icard.length == 18) icard.substring(6, 14) else "19" + icard.substring(6, 12)
                // Birth date is chars 6 to 13 of an 18-character ID, or chars 6 to 11 of a
                // 15-character one prefixed with 19; e.g. 850312 at those places becomes 19850312.
                val birthDate = try { df.parse(birthDateText) } catch (e: ParseException) { null }
                val now = Date()
                // Date.year counts from 1900 on both sides, so this cutoff and birthDate.year
                // compare on the same scale.
                val cutoffYear = now.year - 16
                if (birthDate == null) {
                    idInfoWrapper.showError(context.getString(R.string.finance_bind_card_id_error_digits))
                    err = true
                } else
                if ((cutoffYear == birthDate.year && now.month < birthDate.month) || (cutoffYear == birthDate.year && now.month === birthDate.month && now.date < birthDate.date) || cutoffYear < birthDate.year) {
                    // Rejected when the birth year is after the cutoff year, or equal to it with a
                    // later month, or the same month with a later day; month values are zero-based
                    // on both sides.
                    idInfoWrapper.showError(context.getString(R.string.finance_bind_card_id_error_under_18))
                    err = true
                }
            }
        }

        // 3.2, bank card
        var bankCard = cardInfoWrapper.getInputText().replace(" ", "")
        // 13 to 19 digits are accepted once spaces are removed.
        if (bankCard.length < 13 || bankCard.length > 19) {
            cardInfoWrapper.showError(context.getString(R.string.finance_bind_card_bank_card_error_digits))
            err = true
        }
        // An empty bank row means no bank was recognised for the card, so the error goes on the
        // card row.
        if (bankInfoWrapper.getInputText().isEmpty()) {
            cardInfoWrapper.showError(context.getString(R.string.finance_bind_card_bank_card_error_not_support))
            err = true
        }

        // 3.3, phone
        phoneNumber = phoneInfoWrapper.getInputText().replace(" ", "")
        // Phone must be exactly 11 digits after the formatting spaces are removed.
        if (phoneNumber.length != 11) {
            phoneInfoWrapper.showError(context.getString(R.string.finance_bind_card_phone_error_digits))
            err = true
        }

        // Any failed row stops here, before network work or the loading view.
        if (err) return

        // 4, show inputAuth after successfully get process info and make bindcard request
        if ( processInfo !=null) {
            // Saved before checkCard so the later bindCard uses this exact number.
            checkedCardNumber = bankCard
            showLoadingView(LoadingView.Mode.CIRCLE)
            (presenter as BindCardPresenter).checkCard(
                    if(isRealName){bankQueryResponse?.response?.user_info?.m_name ?:""} else {nameInfoWrapper.getInputText()},
                    bankCard,
                    phoneNumber,
                    if(isRealName){bankQueryResponse?.response?.user_info?.certificate_num ?:""} else {icard},
                    bankQueryResponse?.response?.user_info?.certificate_type,
                    processInfo,
                    merchantId,
                    merchantAppId
            )

        } else {
            // Reached when no query or check has yet returned a process id.
            showToast(context, context.getString(R.string.finance_bind_card_error_bank_info))
        }
    }


    private fun trackFinishClick(){
        DeviceIdUtils.sendEvent("licai_cardadd_finish_click")
    }

    /**
     * Bank support is requested first; until onSupportBanksLoaded stores it, taps on the bank row
     * open nothing.
     */
    override fun initData() {
        // get support bank card list
        // pass merchantId and merchantAppId to query
        (presenter as BindCardPresenter).queryBankSupport(merchantId, merchantAppId)

        // init the basic info input items

        val nameInfo = BindCardItemData(
               context.getString(R.string.finance_bind_card_name_title),
               context.getString(R.string.finance_bind_card_name_hint)
        )

        val idInfo = BindCardItemData(
               context.getString(R.string.finance_bind_card_id_title),
               context.getString(R.string.finance_bind_card_id_hint)
        )

        // Bank row has an empty hint and a card-list label, and opens the supported-bank sheet
        // from its callback.
        val bankListInfo = BindCardItemData(
                context.getString(R.string.finance_bind_card_bank_title),
                "",
                context.getString(R.string.finance_bind_card_card_list),
                object: CheckedCallback {
                    override fun onChecked() {
                        // apply on a null response skips the whole block, so no sheet appears
                        // before the list loads.
                        supportBankListResponse?.apply {
                            val selectView = LayoutInflater.from(context)
                                    .inflate(R.layout.layout_finance_purchase_select_bank_cards, null)
                            // Sheet height and peek height are both 470dp, so the sheet opens
                            // fully at that height.
                            val params = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    context.dip(470))
                            selectView.layoutParams = params
                            val sheetDlg = BottomSheetDialog(context, R.style.BottomSheetDialog)
                            sheetDlg.setContentView(selectView)
                            sheetDlg.setCancelable(true)
                            sheetDlg.setCanceledOnTouchOutside(true)
                            sheetDlg.show()
                            val baseMenu = sheetDlg.getWindow()
                            // Looked up after show because the design_bottom_sheet view exists in
                            // the dialog window only once it is shown.
                            val behavior = BottomSheetBehavior.from(
                                    baseMenu?.findViewById<View>(R.id.design_bottom_sheet))
                            behavior.setPeekHeight(context.dip(470))


                            // bind data
                            DebitBankViewHolder(selectView).bind(this, BankSheetDismissListener(sheetDlg))
                        }
                    }
                }
        )

        // footer shows the mobile number from userPayInfo, or an empty text when it is missing.
        val phoneInfo = BindCardItemData(
               context.getString(R.string.finance_bind_card_phone_title),
              context.getString(R.string.finance_bind_card_phone_hint),
               footer = userPayInfo?.user_info?.mobile ?: ""
        )


        val bankCardInfo = BindCardItemData(
                context.getString(R.string.finance_bind_card_card_title),
                context.getString(R.string.finance_bind_card_card_hint)
        )

        // apply these binds
        nameInfoWrapper.bind(nameInfo)
        idInfoWrapper.bind(idInfo)
        bankInfoWrapper.bind(bankListInfo)
        phoneInfoWrapper.bind(phoneInfo)
        cardInfoWrapper.bind(bankCardInfo)


        bankInfoWrapper.setAutoMode(true)
        // The cap counts the formatted text and matches the length given to the watcher below.
        cardInfoWrapper.getInputView().filters = arrayOf(InputFilter.LengthFilter(26))
        cardInfoWrapper.getInputView().addTextChangedListener(
                object :CardNumberFormatWatcher(cardInfoWrapper.getInputView(), 26, listOf(4,8,12,16,20)){

                    // Fewer than six digits clears the card error and bank name; six or more
                    // queries the card when online and the digits changed. Example: 12345 clears,
                    // a sixth digit sends the query.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        val cardNo = s?.toString()?.replace(" ","")
                        // A null cardNo compares unequal here, so agreements stay as they are.
                        if(cardNo.equals("")){
                            bindCardLicenseWrapper.hideAgreements()
                        }
                        if (cardNo != null) {

                            if(cardNo.length < 6){
                                cardInfoWrapper.showError("")
                                bankInfoWrapper.setAutoText("")
                            } else if (NetworkUtils2.isNetworkAvailable(context) && cardNumber != cardNo) {
                                (presenter as BindCardPresenter).queryCardInfo(cardNo, merchantId, merchantAppId)
                            }
                            // Updated even when offline, so the same number is not queried later
                            // without a further edit.
                            cardNumber = cardNo
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        // Reads the view's text directly, repeating the empty check once the edit
                        // is complete.
                        val cardNumberEmty = cardInfoWrapper.getInputView().text.isNullOrEmpty()
                        if(cardNumberEmty){
                            bindCardLicenseWrapper.hideAgreements()
                        }
                    }
                }
        )

        with(idInfoWrapper.getInputView()){
            inputType = InputType.TYPE_CLASS_NUMBER
            // Digits plus X or x are accepted, allowing the final check character of an ID number.
            keyListener = DigitsKeyListener.getInstance("0123456789Xx")
            addTextChangedListener(
                IdNumberWatcher(this, this, 21, listOf(6,14))
            )
        }



        // Phone is capped at 13 characters with groups after 3 and 7 characters, e.g. 11 digits
        // with two spaces.
        phoneInfoWrapper.getInputView().filters = arrayOf(InputFilter.LengthFilter(13))
        phoneInfoWrapper.getInputView().addTextChangedListener(
                object : CardNumberFormatWatcher(phoneInfoWrapper.getInputView(), 13, listOf(3,7)) {

                    // Holds the text before each edit so onTextChanged can tell a deletion from an
                    // insertion.
                    private var textBefore = ""
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        super.beforeTextChanged(s, start, count, after)
                        textBefore = s.toString()
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        // deleting from a masked number clears the whole input
                        if (textBefore.length > s.toString().length) {
                            if (textBefore.contains("*")) {
                                phoneInfoWrapper.getInputView().setText("")
                            }
                        }

                    }

                }
        )

        // Shown in the real-name tips row; empty when userPayInfo has no name.
        var name = userPayInfo?.user_info?.m_name ?: ""
        addCardTipsWrapper.bindName(name)

        // Row visibility uses userPayInfo, while validation later uses the card query's auth
        // status.
        val authStatus = userPayInfo?.user_info?.auth_status

        // Real-name users skip entering name and ID, and validateAndCheckCard skips their checks.
        if (authStatus == AuthInfoState.REAL_NAME.state) {
            nameInfoWrapper.hide()
            idInfoWrapper.hide()
            tvBottomTips.setVisibility(View.GONE)
        } else {
            addCardTipsWrapper.hide()
            tvBottomTips.visibility = View.VISIBLE
        }
    }

    /**
     * Applies CardNumberFormatWatcher to the ID field with groups at 6 and 14 and a length of 21,
     * and keeps the watched EditText as text.
     */
    class IdNumberWatcher(val text: EditText, editText: EditText, i: Int, list: List<Int>) : CardNumberFormatWatcher(editText, i, list)

    /**
     * Error views are dismissed first; an empty message gives no toast.
     */
    override fun showError(code: Int, msg: String) {
        dismissAllAbnormalViews(false)
        if (msg.isNotEmpty()) {
            showToast(context, msg)
        }
    }

    override fun onSupportBanksLoaded(data: SupportBankListResponse) {
        supportBankListResponse = data
    }

    override fun onCardChecked(data: BindCardResponse) {
        dismissAllAbnormalViews(false)

        // Any other code only shows the server message and keeps the keypad closed.
        if (data.response.code == "CD0000") {
            bindCardResponse = data // bindcard 之后的回调需要

            val processId = data.response.processInfo.process_id
            // An empty process id keeps the processInfo from the earlier card query.
            if(!processId.isEmpty()){
                processInfo = data.response.processInfo // 绑卡是要用
            }
            // Masks four middle digits, e.g. 12345678901 becomes 123****8901; shorter numbers are
            // shown as typed.
            val phone = StringBuilder(phoneNumber)
            if (phone.length >=11) {
                phone.replace(3, 7, "****")
            }

            inputAuthCodeWrapper.showCodeSent(phone.toString())

        } else {
            showToast(context, data.response.msg)
        }
    }

    /**
     * On success the keypad closes and the user either sets a payment password or sees success;
     * otherwise the server message is toasted.
     */
    override fun onCardBound(data: BindCardResponse) {
        dismissAllAbnormalViews(false)
        if(data.response.code == "CD0000"){

            inputAuthCodeWrapper.close()

            // Only users without a payment password go through password setup before leaving.
            val pwdStatus = userPayInfo?.user_info?.pwd_status
            if(pwdStatus == PayPasswordState.NO_PASSWORD.state){
                val listener = object :ResultCallback{
                    override fun onResult(result: TTCJPasswordComponentResult?) {
                        // Only a non-null result with code 1 posts FinanceStub and closes the
                        // screen; the component config is reset in every case.
                        if(result != null && result.code == 1){
                            EventBus.getDefault().post(FinanceStub())
                            activity?.finish()
                        }
                        PasswordComponentConfig.getInstance().reset()
                    }

                    // Forwards component events to tracking, with their params when present.
                    override fun onEvent(action: String, params: MutableMap<String, String>?) {
                        params?.let {
                            DeviceIdUtils.sendEvent(action, it)
                        } ?: kotlin.run {
                            DeviceIdUtils.sendEvent(action)
                        }
                    }


                }
                // Passes the new bind_card_id and the user mid so password setup is tied to the
                // card just bound.
                GateWayAPI.launchPayment(context, GateWayAPI.TTCJPayMethod.SET_PASSWORD, listener,
                        data.response.card_info.bind_card_id, extraInfo = data.response.user_info.mid,
                        userId = merchantId, userToken = merchantAppId)
            } else {
                // FinanceStub is posted at once, while the activity finishes after 1000 ms so the
                // success group stays visible briefly.
                groupBindCardSuccess.visibility = View.VISIBLE
                getHandler().postDelayed(
                        {
                            activity?.finish()
                        },
                        1000L
                )
                EventBus.getDefault().post(FinanceStub())
            }

        } else {
            showToast(context, data.response.msg)
        }
    }

    /**
     * Responses for a number the field no longer holds are dropped; an empty card_no in the
     * response is still accepted.
     */
    override fun onCardQueried(data: BankQueryResponse) {
        val cardNumber = cardInfoWrapper.getInputView().text.toString().replace(" ","")
        if (!data.response.card_info.card_no.isNullOrEmpty() && cardNumber != data.response.card_info.card_no) {
            return
        }
        bankQueryResponse = data
        // Agreements are rebound only when the response names the current number, not when card_no
        // is empty.
        if(cardNumber == data.response.card_info.card_no){
            bindCardLicenseWrapper.bindAgreements(data.response.user_agreement_list)
        }
        // Short text means the user deleted back below the query length, so agreements are hidden.
        if(cardNumber.length < 6){
            bindCardLicenseWrapper.hideAgreements()
        }
        if (!data.response.process_info.process_id.isNullOrEmpty()) {
            processInfo = data.response.process_info // 绑卡是要用
        }

        // Bank name is filled whatever the code, so an error response can still set it.
        bankInfoWrapper.setAutoText(data.response.card_info.front_bank_code_name)

        // A non-success code shows the server message on the card row; success clears it.
        if (data.response.code != "CD0000") {
            cardInfoWrapper.showError(data.response.msg)
        } else {
            cardInfoWrapper.showError("")
        }
    }

    override fun onBecomeInvisible() {
        super.onBecomeInvisible()
        trackPageStay()
    }


    /**
     * Stay time is the difference of the visible and invisible timestamps kept by the base
     * fragment.
     */
    private fun trackPageStay(){
        DeviceIdUtils.sendEvent("licai_cardadd_page_visit", "stay_time" to (invisibleStartTime - visibleStartTime).toString())
    }
    override fun getLayoutId() = R.layout.fragment_add_bank_card

    override fun onContentViewCreated(contentView: View, savedInstanceState: Bundle?) {

    }

    override fun onContentViewReady(contentView: View) {

    }


    /**
     * Input rows and the agreement holder call this to have the fragment re-evaluate the bind
     * button.
     */
    interface ActionListener {
        fun onInputChanged()
    }


    /**
     * Lets the bank list close its own sheet: back dismisses the dialog given to it.
     */
    class BankSheetDismissListener(val dialog: BottomSheetDialog) : DebitBankViewHolder.DebitBankActionListener {
        override fun onBackClicked() {
            dialog.dismiss()
        }
    }
}
