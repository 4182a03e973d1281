/*
 * Drives the checkout confirmation panel. It picks one of four layouts from show_style in the
 * global cash desk response. It builds the payment method list from that response and shows the
 * amount, product name, discounts and an optional countdown. On confirm it sends the selected
 * method to a password page, an H5 page, a trade-confirm request or a third-party payment launch.
 * Most state is read from the static CJPayApi.cashDeskResponse and from the hosting
 * TTCJPayCheckoutCounterActivity, which holds the selected method and payment type and switches
 * pages. refreshCheckoutView is the central redraw, run by onLazyLoad with animation and again
 * without it when the fragment is unhidden or the more footer is tapped. Trade-confirm replies
 * apply their UI changes through runOnUiThread, and a background thread feeds a Handler once per
 * second for the countdown, which onStop pauses and onStart resumes minus the time spent stopped.
 */
package com.android.ttcjpaysdk.agreement;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.network.ApiRequestSpec;
import com.android.ttcjpaysdk.network.HttpManager;
import com.android.ttcjpaysdk.network.JsonCallback;
import com.android.ttcjpaysdk.network.RequestFactory;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.BankCard;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.android.ttcjpaysdk.ttcjpaydata.PayTypeInfo;
import com.android.ttcjpaysdk.ttcjpaydata.ChannelInfo;
import com.android.ttcjpaysdk.ttcjpaydata.PwdVerifyResult;
import com.android.ttcjpaysdk.ttcjpaydata.RankUpdateParams;
import com.android.ttcjpaysdk.ttcjpaydata.RequestParams;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayDiscount;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;
import com.android.ttcjpaysdk.ttcjpaythirdpartypayment.TTCJPayThirdPartyPayment;
import com.android.ttcjpaysdk.ttcjpayview.CommonDialog;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util.StatusBarUtil;
import com.android.ttcjpaysdk.util2.CJPayUtils;
import com.android.ttcjpaysdk.util2.OrientationManager;
import com.android.ttcjpaysdk.util2.SharedPrefsUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects to be hosted by TTCJPayCheckoutCounterActivity: many paths cast getActivity() to it
 * without an instanceof test. The selected payment method lives on that activity rather than in
 * this fragment.
 */
public class PaymentConfirmFragment extends BaseFragment {

    /**
     * Outer view of the style 2 dialog layout. It is found only when show_style is 2 and stays
     * null otherwise, which is how adjustDialogLayout knows to do nothing for other styles.
     */
    private RelativeLayout dialogRootLayout;

    /**
     * Outer view of the style 3 layout, null for other styles. Its tag is set to 0 by the
     * half-height layout and to 1 by the full-height layout, and setContentVisible reads it back.
     */
    private RelativeLayout dialogTwoRootLayout;

    /**
     * Container animated in and out by setContentVisible. initViews hides it, so nothing shows
     * until refreshCheckoutView has filled in the data.
     */
    private RelativeLayout rootLayout;

    private ImageView backView;
    private FrameLayout loadingOuterLayout;
    private LinearLayout loadingLayout;
    private TextView middleTitle;
    private TextView totalValue;
    private TextView unitView;
    private TextView productNameView;
    private TextView leftTimeView;
    private ListView paymentListView;
    /**
     * Its enabled state is mostly recomputed from one rule: a payment method is selected on the
     * activity, and either the countdown is running or there is no time limit.
     */
    private TextView confirmButton;
    private RelativeLayout totalOriginalValueLayout; // 优惠前价格的外层
    private TextView totalOriginalValue; // 优惠前价格
    private RelativeLayout discountLayout;
    private TextView deductionValue;
    /**
     * Footer row added to the list when there are more methods than show_channel_num. It is built
     * only for show_style 1 and the default layout, so it is null in the two dialog styles.
     */
    private RelativeLayout moreFooterLayout;
    private TextView moreFooterIcon;
    /**
     * Set once the more footer is tapped. From then on updatePaymentMethods skips trimming the
     * list and shouldShowMoreFooter returns false. Nothing in this class sets it back to false.
     */
    private volatile boolean moreFooterDismissed;
    private PaymentMethodAdapter paymentAdapter;
    private View bottomDividerLine;

    /**
     * The three requests are kept so onDestroyView can cancel them by tag. Each field holds only
     * the latest request of its kind.
     */
    private ApiRequestSpec tradeConfirmRequest;
    private ApiRequestSpec changePayTypeRequest;
    private ApiRequestSpec rankUpdateRequest;
    /**
     * Last parsed trade-confirm reply. The UI runnable posted by handleTradeConfirmResponse reads
     * this field when it runs, not a local copy.
     */
    private PwdVerifyResult tradeConfirmResponse;

    /**
     * Created only when the activity's payment type is wx or alipay. onDestroyView clears its
     * queued messages.
     */
    private RefreshHandler refreshHandler;
    private CountdownHandler countdownHandler;
    /**
     * Created lazily on the first countdown expiry and reused afterwards; onDestroyView dismisses
     * it.
     */
    private CommonDialog countdownFinishDialog;

    /**
     * Set true when a trade-confirm request is sent and false once its reply has been handled;
     * isLoading exposes it.
     */
    private volatile boolean loading = false;
    /**
     * One list reused for every rebuild: updatePaymentMethods clears and refills it before handing
     * it to the adapter.
     */
    private ArrayList<TTCJPayPaymentMethodInfo> paymentMethodList = new ArrayList<>();
    /**
     * Start value for the next countdown thread, read once when that thread begins. It is set from
     * left_time on first display, or from the remaining time after a stop.
     */
    private int countdownSeconds = 0; // 剩余倒计时时间
    /**
     * True while a countdown should be counting. The worker thread checks it every tick and stops
     * when it turns false.
     */
    private AtomicBoolean countdownRunning = new AtomicBoolean(false); // 倒计时线程是否在运行
    /**
     * Only the thread stored here keeps sending messages. A thread that finds it has been replaced
     * or cleared ends its loop.
     */
    private volatile Thread countdownThread = null; // 倒计时线程
    /**
     * True when left_time is not positive. It then stands in for a running countdown in the button
     * rule, and onStop and onStart skip the countdown bookkeeping.
     */
    private volatile boolean noPaymentNeeded = false; // 没有倒计时限制
    /**
     * Mirrors the last visibility requested through setContentVisible.
     */
    private volatile boolean panelHidden = false;
    /**
     * Text the confirm button returns to when a method other than add card is selected again,
     * because choosing add card replaces the button text.
     */
    private String confirmText = ""; // 确认按钮文案
    /**
     * Channel data fetched by requestChangePayType, keyed by type. payByType uses it when the cash
     * desk response carries none, and it is cleared after a payment is launched.
     */
    private ChannelInfo alipayPayParam = null;
    private ChannelInfo wxPayParam = null;
    /**
     * -1 means no countdown has started yet, the only state in which refreshCheckoutView starts
     * one. Otherwise it holds the last second value sent by the worker thread, or 0 once finished.
     */
    private long remainingSeconds = -1; // 剩余倒计时时间
    /**
     * Wall-clock time of the last onStop taken while counting; 0 means onStart has nothing to
     * resume.
     */
    private long stopTimeMillis; // 进入后台的时间

    // 默认值
    public static String themeColor = "#f85959";
    /**
     * Being static, these colours outlive this fragment. Once refreshCheckoutView writes the
     * server theme into them, every later reader in the process sees those values.
     */
    public static String themeColorTranslucent = "#4Df85959";
    public static String themeTextColor = "#ffffff";

    /**
     * Maps cashdesk_show_conf.show_style to a layout: 1 is full screen, 2 and 3 are the two dialog
     * layouts, and 0, unknown values or a missing response or config get the default. initViews
     * and the rest of the class branch on the same value, so they must stay in step.
     */
    @Override
    protected int getLayoutId() {
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null) {
            switch (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style) {
                case 0:
                default:
                    return R.layout.tt_cj_pay_fragment_payment_confirm_layout;
                case 1:
                    return R.layout.tt_cj_pay_fragment_payment_full_screen_confirm_layout;
                case 2: // dialog
                    return R.layout.tt_cj_pay_fragment_payment_dialog_confirm_layout;
                case 3:
                    return R.layout.tt_cj_pay_fragment_payment_dialog_two_confirm_layout;
            }
        } else {
            return R.layout.tt_cj_pay_fragment_payment_confirm_layout;
        }
    }

    /**
     * Binds views per show_style because each layout holds a different set of ids. Views absent
     * from a style stay null, so later code checks leftTimeView, discountLayout, productNameView
     * and moreFooterLayout before use. Only style 1 and the default style get the more footer.
     */
    @Override
    protected void initViews(View rootView) {
        rootLayout = rootView.findViewById(R.id.tt_cj_pay_payment_confirm_root_view);
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2) {
            dialogRootLayout = rootView.findViewById(R.id.tt_cj_pay_view_payment_confirm_dialog_root_view);
            // Sizes the dialog as soon as its root is found. A null configuration makes the method
            // judge orientation from the current screen measures.
            adjustDialogLayout(null);
            backView = rootView.findViewById(R.id.tt_cj_pay_back_view);
            loadingOuterLayout = rootView.findViewById(R.id.tt_cj_pay_loading_outer_layout);
            loadingLayout = rootView.findViewById(R.id.tt_cj_pay_loading_layout);
            loadingOuterLayout.setVisibility(View.GONE);
            middleTitle = rootView.findViewById(R.id.tt_cj_pay_middle_title);
            totalValue = rootView.findViewById(R.id.tt_cj_pay_total_value);
            unitView = rootView.findViewById(R.id.tt_cj_pay_unit);
            productNameView = rootView.findViewById(R.id.tt_cj_pay_product_name);
            paymentListView = rootView.findViewById(R.id.tt_cj_pay_payment_list_view);
            confirmButton = rootView.findViewById(R.id.tt_cj_pay_confirm);
        } else if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3) {
            dialogTwoRootLayout = rootView.findViewById(R.id.tt_cj_pay_view_payment_confirm_dialog_two_root_view);
            adjustDialogTwoLayout(null);
            productNameView = rootView.findViewById(R.id.tt_cj_pay_product_name);
            backView = rootView.findViewById(R.id.tt_cj_pay_back_view);
            loadingOuterLayout = rootView.findViewById(R.id.tt_cj_pay_loading_outer_layout);
            loadingLayout = rootView.findViewById(R.id.tt_cj_pay_loading_layout);
            loadingOuterLayout.setVisibility(View.GONE);
            middleTitle = rootView.findViewById(R.id.tt_cj_pay_middle_title);
            totalValue = rootView.findViewById(R.id.tt_cj_pay_total_value);
            unitView = rootView.findViewById(R.id.tt_cj_pay_unit);
            paymentListView = rootView.findViewById(R.id.tt_cj_pay_payment_list_view);
            confirmButton = rootView.findViewById(R.id.tt_cj_pay_confirm);
        } else if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            bottomDividerLine = rootLayout.findViewById(R.id.tt_cj_pay_bottom_divider_line);
            bottomDividerLine.setVisibility(View.GONE);
            backView = rootView.findViewById(R.id.tt_cj_pay_back_view);
            loadingOuterLayout = rootView.findViewById(R.id.tt_cj_pay_loading_outer_layout);
            loadingLayout = rootView.findViewById(R.id.tt_cj_pay_loading_layout);
            loadingOuterLayout.setVisibility(View.GONE);
            middleTitle = rootView.findViewById(R.id.tt_cj_pay_middle_title);
            totalValue = rootView.findViewById(R.id.tt_cj_pay_total_value);
            unitView = rootView.findViewById(R.id.tt_cj_pay_unit);
            paymentListView = rootView.findViewById(R.id.tt_cj_pay_payment_list_view);
            confirmButton = rootView.findViewById(R.id.tt_cj_pay_confirm);
            productNameView = rootView.findViewById(R.id.tt_cj_pay_product_name);
            leftTimeView = rootView.findViewById(R.id.tt_cj_pay_left_time);
            totalOriginalValueLayout = rootView.findViewById(R.id.tt_cj_pay_total_original_value_layout);
            totalOriginalValue = rootView.findViewById(R.id.tt_cj_pay_total_original_value);
            discountLayout = rootView.findViewById(R.id.tt_cj_pay_discount_layout);
            deductionValue = rootView.findViewById(R.id.tt_cj_pay_deduction_value);
            // The footer is inflated without a parent and attached as a list footer only when
            // there are more methods than show_channel_num. Style 1 gives the icon a fixed 56dp
            // left margin.
            View moreFooter = getActivity().getLayoutInflater().inflate(R.layout.tt_cj_pay_view_more_payment_footer_layout, null);
            moreFooterLayout = moreFooter.findViewById(R.id.tt_cj_pay_more_payment_footer_layout);
            moreFooterIcon = moreFooter.findViewById(R.id.tt_cj_pay_more_payment_icon);
            ((RelativeLayout.LayoutParams) moreFooterIcon.getLayoutParams()).setMargins(CJPayUtils.dipToPx(getActivity(), 56), 0,
                    0, 0);

            // shouldShowMoreFooter compares show_channel_num with a method count in which balance
            // and quickpay share one slot.
            if (shouldShowMoreFooter()) {
                paymentListView.addFooterView(moreFooterLayout);
            }
        } else {
            backView = rootView.findViewById(R.id.tt_cj_pay_back_view);
            loadingOuterLayout = rootView.findViewById(R.id.tt_cj_pay_loading_outer_layout);
            loadingLayout = rootView.findViewById(R.id.tt_cj_pay_loading_layout);
            loadingOuterLayout.setVisibility(View.GONE);
            middleTitle = rootView.findViewById(R.id.tt_cj_pay_middle_title);
            totalValue = rootView.findViewById(R.id.tt_cj_pay_total_value);
            unitView = rootView.findViewById(R.id.tt_cj_pay_unit);
            paymentListView = rootView.findViewById(R.id.tt_cj_pay_payment_list_view);
            confirmButton = rootView.findViewById(R.id.tt_cj_pay_confirm);

            // Same footer as in style 1, but the icon's left margin centres the icon and the
            // more-payment text: (screen width − 28dp − text width) / 2. With a 1080px screen,
            // 28dp = 84px and a 200px text, the margin is (1080 − 84 − 200) / 2 = 398px.
            View moreFooter = getActivity().getLayoutInflater().inflate(R.layout.tt_cj_pay_view_more_payment_footer_layout, null);
            moreFooterLayout = moreFooter.findViewById(R.id.tt_cj_pay_more_payment_footer_layout);
            moreFooterIcon = moreFooter.findViewById(R.id.tt_cj_pay_more_payment_icon);
            ((RelativeLayout.LayoutParams) moreFooterIcon.getLayoutParams()).setMargins((int) (CJPayUtils.getScreenWidth(getActivity())
                            - CJPayUtils.dipToPx(getActivity(), 28) - moreFooterIcon.getPaint().measureText(getActivity().getResources().getString(R.string.tt_cj_pay_more_payment))) / 2,
                    0, 0, 0);

            if (shouldShowMoreFooter()) {
                paymentListView.addFooterView(moreFooterLayout);
            }
        }

        backView.setImageResource(R.drawable.tt_cj_pay_icon_titlebar_left_close);

        rootLayout.setVisibility(View.GONE);

        // The adapter reports two events. A changed selection refreshes the confirm button and may
        // prefetch channel data. A tapped entry opens the card H5 page for level-2 quickpay cards.
        paymentAdapter = new PaymentMethodAdapter(context, 0);
        paymentAdapter.setListener(new PaymentMethodAdapter.PaymentMethodListener() {
            @Override
            public void onMethodListChanged(List<TTCJPayPaymentMethodInfo> methodList) {
                updatePaymentList(methodList);
            }

            @Override
            public void onMethodSelected(TTCJPayPaymentMethodInfo selectedMethod) {
                openQuickPayCardPage(selectedMethod);
            }
        });
        paymentListView.setAdapter(paymentAdapter);

        // The refresh handler exists only for the wx and alipay payment types.
        if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) || "alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
            refreshHandler = new RefreshHandler(this);
        }
    }

    /**
     * Acts only on the first entry marked isChecked. That entry becomes the activity's selected
     * method and sets the button text for its type. For wx or alipay, a change-paytype request is
     * sent when neither the cash desk response nor the local cache holds channel data. A null or
     * empty list does nothing.
     */
    private void updatePaymentList(List<TTCJPayPaymentMethodInfo> methodList) {
        if (methodList != null && methodList.size() > 0) {
            for (TTCJPayPaymentMethodInfo info : methodList) {
                if (info.isChecked) {
                    ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(info);
                    // The request is made only if both sources of channel data are empty, so
                    // selecting alipay again after a successful fetch makes no call.
                    if ("alipay".equals(info.paymentType)) {
                        if ((CJPayApi.cashDeskResponse == null || CJPayApi.cashDeskResponse.paytype_info == null
                                || CJPayApi.cashDeskResponse.paytype_info.ali_pay == null
                                || CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info == null || TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info.channel_data))
                                && (alipayPayParam == null || TextUtils.isEmpty(alipayPayParam.channel_data))) {
                            requestChangePayType(info.paymentType);
                        }
                        confirmButton.setText(confirmText);
                    } else if ("wx".equals(info.paymentType)) {
                        if ((CJPayApi.cashDeskResponse == null || CJPayApi.cashDeskResponse.paytype_info == null
                                || CJPayApi.cashDeskResponse.paytype_info.wx_pay == null || CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info == null
                                || TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info.channel_data))
                                && (wxPayParam == null || TextUtils.isEmpty(wxPayParam.channel_data))) {
                            requestChangePayType(info.paymentType);
                        }
                        confirmButton.setText(confirmText);
                    } else if ("addcard".equals(info.paymentType)) {
                        // Add card replaces the button text but leaves confirmText untouched, so
                        // the earlier text comes back when another method is chosen.
                        if (getActivity() != null) {
                            confirmButton.setText(getActivity().getResources().getString(R.string.tt_cj_pay_add_bank_card));
                        }
                    } else if ("quickpay".equals(info.paymentType)) {
                        confirmButton.setText(confirmText);
                    } else if ("balance".equals(info.paymentType)) {
                        confirmButton.setText(confirmText);
                    }
                    // Enabled only when a method is selected and paying is still allowed, that is,
                    // the countdown is running or there is no time limit. After expiry
                    // countdownRunning is false, so this keeps the button disabled.
                    CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                            && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                    break;
                }
            }
        }
    }

    /**
     * Only quickpay entries with card_level 2 do anything. The bind URL opens in the H5 activity
     * with merchant_id, app_id, service=17, process_id and the card number appended as query
     * parameters. A missing bind_url or merchant_info does nothing.
     */
    private void openQuickPayCardPage(TTCJPayPaymentMethodInfo selectedMethod) {
        if (selectedMethod != null && "quickpay".equals(selectedMethod.paymentType) && selectedMethod.card_level == 2) {
            // 二类户
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.bind_url) && CJPayApi.cashDeskResponse.merchant_info != null) {
                String url = CJPayApi.cashDeskResponse.user_info.bind_url + "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id="
                        + CJPayApi.cashDeskResponse.merchant_info.app_id + "&service=17&process_id=" + CJPayApi.cashDeskResponse.process_info.process_id
                        + "&cardNo=" + selectedMethod.card_no;
                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), url, "", true, "0", "#ffffff");
                getActivity().startActivity(intent);
                CJPayDialogUtils.overrideActivityTransition(getActivity());
            }
        }
    }

    /**
     * The first display goes through refreshCheckoutView with animation. That also tells
     * updatePaymentMethods to build balance and quickpay entries fresh instead of reusing the
     * activity's selection.
     */
    @Override
    protected void onLazyLoad() {
        refreshCheckoutView(true);
    }

    /**
     * discountLayout and moreFooterLayout exist only in some layouts, hence the null checks before
     * wiring them.
     */
    @Override
    protected void bindListeners(View rootView) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });

        if (discountLayout != null) {
            discountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                        ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 5, true);
                    }
                }
            });
        }

        if (moreFooterLayout != null) {
            moreFooterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportMoreClick();

                    // The flag is set before refreshCheckoutView, so updatePaymentMethods stops
                    // trimming and the full list appears. The footer is removed only if one was
                    // attached.
                    moreFooterDismissed = true;
                    if (moreFooterLayout != null && paymentListView != null && paymentListView.getFooterViewsCount() > 0) {
                        paymentListView.removeFooterView(moreFooterLayout);
                    }
                    // Refreshes without animation, so balance and quickpay entries come from the
                    // activity's current selection.
                    refreshCheckoutView(false);
                }
            });
        }
    }

    // 点击前置处理
    private void onConfirmClick() {

        // When the activity's context is reported unavailable, only a network-error toast is
        // shown. A null activity returns silently.
        if (getActivity() != null && !CJPayUtils.isContextAvailable(getActivity())) {
            CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_network_error),
                    CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
        } else {
            if (getActivity() == null) {
                return;
            } else {
                // When payment is disabled on the API instance, the list and button are locked and
                // the loading overlay shown. retryPendingConfirm re-runs this method later while
                // that overlay is still visible in simple mode.
                if (CJPayApi.getInstance() == null || !CJPayApi.getInstance().isPayEnabled()) {
                    if (paymentAdapter != null) {
                        paymentAdapter.setClickEnabled(false);
                    }

                    CJPayUtils.updateButtonState(confirmButton, false, true);

                    loadingOuterLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // From here the list and button stay disabled until onResume, onHiddenChanged or a
            // response handler enables them again.
            if (paymentAdapter != null) {
                paymentAdapter.setClickEnabled(false);
            }

            CJPayUtils.updateButtonState(confirmButton, false, true);
            // Add card opens the bind page with service=12 when binding is enabled and bind_url is
            // set. Otherwise a toast is shown, its text being bind_url when that is set, or else
            // the card-limit string.
            if (getActivity() != null && "addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo().paymentType)) {
                if (CJPayApi.cashDeskResponse != null && "1".equals(CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card)) {
                    if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.bind_url)) {
                        // 可以添加新卡，打开绑卡页
                        String mUrl = CJPayApi.cashDeskResponse.user_info.bind_url + "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id + "&service=12&process_id=" + CJPayApi.cashDeskResponse.process_info.process_id;
                        Intent intent = TTCJPayH5Activity.createIntent(getActivity(), mUrl, "", true, "0", "#ffffff");
                        getActivity().startActivity(intent);
                        CJPayDialogUtils.overrideActivityTransition(getActivity());
                    }
                } else {
                    if (CJPayApi.cashDeskResponse != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.bind_url)) {
                        if (getActivity() != null) {
                            CJPayUtils.showToast(getActivity(), CJPayApi.cashDeskResponse.user_info.bind_url, CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                        }
                    } else {
                        if (getActivity() != null) {
                            CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_add_bank_card_num_excess),
                                    CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                        }
                    }
                }
                reportAddCardClick();
            } else { // 正常支付
                // The confirm click is reported after the payment path has been started.
                payWithSelectedMethod();
                reportConfirmClick();
            }
        }
    }

    /**
     * Dispatch uses the activity's payment type, while need_pwd is read from the selected info.
     * need_pwd "1" goes to openPasswordPage. Otherwise quickpay, and balance when balanceFlag is
     * "1", send a trade-confirm request, and wx and alipay go through payByType, which may launch
     * from cached channel data without a request. Balance without balanceFlag "1" opens the
     * declive_url page with service=11. Other types do nothing.
     */
    private void payWithSelectedMethod() {
        if (getActivity() instanceof TTCJPayCheckoutCounterActivity && ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) {
            // 微信、支付宝接口在此处还是用各自的，因为微信和支付宝返回的数据存在缓存的可能

            TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo();
            String mPaymentType = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType();
            if ("balance".equals(mPaymentType)) {
                if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.user_info != null) && "1".equals(CJPayApi.cashDeskResponse.user_info.balanceFlag)) {
                    if ("1".equals(paymentMethodInfo.need_pwd)) {
                        openPasswordPage();
                    } else {
                        requestTradeConfirm(mPaymentType);
                    }
                } else {
                    if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.declive_url)) {
                        String url = CJPayApi.cashDeskResponse.user_info.declive_url + "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id + "&service=11";
                        Intent intent = TTCJPayH5Activity.createIntent(getActivity(), url, "", true, "0", "#ffffff");
                        getActivity().startActivity(intent);
                        CJPayDialogUtils.overrideActivityTransition(getActivity());
                    }
                }
            } else if ("wx".equals(mPaymentType)) {
                if ("1".equals(paymentMethodInfo.need_pwd)) {
                    openPasswordPage();
                } else {
                    payByType(mPaymentType);
                }
            } else if ("alipay".equals(mPaymentType)) {
                if ("1".equals(paymentMethodInfo.need_pwd)) {
                    openPasswordPage();
                } else {
                    payByType(mPaymentType);
                }
            } else if ("quickpay".equals(mPaymentType)) {
                if ("1".equals(paymentMethodInfo.need_pwd)) {
                    openPasswordPage();
                } else {
                    requestTradeConfirm(mPaymentType);
                }
            }
        }
    }

    /**
     * pwd_status "0" opens the H5 page built from declive_url with service=11; nothing opens if
     * that URL is empty. Any other status opens native page 2 of the activity. The button state is
     * recomputed afterwards in both cases.
     */
    private void openPasswordPage() {
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null) {
            if ("0".equals(CJPayApi.cashDeskResponse.user_info.pwd_status)) { // 走 H5 设置密码
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.declive_url)) {

                    // 走余额的h5 server来设置密码，拼商户号、APPID和service
                    String url = CJPayApi.cashDeskResponse.user_info.declive_url + "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id + "&service=11";
                    Intent intent = TTCJPayH5Activity.createIntent(getActivity(), url, "", true, "0", "#ffffff");
                    getActivity().startActivity(intent);
                    CJPayDialogUtils.overrideActivityTransition(getActivity());
                }
            } else { // 原生密码
                ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 2, true);
            }
            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
        }
    }

    /**
     * Coming back from an H5 page or a third-party app lands here. The overlay is hidden and the
     * list and button are enabled again, undoing the lock set in onConfirmClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.GONE);
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }

        CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);

        if (paymentAdapter != null) {
            paymentAdapter.setClickEnabled(true);
        }
    }

    /**
     * When shown again, the panel is rebuilt without animation, so the list reflects the
     * activity's current selection, such as a card chosen on another page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (loadingOuterLayout != null) {
                loadingOuterLayout.setVisibility(View.GONE);
            }

            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
            refreshCheckoutView(false);
            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
            if (paymentAdapter != null) {
                paymentAdapter.setClickEnabled(true);
            }
        }
    }

    /**
     * Redraws everything from CJPayApi.cashDeskResponse in a fixed order: default selection, list,
     * amount, product name, countdown, discount row, theme colours, button state and text, then
     * the panel itself. isAnim is true only on the first load and goes to both
     * updatePaymentMethods and setContentVisible.
     */
    private void refreshCheckoutView(boolean isAnim) {
        if (CJPayApi.cashDeskResponse != null) {
            // A default selection is created first, because the rebuild without animation reads
            // the activity's selected method.
            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() == null)) {
                prepareSelectedPaymentInfo();
            }
            updatePaymentMethods(CJPayApi.cashDeskResponse.paytype_info, isAnim);
        }

        // A zero or negative amount hides both the number and its unit.
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.trade_info != null) && (CJPayApi.cashDeskResponse.trade_info.trade_amount > 0)) {
            totalValue.setText(CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount));
            totalValue.setVisibility(View.VISIBLE);
            unitView.setVisibility(View.VISIBLE);
        } else {
            totalValue.setVisibility(View.GONE);
            unitView.setVisibility(View.GONE);
        }

        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.trade_info != null) && (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.trade_info.trade_name))) {
            if (productNameView != null) {
                // Styles 0, 1 and 3 limit the width to the host's maxWidth when set, or else the
                // screen width, minus 32dp. The dialog style uses its fixed 319dp width minus
                // 32dp. Other values leave it unchanged. On a 1080px screen at density 3 this
                // gives 1080 − 96 = 984px.
                switch (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style) {
                    case 0:
                    case 1:
                    case 3:
                        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getMaxWidth() > 0) {
                            productNameView.setMaxWidth(CJPayApi.getInstance().getMaxWidth() - CJPayUtils.dipToPx(getActivity(), 32));
                        } else {
                            productNameView.setMaxWidth(CJPayUtils.getScreenWidth(getActivity()) - CJPayUtils.dipToPx(getActivity(), 32));
                        }
                        break;
                    case 2:
                        productNameView.setMaxWidth(CJPayUtils.dipToPx(getActivity(), 319) - CJPayUtils.dipToPx(getActivity(), 32));
                        break;
                    default:
                        break;
                }
                productNameView.setText(CJPayApi.cashDeskResponse.trade_info.trade_name);
                productNameView.setVisibility(View.VISIBLE);
            }
        } else {
            if (productNameView != null) {
                productNameView.setVisibility(View.GONE);
            }
        }

        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
            // The countdown starts only when none is running and none has started before
            // (remainingSeconds -1). Later refreshes only redraw the text, so a refresh never
            // restarts the timer.
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time > 0)) {
                noPaymentNeeded = false;
                if (!countdownRunning.get() && (remainingSeconds == -1)) {
                    // The server value is narrowed to int here. The thread counts down from this
                    // copy, not from cashdesk_show_conf.
                    countdownSeconds = (int) CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time;
                    if (countdownHandler == null) {
                        countdownHandler = new CountdownHandler(this);
                    }
                    startCountdown();
                    updateRemainingTimeView(); // 只需要把倒计时文字显示到原先位置
                } else {
                    updateRemainingTimeView();
                }
            } else {
                // A left_time that is not positive means no deadline: the button no longer depends
                // on the countdown and the time label is hidden.
                noPaymentNeeded = true;
                leftTimeView.setVisibility(View.GONE);
            }

            // Style 1 keeps the host's paying title, or the default confirm string, in the title
            // because the countdown has its own label.
            if ((CJPayApi.getInstance() != null) && !TextUtils.isEmpty(CJPayApi.getInstance().getPayingTitle())) {
                middleTitle.setText(CJPayApi.getInstance().getPayingTitle());
            } else if (getActivity() != null) {
                middleTitle.setText(getActivity().getResources().getString(R.string.tt_cj_pay_payment_confirm));
            }
        } else {
            // Other styles show the countdown inside the title view through
            // updateTimerTextVariant. Without a deadline, resetTitleText restores the normal
            // title.
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time > 0)) {
                noPaymentNeeded = false;
                if (!countdownRunning.get() && (remainingSeconds == -1)) {
                    countdownSeconds = (int) CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time;
                    if (countdownHandler == null) {
                        countdownHandler = new CountdownHandler(this);
                    }
                    startCountdown();
                    updateTimerTextVariant();
                } else {
                    updateTimerTextVariant();
                }
            } else {
                noPaymentNeeded = true;
                resetTitleText();
            }
        }

        // The discount row exists only in style 1. It is shown when the response has at least one
        // discount, and updateDiscountUi fills the rest either way.
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
            if ((CJPayApi.cashDeskResponse.discount_info != null) && (CJPayApi.cashDeskResponse.discount_info.discounts != null)
                    && (CJPayApi.cashDeskResponse.discount_info.discounts.size() > 0)) {
                discountLayout.setVisibility(View.VISIBLE);
            } else {
                discountLayout.setVisibility(View.GONE);
            }

            updateDiscountUi();
        }

        // Server theme colours overwrite the static defaults. The translucent one prepends 4D as
        // the alpha pair, so button_color #3366ff gives #4D3366ff.
        if ((CJPayApi.cashDeskResponse != null) && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.button_color)) {
            themeColor = CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.button_color;
            themeColorTranslucent = CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.button_color.replace("#", "#4D");
        }

        if ((CJPayApi.cashDeskResponse != null) && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.font_color)) {
            themeTextColor = CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.font_color;
        }

        boolean enableConfirmButton = true;
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded)) {
            enableConfirmButton = true;
        } else {
            enableConfirmButton = false;
        }
        CJPayUtils.updateButtonState(confirmButton, enableConfirmButton, true);


        // The button text changes only for a positive amount. Style 1 goes through
        // updateDiscountUi, which appends the payable amount and 元. Other styles use
        // confirm_btn_desc or the default confirm string without the amount. confirmText is kept
        // in step so updatePaymentList can restore it.
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.trade_info.trade_amount > 0)) {
            if (TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc)) {
                if (getActivity() != null) {
                    if ((CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                        updateDiscountUi();
                    } else {
                        confirmButton.setText(getActivity().getResources().getString(R.string.tt_cj_pay_confirm));
                        confirmText = getActivity().getResources().getString(R.string.tt_cj_pay_confirm);
                    }
                }
            } else {
                if ((CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                    updateDiscountUi();
                } else {
                    confirmButton.setText(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc);
                    confirmText = CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc;
                }
            }
        }
        // The panel is shown last, once all content is filled in.
        setContentVisible(isAnim, true);
    }

    /**
     * Showing also asks the activity to readjust its window and re-sizes the dialog layouts. With
     * isAnim the animation is posted to rootLayout so it runs after the view is attached; without
     * it visibility switches at once. The shown event is reported whenever show is true, even if
     * the activity is gone.
     */
    @Override
    public void setContentVisible(boolean isAnim, final boolean show) {
        if (getActivity() != null) {
            if (show) {
                notifyActivityRefresh();
            }

            panelHidden = !show;
            if (isAnim) {
                rootLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null) {
                            switch (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style) {
                                case 0:
                                default:
                                    CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                                    break;
                                case 1:
                                    CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                                    break;
                                case 2: // dialog
                                    CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                                    break;
                                case 3: // dialog two
                                    if (dialogTwoRootLayout != null) {
                                        if ((Integer) dialogTwoRootLayout.getTag() == 0) {
                                            CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                                        } else {
                                            CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                                        }
                                    }
                                    break;
                            }
                        } else {
                            CJPayUtils.animateView(rootLayout, show, getActivity(), CJPayDialogUtils.getAnimationRes(show, getActivity()));
                        }
                    }
                });
            } else {
                if (show) {
                    rootLayout.setVisibility(View.VISIBLE);
                } else {
                    rootLayout.setVisibility(View.GONE);
                }
            }
        }

        if (show) {
            reportPaymentMethodsShown();
        }
    }

    /**
     * Sends tp.cashdesk.trade_confirm asynchronously and marks the fragment loading. No request is
     * made when the response or activity is missing, payment is disabled, or createRequestParams
     * yields null.
     */
    public void requestTradeConfirm(final String paymentType) {
        if (CJPayApi.cashDeskResponse != null) {
            if (getActivity() != null) {
                if ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isPayEnabled()) {
                    RequestParams params = CJPayDialogUtils.createRequestParams(getActivity());
                    if (params == null) {
                        return;
                    }

                    JsonCallback callback = new JsonCallback()  {
                        @Override
                        public void onJsonBody(ApiRequestSpec call, JSONObject json) {
                            handleTradeConfirmResponse(call, json, paymentType);
                        }
                    };

                    // The same URL serves as the request tag and is used to build the headers.
                    String mRequestTag = CJPayDialogUtils.getRequestUrl(true);
                    // Stored in the field so onDestroyView can cancel it; a second call replaces
                    // the reference.
                    tradeConfirmRequest = RequestFactory.newRequestBuilder()
                            .setCallback(callback)
                            .setSync(false)
                            .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_confirm", params.toJson(), null))
                            .setUrl(mRequestTag)
                            .setHeaders(CJPayDialogUtils.buildRequestHeaders(mRequestTag,"tp.cashdesk.trade_confirm"))
                            .build();
                    tradeConfirmRequest.execute(false);
                    setLoading(true);
                }
            }
        }
    }

    /**
     * Handles three reply shapes: an error_code key gives a network-error toast, a response object
     * is parsed and acted on by its code, and neither gives an empty-data toast. Except for a
     * CD0000 reply for wx or alipay, each path enables the list again and recomputes the button.
     */
    private void handleTradeConfirmResponse(ApiRequestSpec call, JSONObject resp, final String paymentType) {
        if (getActivity() == null) {
            return;
        }

        if (resp.has("error_code")) {
            if (getActivity() != null) {
                CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_network_error),
                        CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                        if (paymentAdapter != null) {
                            paymentAdapter.setClickEnabled(true);
                        }
                    }
                });
            }
        } else if (resp.has("response")) {
            JSONObject response = resp.optJSONObject("response");
            if (response != null) {
                // Parsed into the field before the UI runnable is posted; the runnable reads the
                // field when it runs.
                tradeConfirmResponse = CashDeskParser.parsePasswordVerify(response);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On CD0000, wx and alipay launch the SDK payment with the returned
                        // channel_info, and balance and quickpay move the activity to page 3. In
                        // every CD0000 case the activity's payment type is saved as the
                        // pre-selected payment in shared preferences.
                        if ("CD0000".equals(tradeConfirmResponse.code)) {
                            if ("wx".equals(paymentType) || "alipay".equals(paymentType)) {
                                payWithPayParam(tradeConfirmResponse.channel_info, paymentType);
                            } else if ("balance".equals(paymentType)) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 3, true);
                                CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                        && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                                if (paymentAdapter != null) {
                                    paymentAdapter.setClickEnabled(true);
                                }
                            } else if ("quickpay".equals(paymentType)) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 3, true);
                                CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                        && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                                if (paymentAdapter != null) {
                                    paymentAdapter.setClickEnabled(true);
                                }
                            }

                            if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                                SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_pre_selected_payment",
                                        ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType(), CJPayApi.getInstance().getContext());
                            }

                        } else if ((tradeConfirmResponse.paymentMethodInfo != null) && "1".equals(tradeConfirmResponse.paymentMethodInfo.autoSwitch)) {
                            // autoSwitch "1" is checked before the remaining codes. The method
                            // from the response replaces the activity's selection, and the
                            // controls are enabled again.
                            setLoading(false);
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(tradeConfirmResponse.paymentMethodInfo);
                            }
                        } else if ("CD0002".equals(tradeConfirmResponse.code)) {
                            ((TTCJPayCheckoutCounterActivity) getActivity()).setPassword(tradeConfirmResponse.pay_flow_no);
                            ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 4, true);
                            // For CD0002, pay_flow_no has just gone to the activity's setPassword
                            // and page 4 is opened. The controls underneath are restored.
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                        } else if ("CD0001".equals(tradeConfirmResponse.code)) {
                            if (CJPayApi.getInstance() != null) {
                                CJPayApi.getInstance().setResultCode(108).notifyPayResult();
                            }
                            CJPayDialogUtils.closeCheckout(getActivity());
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                        } else if ("CD2104".equals(tradeConfirmResponse.code)) {
                            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.auth_url)) {
                                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), CJPayApi.cashDeskResponse.user_info.auth_url, "", true, "0", "#ffffff");
                                getActivity().startActivity(intent);
                                CJPayDialogUtils.overrideActivityTransition(getActivity());
                            }
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                        } else if ("TS3300".equals(tradeConfirmResponse.code)) {
                            setLoading(false);
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(tradeConfirmResponse.paymentMethodInfo);
                            }
                        } else {
                            // Any other code shows the server msg when there is one.
                            if (!TextUtils.isEmpty(tradeConfirmResponse.msg) && (getActivity() != null)) {
                                CJPayUtils.showToast(getActivity(), tradeConfirmResponse.msg, CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                            }
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                        }
                    }
                });
            } else {
                // A response key without a JSON object only enables the controls again, with no
                // toast.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                            if (paymentAdapter != null) {
                                paymentAdapter.setClickEnabled(true);
                            }
                        }
                    });
                }
            }
        } else {
            if (getActivity() != null) {
                CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_data_empty),
                        CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                        if (paymentAdapter != null) {
                            paymentAdapter.setClickEnabled(true);
                        }
                    }
                });
            }
        }

        // Reached on every path after the activity check, including the error ones. It runs right
        // after the UI work is posted, not after that work runs.
        setLoading(false);
    }

    /**
     * Builds a default selection from the activity's payment type. alipay, wx and balance use the
     * activity's builders, and quickpay uses the first card. The result is stored on the activity
     * even when null (quickpay with no cards, or an unknown type), which leaves the confirm button
     * disabled.
     */
    private TTCJPayPaymentMethodInfo prepareSelectedPaymentInfo() {
        TTCJPayPaymentMethodInfo selectedPaymentInfo = null;
        if ((CJPayApi.cashDeskResponse != null) && (getActivity() != null)) {
            String paymentType = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType();
            if ("alipay".equals(paymentType)) {
                selectedPaymentInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildAlipayInfo(CJPayApi.cashDeskResponse.paytype_info, true);
            } else if ("wx".equals(paymentType)) {
                selectedPaymentInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildWxInfo(CJPayApi.cashDeskResponse.paytype_info, true);
            } else if ("balance".equals(paymentType)) {
                selectedPaymentInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildBalanceInfo(CJPayApi.cashDeskResponse.paytype_info, true);
            } else if ("quickpay".equals(paymentType)) {
                if (CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0) {
                    BankCard bankCard = CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0);
                    selectedPaymentInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildQuickPayInfo(CJPayApi.cashDeskResponse.paytype_info, bankCard, true);
                }
            }
            ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(selectedPaymentInfo);
        }
        return selectedPaymentInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Tears down in an order that keeps callbacks from reaching dead views. Queued refresh
     * messages are dropped, the countdown stops and releases its handler, the three requests are
     * cancelled while the context is available, and the expiry dialog is dismissed before the base
     * class destroys the view.
     */
    @Override
    public void onDestroyView() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        stopCountdown(true);

        if ((HttpManager.getInstance() != null) && (context != null) && (CJPayUtils.isContextAvailable(context)) && (tradeConfirmRequest != null)) {
            HttpManager.getInstance().cancelByTag(tradeConfirmRequest);
        }

        if ((HttpManager.getInstance() != null) && (context != null) && (CJPayUtils.isContextAvailable(context)) && (changePayTypeRequest != null)) {
            HttpManager.getInstance().cancelByTag(changePayTypeRequest);
        }

        if ((HttpManager.getInstance() != null) && (context != null) && (CJPayUtils.isContextAvailable(context)) && (rankUpdateRequest != null)) {
            HttpManager.getInstance().cancelByTag(rankUpdateRequest);
        }

        if (countdownFinishDialog != null) {
            countdownFinishDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

    }

    /**
     * Hides the panel. With isLaunch, the wait indicator for the current third-party type is shown
     * first. The activity's layer colour is set before hiding.
     */
    public void dismissPanel(boolean isAnim, boolean isLaunch) {
        if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setLayerColor("#01000000", 0);
            if (isLaunch) {
                setPayProgressVisible(true);
            }
        }
        setContentVisible(isAnim, false);
    }

    /**
     * wx turns on the activity's loading state and alipay its pending-result state; other payment
     * types show nothing.
     */
    private void setPayProgressVisible(boolean visible) {
        if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
            if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setLoading(visible);
            } else if ("alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setPendingResult(visible);
            }
        }
    }

    // 绑定支付方式列表
    private void updatePaymentMethods(PayTypeInfo paymentMethodsInfo, boolean isAnim) {
        // The list is cleared first. If the channel list is empty or show_channel_num is not
        // positive, the method stops there and the adapter gets no new list.
        paymentMethodList.clear();
        if ((paymentMethodsInfo != null) && (paymentMethodsInfo.pay_channels != null) && (paymentMethodsInfo.pay_channels.size() > 0) && (paymentMethodsInfo.show_channel_num > 0)) {
            // Shared by balance and quickpay so at most one of them appears. It also decides
            // further down whether an add-card entry is offered.
            boolean balanceInfoAdded = false; // 余额或快捷已插入到列表中
            // Entries keep the server's channel order.
            for (int i = 0; i < paymentMethodsInfo.pay_channels.size(); i++) {
                String method = paymentMethodsInfo.pay_channels.get(i);
                if ("alipay".equals(method)) {
                    if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                        TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildAlipayInfo(paymentMethodsInfo, false);
                        paymentMethodList.add(paymentMethodInfo);
                    }
                } else if ("wx".equals(method)) {
                    if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                        TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildWxInfo(paymentMethodsInfo, false);
                        paymentMethodList.add(paymentMethodInfo);
                    }
                } else if ("balance".equals(method)) {
                    // Balance and quickpay are left out of the two dialog styles and of simple
                    // mode.
                    if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (
                            (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2)//dialog
                                    || (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3))//dialog
                            || ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isSimpleMode())) {
                        continue;
                    }

                    if (getActivity() != null && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                        // The first, animated load builds a fresh balance entry. Later refreshes
                        // let the activity's current selection decide.
                        if (isAnim) {
                            if (balanceInfoAdded) {
                                continue;
                            }

                            TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildBalanceInfo(paymentMethodsInfo, false);
                            paymentMethodList.add(paymentMethodInfo);
                            balanceInfoAdded = true;
                        } else {
                            // A selected balance info is reused as the same object, so its checked
                            // state survives. A wx or alipay selection gets a fresh balance entry.
                            // A quickpay selection skips balance and leaves the slot to the
                            // quickpay branch.
                            TTCJPayPaymentMethodInfo preselectedPaymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo();
                            if (preselectedPaymentMethodInfo != null) {
                                if ("balance".equals(preselectedPaymentMethodInfo.paymentType)) {
                                    if (balanceInfoAdded) {
                                        continue;
                                    }

                                    paymentMethodList.add(preselectedPaymentMethodInfo);
                                } else if ("alipay".equals(preselectedPaymentMethodInfo.paymentType) || "wx".equals(preselectedPaymentMethodInfo.paymentType)) {
                                    if (balanceInfoAdded) { // 余额和快捷只展示一个
                                        continue;
                                    }

                                    TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildBalanceInfo(paymentMethodsInfo, false);
                                    paymentMethodList.add(paymentMethodInfo);
                                } else {
                                    continue;
                                }
                                balanceInfoAdded = true;
                            } else {
                                if (balanceInfoAdded) {
                                    continue;
                                }

                                TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildBalanceInfo(paymentMethodsInfo, false);
                                paymentMethodList.add(paymentMethodInfo);
                                balanceInfoAdded = true;
                            }
                        }
                    }
                } else if ("quickpay".equals(method)) {
                    if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (
                            (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2)//dialog
                                    || (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3))//dialog
                            || ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isSimpleMode())) {
                        continue;
                    }

                    if (getActivity() != null && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                        // Only the first card becomes an entry: the loop breaks right after adding
                        // it, and adds nothing if the slot is already taken.
                        if (isAnim) {
                            if (paymentMethodsInfo.quick_pay.cards.size() > 0) {
                                for (int j = 0; j < paymentMethodsInfo.quick_pay.cards.size(); j++) {
                                    BankCard bankCard = paymentMethodsInfo.quick_pay.cards.get(j);
                                    if (!balanceInfoAdded) {
                                        TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildQuickPayInfo(paymentMethodsInfo, bankCard, false);
                                        paymentMethodList.add(paymentMethodInfo);
                                        balanceInfoAdded = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A selected quickpay entry is reused as it is, so the chosen card
                            // stays listed. A wx or alipay selection gets the first card. A
                            // balance selection adds no quickpay entry.
                            TTCJPayPaymentMethodInfo preselectedPaymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo();
                            if (preselectedPaymentMethodInfo != null) {
                                if ("quickpay".equals(preselectedPaymentMethodInfo.paymentType)) {
                                    if (balanceInfoAdded) {
                                        continue;
                                    }

                                    paymentMethodList.add(preselectedPaymentMethodInfo);
                                    balanceInfoAdded = true;
                                } else if ("alipay".equals(preselectedPaymentMethodInfo.paymentType) || "wx".equals(preselectedPaymentMethodInfo.paymentType)) {
                                    if (paymentMethodsInfo.quick_pay.cards.size() > 0) {
                                        for (int j = 0; j < paymentMethodsInfo.quick_pay.cards.size(); j++) {
                                            BankCard bankCard = paymentMethodsInfo.quick_pay.cards.get(j);
                                            if (!balanceInfoAdded) {
                                                TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildQuickPayInfo(paymentMethodsInfo, bankCard, false);
                                                paymentMethodList.add(paymentMethodInfo);
                                                balanceInfoAdded = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (paymentMethodsInfo.quick_pay.cards.size() > 0) {
                                    for (int j = 0; j < paymentMethodsInfo.quick_pay.cards.size(); j++) {
                                        BankCard bankCard = paymentMethodsInfo.quick_pay.cards.get(j);
                                        if (!balanceInfoAdded) {
                                            TTCJPayPaymentMethodInfo paymentMethodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).buildQuickPayInfo(paymentMethodsInfo, bankCard, false);
                                            paymentMethodList.add(paymentMethodInfo);
                                            balanceInfoAdded = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Dialog styles and simple mode stop here, with no add-card entry and no trimming to
            // show_channel_num.
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (
                    (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2)
                            || (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3))) {
                paymentAdapter.setMethodList(paymentMethodList);
                return;
            }

            if ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isSimpleMode()) {
                paymentAdapter.setMethodList(paymentMethodList);
                return;
            }

            // An add-card entry is appended only when neither balance nor quickpay produced an
            // entry, quickpay is among the channels, and enable_bind_card is "1". Its card_no and
            // paymentType are both addcard, which updatePaymentList and onConfirmClick test for.
            if (!balanceInfoAdded && (getActivity() != null) && (CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null)
                    && (CJPayApi.cashDeskResponse.paytype_info.pay_channels != null) && (CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() > 0)
                    && CJPayApi.cashDeskResponse.paytype_info.pay_channels.contains("quickpay")
                    && "1".equals(CJPayApi.cashDeskResponse.paytype_info.quick_pay.enable_bind_card)) {
                TTCJPayPaymentMethodInfo paymentMethodInfo = new TTCJPayPaymentMethodInfo();
                paymentMethodInfo.icon_url = "";
                paymentMethodInfo.status = "1";
                paymentMethodInfo.title = getActivity().getResources().getString(R.string.tt_cj_pay_add_bank_card);

                if ((CJPayApi.cashDeskResponse.paytype_info.quick_pay != null) && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.quick_pay.discount_bind_card_msg)) {
                    paymentMethodInfo.subTitle = CJPayApi.cashDeskResponse.paytype_info.quick_pay.discount_bind_card_msg;
                }

                paymentMethodInfo.mark = "";
                paymentMethodInfo.card_no = "addcard";
                paymentMethodInfo.isChecked = false;
                paymentMethodInfo.paymentType = "addcard";
                paymentMethodInfo.need_pwd = "";
                paymentMethodInfo.mobile_mask = "";

                if (CJPayApi.cashDeskResponse.paytype_info.quick_pay != null) {
                    paymentMethodInfo.tt_mark = CJPayApi.cashDeskResponse.paytype_info.quick_pay.tt_mark;
                    paymentMethodInfo.tt_title = CJPayApi.cashDeskResponse.paytype_info.quick_pay.tt_title;
                    paymentMethodInfo.tt_sub_title = CJPayApi.cashDeskResponse.paytype_info.quick_pay.tt_sub_title;
                    paymentMethodInfo.tt_icon_url = CJPayApi.cashDeskResponse.paytype_info.quick_pay.tt_icon_url;
                }
                paymentMethodList.add(paymentMethodInfo);
            }

            // For example, five entries with show_channel_num 3 lose the last two, so an appended
            // add-card entry is the first to go. Once the footer has been tapped, nothing is
            // removed.
            if ((paymentMethodList.size() > paymentMethodsInfo.show_channel_num) && !moreFooterDismissed) {
                // 超出展示数量的支付方式先不展示
                int extraCount = paymentMethodList.size() - paymentMethodsInfo.show_channel_num;
                for (int i = 0; i < extraCount; i++) {
                    paymentMethodList.remove(paymentMethodList.size() - 1);
                }
            }

            paymentAdapter.setMethodList(paymentMethodList);
        }
    }

    // 时间格式化
    private static String formatRemainingTime(Context context, long remainingMillis) {
        // The time zone is pinned to GMT so a millisecond count prints as an elapsed duration, not
        // a local clock time. 125 seconds (125000 ms) prints 02:05. mm:ss has no hour field, so
        // only minutes and seconds within the hour appear.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return context.getResources().getString(R.string.tt_cj_pay_remaining_time, formatter.format(remainingMillis));
    }

    /**
     * countdownRunning is set before the alive check, so a call while the old thread is alive just
     * keeps it counting. A new thread counts from countdownSeconds down to 1, one message per
     * second, storing each value in remainingSeconds. It then sends UPDATE_FINISHED if it is still
     * the current thread.
     */
    private void startCountdown() {
        countdownRunning.set(true);

        if ((countdownThread != null) && countdownThread.isAlive()) {
            return;
        }

        countdownThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // For example, countdownSeconds 3 sends 3, 2 and 1 about a second apart, then the
                // finish message about a second after the last tick.
                for (int i = countdownSeconds; i > 0; i--) {
                    // The handler is read into a local on each tick because stopCountdown may set
                    // the field to null from the main thread. The check also ends the loop once
                    // this thread has been replaced or cleared.
                    CountdownHandler handler = countdownHandler;
                    if (!countdownRunning.get() || countdownThread != this || handler == null) {
                        break;
                    }

                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    msg.what = CountdownHandler.UPDATE_TIME;
                    // Recorded before sending, so onStop sees the value last shown.
                    remainingSeconds = msg.arg1;
                    handler.sendMessage(msg);
                    // An interrupt only cuts one sleep short; the loop carries on.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // A stopped or replaced thread ends silently; only the current one reports expiry.
                CountdownHandler handler = countdownHandler;
                if (countdownRunning.get() && countdownThread == this && handler != null) {
                    Message msg = handler.obtainMessage();
                    remainingSeconds = 0;
                    msg.what = CountdownHandler.UPDATE_FINISHED;
                    handler.sendMessage(msg);
                }
            }
        };

        countdownThread.start();
    }

    /**
     * Re-sizes whichever dialog layout is active. Both helpers get no configuration, so they judge
     * size from the current screen measures.
     */
    public void adjustLayoutSize(int screenHeight) {
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3)) {
            adjustDialogTwoLayout(null);
        } else if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2)) {
            adjustDialogLayout(null);
        }
    }

    /**
     * Drops the cached wx or alipay channel data, both the fragment's copy and the one inside the
     * shared cash desk response. The next payByType for that type must then go through
     * requestTradeConfirm. Other types and empty input are ignored.
     */
    private void clearPreselectedPayment(String paymentType) {
        if (!TextUtils.isEmpty(paymentType)) {
            if ("wx".equals(paymentType)) {
                wxPayParam = null;
                if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null)
                        && (CJPayApi.cashDeskResponse.paytype_info.wx_pay != null)
                        && (CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info != null)
                        && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info.channel_data)) {
                    CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info.channel_data = "";
                }
            } else if ("alipay".equals(paymentType)) {
                alipayPayParam = null;
                if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null)
                        && (CJPayApi.cashDeskResponse.paytype_info.ali_pay != null)
                        && (CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info != null)
                        && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info.channel_data)) {
                    CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info.channel_data = "";
                }
            }
        }
    }

    /**
     * Fetches channel data for a wx or alipay selection ahead of confirmation. The inner params
     * carry method cashdesk.sdk.pay.change_paytype, while the outer request uses the same
     * trade_confirm method name and URL as requestTradeConfirm. It does not touch the loading flag
     * or the controls.
     */
    public void requestChangePayType(final String paymentType) {
        if ((CJPayApi.cashDeskResponse != null) && (getActivity() != null)) {

            if ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isPayEnabled()) {
                RequestParams params = CJPayDialogUtils.createRequestParams(getActivity());
                if (params == null) {
                    return;
                }

                params.method = "cashdesk.sdk.pay.change_paytype";

                JsonCallback callback = new JsonCallback()  {
                    @Override
                    public void onJsonBody(ApiRequestSpec call, JSONObject json) {
                        handleChangePayTypeResponse(call, json);
                    }
                };

                String mRequestTag = CJPayDialogUtils.getRequestUrl(true);
                changePayTypeRequest = RequestFactory.newRequestBuilder()
                        .setCallback(callback)
                        .setSync(false)
                        .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_confirm", params.toJson(), null))
                        .setUrl(mRequestTag)
                        .setHeaders(CJPayDialogUtils.buildRequestHeaders(mRequestTag, "tp.cashdesk.trade_confirm"))
                        .build();
                changePayTypeRequest.execute(false);
            }
        }
    }

    /**
     * Every failure is silent. The caches stay empty, and payByType then falls back to a
     * trade-confirm request.
     */
    private void handleChangePayTypeResponse(ApiRequestSpec call, JSONObject resp) {
        if (getActivity() == null) {
            return;
        }

        if (!resp.has("error_code")) {
            if (resp.has("response")) {
                JSONObject response = resp.optJSONObject("response");
                if (response != null) {
                    PwdVerifyResult tradeConfirmResponse = CashDeskParser.parsePasswordVerify(response);
                    // The parsed fields are copied into a ChannelInfo owned by this fragment, keyed
                    // by the payType the server returned rather than the type requested.
                    if ((tradeConfirmResponse != null) && (tradeConfirmResponse.channel_info != null) && "wx".equals(tradeConfirmResponse.channel_info.paytype)) {
                        wxPayParam = new ChannelInfo();
                        wxPayParam.paytype = tradeConfirmResponse.channel_info.paytype;
                        wxPayParam.channel_data = tradeConfirmResponse.channel_info.channel_data;
                        wxPayParam.channel_pay_type = tradeConfirmResponse.channel_info.channel_pay_type;
                    } else if ((tradeConfirmResponse != null) && (tradeConfirmResponse.channel_info != null) && "alipay".equals(tradeConfirmResponse.channel_info.paytype)) {
                        alipayPayParam = new ChannelInfo();
                        alipayPayParam.paytype = tradeConfirmResponse.channel_info.paytype;
                        alipayPayParam.channel_data = tradeConfirmResponse.channel_info.channel_data;
                        alipayPayParam.channel_pay_type = tradeConfirmResponse.channel_info.channel_pay_type;
                    }
                }
            }
        }
    }

    // 有选中优惠时走下单接口，否则优先使用缓存的支付参数
    private void payByType(String paymentType) {
        // With a checked discount, the cached parameters are bypassed and a trade-confirm request
        // is always made. Otherwise the cash desk response's channel data wins over the local
        // cache, and a rank update follows each launch from cached data.
        if (getCheckedDiscount() != null) {
            requestTradeConfirm(paymentType);
        } else if ("alipay".equals(paymentType)) {
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null)
                    && (CJPayApi.cashDeskResponse.paytype_info.ali_pay != null)
                    && (CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info != null)
                    && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info.channel_data)) {
                payWithPayParam(CJPayApi.cashDeskResponse.paytype_info.ali_pay.channel_info, paymentType);
                updateRankPaytype();
            } else if ((alipayPayParam != null) && !TextUtils.isEmpty(alipayPayParam.channel_data)) {
                payWithPayParam(alipayPayParam, paymentType);
                updateRankPaytype();
            } else {
                requestTradeConfirm(paymentType);
            }
        } else if ("wx".equals(paymentType)) {
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null)
                    && (CJPayApi.cashDeskResponse.paytype_info.wx_pay != null)
                    && (CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info != null)
                    && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info.channel_data)) {
                payWithPayParam(CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info, paymentType);
                updateRankPaytype();
            } else if ((wxPayParam != null) && !TextUtils.isEmpty(wxPayParam.channel_data)) {
                payWithPayParam(wxPayParam, paymentType);
                updateRankPaytype();
            } else {
                requestTradeConfirm(paymentType);
            }
        }
    }

    /**
     * channel_data must be JSON holding a pay_param object; parse failures are only printed. wx
     * needs an appid and an installed client: MWEB with a url opens that url in the H5 activity
     * with a redirect_url appended, and anything else goes to TTCJPayThirdPartyPayment. alipay
     * always goes to TTCJPayThirdPartyPayment. After a launch the wait indicator is shown and the
     * cached data for the type is cleared.
     */
    private void payWithPayParam(ChannelInfo payParam, String paymentType) {
        if ((payParam != null) && !TextUtils.isEmpty(payParam.channel_data)) {
            try {
                JSONObject mSDKInfo = new JSONObject(payParam.channel_data);
                JSONObject pay_param = mSDKInfo.optJSONObject("pay_param");
                if (pay_param != null) {
                    if ("wx".equals(paymentType)) {
                        String appid = pay_param.optString("appid");
                        if (!TextUtils.isEmpty(appid)) {
                            // The open SDK's IWXAPI is created with the appid from pay_param and
                            // used here only to check that the client is installed.
                            IWXAPI mkWxApi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), appid, true);
                            if (mkWxApi != null && mkWxApi.isWXAppInstalled()) {
                                if ("MWEB".equals(payParam.channel_pay_type) && !TextUtils.isEmpty(pay_param.optString("url"))) { // 不直接拉起微信
                                    Intent intent = TTCJPayH5Activity.createIntent(getActivity(), pay_param.optString("url") + "&redirect_url=" + URLEncoder.encode("https://checkout.example/cashdesk/result"), "", true, "0", "#ffffff");
                                    getActivity().startActivity(intent);
                                    CJPayDialogUtils.overrideActivityTransition(getActivity());
                                    setPayProgressVisible(true);
                                    if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                                        clearPreselectedPayment(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType());
                                    }
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    JSONObject dataJson = new JSONObject();
                                    try {
                                        dataJson.put("sdk_info", pay_param);
                                        // pay_way is 1 when the activity's payment type is wx and
                                        // 2 otherwise. The payload has the shape {data: {sdk_info:
                                        // pay_param, pay_way}}.
                                        dataJson.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                                        jsonObject.put("data", dataJson);
                                        TTCJPayThirdPartyPayment thirdPay = new TTCJPayThirdPartyPayment(context, "10000", appid, jsonObject, null);
                                        thirdPay.pay();
                                        setPayProgressVisible(true);
                                        if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                                            clearPreselectedPayment(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType());
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without an installed client, a toast is shown and the controls
                                // are enabled again on the UI thread.
                                CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_wx_un_install),
                                        CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CJPayUtils.updateButtonState(confirmButton, getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity
                                                    && (((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) && (countdownRunning.get() || noPaymentNeeded), true);
                                            if (paymentAdapter != null) {
                                                paymentAdapter.setClickEnabled(true);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else if ("alipay".equals(paymentType)) {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject dataJson = new JSONObject();
                        try {
                            String alipayAppId = pay_param.optString("appid");
                            dataJson.put("sdk_info", pay_param);
                            dataJson.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                            jsonObject.put("data", dataJson);
                            TTCJPayThirdPartyPayment thirdPay = new TTCJPayThirdPartyPayment(context, "10000", alipayAppId, jsonObject, null);
                            thirdPay.pay();
                            setPayProgressVisible(true);
                            if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                                clearPreselectedPayment(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing countdownThread makes a sleeping worker exit at its next check, and removing queued
     * messages drops ticks already sent. With isDestroy the handler is dropped too, so the worker
     * finds none; without it the handler stays for onStart to reuse.
     */
    public void stopCountdown(boolean isDestroy) {
        countdownRunning.set(false);

        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            if (isDestroy) {
                countdownHandler = null;
            }
        }

        countdownThread = null;
    }

    /**
     * Nothing is recorded when there is no deadline. A running countdown is paused and the stop
     * time kept. If no countdown is running, as after expiry, all counters are zeroed so onStart
     * does not resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!noPaymentNeeded) {
            if (countdownRunning.get()) {
                stopCountdown(false);
                stopTimeMillis = System.currentTimeMillis();
            } else {
                stopTimeMillis = 0;
                remainingSeconds = 0;
                countdownSeconds = 0;
            }
        }
    }

    /**
     * Resumes a paused countdown minus the whole seconds spent stopped. For example,
     * remainingSeconds 90 and 30.4 s away give elapsedSeconds 30 and a restart from 60. At 95 s
     * away, 90 − 95 is negative, so the counters are zeroed, 00:00 is shown and the expiry dialog
     * appears. The first onStart has stopTimeMillis 0 and does nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        long elapsedMillis = System.currentTimeMillis() - stopTimeMillis;
        if (!noPaymentNeeded && (stopTimeMillis > 0) && !countdownRunning.get()) {
            long elapsedSeconds = elapsedMillis / 1000;
            if (remainingSeconds - elapsedSeconds > 0) {
                // 扣除后台停留的时间后继续倒计时
                countdownSeconds = (int) (remainingSeconds - elapsedSeconds);
                if (countdownHandler == null) {
                    countdownHandler = new CountdownHandler(this);
                }
                if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                    // The text is written at once so the stale value is not shown until the first
                    // tick.
                    leftTimeView.setText(formatRemainingTime(context, countdownSeconds * 1000));
                } else {
                    middleTitle.setText(formatRemainingTime(context, countdownSeconds * 1000));
                }
                startCountdown();
            } else {
                countdownRunning.set(false);
                stopTimeMillis = 0;
                remainingSeconds = 0;
                countdownSeconds = 0;
                if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                    leftTimeView.setText(formatRemainingTime(context, countdownSeconds * 1000));
                } else {
                    middleTitle.setText(formatRemainingTime(context, countdownSeconds * 1000));
                }
                showCountdownFinishDialog();
            }
        }
    }

    /**
     * Does nothing unless the style 3 root exists. The width is the host's maxWidth when set,
     * otherwise the shorter of screen width and window height. Display mode 0 always uses the half
     * layout. Modes 1, -1 and 3 use the full layout in landscape. Any other mode asks
     * OrientationManager, where 0 and 8 select full and other values half.
     */
    private void adjustDialogTwoLayout(Configuration config) {
        if ((dialogTwoRootLayout != null) && (getActivity() != null)) {
            int dialogWidth;
            if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getMaxWidth() > 0)) {
                dialogWidth = CJPayApi.getInstance().getMaxWidth();
            } else if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) {
                dialogWidth = CJPayUtils.getScreenWidth(getActivity());
            } else {
                dialogWidth = CJPayUtils.getWindowHeight(getActivity());
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogTwoRootLayout.getLayoutParams();

            if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getDisplayMode() == 0)) {
                applyHalfDialogLayout(dialogWidth, layoutParams);
            } else if ((CJPayApi.getInstance() != null) && ((CJPayApi.getInstance().getDisplayMode() == 1) || (CJPayApi.getInstance().getDisplayMode() == -1))) {
                if (config == null) {
                    if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) { // 半屏
                        applyHalfDialogLayout(dialogWidth, layoutParams);
                    } else { // 全屏
                        applyFullDialogLayout(dialogWidth, layoutParams);
                    }
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) { // 半屏
                    applyHalfDialogLayout(dialogWidth, layoutParams);
                } else { // 全屏
                    applyFullDialogLayout(dialogWidth, layoutParams);
                }
            } else if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getDisplayMode() == 3)) {
                if (config == null) {
                    if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) { // 半屏
                        applyHalfDialogLayout(dialogWidth, layoutParams);
                    } else { // 全屏
                        applyFullDialogLayout(dialogWidth, layoutParams);
                    }
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) { // 半屏
                    applyHalfDialogLayout(dialogWidth, layoutParams);
                } else { // 全屏
                    applyFullDialogLayout(dialogWidth, layoutParams);
                }
            } else if (OrientationManager.getInstance() != null) {
                if ((OrientationManager.getInstance().getCurrentOrientation() != 1) && (OrientationManager.getInstance().getCurrentOrientation() != 9)) {
                    if ((OrientationManager.getInstance().getCurrentOrientation() != 0) && (OrientationManager.getInstance().getCurrentOrientation() != 8)) {
                        applyHalfDialogLayout(dialogWidth, layoutParams); // 默认竖屏
                    } else { // 横屏
                        applyFullDialogLayout(dialogWidth, layoutParams);
                    }
                } else {
                    applyHalfDialogLayout(dialogWidth, layoutParams);
                }
            } else {
                applyHalfDialogLayout(dialogWidth, layoutParams); // 默认竖屏
            }
        }
    }

    /**
     * Fixed 329dp tall with a 96dp amount area and no margins. Tag 0 records the half layout for
     * setContentVisible.
     */
    private void applyHalfDialogLayout(int width, RelativeLayout.LayoutParams layoutParams) {
        layoutParams.width = width;
        layoutParams.height = CJPayUtils.dipToPx(getActivity(), 329);
        layoutParams.setMargins(0, 0, 0, 0);
        ((RelativeLayout.LayoutParams) dialogTwoRootLayout.findViewById(R.id.tt_cj_pay_total_value_layout).getLayoutParams()).height = CJPayUtils.dipToPx(getActivity(), 96);
        dialogTwoRootLayout.setTag(0);
        dialogTwoRootLayout.setBackgroundResource(R.drawable.tt_cj_pay_bg_checkout_counter_dialog_two_half_corner);
    }

    /**
     * The width argument doubles as the height budget, less the status bar unless the host is full
     * screen. With 8dp margins at right and bottom, a budget below 329dp + 16dp keeps the amount
     * area at 96dp; otherwise it gets what is left after 185dp and 48dp. At density 3, width 1080
     * and a 72px status bar give 1008px, below 987 + 48 = 1035, so height is 960px.
     */
    private void applyFullDialogLayout(int width, RelativeLayout.LayoutParams layoutParams) {
        int availableHeight;
        if ((CJPayApi.getInstance() != null) && CJPayApi.getInstance().isFullScreen()) {
            availableHeight = width;
        } else {
            availableHeight = width - StatusBarUtil.getStatusBarHeight(getActivity());
        }
        if (availableHeight < CJPayUtils.dipToPx(getActivity(), 329) + CJPayUtils.dipToPx(getActivity(), 8) + CJPayUtils.dipToPx(getActivity(), 8)) {
            layoutParams.width = width;
            layoutParams.height = availableHeight - CJPayUtils.dipToPx(getActivity(), 8) - CJPayUtils.dipToPx(getActivity(), 8);
            ((RelativeLayout.LayoutParams) dialogTwoRootLayout.findViewById(R.id.tt_cj_pay_total_value_layout).getLayoutParams()).height = CJPayUtils.dipToPx(getActivity(), 96);
        } else {
            layoutParams.width = width;
            layoutParams.height = availableHeight - CJPayUtils.dipToPx(getActivity(), 8) - CJPayUtils.dipToPx(getActivity(), 8);
            ((RelativeLayout.LayoutParams) dialogTwoRootLayout.findViewById(R.id.tt_cj_pay_total_value_layout).getLayoutParams()).height = layoutParams.height
                    - CJPayUtils.dipToPx(getActivity(), 185) - CJPayUtils.dipToPx(getActivity(), 48);
        }
        layoutParams.setMargins(0, 0, CJPayUtils.dipToPx(getActivity(), 8), CJPayUtils.dipToPx(getActivity(), 8));
        dialogTwoRootLayout.setTag(1);
        dialogTwoRootLayout.setBackgroundResource(R.drawable.tt_cj_pay_bg_checkout_counter_dialog_two);
    }

    /**
     * Does nothing unless the style 2 root exists. The dialog is 320dp tall with a product name
     * and 308dp without. screenSize is maxWidth or the shorter screen side. On API 21 and up the
     * navigation bar colour is set to 0. The mode choice mirrors adjustDialogTwoLayout: portrait
     * uses the fixed height, landscape may shrink it.
     */
    private void adjustDialogLayout(Configuration config) {
        if ((dialogRootLayout != null) && (getActivity() != null)) {
            float dialogHeight;
            if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.trade_info != null) && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.trade_info.trade_name)) {
                dialogHeight = 320;
            } else {
                dialogHeight = 308;
            }
            int screenSize;
            if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getMaxWidth() > 0)) {
                screenSize = CJPayApi.getInstance().getMaxWidth();
            } else if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) {
                screenSize = CJPayUtils.getScreenWidth(getActivity());
            } else {
                screenSize = CJPayUtils.getWindowHeight(getActivity());
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogRootLayout.getLayoutParams();
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().setNavigationBarColor(0);
            }

            if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getDisplayMode() == 0)) {
                applyDialogLayout(dialogHeight, layoutParams);
            } else if ((CJPayApi.getInstance() != null) && ((CJPayApi.getInstance().getDisplayMode() == 1) || (CJPayApi.getInstance().getDisplayMode() == -1))) {
                if (config == null) {
                    if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) {
                        applyDialogLayout(dialogHeight, layoutParams);
                    } else {
                        applyDialogLayoutWithHeight(screenSize, dialogHeight, layoutParams);
                    }
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    applyDialogLayout(dialogHeight, layoutParams);
                } else {
                    applyDialogLayoutWithHeight(screenSize, dialogHeight, layoutParams);
                }
            } else if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getDisplayMode() == 3)) {
                if (config == null) {
                    if (CJPayUtils.getScreenWidth(getActivity()) <= CJPayUtils.getWindowHeight(getActivity())) {
                        applyDialogLayout(dialogHeight, layoutParams);
                    } else {
                        applyDialogLayoutWithHeight(screenSize, dialogHeight, layoutParams);
                    }
                } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    applyDialogLayout(dialogHeight, layoutParams);
                } else {
                    applyDialogLayoutWithHeight(screenSize, dialogHeight, layoutParams);
                }
            } else if (OrientationManager.getInstance() != null) {
                if ((OrientationManager.getInstance().getCurrentOrientation() != 1) && (OrientationManager.getInstance().getCurrentOrientation() != 9)) {
                    if ((OrientationManager.getInstance().getCurrentOrientation() != 0) && (OrientationManager.getInstance().getCurrentOrientation() != 8)) {
                        applyDialogLayout(dialogHeight, layoutParams);
                    } else {
                        applyDialogLayoutWithHeight(screenSize, dialogHeight, layoutParams);
                    }
                } else {
                    applyDialogLayout(dialogHeight, layoutParams);
                }
            } else {
                applyDialogLayout(dialogHeight, layoutParams);
            }
        }
    }

    /**
     * Fixed 319dp wide and heightDp tall, with a 68dp bottom margin under the list.
     */
    private void applyDialogLayout(float heightDp, ViewGroup.LayoutParams layoutParams) {
        layoutParams.width = CJPayUtils.dipToPx(getActivity(), 319);
        layoutParams.height = CJPayUtils.dipToPx(getActivity(), heightDp);

        if (paymentListView != null) {
            ((RelativeLayout.LayoutParams) paymentListView.getLayoutParams()).setMargins(0, 0, 0, CJPayUtils.dipToPx(getActivity(), 68));
        }
    }

    /**
     * Shrinks the dialog when the short side cannot hold it plus a status bar height above and
     * below and 5dp each side. At density 3, screenSize 1080, a 72px bar and heightDp 320 (960px):
     * 1080 − 72 = 1008 is less than 960 + 72 + 30 = 1062. The height becomes 1080 − 144 − 30 =
     * 906px and the list margin 48dp.
     */
    private void applyDialogLayoutWithHeight(int screenSize, float heightDp, ViewGroup.LayoutParams layoutParams) {
        if (screenSize - StatusBarUtil.getStatusBarHeight(getActivity()) < CJPayUtils.dipToPx(getActivity(), heightDp)
                + StatusBarUtil.getStatusBarHeight(getActivity()) + CJPayUtils.dipToPx(getActivity(), 5) + CJPayUtils.dipToPx(getActivity(), 5)) {
            layoutParams.width = CJPayUtils.dipToPx(getActivity(), 319);
            layoutParams.height = screenSize - StatusBarUtil.getStatusBarHeight(getActivity()) * 2 - CJPayUtils.dipToPx(getActivity(), 5) * 2;

            if (paymentListView != null) {
                ((RelativeLayout.LayoutParams) paymentListView.getLayoutParams()).setMargins(0, 0, 0, CJPayUtils.dipToPx(getActivity(), 48));
            }
        } else {
            layoutParams.width = CJPayUtils.dipToPx(getActivity(), 319);
            layoutParams.height = CJPayUtils.dipToPx(getActivity(), heightDp);

            if (paymentListView != null) {
                ((RelativeLayout.LayoutParams) paymentListView.getLayoutParams()).setMargins(0, 0, 0, CJPayUtils.dipToPx(getActivity(), 68));
            }
        }
    }

    /**
     * Only display modes 1, -1 and 3 react to rotation. Both adjust methods are called, and each
     * returns early unless its own root view exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if ((CJPayApi.getInstance() != null) && ((CJPayApi.getInstance().getDisplayMode() == 1)
                || (CJPayApi.getInstance().getDisplayMode() == -1)
                || (CJPayApi.getInstance().getDisplayMode() == 3))) {
            adjustDialogLayout(newConfig);
            adjustDialogTwoLayout(newConfig);
        }
    }

    /**
     * Needs a non-null cashDeskResponse, which every caller checks first. Each checked discount
     * sets the deduction text and payable total, so a later checked one overwrites an earlier one,
     * and each with status "1" is counted. The button gets the label plus the amount and 元 unless
     * the fragment type is addcard; confirmText is updated either way.
     */
    private void updateDiscountUi() {
        if ((CJPayApi.cashDeskResponse.discount_info != null) && (CJPayApi.cashDeskResponse.discount_info.discounts != null)
                && (CJPayApi.cashDeskResponse.discount_info.discounts.size() > 0)) {
            int enableDiscountNum = 0;
            boolean discountChecked = false;
            for (TTCJPayDiscount discount : CJPayApi.cashDeskResponse.discount_info.discounts) {
                if (discount.isChecked) {
                    deductionValue.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_red));
                    deductionValue.setText(context.getResources().getString(R.string.tt_cj_pay_discount_reduce, CJPayUtils.formatMoney(discount.discount_amount)));
                    // For example, trade_amount 1000 with a checked discount of 200 shows
                    // formatMoney(800) as the total and formatMoney(1000) as the original price.
                    totalValue.setText(CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount - discount.discount_amount));
                    totalOriginalValueLayout.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) productNameView.getLayoutParams()).setMargins(0, 0, 0, 0);

                    totalOriginalValue.setText("¥" + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount));
                    if (TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc)) {
                        if (getActivity() != null) {
                            if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                                confirmButton.setText(getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount - discount.discount_amount) + "元");
                            }
                            confirmText = getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount - discount.discount_amount) + "元";
                        }
                    } else {
                        if (getActivity() != null) {
                            if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                                confirmButton.setText(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount - discount.discount_amount) + "元");
                            }
                            confirmText = CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount - discount.discount_amount) + "元";
                        }
                    }
                    discountChecked = true;
                }

                if ("1".equals(discount.status)) { // 可用
                    enableDiscountNum++;
                }
            }

            // The product name margins depend on the original-price line: 0 when it is shown, 6dp
            // top and 10dp bottom when it is hidden.
            if (!discountChecked) {
                if (enableDiscountNum > 0) {
                    deductionValue.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_black_34));
                    deductionValue.setText(context.getResources().getString(R.string.tt_cj_pay_discount_enable, String.valueOf(enableDiscountNum)));
                } else {
                    deductionValue.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_153));
                    deductionValue.setText(context.getResources().getString(R.string.tt_cj_pay_discount_unable));
                }

                totalValue.setText(CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount));
                totalOriginalValueLayout.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) productNameView.getLayoutParams()).setMargins(0, CJPayUtils.dipToPx(getActivity(), 6), 0, CJPayUtils.dipToPx(getActivity(), 10));
                if (TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc)) {
                    if (getActivity() != null) {
                        if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                            confirmButton.setText(getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元");
                        }
                        confirmText = getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元";
                    }
                } else {
                    if (getActivity() != null) {
                        if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                            confirmButton.setText(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元");
                        }
                        confirmText = CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元";
                    }
                }
            }
        } else {
            totalOriginalValueLayout.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) productNameView.getLayoutParams()).setMargins(0, CJPayUtils.dipToPx(getActivity(), 6), 0, CJPayUtils.dipToPx(getActivity(), 10));
            if (TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc)) {
                if (getActivity() != null) {
                    if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                        confirmButton.setText(getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元");
                    }
                    confirmText = getActivity().getResources().getString(R.string.tt_cj_pay_confirm) + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元";
                }
            } else {
                if (getActivity() != null) {
                    if (!"addcard".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentType())) {
                        confirmButton.setText(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元");
                    }
                    confirmText = CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元";
                }
            }
        }
    }

    /**
     * For example, channels wx, alipay, balance and quickpay count as 3, so show_channel_num 2
     * shows the footer and 3 does not.
     */
    private boolean shouldShowMoreFooter() {
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.paytype_info != null) {
            return !moreFooterDismissed && (CJPayApi.cashDeskResponse.paytype_info.show_channel_num < countAvailablePaymentMethods());
        } else {
            return false;
        }
    }

    /**
     * Balance and quickpay together count once; every other channel entry counts once each,
     * repeats included. The add-card entry is not counted.
     */
    private int countAvailablePaymentMethods() {
        int count = 0;
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.paytype_info != null) && (CJPayApi.cashDeskResponse.paytype_info.pay_channels != null)
                && (CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() > 0)) {
            boolean countedMasked = false;
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                String method = CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if ("balance".equals(method) || "quickpay".equals(method)) {
                    if (!countedMasked) {
                        count++;
                        countedMasked = true;
                    }
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reports the activity's payment type through tp.cashdesk.update_paytype_rank after a launch
     * from cached parameters. It uses getRequestUrl(false), unlike the trade-confirm calls, and
     * expects merchant_info and user_info to be present.
     */
    private void updateRankPaytype() {
        if ((CJPayApi.cashDeskResponse != null) && (getActivity() != null)) {
            JsonCallback callback = new JsonCallback() {
                @Override
                public void onJsonBody(ApiRequestSpec call, JSONObject json) {
                    handleRankResponse(call, json);
                }
            };

            RankUpdateParams params = new RankUpdateParams();
            params.merchantId = CJPayApi.cashDeskResponse.merchant_info.merchant_id;
            params.appId = CJPayApi.cashDeskResponse.merchant_info.app_id;
            params.commonParams = CJPayDialogUtils.getClientInfo(getActivity(), false);
            params.version = "1.0";
            params.processInfo = CJPayApi.cashDeskResponse.process_info;
            params.payType = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType();
            params.extraParams = CJPayApi.cashDeskResponse.user_info.extraParams;

            String mRequestTag = CJPayDialogUtils.getRequestUrl(false);
            rankUpdateRequest = RequestFactory.newRequestBuilder()
                    .setCallback(callback)
                    .setSync(false)
                    .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.update_paytype_rank", params.toJson(), null))
                    .setUrl(mRequestTag)
                    .setHeaders(CJPayDialogUtils.buildRequestHeaders(mRequestTag,"tp.cashdesk.update_paytype_rank"))
                    .build();
            rankUpdateRequest.execute(false);
        }
    }

    /**
     * Only a CD0000 reply saves the type as the pre-selected payment, the same preference key the
     * trade-confirm success path writes. Failures are ignored.
     */
    private void handleRankResponse(ApiRequestSpec call, JSONObject resp) {
        if (getActivity() == null) {
            return;
        }

        if (!resp.has("error_code") && resp.has("response")) {
            JSONObject response = resp.optJSONObject("response");
            if ((response != null) && "CD0000".equals(response.optString("code"))) {
                if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                    SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_pre_selected_payment",
                            ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType(), CJPayApi.getInstance().getContext());
                }
            }
        }
    }

    /**
     * Returns the first discount marked isChecked, or null when there is none or no discount list.
     */
    private TTCJPayDiscount getCheckedDiscount() {
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.discount_info != null) && (CJPayApi.cashDeskResponse.discount_info.discounts != null)
                && (CJPayApi.cashDeskResponse.discount_info.discounts.size() > 0)) {
            for (TTCJPayDiscount discount : CJPayApi.cashDeskResponse.discount_info.discounts) {
                if (discount.isChecked) {
                    return discount;
                }
            }
        }

        return null;
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive. Any message, whatever its
     * what value, dismisses the panel with animation, shows the wait indicator and clears the
     * cached channel data for the activity's payment type.
     */
    private static class RefreshHandler extends Handler {
        WeakReference<BaseFragment> backRef;

        public RefreshHandler(BaseFragment fragment) {
            backRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BaseFragment payPage = backRef.get();
            if ((payPage != null) && (payPage instanceof PaymentConfirmFragment)) {
                ((PaymentConfirmFragment) payPage).dismissPanel(true, true);
                if ((payPage.getActivity() != null) && (payPage.getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                    ((PaymentConfirmFragment) payPage).clearPreselectedPayment(((TTCJPayCheckoutCounterActivity) payPage.getActivity()).getPaymentType());
                }
            }
        }

    }

    // 倒计时刷新
    private static class CountdownHandler extends Handler {
        /**
         * Weak reference so a pending tick cannot keep a destroyed fragment alive; messages for a
         * collected fragment are dropped.
         */
        WeakReference<BaseFragment> backRef;

        /**
         * what codes sent by the countdown thread. UPDATE_TIME carries the seconds left in arg1.
         */
        public static final int UPDATE_FINISHED = 17;
        public static final int UPDATE_TIME = 0;

        public CountdownHandler(BaseFragment fragment) {
            backRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BaseFragment payPage = backRef.get();
            if ((payPage != null) && (payPage instanceof PaymentConfirmFragment)) {
                switch (msg.what) {
                    case UPDATE_TIME:
                        // For example, arg1 65 formats 65000 ms as 01:05. It goes into
                        // leftTimeView for style 1 and into middleTitle otherwise.
                        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                            if (((PaymentConfirmFragment) payPage).leftTimeView != null) {
                                ((PaymentConfirmFragment) payPage).leftTimeView.setText(formatRemainingTime(((PaymentConfirmFragment) payPage).context, msg.arg1 * 1000));
                            }
                        } else {
                            ((PaymentConfirmFragment) payPage).middleTitle.setText(formatRemainingTime(((PaymentConfirmFragment) payPage).context, msg.arg1 * 1000));
                        }

                        break;
                    // The finish message leaves arg1 at 0, so the label reads 00:00. State is
                    // zeroed so onStart will not resume, then the button is disabled and the
                    // expiry dialog shown.
                    case UPDATE_FINISHED:
                        ((PaymentConfirmFragment) payPage).countdownRunning.set(false);
                        ((PaymentConfirmFragment) payPage).stopTimeMillis = 0;
                        ((PaymentConfirmFragment) payPage).remainingSeconds = 0;
                        ((PaymentConfirmFragment) payPage).countdownSeconds = 0;
                        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1)) {
                            if (((PaymentConfirmFragment) payPage).leftTimeView != null) {
                                ((PaymentConfirmFragment) payPage).leftTimeView.setText(formatRemainingTime(((PaymentConfirmFragment) payPage).context, msg.arg1 * 1000));
                            }
                        } else {
                            ((PaymentConfirmFragment) payPage).middleTitle.setText(formatRemainingTime(((PaymentConfirmFragment) payPage).context, msg.arg1 * 1000));
                        }
                        CJPayUtils.updateButtonState(((PaymentConfirmFragment) payPage).confirmButton, false, true);
                        ((PaymentConfirmFragment) payPage).showCountdownFinishDialog();
                        break;
                }
            }
        }
    }

    /**
     * Re-runs onConfirmClick only in simple mode, and only while the loading overlay that
     * onConfirmClick shows for disabled payment is still visible. The overlay is hidden first.
     */
    public void retryPendingConfirm() {
        if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().isSimpleMode())) {
            if ((loadingOuterLayout != null) && (loadingOuterLayout.getVisibility() == View.VISIBLE)) {
                if (loadingOuterLayout != null) {
                    loadingOuterLayout.setVisibility(View.GONE);
                }

                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                onConfirmClick();
            }
        }
    }

    /**
     * method_list joins the channels in order with commas: wx and alipay give wx,alipay. It
     * expects paytype_info and pay_channels to be present whenever the response is.
     */
    private void reportPaymentMethodsShown() {
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(getActivity());
        if (CJPayApi.cashDeskResponse != null) {
            String paymentMethods = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                paymentMethods += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    paymentMethods += ",";
                }
            }

            params.put("method_list", paymentMethods);
        }

        if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getObserver() != null)) {
            // Handed to the host observer only when one is registered.
            CJPayApi.getInstance().getObserver().a("wallet_cashier_imp", params);
        }
    }

    private void reportConfirmClick() {
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(getActivity());
        if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getObserver() != null)) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_confirm_click", params);
        }
    }

    /**
     * Builds the same method_list as the impression event.
     */
    private void reportMoreClick() {
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(getActivity());
        if (CJPayApi.cashDeskResponse != null) {
            String paymentMethods = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                paymentMethods += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    paymentMethods += ",";
                }
            }

            params.put("method_list", paymentMethods);
        }

        if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getObserver() != null)) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_more_click", params);
        }
    }

    private void reportAddCardClick() {
        Map<String, String> params = CJPayDialogUtils.getCommonLogParams(getActivity());
        if (CJPayApi.cashDeskResponse != null) {
            String paymentMethods = "";
            for (int i = 0; i < CJPayApi.cashDeskResponse.paytype_info.pay_channels.size(); i++) {
                paymentMethods += CJPayApi.cashDeskResponse.paytype_info.pay_channels.get(i);
                if (i != CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() - 1) {
                    paymentMethods += ",";
                }
            }

            params.put("method_list", paymentMethods);
        }
        // Adds a from parameter naming the page the click came from.
        params.put("from", "收银台一级页");

        if ((CJPayApi.getInstance() != null) && (CJPayApi.getInstance().getObserver() != null)) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_add_newcard_click", params);
        }
    }

    /**
     * Called each time the panel is shown. Re-sizing both dialog layouts has no effect for styles
     * without that root view.
     */
    public void notifyActivityRefresh() {
        if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).adjustWindow();
            adjustDialogLayout(null);
            adjustDialogTwoLayout(null);
        }
    }

    /**
     * Created on the first expiry and reused by later calls, so show is called on the same
     * instance each time.
     */
    private void showCountdownFinishDialog() {
        if (getActivity() == null) {
            return;
        }

        if (countdownFinishDialog == null) {
            countdownFinishDialog = CJPayDialogUtils.createDialog(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_time_countdown_finish_dialog_title),
                    "", "", "", getActivity().getResources().getString(R.string.tt_cj_pay_i_know),
                    null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (countdownFinishDialog != null) {
                                countdownFinishDialog.dismiss();
                            }

                            // Tapping the single button closes the dialog and leaves the checkout
                            // through the activity's back handling.
                            if ((getActivity() != null) && (getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).onBackPressed();
                            }
                        }
                    }, 270, 107, getResources().getColor(R.color.tt_cj_pay_color_blue), false,
                    getResources().getColor(R.color.tt_cj_pay_color_blue), false,
                    getResources().getColor(R.color.tt_cj_pay_color_blue), false, R.style.TT_CJ_Pay_Dialog_With_Layer);
        }

        countdownFinishDialog.show();
    }

    // 全屏样式下在单独的文字位置显示倒计时
    private void updateRemainingTimeView() {
        // Only style 1 binds leftTimeView, so other styles return here. The label shows only when
        // whether_show_left_time is set, with a left margin that centres the text: a 1080px screen
        // and a 180px text give (1080 − 180) / 2 = 450px.
        if (leftTimeView == null) {
            return;
        }

        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && CJPayApi.cashDeskResponse.cashdesk_show_conf.whether_show_left_time) {
            float stringWidth = leftTimeView.getPaint().measureText(formatRemainingTime(context, countdownSeconds * 1000));
            int marginLeft = (int) (CJPayUtils.getScreenWidth(context) - stringWidth) / 2;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftTimeView.getLayoutParams();
            layoutParams.setMargins(marginLeft, CJPayUtils.dipToPx(context, 10), 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            leftTimeView.setText(formatRemainingTime(context, countdownSeconds * 1000));
            leftTimeView.setVisibility(View.VISIBLE);
        } else {
            leftTimeView.setVisibility(View.GONE);
        }
    }

    // 在标题位置显示倒计时
    private void updateTimerTextVariant() {
        // whether_show_left_time selects between a countdown in the title and the normal title.
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && CJPayApi.cashDeskResponse.cashdesk_show_conf.whether_show_left_time) {
            applyCenteredTimerText();
        } else {
            resetTitleText();
        }
    }

    /**
     * Turns the title into a 14sp grey countdown, left-aligned with a margin that centres the text
     * in its container: 319dp for the dialog, the shorter screen side for style 3, the screen
     * width otherwise. The text is measured after the size change, so the margin matches the new
     * font.
     */
    private void applyCenteredTimerText() {
        if (middleTitle == null) {
            return;
        }

        middleTitle.setTextColor(getActivity().getResources().getColor(R.color.tt_cj_pay_color_gray_153));
        middleTitle.setTextSize(14);
        float stringWidth = middleTitle.getPaint().measureText(formatRemainingTime(context, countdownSeconds * 1000));
        int marginLeft = 0;
        if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 2)) {
            marginLeft = (int) (CJPayUtils.dipToPx(context, 319) - stringWidth) / 2;
        } else if ((CJPayApi.cashDeskResponse != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf != null) && (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 3)) {
            marginLeft = (int) ((CJPayUtils.getScreenWidth(context) <= CJPayUtils.getScreenHeight(context) ? CJPayUtils.getScreenWidth(context) : CJPayUtils.getScreenHeight(context)) - stringWidth) / 2;
        } else {
            marginLeft = (int) (CJPayUtils.getScreenWidth(context) - stringWidth) / 2;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) middleTitle.getLayoutParams();
        layoutParams.setMargins(marginLeft, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        middleTitle.setText(formatRemainingTime(context, countdownSeconds * 1000));
    }

    /**
     * Undoes applyCenteredTimerText: zero margins, centre gravity, 17sp dark text, and the host's
     * paying title or else the default confirm string.
     */
    private void resetTitleText() {
        if (middleTitle == null) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) middleTitle.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        middleTitle.setTextColor(getActivity().getResources().getColor(R.color.tt_cj_pay_color_black_34));
        middleTitle.setTextSize(17);
        if ((CJPayApi.getInstance() != null) && !TextUtils.isEmpty(CJPayApi.getInstance().getPayingTitle())) {
            middleTitle.setText(CJPayApi.getInstance().getPayingTitle());
        } else if (getActivity() != null) {
            middleTitle.setText(getActivity().getResources().getString(R.string.tt_cj_pay_payment_confirm));
        }
    }
}
