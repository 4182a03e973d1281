/*
 * Runs the checkout's password check page: it picks a layout from the cash desk show style,
 * collects digits from a custom keyboard into a password box, and sends the encrypted password as
 * a trade confirm request. The response code then leads to a third-party wallet launch, another
 * checkout page, an inline or toast error, or closing the checkout. State is shared both ways with
 * TTCJPayCheckoutCounterActivity (payment type, token, back flags) and read from the static
 * CJPayApi.cashDeskResponse. When the first quick pay card carries user agreements, its checkbox
 * must be ticked before any password is sent.
 */
package com.android.ttcjpaysdk.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.network.ApiRequestSpec;
import com.android.ttcjpaysdk.network.HttpManager;
import com.android.ttcjpaysdk.network.JsonCallback;
import com.android.ttcjpaysdk.network.RequestFactory;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.android.ttcjpaysdk.ttcjpaydata.ChannelInfo;
import com.android.ttcjpaysdk.ttcjpaydata.PwdVerifyResult;
import com.android.ttcjpaysdk.ttcjpaydata.RequestParams;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayVerifyParams;
import com.android.ttcjpaysdk.ttcjpaythirdpartypayment.TTCJPayThirdPartyPayment;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayAutoAlignmentTextView;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayPwdEditText;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayPwdKeyboardView;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;
import com.android.ttcjpaysdk.util2.SharedPrefsUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Lifecycle hooks from BaseFragment (initViews, bindListeners, onLazyLoad) build and wire the
 * views. onTextInput from the password box is the entry point for submitting, and
 * handleTradeResponse is where every request outcome ends up.
 */
public class PasswordFragment extends BaseFragment implements TTCJPayPwdEditText.OnTextInputListener {

    /**
     * 密码输入框所在页面的根布局
     */
    private RelativeLayout passwordRootView;

    /**
     * 返回按钮
     */
    private ImageView backView;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 忘记密码
     */
    private TextView forgetPasswordView;

    /**
     * 错误提示信息
     */
    private TTCJPayAutoAlignmentTextView errorTipView;

    /**
     * 密码输入框
     */
    private TTCJPayPwdEditText pwdEditText;

    /**
     * 键盘
     */
    private TTCJPayPwdKeyboardView keyboardView;

    /**
     * 确认请求返回的数据
     */
    private PwdVerifyResult confirmData;

    /**
     * 密码输入框输入的数据
     */
    private String pwdInput;
    /**
     * Holds the latest confirm request so onDestroyView can cancel it by tag; each new submit
     * overwrites it.
     */
    private ApiRequestSpec tradeRequest;

    /**
     * Set once views are looked up in initViews; nothing in this class reads it back.
     */
    private boolean viewInited;

    /**
     * 加载框的外层布局
     */
    private FrameLayout loadingOuterLayout;

    /**
     * 加载框
     */
    private LinearLayout loadingLayout;

    /**
     * gif加载框
     */
    private FrameLayout gifLoadingLayout;

    /**
     * 加载框的状态  true表示加载中
     */
    private volatile boolean loading = false;

    /**
     * Created only for the wx and alipay payment types, so it stays null for other types and every
     * use checks for null.
     */
    private RefreshHandler refreshHandler;

    /**
     * 当前展示次数
     */
    private int impCount = 1;

    /**
     * 当前页面输入的次数
     */
    private int pageInputCount = 0;

    //============  协议 相关  ===============
    /**
     * 协议布局
     */
    private LinearLayout agreementLayout;

    /**
     * 选框布局
     */
    private FrameLayout checkboxLayout;

    /**
     * 选框
     */
    private ImageView checkbox;

    /**
     * 协议
     */
    private TextView checkboxNotice;

    /**
     * 选框旁的提示文字
     */
    private TextView checkboxTip;

    /**
     * Holds the fragment weakly so a pending message does not keep a destroyed fragment alive;
     * onDestroyView also drops queued messages.
     */
    private class RefreshHandler extends Handler {
        WeakReference<BaseFragment> fragmentRef;

        public RefreshHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Any message delivered here, whatever its what value, re-shows the password page with
         * animation and confirmation, which also puts wx or alipay back into their pending state.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            // A cleared reference (fragment collected) makes the message a no-op.
            if (fragment != null && fragment instanceof PasswordFragment) {
                ((PasswordFragment) fragment).showPasswordPage(true, true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Only show_style 1 maps to the full-screen layout; styles 0, 2, 3, any other value and a
        // missing config all fall back to the standard layout.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null) {
            switch (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style) {
                case 0:
                    return R.layout.tt_cj_pay_fragment_payment_password_layout;
                case 1:
                    return R.layout.tt_cj_pay_fragment_payment_full_screen_password_layout;
                case 2:
                    return R.layout.tt_cj_pay_fragment_payment_password_layout;
                case 3:
                    return R.layout.tt_cj_pay_fragment_payment_password_layout;
                default:
                    break;
            }
        }
        return R.layout.tt_cj_pay_fragment_payment_password_layout;
    }
    /**
     * Looked up only in full-screen mode (show_style 1), where it is hidden; otherwise it stays
     * null.
     */
    private View bottomDivider;

    @Override
    protected void initViews(View contentView) {
        viewInited = true;
        passwordRootView = (RelativeLayout) contentView.findViewById(R.id.tt_cj_pay_password_root_view);
        // The page starts hidden, and setContentVisible reveals it with or without animation.
        passwordRootView.setVisibility(View.GONE);

        backView = (ImageView) contentView.findViewById(R.id.tt_cj_pay_back_view);
        // A close icon when this is the only fragment in the activity, otherwise a back arrow;
        // either way a click goes to the activity's onBackPressed.
        if (((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentCount() == 1) {
            backView.setImageResource(R.drawable.tt_cj_pay_icon_titlebar_left_close);
        } else {
            backView.setImageResource(R.drawable.tt_cj_pay_icon_titlebar_left_arrow);
        }

        titleView = (TextView) contentView.findViewById(R.id.tt_cj_pay_middle_title);
        titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_input_pwd));

        forgetPasswordView = (TextView) contentView.findViewById(R.id.tt_cj_pay_forget_password_view);

        errorTipView = (TTCJPayAutoAlignmentTextView) contentView.findViewById(R.id.tt_cj_pay_passport_input_error_tip);
        // Screen width minus 30dp, e.g. a 1080px screen at density 3 gives 1080 - 90 = 990px of
        // room for the tip text.
        float maxWidth = (float) CJPayUtils.getScreenWidth(getActivity()) - (float) CJPayUtils.dipToPx(getActivity(), 30f);
        errorTipView.setMaxWidth((int) maxWidth);
        errorTipView.setVisibility(View.GONE);

        // Static, so the theme colour set by PaymentConfirmFragment applies to every password box
        // created afterwards.
        TTCJPayPwdEditText.themeColor = PaymentConfirmFragment.themeColor;
        pwdEditText = (TTCJPayPwdEditText) contentView.findViewById(R.id.tt_cj_pay_pwd_view);
        keyboardView = (TTCJPayPwdKeyboardView) contentView.findViewById(R.id.tt_cj_pay_keyboard_view);

        loadingOuterLayout = (FrameLayout) contentView.findViewById(R.id.tt_cj_pay_loading_outer_layout);
        loadingLayout = (LinearLayout) contentView.findViewById(R.id.tt_cj_pay_loading_layout);
        gifLoadingLayout = (FrameLayout) contentView.findViewById(R.id.tt_cj_pay_gif_loading_layout);
        // The overlay stays hidden until requestTradeConfirm shows it, and showErrorTip or a
        // third-party launch hides it again.
        loadingOuterLayout.setVisibility(View.GONE);

        // A custom GIF resource id above 0 replaces the default spinner with a 58dp square
        // GifImageView added to the gif container.
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getLoadingGifResId() > 0) { // Gif loading
            loadingLayout.setVisibility(View.GONE);
            GifImageView gifImageView = new GifImageView(getActivity());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CJPayUtils.dipToPx(getActivity(), 58),
                    CJPayUtils.dipToPx(getActivity(), 58));
            gifImageView.setImageResource(CJPayApi.getInstance().getLoadingGifResId());
            gifImageView.setLayoutParams(params);
            gifLoadingLayout.addView(gifImageView);
            gifLoadingLayout.setVisibility(View.VISIBLE);
        } else { // 默认的 loading
            gifLoadingLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // The refresh handler exists only for wx and alipay, the two types that leave this page
        // for an external payment and later return to it.
        if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())
                || "alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
            refreshHandler = new RefreshHandler(this);
        }

        // 全屏模式下隐藏分割线
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null
                && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            bottomDivider = passwordRootView.findViewById(R.id.tt_cj_pay_bottom_divider_line);
            bottomDivider.setVisibility(View.GONE);
        }

        // 协议相关
        if (CJPayApi.cashDeskResponse != null
                && CJPayApi.cashDeskResponse.cashdesk_show_conf != null
                && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 0
                && CJPayApi.cashDeskResponse.paytype_info != null
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement != null
                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() > 0) {

            RelativeLayout.LayoutParams forgetPwdParams = (RelativeLayout.LayoutParams) forgetPasswordView.getLayoutParams();
            forgetPwdParams.setMargins(0, 0, CJPayUtils.dipToPx(getActivity(), 20), 0);
            agreementLayout = (LinearLayout) contentView.findViewById(R.id.tt_cj_pay_agreement);
            agreementLayout.setVisibility(View.VISIBLE);

            checkboxLayout = (FrameLayout) contentView.findViewById(R.id.tt_cj_pay_pay_checkbox_layout);
            checkbox = (ImageView) contentView.findViewById(R.id.tt_cj_pay_checkbox);
            checkboxTip = (TextView) contentView.findViewById(R.id.tt_cj_pay_checkbox_tip);
            // The tag holds the checked state: 0 for unchecked (normal drawable), 1 for checked
            // (pressed drawable). onTextInput and refreshTitleAndState read and write it the same
            // way.
            checkbox.setTag(0);
            checkboxNotice = (TextView) contentView.findViewById(R.id.tt_cj_pay_checkbox_notice);
            checkboxNotice.setSingleLine();
            checkboxNotice.setEllipsize(TextUtils.TruncateAt.END);
            // The notice is capped at screen width minus 167dp on a single ellipsized line,
            // leaving space for the checkbox, tip and forgot password link on the same row.
            checkboxNotice.setMaxWidth(CJPayUtils.getScreenWidth(getActivity()) - CJPayUtils.dipToPx(getActivity(), 167));
            // The card's title replaces the layout text only when there is exactly one agreement
            // with a non-empty title; with several agreements the layout's own text stays.
            if (CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() == 1
                    && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.get(0).title)) {
                checkboxNotice.setText(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.get(0).title);
            }
        } else {
            RelativeLayout.LayoutParams forgetPwdParams = (RelativeLayout.LayoutParams) forgetPasswordView.getLayoutParams();
            // Right margin is half of (screen width minus measured link text width), e.g. (1080 -
            // 200) / 2 = 440px for a 1080px screen and 200px text.
            forgetPwdParams.setMargins(0, 0, (int) (CJPayUtils.getScreenWidth(getActivity())
                - forgetPasswordView.getPaint().measureText(getActivity().getResources().getString(R.string.tt_cj_pay_forget_password))) / 2, 0);
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onLazyLoad() {
        refreshTitleAndState();

        // onLazyLoad animates only when animation is enabled. onHiddenChanged never animates.
        setContentVisible(CJPayApi.getInstance().isAnimationEnabled(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        refreshTitleAndState();
        setContentVisible(false, true);
    }

    @Override
    protected void bindListeners(View contentView) {
        forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens without a find_pwd_url, but the click is still reported. The URL
                // appends merchant_id, app_id and service=21 as query parameters.
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.find_pwd_url)) {
                    // Greyed out until onResume re-enables it, so a second tap cannot open the H5
                    // page twice while it starts.
                    setForgetPwdEnabled(false);
                    String forgetPasswordUrl = CJPayApi.cashDeskResponse.user_info.find_pwd_url + "?merchant_id=" + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id=" + CJPayApi.cashDeskResponse.merchant_info.app_id + "&service=21";
                    Intent intent = TTCJPayH5Activity.createIntent(getActivity(), forgetPasswordUrl, "", true, "0", "#ffffff");
                    getActivity().startActivity(intent);
                    CJPayDialogUtils.overrideActivityTransition(getActivity());
                }
                reportClick("忘记密码");
            }
        });

        pwdEditText.setOnTextInputListener(this);

        // The keyboard writes into pwdEditText and mirrors the text into pwdInput, which
        // refreshTitleAndState later resubmits after the agreement step.
        keyboardView.setOnKeyListener(new TTCJPayPwdKeyboardView.KeyboardListener() {
            @Override
            public void onInput(String buttonValue) {
                pwdEditText.append(buttonValue);
                pwdInput = pwdEditText.getText().toString();
                reportClick("输入密码");
            }

            @Override
            public void onDelete() {
                String inputStr = pwdEditText.getText().toString();
                int len = inputStr.length();
                // Delete on an empty box changes nothing but is still reported as a click.
                if (len > 0) {
                    pwdEditText.setText(inputStr.substring(0, len - 1));
                    pwdInput = inputStr.substring(0, len - 1);
                }
                reportClick("取消密码");
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // 协议选框
        if (checkboxLayout != null) {
            checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((int) checkbox.getTag() == 1) {
                        checkbox.setTag(0);
                        checkbox.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_normal);
                    } else {
                        checkbox.setTag(1);
                        checkbox.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_pressed);
                    }
                }
            });
        }

        // Tapping the tip text behaves exactly like tapping the checkbox.
        if (checkboxTip != null) {
            checkboxTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkboxLayout != null) {
                        checkboxLayout.performClick();
                    }
                }
            });
        }

        // 协议详情信息界面
        if (checkboxNotice != null) {
            // With exactly one agreement on the first card it opens page 7, otherwise page 6. The
            // same handler runs when onTextInput finds the box unchecked.
            checkboxNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                        if (CJPayApi.cashDeskResponse != null
                                && CJPayApi.cashDeskResponse.paytype_info != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() == 1) { // 单独展示协议详情信息
                            ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 7, true);
                        } else { // 展示协议选择列表
                            ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 6, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * 展示密码输入的界面
     */
    @Override
    public void setContentVisible(final boolean isAnimate, final boolean needConfirm) {
        // Visibility changes only while attached to an activity, but the impression report below
        // runs regardless when needConfirm is true.
        if (getActivity() != null) {
            if (isAnimate) {
                // Posted so the animation starts after the root view is laid out. needConfirm
                // picks both show or hide and which animation resource CJPayDialogUtils returns.
                passwordRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.animateView(passwordRootView, needConfirm,
                                getActivity(), CJPayDialogUtils.getAnimationRes(needConfirm, getActivity()));
                    }
                });
            } else {
                if (needConfirm) {
                    passwordRootView.setVisibility(View.VISIBLE);
                } else {
                    passwordRootView.setVisibility(View.GONE);
                }
            }
        }

        // Only showing the page reports an impression, using the current impCount without changing
        // it.
        if (needConfirm) {
            reportImpression(impCount);
        }
    }

    @Override
    public void onTextInput(final String text) {
        // 优先判断协议选框
        if (checkbox != null && (int) checkbox.getTag() == 0) {
            if (checkboxNotice != null) {
                // 主动触发协议详情的点击事件显示协议列表或指定协议的详细信息
                checkboxNotice.performClick();
            }
            return;
        }

        // The request runs 30 ms later on the main looper, while the input counter and report
        // below happen at once. getActivity() is read inside the runnable, at the time it runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 请求确认支付
                requestTradeConfirm(text, ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType());
            }
        }, 30);

        pageInputCount++;
        reportPageInput(pageInputCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        setForgetPwdEnabled(true);
    }

    /**
     * 请求确认支付
     *
     * @param password    密码
     * @param paymentType 支付类型
     */
    public void requestTradeConfirm(final String password, final String paymentType) {
        // Without cash desk data or an activity no request is built, and the loading overlay is
        // not shown.
        if (CJPayApi.cashDeskResponse == null || getActivity() == null) {
            return;
        }

        final RequestParams map = CJPayDialogUtils.createRequestParams(getActivity());
        if (map == null) {
            return;
        }

        // An empty encryption result clears the box and shows the network exception toast instead
        // of sending anything. The toast's style is -1 only when cashDeskResponse is null, and
        // that case has already returned above.
        final String encPwd = CJPayDialogUtils.encryptPassword(password);
        if (TextUtils.isEmpty(encPwd)) {
            clearPwdInput();
            if (context != null) {
                CJPayUtils.showToast(context, context.getResources().getString(R.string.tt_cj_pay_network_exception), CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
            }
            return;
        }

        // Marks the request as a password check: pwdType 2, verify version 1, types 2 and 1, and
        // one field named pwd.
        map.pwd = encPwd;
        map.pwdType = "2";
        map.verifyParams = new TTCJPayVerifyParams();
        map.verifyParams.version = 1;
        map.verifyParams.type1 = 2;
        map.verifyParams.type2 = 1;
        map.verifyParams.fields.add("pwd");

        JsonCallback callback = new JsonCallback() {
            @Override
            public void onJsonBody(ApiRequestSpec request, JSONObject response) {
                handleTradeResponse(request, response, password, paymentType);
            }
        };

        String url = CJPayDialogUtils.getRequestUrl(true);

        // The method name tp.cashdesk.trade_confirm goes both into the signed parameters and into
        // the headers built for the same URL. setSync(false) makes the call asynchronous, and its
        // result arrives in handleTradeResponse.
        tradeRequest = RequestFactory.newRequestBuilder().
                setCallback(callback).
                setSync(false).
                setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_confirm", map.toJson(), null)).
                setUrl(url).
                setHeaders(CJPayDialogUtils.buildRequestHeaders(url, "tp.cashdesk.trade_confirm"))
                .build();
        tradeRequest.execute(false);

        // Loading is turned on after the request is started. It is turned off at the end of
        // handleTradeResponse, whatever the outcome, and earlier in the switch payment branches.
        setLoading(true);

        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.VISIBLE);
        }
        // A paying title configured on the SDK instance wins; otherwise the default payment string
        // is used. showErrorTip and refreshTitleAndState later restore the input title.
        if (CJPayApi.getInstance() != null && !TextUtils.isEmpty(CJPayApi.getInstance().getPayingTitle())) {
            titleView.setText(CJPayApi.getInstance().getPayingTitle());
        } else {
            if (getActivity() != null) {
                titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_payment));
            }
        }
    }

    /**
     * The JSON has three shapes: error_code (network error toast), a response object (parsed and
     * dispatched by code), or neither (data empty toast). Each UI change is posted with
     * runOnUiThread, and setLoading(false) runs on the calling thread right after posting.
     */
    private void handleTradeResponse(ApiRequestSpec request, JSONObject response, final String password,
                                     final String paymentType) {
        if (getActivity() == null) {
            return;
        }
        // 确认请求返回错误
        if (response.has("error_code")) {
            // For failures the counter moves first, so the impression carries the new count and
            // the result the old one. E.g. first attempt: impCount goes 1 to 2, impression 2,
            // result "0" for 1.
            impCount++;
            reportImpression(impCount);
            reportResult("0", impCount - 1);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorTip(true, getActivity().getResources().
                                getString(R.string.tt_cj_pay_network_error), true);
                    }
                });
            }
        } else if (response.has("response")) {
            // An empty or non-object response value falls to the data empty toast branch below.
            final JSONObject responseObj = response.optJSONObject("response");
            if (responseObj != null) {
                // 解析密码校验结果
                confirmData = CashDeskParser.parsePasswordVerify(responseObj);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 确认返回的code码是交易成功or密码校验通过
                        if ("CD0000".equals(confirmData.code)) {
                            // Success reports result "1" but no new impression, since the page is
                            // left or handed to another app.
                            impCount++;
                            reportResult("1", impCount - 1);

                            // 微信或支付宝，隐藏loading并拉起第三方支付
                            if ("wx".equals(paymentType) || "alipay".equals(paymentType)) {
                                if (loadingOuterLayout != null) {
                                    loadingOuterLayout.setVisibility(View.GONE);
                                }
                                if (backView != null) {
                                    backView.setVisibility(View.VISIBLE);
                                }
                                launchThirdPartyPay(confirmData.channel_info, paymentType);
                            } else if ("balance".equals(paymentType) || "quickpay".equals(paymentType)) {
                                // 余额支付
                                // 免密支付
                                ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 3, false);
                            } else {
                                // 其他支付方式
                                if (loadingOuterLayout != null) {
                                    loadingOuterLayout.setVisibility(View.GONE);
                                }
                                if (backView != null) {
                                    backView.setVisibility(View.VISIBLE);
                                }
                            }

                            // 隐藏错误提示
                            showErrorTip(false, "", false);

                            // 记录上一次选择的聚合支付方式
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                // Saves the activity's current payment type, as the pre-selected
                                // aggregate payment, in shared preferences through the SDK
                                // context.
                                SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_pre_selected_payment",
                                        ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType(),
                                        CJPayApi.getInstance().getContext());
                            }
                        } else if (confirmData.paymentMethodInfo != null && "1".equals(confirmData.paymentMethodInfo.autoSwitch)) {
                            // 切换支付方式
                            setLoading(false);
                            impCount++;
                            reportImpression(impCount);
                            reportResult("0", impCount - 1);
                            showErrorTip(true, "", false);
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(confirmData.paymentMethodInfo);
                            }
                        } else if ("MT1001".equals(confirmData.code)) {
                            // 密码错误
                            impCount++;
                            reportImpression(impCount);
                            reportResult("0", impCount - 1);
                            String text = "";
                            // With no retries left the text stays empty, so showErrorTip only
                            // clears the box and no tip appears.
                            if (confirmData.pwd_left_retry_time > 0) {
                                // English adds spaces around the count: with 2 retries the text is
                                // the error string, " 2 ", then the retry times string; other
                                // languages join them without spaces.
                                if (CJPayApi.getInstance() != null && "en".equals(CJPayApi.getInstance().getLanguage())) {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_input_error)
                                                + " " + confirmData.pwd_left_retry_time + " " + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry_times);
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_input_error)
                                                + confirmData.pwd_left_retry_time + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry_times);
                                    }
                                }
                            }
                            showErrorTip(true, text, false);
                        } else if ("MT1002".equals(confirmData.code)) {
                            // 异常锁卡
                            impCount++;
                            reportImpression(impCount);
                            reportResult("0", impCount - 1);
                            String text = "";
                            // The server's lock description takes priority over the lock seconds. If
                            // neither is set, no tip text is shown.
                            if (!TextUtils.isEmpty(confirmData.pwd_left_lock_time_desc)) {
                                if (CJPayApi.getInstance() != null && "en".equals(CJPayApi.getInstance().getLanguage())) {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_locked_and_wait)
                                                + " " + confirmData.pwd_left_lock_time_desc + " " + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry);
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_locked_and_wait)
                                                + confirmData.pwd_left_lock_time_desc + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry);
                                    }
                                }
                            } else if (confirmData.pwd_left_lock_time > 0) {
                                // Lock seconds are used only when the description is empty. In
                                // English the text reads error string, " 30 seconds ", retry
                                // string; otherwise the count is followed by 秒.
                                if (CJPayApi.getInstance() != null && "en".equals(CJPayApi.getInstance().getLanguage())) {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_locked_and_wait)
                                                + " " + confirmData.pwd_left_lock_time + " seconds " + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry);
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        text = getActivity().getResources().getString(R.string.tt_cj_pay_password_locked_and_wait)
                                                + confirmData.pwd_left_lock_time + "秒" + getActivity().getResources().getString(R.string.tt_cj_pay_password_retry);
                                    }
                                }
                            }
                            showErrorTip(true, text, false);
                        } else if ("CD0002".equals(confirmData.code)) {
                            // The verification code page reads the typed password from the
                            // activity's token and the pay flow number from its password.
                            ((TTCJPayCheckoutCounterActivity) getActivity()).setToken(password);
                            ((TTCJPayCheckoutCounterActivity) getActivity()).setPassword(confirmData.pay_flow_no);
                            ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 4, true);

                            // Clears the box and restores the title and back button on this page
                            // while the next page is shown; the result is reported as "0" with no
                            // new impression.
                            showErrorTip(true, "", false);
                            impCount++;
                            reportResult("0", impCount - 1);
                        } else if ("CD0001".equals(confirmData.code)) {
                            // Sets the SDK result code 108, notifies the pay result, then closes
                            // the whole checkout; the order means the callback fires before the
                            // activity closes.
                            impCount++;
                            reportResult("0", impCount - 1);
                            showErrorTip(true, "", false);
                            if (CJPayApi.getInstance() != null) {
                                CJPayApi.getInstance().setResultCode(108).notifyPayResult();
                            }
                            CJPayDialogUtils.closeCheckout(getActivity());
                        } else if ("CD2104".equals(confirmData.code)) {
                            ((TTCJPayCheckoutCounterActivity) getActivity()).setToken(password);
                            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.auth_url)) {
                                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), CJPayApi.cashDeskResponse.user_info.auth_url, "", true, "0", "#ffffff");
                                getActivity().startActivity(intent);
                                CJPayDialogUtils.overrideActivityTransition(getActivity());
                            }
                            showErrorTip(true, "", false);
                            impCount++;
                            reportResult("0", impCount - 1);
                        } else if ("TS3300".equals(confirmData.code)) {
                            // 切换支付方式
                            setLoading(false);
                            impCount++;
                            reportImpression(impCount);
                            reportResult("0", impCount - 1);
                            showErrorTip(true, "", false);
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(confirmData.paymentMethodInfo);
                            }
                        } else {
                            // 其他错误
                            impCount++;
                            reportImpression(impCount);
                            reportResult("0", impCount - 1);
                            // Unknown codes show the server's msg as a toast; an empty msg shows
                            // nothing but still clears the box.
                            showErrorTip(true, confirmData.msg, true);
                        }
                    }
                });
            } else {
                impCount++;
                reportImpression(impCount);
                reportResult("0", impCount - 1);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorTip(true, getActivity().getResources().getString(R.string.tt_cj_pay_data_empty), true);
                        }
                    });
                }
            }
        } else {
            impCount++;
            reportImpression(impCount);
            reportResult("0", impCount - 1);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorTip(true, getActivity().getResources().getString(R.string.tt_cj_pay_data_empty), true);
                    }
                });
            }
        }
        // Runs immediately after the UI runnable is posted, not after it runs; the two switch
        // payment branches also call setLoading(false) themselves.
        setLoading(false);
    }

    /**
     * isShow restores the input state (overlay hidden, back visible, title reset). Every call
     * clears the password box and the inline tip, and a non-empty errorTip is then shown as a
     * toast when isToast is true, otherwise inline.
     */
    private void showErrorTip(boolean isShow, String errorTip, boolean isToast) {
        if (isShow) {
            if (loadingOuterLayout != null) {
                loadingOuterLayout.setVisibility(View.GONE);
            }
            if (backView != null) {
                backView.setVisibility(View.VISIBLE);
            }
            if (titleView != null && getActivity() != null) {
                titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_input_pwd));
            }
        }

        // Runs before the new tip is set, because clearPwdInput also empties and hides
        // errorTipView; the other order would erase the tip just shown.
        clearPwdInput();

        if (!TextUtils.isEmpty(errorTip)) {
            if (isToast) {
                if (getActivity() != null) {
                    // The toast style follows show_style, or -1 when the cash desk data or its
                    // show config is missing.
                    CJPayUtils.showToast(getActivity(), errorTip, (CJPayApi.cashDeskResponse == null || CJPayApi.cashDeskResponse.cashdesk_show_conf == null) ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                }
            } else if (errorTipView != null) {
                errorTipView.setText(errorTip);
                errorTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 埋点：密码校验页展示
     *
     * @param impCount 当前展示次数
     */
    private void reportImpression(int impCount) {
        // Each report builds a fresh map from the common log params, adds its own keys, and passes
        // it to the SDK observer only when both the SDK instance and its observer exist.
        Map<String, String> eventValues = CJPayDialogUtils.getCommonLogParams(getActivity());
        eventValues.put("check_type", "密码验证");
        eventValues.put("from", "密码验证");
        eventValues.put("imp_cnt", String.valueOf(impCount));

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_check_imp", eventValues);
        }
    }

    /**
     * 埋点：密码校验页输入密码
     *
     * @param pageInputCount 当前页面共输入次数
     */
    private void reportPageInput(int pageInputCount) {
        Map<String, String> eventValues = CJPayDialogUtils.getCommonLogParams(getActivity());
        eventValues.put("check_type", "密码验证");
        eventValues.put("from", "密码验证");
        // The page input count goes under the same imp_cnt key that impression and result events
        // use for the showing count.
        eventValues.put("imp_cnt", String.valueOf(pageInputCount));

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_check_page_input", eventValues);
        }
    }

    /**
     * 埋点：密码校验页点击
     *
     * @param iconName 按钮名
     */
    private void reportClick(String iconName) {
        Map<String, String> eventValues = CJPayDialogUtils.getCommonLogParams(getActivity());
        eventValues.put("check_type", "密码验证");
        eventValues.put("icon_name", iconName);
        eventValues.put("from", "密码验证");

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_check_page_click", eventValues);
        }
    }

    /**
     * 埋点：密码校验结果
     *
     * @param result     结果
     * @param impCount   当前展示次数
     */
    private void reportResult(String result, int impCount) {
        Map<String, String> eventValues = CJPayDialogUtils.getCommonLogParams(getActivity());
        eventValues.put("check_type", "密码验证");
        eventValues.put("result", result);
        eventValues.put("imp_cnt", String.valueOf(impCount));

        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_check_result", eventValues);
        }
    }

    /**
     * Uses the context field inherited from BaseFragment for colours: full blue when enabled, 30%
     * blue when disabled.
     */
    private void setForgetPwdEnabled(boolean isEnabled) {
        if (forgetPasswordView == null) {
            return;
        }
        forgetPasswordView.setEnabled(isEnabled);

        if (isEnabled) {
            forgetPasswordView.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_blue));
        } else {
            forgetPasswordView.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_blue_trans_0_3));
        }
    }

    /**
     * 清空密码
     */
    public void clearPwdInput() {
        // Public so the activity or other pages can reset the box. Hiding errorTipView here is
        // what lets showErrorTip always start from a clean tip.
        if (errorTipView != null) {
            errorTipView.setText("");
            errorTipView.setVisibility(View.GONE);
        }

        pwdInput = "";
        if (pwdEditText != null) {
            pwdEditText.setText(pwdInput);
            // postInvalidate asks the custom password view to redraw from any thread after its
            // text is replaced.
            pwdEditText.postInvalidate();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    @Override
    public void onDestroyView() {
        // Drops pending refresh messages so none arrive after the views are gone.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }

        // The request is cancelled only when there is a network connection and a request was made;
        // it happens before super.onDestroyView.
        if (HttpManager.getInstance() != null && context != null && CJPayUtils.isNetworkAvailable(context) && tradeRequest != null) {
            HttpManager.getInstance().cancelByTag(tradeRequest);
        }

        super.onDestroyView();
    }

    /**
     * 主动展现密码框
     *
     * @param isShow 是否显示
     * @param needConfirm 是否需要首先进行 验证操作
     */
    public void showPasswordPage(boolean isShow, boolean needConfirm) {
        // Only inside the checkout activity: it sets the overlay layer colour and, when
        // confirming, puts wx or alipay back into their pending state before the page visibility
        // changes.
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setLayerColor("#01000000", 2);
            if (needConfirm) {
                setWxAlipayState(true);
            }
        }
        setContentVisible(isShow, needConfirm);
    }

    /**
     * 重置微信/支付宝以及外层的pending状态
     *
     * @param needConfirm 是否需要将微信支付/支付宝重置为pending状态
     */
    private void setWxAlipayState(boolean needConfirm) {
        // wx uses the activity's loading flag and alipay its pending result flag; any other
        // payment type leaves both unchanged.
        if (getActivity() == null || !(getActivity() instanceof TTCJPayCheckoutCounterActivity)) {
            return;
        }
        if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setLoading(needConfirm);
        } else if ("alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setPendingResult(needConfirm);
        }
    }


    /**
     * 拉起第三方支付
     *
     * @param payInfo     支付参数
     * @param paymentType 支付类型
     */
    private void launchThirdPartyPay(ChannelInfo payInfo, String paymentType) {
        // A missing channel_info or empty channel_data skips the launch with no message, leaving
        // the page as restored by the success branch.
        if (payInfo == null || TextUtils.isEmpty(payInfo.channel_data)) {
            return;
        }

        try {
            JSONObject payParamInfo = new JSONObject(payInfo.channel_data);
            JSONObject payParam = payParamInfo.optJSONObject("pay_param");
            if (payParam != null) {
                boolean isWxAvailable = false;
                if ("wx".equals(paymentType)) {
                    String appId = payParam.optString("appid");

                    // An empty appid for wx skips everything, including the not installed toast.
                    if (!TextUtils.isEmpty(appId)) {
                        IWXAPI mWXapi = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), appId, true);
                        isWxAvailable = false;
                        if (mWXapi != null) {
                            isWxAvailable = mWXapi.isWXAppInstalled();
                        }
                        if (isWxAvailable) {
                            // MWEB with a non-empty url opens the H5 page with a URL-encoded
                            // redirect_url appended. Other wx pay types go through the in-app
                            // third party payment SDK call.
                            if ("MWEB".equals(payInfo.channel_pay_type) && !TextUtils.isEmpty(payParam.optString("url"))) {
                                Intent intent = TTCJPayH5Activity.createIntent(getActivity(),
                                        payParam.optString("url") + "&redirect_url=" + URLEncoder.encode(
                                                "https://pay.example/cashdesk/result"), "", true, "0", "#ffffff");
                                getActivity().startActivity(intent);
                                CJPayDialogUtils.overrideActivityTransition(getActivity());
                                setWxAlipayState(true);
                            } else {
                                // The payload is {"data": {"sdk_info": pay_param, "pay_way": 1 for
                                // wx, else 2}}, and pay_way is read from the activity's current
                                // payment type, not from the paymentType argument.
                                JSONObject jsonObject = new JSONObject();
                                JSONObject dataJsonObject = new JSONObject();
                                try {
                                    dataJsonObject.put("sdk_info", payParam);
                                    dataJsonObject.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                                    jsonObject.put("data", dataJsonObject);

                                    TTCJPayThirdPartyPayment ttcjPayThirdPartyPayment = new TTCJPayThirdPartyPayment(context, "10000", appId, jsonObject, null);
                                    ttcjPayThirdPartyPayment.pay();
                                    // Pending state is set only after pay() returns normally; a
                                    // JSONException here skips it and only prints the stack trace.
                                    setWxAlipayState(true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // No WeChat app: a toast is shown and no pending state is set, so the
                            // page stays as it is for another try.
                            CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_wx_un_install), CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                        }
                    }
                } else if ("alipay".equals(paymentType)) {
                    // Alipay needs no install check; it sends the same payload shape with the
                    // appid read from pay_param.
                    JSONObject jsonObject = new JSONObject();
                    JSONObject dataJsonObject = new JSONObject();
                    try {
                        String alipayAppId = payParam.optString("appid");
                        dataJsonObject.put("sdk_info", payParam);
                        dataJsonObject.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                        jsonObject.put("data", dataJsonObject);

                        TTCJPayThirdPartyPayment ttcjPayThirdPartyPayment = new TTCJPayThirdPartyPayment(context, "10000", alipayAppId, jsonObject, null);
                        ttcjPayThirdPartyPayment.pay();
                        setWxAlipayState(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two one-shot flags set by the activity: finishOnBack (clear input and uncheck the
     * agreement) and interceptBack (check the agreement and resubmit). Each flag is cleared before
     * it is acted on, so a flag set once is handled only once.
     */
    private void refreshTitleAndState() {
        if (titleView != null && getActivity() != null) {
            titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_input_pwd));
        }

        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
            // Read before the finishOnBack branch runs, so both flags can be handled in one call;
            // the intercept branch runs last and leaves the box checked.
            boolean interceptBack = ((TTCJPayCheckoutCounterActivity) getActivity()).isInterceptBack();
            if (((TTCJPayCheckoutCounterActivity) getActivity()).isFinishOnBack()) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setFinishOnBack(false);
                clearPwdInput();

                // 在确认协议阶段点击返回，清空协议选框
                checkbox.setTag(0);
                checkbox.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_normal);
            }
            if (interceptBack) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setInterceptBack(false);

                // 勾选协议选框，已输满6位密码时直接请求确认支付
                checkbox.setTag(1);
                checkbox.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_pressed);

                // Resubmits only a stored password of exactly six characters, e.g. "123456" sent
                // after the agreement is accepted. A shorter input is kept and waits for more
                // digits.
                if (!TextUtils.isEmpty(pwdInput) && pwdInput.length() == 6) {
                    // 请求确认支付
                    requestTradeConfirm(pwdInput, ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType());
                    pageInputCount++;
                    reportPageInput(pageInputCount);
                }
            }
        }
    }
}
