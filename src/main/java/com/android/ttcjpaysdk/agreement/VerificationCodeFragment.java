/*
 * Runs the SMS verification-code step of the checkout and sends the payment confirmation that
 * carries the code. The layout comes from show_style. Style 1 has a free text field with a next
 * button. Every other style has a six-slot code view that submits on its own once full, and style
 * 0 can add an agreement checkbox. initViews either sends a card_check request, whose success
 * starts a 60-second resend countdown, or starts that countdown at once. Keypad input builds
 * inputCode, confirmPayment posts trade_confirm, and handleConfirmResponse routes the parsed
 * result code to third-party pay, a result page, alerts or errors. The countdown thread ticks
 * through CountdownHandler, and onStop/onStart pause and resume it through pausedTimeMillis and
 * remainingSeconds.
 */
package com.android.ttcjpaysdk.agreement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.android.ttcjpaysdk.ttcjpaydata.ChannelInfo;
import com.android.ttcjpaysdk.ttcjpaydata.PwdVerifyResult;
import com.android.ttcjpaysdk.ttcjpaydata.RequestParams;
import com.android.ttcjpaysdk.ttcjpaydata.SmsResponse;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayCardCheckParams;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayCardInfo;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayVerifyParams;
import com.android.ttcjpaysdk.ttcjpaythirdpartypayment.TTCJPayThirdPartyPayment;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayEditText;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayPwdKeyboardView;
import com.android.ttcjpaysdk.ttcjpayview.TTCJPayVerificationCodeEditText;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;
import com.android.ttcjpaysdk.util2.SharedPrefsUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class VerificationCodeFragment extends BaseFragment {

    private RelativeLayout rootView;
    private FrameLayout loadingOuterLayout;
    private LinearLayout loadingLayout;
    private FrameLayout gifLoadingLayout;

    private ImageView backView;

    private TextView getCodeView;
    private TextView sentTipView;
    private TTCJPayPwdKeyboardView keyboardView;

    /**
     * Holds the code that confirmPayment sends as smsCode. In style 1 it is exactly the typed
     * text. In the six-slot layout initViews resets it to six placeholder characters, and digits
     * replace them in place.
     */
    private String inputCode = "";
    /**
     * Receives countdown ticks from the background thread. onDestroyView nulls it through
     * stopCountdown(true).
     */
    private CountdownHandler countdownHandler;
    /**
     * True while a countdown should keep ticking. It starts true, so an onStop before any
     * countdown has run still records a pause time. The matching onStart then finds
     * remainingSeconds 0 and enables the resend label.
     */
    private AtomicBoolean countingDown = new AtomicBoolean(true);
    /**
     * The running thread checks countdownThread == this on every tick. Replacing or nulling this
     * field therefore makes an older thread stop without posting more messages.
     */
    private volatile Thread countdownThread = null;

    /**
     * The last parsed trade_confirm result. It is written on the callback thread and read by the
     * runnable posted to the UI thread.
     */
    private PwdVerifyResult response;
    /**
     * Kept so that onDestroyView can cancel an in-flight confirmation by tag.
     */
    private ApiRequestSpec confirmRequest;
    /**
     * Created only for wx and alipay payment types and null otherwise, so onDestroyView
     * null-checks it.
     */
    private ThirdPartyResultHandler paymentHandler;
    /**
     * Set when a card_check or trade_confirm request is sent. While it is true, taps on the resend
     * label are ignored.
     */
    private volatile boolean isLoading = false;

    /**
     * Wall-clock time at which onStop paused a running countdown, or 0 when there is nothing to
     * resume.
     */
    private long pausedTimeMillis;
    /**
     * The last tick value written by the countdown thread. onStart subtracts the background time
     * from it.
     */
    private long remainingSeconds;

    private TTCJPayVerificationCodeEditText codeEditView;

    /**
     * The last parsed card_check result, read by the UI runnable in handleCardCheckResponse.
     */
    private SmsResponse verifyResponse;
    /**
     * Kept so that onDestroyView can cancel an in-flight card check by tag.
     */
    private ApiRequestSpec cardCheckRequest;

    private LinearLayout agreementLayout;
    private FrameLayout checkboxLayout;
    private ImageView checkboxImage;
    private TextView checkboxTipText;
    private TextView checkboxNoticeText;

    private TextView titleView;
    private View bottomDividerLine;
    private TTCJPayEditText inputView;
    private ImageView closeIcon;
    private TextView smallTipView;
    private TextView nextButton;
    private TextView nextShadowButton;

    /**
     * Guards the six-slot auto-submit against a second confirmPayment for the same code. Deleting
     * a digit, showError and a finishOnBack reset all clear it.
     */
    private volatile boolean isSubmitting;

    @Override
    protected int getLayoutId() {
        // Only show_style 1 selects the full-screen layout; every other value, or a missing
        // config, uses the standard one. The style 1 views looked up in initViews (inputView,
        // closeIcon, nextButton, smallTipView) exist only in that full-screen layout. The six-slot
        // codeEditView exists only in the standard one.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null) {
            switch (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style) {
                case 0:
                    return R.layout.tt_cj_pay_fragment_payment_verification_code_layout;
                case 1:
                    return R.layout.tt_cj_pay_fragment_payment_full_screen_verification_code_layout;
                case 2:
                    return R.layout.tt_cj_pay_fragment_payment_verification_code_layout;
                case 3:
                    return R.layout.tt_cj_pay_fragment_payment_verification_code_layout;
                default:
                    return R.layout.tt_cj_pay_fragment_payment_verification_code_layout;
            }
        } else {
            return R.layout.tt_cj_pay_fragment_payment_verification_code_layout;
        }
    }

    @Override
    protected void initViews(View view) {
        rootView = (RelativeLayout) view.findViewById(R.id.tt_cj_pay_verification_code_root_view);
        // The root starts hidden; setContentVisible makes it visible from onLazyLoad.
        rootView.setVisibility(View.GONE);

        loadingOuterLayout = (FrameLayout) view.findViewById(R.id.tt_cj_pay_loading_outer_layout);
        loadingLayout = (LinearLayout) view.findViewById(R.id.tt_cj_pay_loading_layout);
        gifLoadingLayout = (FrameLayout) view.findViewById(R.id.tt_cj_pay_gif_loading_layout);
        loadingOuterLayout.setVisibility(View.GONE);
        // A host-supplied GIF resource id above 0 replaces the default loading layout with a 58dp
        // square GifImageView inside the overlay.
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getLoadingGifResId() > 0) {
            loadingLayout.setVisibility(View.GONE);
            GifImageView imageView = new GifImageView(getActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CJPayUtils.dipToPx(getActivity(),
                    58f), CJPayUtils.dipToPx(getActivity(), 58f));
            imageView.setImageResource(CJPayApi.getInstance().getLoadingGifResId());
            imageView.setLayoutParams(params);
            gifLoadingLayout.addView(imageView);
            gifLoadingLayout.setVisibility(View.VISIBLE);
        } else {
            gifLoadingLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }

        backView = (ImageView) rootView.findViewById(R.id.tt_cj_pay_back_view);
        // Shows a close icon when this is the only fragment in the checkout activity and a back
        // arrow otherwise. The cast requires the host to be TTCJPayCheckoutCounterActivity.
        if (((TTCJPayCheckoutCounterActivity) getActivity()).getFragmentCount() == 1) {
            backView.setImageResource(R.drawable.tt_cj_pay_icon_titlebar_left_close);
        } else {
            backView.setImageResource(R.drawable.tt_cj_pay_icon_titlebar_left_arrow);
        }

        getCodeView = (TextView) rootView.findViewById(R.id.tt_cj_pay_get_verification_code);
        sentTipView = (TextView) rootView.findViewById(R.id.tt_cj_pay_verification_code_sent_tip);
        keyboardView = (TTCJPayPwdKeyboardView) rootView.findViewById(R.id.tt_cj_pay_keyboard_view);
        // The sent-code tip appends the masked mobile number only when the activity has payment
        // method info with a non-empty mobile_mask.
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity && ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo() != null) {
            TTCJPayPaymentMethodInfo info = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo();
            if (info != null && !TextUtils.isEmpty(info.mobile_mask)) {
                sentTipView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_sended) + " " + info.mobile_mask);
            } else {
                sentTipView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_sended));
            }
        } else {
            sentTipView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_sended));
        }
        // Style 1 setup: an empty free-text code, the themed cursor, and a next button that starts
        // disabled until six characters are typed.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            inputCode = "";
            bottomDividerLine = rootView.findViewById(R.id.tt_cj_pay_bottom_divider_line);
            bottomDividerLine.setVisibility(View.GONE);
            inputView = (TTCJPayEditText) rootView.findViewById(R.id.tt_cj_pay_verification_code_input_view);
            // setCursorColor falls back to a fixed color when themeColor cannot be parsed, and
            // silently keeps the default cursor if the reflection fails.
            setCursorColor(inputView, PaymentConfirmFragment.themeColor);
            inputView.requestFocus();
            closeIcon = (ImageView) rootView.findViewById(R.id.tt_cj_pay_close_icon);
            // For English the input text shrinks to 12sp and the close icon sits 180dp from the
            // right edge. Otherwise the input is 17sp and the margin is 144dp.
            if (CJPayApi.getInstance() != null && "en".equals(CJPayApi.getInstance().getLanguage())) {
                inputView.setTextSize(12f);
                getCodeView.setTextSize(12f);
                ((RelativeLayout.LayoutParams) closeIcon.getLayoutParams()).setMargins(0, 0, CJPayUtils.dipToPx(getActivity(), 180f), 0);
            } else {
                inputView.setTextSize(17f);
                getCodeView.setTextSize(12f);
                ((RelativeLayout.LayoutParams) closeIcon.getLayoutParams()).setMargins(0, 0, CJPayUtils.dipToPx(getActivity(), 144f), 0);
            }
            smallTipView = (TextView) rootView.findViewById(R.id.tt_cj_pay_verification_code_small_tip);
            setTipText(false, getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_tip));
            nextButton = (TextView) rootView.findViewById(R.id.tt_cj_pay_next_btn);
            nextShadowButton = (TextView) rootView.findViewById(R.id.tt_cj_pay_next_shadow_btn);
            CJPayUtils.updateButtonState(nextButton, false, true);
        } else {
            // Each "?" marks a digit slot that has not been filled yet
            inputCode = "??????";
            // Six-slot setup: the auto-submit guard is cleared and the custom code view takes the
            // same theme cursor color as the confirm page.
            isSubmitting = false;
            codeEditView = (TTCJPayVerificationCodeEditText) rootView.findViewById(R.id.tt_cj_pay_verification_code_edit_view);
            codeEditView.cursorColor = PaymentConfirmFragment.themeColor;
            titleView = (TextView) view.findViewById(R.id.tt_cj_pay_middle_title);
            titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_verification_fragment_title));
        }

        // Created before sendCardCheck or startCountdown can run, because the countdown thread
        // posts every tick to this handler.
        countdownHandler = new CountdownHandler(this);
        if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())
                || "alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
            paymentHandler = new ThirdPartyResultHandler(this);
        }

        // With card check required, the request goes out at once and the countdown starts only
        // when it returns CD0000. Without it, the label shows 60 seconds disabled and the thread
        // starts right away.
        if (CJPayApi.getInstance().isNeedCardCheck()) {
            sendCardCheck();
            // The agreement row appears only for style 0 when the first quick_pay card carries at
            // least one user agreement. In that case the resend label is aligned to the right edge
            // of codeEditView.
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 0 &&
                    CJPayApi.cashDeskResponse.paytype_info != null && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null &&
                    CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0
                    && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null &&
                    CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement != null
                    && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getCodeView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, codeEditView.getId());
                layoutParams.setMargins(0, 0, 0, 0);
                agreementLayout = (LinearLayout) view.findViewById(R.id.tt_cj_pay_agreement);
                agreementLayout.setVisibility(View.VISIBLE);
                checkboxLayout = (FrameLayout) view.findViewById(R.id.tt_cj_pay_pay_checkbox_layout);
                checkboxImage = (ImageView) view.findViewById(R.id.tt_cj_pay_checkbox);
                checkboxTipText = (TextView) view.findViewById(R.id.tt_cj_pay_checkbox_tip);
                // The tag works as the checkbox state: 0 means unchecked and 1 means checked.
                // appendDigit reads it to choose between submitting and opening the agreement
                // page.
                checkboxImage.setTag(0);
                checkboxNoticeText = (TextView) view.findViewById(R.id.tt_cj_pay_checkbox_notice);
                checkboxNoticeText.setSingleLine();
                checkboxNoticeText.setEllipsize(TextUtils.TruncateAt.END);
                // The notice is one ellipsized line capped at the screen width minus 167dp,
                // leaving room for the checkbox and tip text.
                checkboxNoticeText.setMaxWidth(CJPayUtils.getScreenWidth((getActivity())) - CJPayUtils.dipToPx((getActivity()), 167.0f));
                // A single agreement shows its own title. With several agreements the notice keeps
                // its layout text.
                if (CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() == 1 && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.get(0).title)) {
                    checkboxNoticeText.setText(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.get(0).title);
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getCodeView.getLayoutParams();
                if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
                    layoutParams.setMargins(0, CJPayUtils.dipToPx(getActivity(), 6f), CJPayUtils.dipToPx(getActivity(), 24f), 0);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, codeEditView.getId());
                    // The left margin is (screenWidth - width of the enabled label) / 2 minus
                    // 14.5dp. For example, a 1080px screen, a 200px label and dipToPx(14.5) of
                    // 29px give 440 - 29 = 411px.
                    layoutParams.setMargins((int) (CJPayUtils.getScreenWidth(getActivity()) - getCodeView.getPaint().measureText(getActivity().getResources().getString(R.string.tt_cj_pay_get_sms_verification_code_enable))) / 2
                            - CJPayUtils.dipToPx(getActivity(), 14.5f), 0, 0, 0);
                }
            }
        } else {
            // Without a card check, the label first shows 60 seconds in its disabled state so the
            // text is right before the first tick arrives.
            updateCountdownText(false, 60);
            startCountdown(60);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getCodeView.getLayoutParams();
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
                layoutParams.setMargins(0, CJPayUtils.dipToPx(getActivity(), 6f), CJPayUtils.dipToPx(getActivity(), 24f), 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, codeEditView.getId());
                layoutParams.setMargins((int) (CJPayUtils.getScreenWidth(getActivity()) - getCodeView.getPaint().measureText(getActivity().getResources().getString(R.string.tt_cj_pay_get_sms_verification_code_enable))) / 2
                        - CJPayUtils.dipToPx(getActivity(), 14.5f), 0, 0, 0);
            }
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onLazyLoad() {
        // The entrance is animated only in the card-check case. Otherwise the root is made visible
        // directly.
        refreshOnResume();
        setContentVisible(CJPayApi.getInstance().isNeedCardCheck(), true);
    }

    @Override
    public void onDestroyView() {
        // Drops pending third-party messages, then stops the countdown and nulls its handler.
        // Clearing countingDown and countdownThread ends the thread's loop at its next check.
        if (paymentHandler != null) {
            paymentHandler.removeCallbacksAndMessages(null);
        }
        stopCountdown(true);
        // Outstanding requests are cancelled by tag only while the fragment's context is still
        // usable.
        if (HttpManager.getInstance() != null && context != null && CJPayUtils.isContextAvailable(context)) {
            if (confirmRequest != null) {
                HttpManager.getInstance().cancelByTag(confirmRequest);
            }
            if (cardCheckRequest != null) {
                HttpManager.getInstance().cancelByTag(cardCheckRequest);
            }
        }
        super.onDestroyView();
    }

    @Override
    protected void bindListeners(View view) {
        this.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Keypad events go to appendDigit and deleteDigit, which each branch on show_style to edit
        // either inputView or codeEditView.
        this.keyboardView.setOnKeyListener(new TTCJPayPwdKeyboardView.KeyboardListener() {
            @Override
            public void onInput(final String digit) {
                appendDigit(digit);
            }

            @Override
            public void onDelete() {
                deleteDigit();
            }
        });
        // closeIcon exists only in style 1. A successful card check also fires it to clear the
        // input.
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearInput();
                }
            });
        }
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend tap while a request is in flight (isLoading) is ignored, so taps cannot
                // stack card_check requests.
                if (!isLoading()) {
                    sendCardCheck();
                }
            }
        });
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmPayment();
                }
            });
        }
        // Only style 1 has inputView. The watcher keeps inputCode equal to the field text, keeps
        // the cursor at the end and enables next at six or more characters.
        if (inputView != null) {
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    inputCode = s.toString();
                    inputView.setSelection(inputView.getText().length());
                    if (inputCode.length() >= 6) {
                        CJPayUtils.updateButtonState(nextButton, true, true);
                    } else {
                        CJPayUtils.updateButtonState(nextButton, false, true);
                    }
                }
            });
        }
        if (checkboxLayout != null) {
            checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the tag between 0 and 1 and swaps the drawable to match.
                    if ((int) (checkboxImage.getTag()) == 1) {
                        checkboxImage.setTag(0);
                        checkboxImage.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_normal);
                    } else {
                        checkboxImage.setTag(1);
                        checkboxImage.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_pressed);
                    }
                }
            });
        }
        // Tapping the tip text behaves like tapping the checkbox.
        if (checkboxTipText != null) {
            checkboxTipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkboxLayout != null) {
                        checkboxLayout.performClick();
                    }
                }
            });
        }
        if (checkboxNoticeText != null) {
            checkboxNoticeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the agreement screen through switchPage: page 7 when the first card
                    // has exactly one agreement, page 6 otherwise.
                    if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.paytype_info != null && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards !=null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0 && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement != null
                                && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() == 1) {
                            ((TTCJPayCheckoutCounterActivity)getActivity()).switchPage(-1, 7, true);
                        } else {
                            ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 6, true);
                        }
                    }
                }
            });
        }
    }

    private void appendDigit(final String digit) {
        // Style 1 appends with no length cap here. The next button turns on at six or more
        // characters.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            inputCode = inputCode + digit;
            inputView.setText(inputCode);
            inputView.setSelection(inputView.getText().length());
            if (inputCode.length() >= 6) {
                CJPayUtils.updateButtonState(nextButton, true, true);
            } else {
                CJPayUtils.updateButtonState(nextButton, false, true);
            }
        } else {
            // The slot being filled is read before codeEditView.appendDigit advances. For example,
            // inputCode "12????" at position 2 with digit 5 becomes "12" + "5" + "???" = "125???".
            // Positions outside 0..5 leave inputCode unchanged.
            int currentPosition = codeEditView.getCurrentPosition();
            if (currentPosition >= 0 && currentPosition < 6) {
                if (currentPosition == 0) {
                    inputCode = digit + inputCode.substring(1, 6);
                } else if (currentPosition == 5) {
                    inputCode = inputCode.substring(0, 5) + digit;
                } else {
                    inputCode = inputCode.substring(0, currentPosition) + digit + inputCode.substring(currentPosition + 1, 6);
                }
            }
            codeEditView.appendDigit(digit);
            // Submit automatically once all six digits are entered
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check runs 300ms later against the current state, so a delete inside
                    // that window stops the submit. If the agreement checkbox exists and is
                    // unchecked, the agreement page opens instead. refreshOnResume can resume the
                    // submit when the activity reports isInterceptBack.
                    if ((inputCode.length() >= 6 && !inputCode.contains("?")) && !isSubmitting) {
                        if (checkboxImage != null && (int) (checkboxImage.getTag()) == 0) {
                            if (checkboxNoticeText != null) {
                                checkboxNoticeText.performClick();
                            }
                        } else {
                            if (codeEditView != null) {
                                codeEditView.setLoading(true);
                            }
                            isSubmitting = true;
                            confirmPayment();
                        }
                    }
                }
            }, 300);
        }
    }

    private void deleteDigit() {
        // Style 1 drops the last character of the field text. An empty field is left as it is. The
        // tip returns to its default wording and color, clearing any red error text.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            String code = inputView.getText().toString();
            if (code.length() > 0) {
                inputCode = code.substring(0, code.length() - 1);
                inputView.setText(inputCode);
                inputView.setSelection(inputView.getText().length());
                if (inputCode.length() >= 6) {
                    CJPayUtils.updateButtonState(nextButton, true, true);
                } else {
                    CJPayUtils.updateButtonState(nextButton, false, true);
                }
                if (getActivity() != null) {
                    setTipText(false, getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_tip));
                } else {
                    setTipText(false, "");
                }
            }
        } else {
            // codeEditView.deleteDigit runs first, so getCurrentPosition then names the slot just
            // emptied, which becomes "?". For example, "125???" at position 2 returns to "12????".
            // Clearing isSubmitting lets a refilled code submit again.
            isSubmitting = false;
            codeEditView.deleteDigit();
            int currentPosition = codeEditView.getCurrentPosition();
            if (currentPosition >= 0 && currentPosition < 6) {
                if (currentPosition == 0) {
                    inputCode = "?" + inputCode.substring(1, 6);
                } else if (currentPosition == 5) {
                    inputCode = inputCode.substring(0, 5) + "?";
                } else {
                    inputCode = inputCode.substring(0, currentPosition) + "?" + inputCode.substring(currentPosition + 1, 6);
                }
            }
        }
    }

    /**
     * Style 1 only, since it touches inputView and nextButton. It empties the field, disables next
     * and restores the default tip.
     */
    private void clearInput() {
        inputCode = "";
        inputView.setText(inputCode);
        inputView.setSelection(inputView.getText().length());
        CJPayUtils.updateButtonState(nextButton, false, true);
        if (getActivity() != null) {
            setTipText(false, getActivity().getResources().getString(R.string.tt_cj_pay_sms_verification_code_tip));
        } else {
            setTipText(false, "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes its state and makes it visible without animation.
        // Hiding it does nothing here.
        if (!hidden) {
            refreshOnResume();
            setContentVisible(false, true);
        }
    }

    @Override
    public void setContentVisible(final boolean animate, final boolean visible) {
        if (getActivity() != null) {
            // The animated path is posted to rootView so it runs on the UI thread after layout.
            // The plain path sets visibility directly.
            if (animate) {
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        CJPayUtils.animateView(rootView, visible, getActivity(), CJPayDialogUtils.getAnimationRes(visible, getActivity()));
                    }
                });
            } else {
                if (visible) {
                    rootView.setVisibility(View.VISIBLE);
                } else {
                    rootView.setVisibility(View.GONE);
                }
            }
        }
        // An impression is tracked on every call with visible true, even when there is no
        // activity.
        if (visible) {
            trackImpression();
        }
    }

    private void updateCountdownText(boolean enabled, int seconds) {
        if (getCodeView == null) {
            return;
        }
        // Enabled shows the blue resend label. Disabled shows the gray label with the seconds in
        // parentheses, so 42 gives the label followed by "(42)".
        getCodeView.setEnabled(enabled);
        if (enabled) {
            getCodeView.setText(context.getResources().getString(R.string.tt_cj_pay_get_sms_verification_code_enable));
            getCodeView.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_blue));
        } else {
            getCodeView.setText(context.getResources().getString(R.string.tt_cj_pay_get_sms_verification_code) + "(" + seconds + ")");
            getCodeView.setTextColor(context.getResources().getColor(R.color.tt_cj_pay_color_gray_202));
        }
    }

    private void startCountdown(final int seconds) {
        // countingDown is set before the alive check. Calling this while a thread still runs keeps
        // that thread ticking with its own count and does not restart at the new value.
        countingDown.set(true);
        if (countdownThread != null && countdownThread.isAlive()) {
            return;
        }
        countdownThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Counts from seconds down to 1, about one tick per second. Each tick stores
                // remainingSeconds and posts what 0 with the value in arg1. For seconds 3, the
                // ticks are 3, 2 and 1, followed about three seconds later by what 17.
                for (int i = seconds; i > 0 && countingDown.get() && countdownThread == this; i--) {
                    Message message = countdownHandler.obtainMessage();
                    message.arg1 = i;
                    remainingSeconds = message.arg1;
                    message.what = 0;
                    countdownHandler.sendMessage(message);
                    try {
                        // An interrupt is only logged and the loop goes on to the next tick.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The end message is posted only if the countdown was neither stopped nor replaced
                // by another thread.
                if (countingDown.get() && countdownThread == this) {
                    Message message = countdownHandler.obtainMessage();
                    remainingSeconds = 0;
                    message.what = 17;
                    countdownHandler.sendMessage(message);
                }
            }
        };
        countdownThread.start();
    }

    /**
     * Static, and holding only a weak reference, so queued ticks do not keep a destroyed fragment
     * alive. It is built in initViews and handles messages on that thread's looper.
     */
    private static class CountdownHandler extends Handler {
        WeakReference<BaseFragment> activityRef;

        public CountdownHandler(BaseFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment activity = activityRef.get();
            if (activity != null && activity instanceof VerificationCodeFragment) {
                switch (msg.what) {
                    case 0:
                        ((VerificationCodeFragment) activity).updateCountdownText(false, msg.arg1);
                        break;
                    // The end of the countdown resets the pause state and enables the resend
                    // label.
                    case 17:
                        ((VerificationCodeFragment) activity).countingDown.set(false);
                        ((VerificationCodeFragment) activity).pausedTimeMillis = 0;
                        ((VerificationCodeFragment) activity).remainingSeconds = 0;
                        ((VerificationCodeFragment) activity).updateCountdownText(true, 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void confirmPayment() {
        // Needs both the cash desk response and an attached activity; otherwise nothing is sent.
        if (CJPayApi.cashDeskResponse == null || getActivity() == null) {
            return;
        }
        final String paymentType = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType();
        // Next stays disabled while the request is pending. The empty-encryption path below
        // enables it again.
        CJPayUtils.updateButtonState(nextButton, false, true);
        // A null from createRequestParams aborts silently, leaving the next button disabled.
        RequestParams params = CJPayDialogUtils.createRequestParams(getActivity());
        if (params == null) {
            return;
        }
        // A password typed on the password page (the activity's token) is sent encrypted alongside
        // the code, and the CD0002 pay flow number (its password) as the token. An empty
        // encryption result aborts with a network-error toast and re-enables the next button.
        if (!TextUtils.isEmpty(((TTCJPayCheckoutCounterActivity) getActivity()).getToken())) {
            String password = CJPayDialogUtils.encryptPassword(((TTCJPayCheckoutCounterActivity) getActivity()).getToken());
            if (TextUtils.isEmpty(password)) {
                CJPayUtils.updateButtonState(nextButton, true, true);
                if (context != null) {
                    CJPayUtils.showToast(context, context.getResources().getString(R.string.tt_cj_pay_network_exception), CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                }
                return;
            }
            params.pwd = password;
            params.pwdType = "2";
            params.verifyParams = new TTCJPayVerifyParams();
            params.verifyParams.version = 1;
            params.verifyParams.type1 = 2;
            params.verifyParams.type2 = 1;
            params.verifyParams.fields.add("pwd");
        }
        // In the six-slot layout the automatic path calls this only when no placeholder remains. A
        // direct call sends whatever inputCode holds.
        params.smsCode = inputCode;
        params.verifyType = "1";
        params.token = ((TTCJPayCheckoutCounterActivity) getActivity()).getPassword();

        JsonCallback responseCallback = new JsonCallback() {

            @Override
            public void onJsonBody(ApiRequestSpec request, JSONObject jsonObject) {
                handleConfirmResponse(request, jsonObject, paymentType);
            }
        };

        // The value named headers is the trade URL from getRequestUrl(true). It is used both as
        // the request URL and as the input for the header builder.
        String headers = CJPayDialogUtils.getRequestUrl(true);
        confirmRequest = RequestFactory.newRequestBuilder()
                .setCallback(responseCallback)
                .setSync(false)
                .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_confirm", params.toJson(), null))
                .setUrl(headers)
                .setHeaders(CJPayDialogUtils.buildRequestHeaders(headers, "tp.cashdesk.trade_confirm")).build();
        // Runs asynchronously. handleConfirmResponse receives the JSON on the callback thread and
        // posts its UI work to the UI thread.
        confirmRequest.execute(false);
        // While the payment is pending, the back button is hidden and the loading overlay covers
        // the page, so the user cannot leave mid-request.
        setLoading(true);
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
        if (loadingOuterLayout != null) {
            loadingOuterLayout.setVisibility(View.VISIBLE);
        }
        // Outside style 1, the title switches to the host's paying title when set, or to the
        // default payment text.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style != 1) {
            if (CJPayApi.getInstance() != null && !TextUtils.isEmpty(CJPayApi.getInstance().getPayingTitle())) {
                titleView.setText(CJPayApi.getInstance().getPayingTitle());
            } else if (getActivity() != null) {
                titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_payment));
            }
        }
    }

    private void handleConfirmResponse(ApiRequestSpec request, JSONObject jsonObject, final String paymentType) {
        if (getActivity() == null) {
            return;
        }
        // Three response shapes are handled: an error_code gives a network-error toast, a response
        // object is parsed, and anything else gives a data-empty toast. Each path resets the input
        // through showError.
        if (jsonObject.has("error_code")) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(true, getActivity().getResources().getString(R.string.tt_cj_pay_network_error), true);
                    }
                });
            }
        } else if (jsonObject.has("response")) {
            JSONObject responseJson = jsonObject.optJSONObject("response");
            if (responseJson != null) {
                // Stored in the field before posting, because the UI runnable reads response
                // rather than a local copy.
                response = CashDeskParser.parsePasswordVerify(responseJson);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success, wx and alipay dismiss the overlay and hand off to the
                        // third-party SDK. Balance and quickpay switch to page 3, and its last
                        // argument is false only for style 0 with auth_status "0". Any other type
                        // just dismisses the overlay.
                        if ("CD0000".equals(response.code)) {
                            if ("wx".equals(paymentType) || "alipay".equals(paymentType)) {
                                if (loadingOuterLayout != null) {
                                    loadingOuterLayout.setVisibility(View.GONE);
                                }
                                if (backView != null) {
                                    backView.setVisibility(View.VISIBLE);
                                }
                                launchThirdPartyPay(response.channel_info, paymentType);
                            } else if ("balance".equals(paymentType) || "quickpay".equals(paymentType)) {
                                if (CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 0 &&
                                        CJPayApi.cashDeskResponse.user_info != null && "0".equals(CJPayApi.cashDeskResponse.user_info.auth_status)) {
                                    ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 3, false);
                                } else {
                                    ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(-1, 3, true);
                                }
                            } else {
                                if (loadingOuterLayout != null) {
                                    loadingOuterLayout.setVisibility(View.GONE);
                                }
                                if (backView != null) {
                                    backView.setVisibility(View.VISIBLE);
                                }
                            }

                            // Passing false leaves the loading overlay in place while the input is
                            // reset for the next page.
                            showError(false, "", false);
                            trackNextClick("1");
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                // Stores the chosen payment type under this key as the
                                // pre-selected method.
                                SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_pre_selected_payment", ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType(), CJPayApi.getInstance().getContext());
                            }
                        } else if (response.button_info != null && "1".equals(response.button_info.button_type)) {
                            setLoading(false);
                            showError(true, "", false);
                            trackNextClick("0");
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).showAlert(response.button_info);
                            }
                        } else if ("PS1302".equals(response.code)) {
                            // In style 1, showError with showToast false puts the message as red
                            // tip text under the input. In the six-slot layout it always becomes a
                            // toast.
                            showError(true, getActivity().getResources().getString(R.string.tt_cj_pay_verification_code_error), false);
                            trackNextClick("0");
                        } else if ("PS1303".equals(response.code)) {
                            showError(true, getActivity().getResources().getString(R.string.tt_cj_pay_verification_code_timeout), false);
                            trackNextClick("0");
                        } else if ("CD0001".equals(response.code)) {
                            showError(true, "", false);
                            if (CJPayApi.getInstance() != null) {
                                CJPayApi.getInstance().setResultCode(108).notifyPayResult();
                            }
                            CJPayDialogUtils.closeCheckout(getActivity());
                        } else if ("CD2104".equals(response.code)) {
                            // Opens auth_url in the H5 activity only when the cash desk user info
                            // supplies one. The input is reset either way.
                            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.user_info != null && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.auth_url)) {
                                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), CJPayApi.cashDeskResponse.user_info.auth_url, "", true, "0", "#ffffff");
                                getActivity().startActivity(intent);
                                CJPayDialogUtils.overrideActivityTransition(getActivity());
                            }
                            showError(true, "", false);
                            trackNextClick("0");
                        } else if ("TS3300".equals(response.code)) {
                            setLoading(false);
                            showError(true, "", false);
                            trackNextClick("0");
                            if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                                ((TTCJPayCheckoutCounterActivity) getActivity()).showAlert(response.button_info);
                            }
                        } else {
                            // Any other code shows the server msg as a toast and dismisses the
                            // overlay.
                            showError(true, response.msg, true);
                            trackNextClick("0");
                        }
                    }
                });
            } else if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(true, getActivity().getResources().getString(R.string.tt_cj_pay_data_empty), true);
                    }
                });
            }
        } else  if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError(true, getActivity().getResources().getString(R.string.tt_cj_pay_data_empty), true);
                }
            });
        }
        // Clears isLoading on the callback thread, separately from the UI work posted above.
        setLoading(false);
    }

    private void showError(boolean dismissLoading, String description, boolean showToast) {
        // With dismissLoading the overlay hides, back returns, and outside style 1 the title
        // returns to the verification title.
        if (dismissLoading) {
            if (loadingOuterLayout != null) {
                loadingOuterLayout.setVisibility(View.GONE);
            }
            if (backView != null) {
                backView.setVisibility(View.VISIBLE);
            }
            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style != 1
                    && titleView != null && getActivity() != null) {
                titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_verification_fragment_title));
            }
        }
        // The input is always cleared. Style 1 empties the field and disables next, then shows the
        // description as a toast or a red tip according to showToast. An empty description shows
        // nothing.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style == 1) {
            inputCode = "";
            inputView.setText(inputCode);
            inputView.setSelection(inputView.getText().length());
            CJPayUtils.updateButtonState(nextButton, false, true);
            if (!TextUtils.isEmpty(description)) {
                if (showToast) {
                    if (getActivity() != null) {
                        CJPayUtils.showToast(getActivity(), description, CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                    }
                } else {
                    setTipText(true, description);
                }
            }
        } else {
            // The six-slot layout goes back to all placeholders and clears the submit guard, so a
            // new code can auto-submit. Any non-empty description is shown as a toast.
            inputCode = "??????";
            isSubmitting = false;
            codeEditView.clearInput();
            if (!TextUtils.isEmpty(description)) {
                if (getActivity() != null) {
                    CJPayUtils.showToast(getActivity(), description, CJPayApi.cashDeskResponse != null ? CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style : -1);
                }
            }
        }
    }

    private void setTipText(boolean showTip, String description) {
        // smallTipView is set only in style 1, so in the six-slot layout this does nothing.
        if (smallTipView == null) {
            return;
        }
        // An error (showTip true) shows in red, and plain guidance in the default dark color.
        if (showTip) {
            if (getActivity() != null) {
                smallTipView.setTextColor(getActivity().getResources().getColor(R.color.tt_cj_pay_color_red));
            }
            smallTipView.setText(description);
        } else {
            if (getActivity() != null) {
                smallTipView.setTextColor(getActivity().getResources().getColor(R.color.tt_cj_pay_color_black_34));
            }
            smallTipView.setText(description);
        }
    }

    private void sendCardCheck() {
        // Sends tp.cashdesk.card_check with the merchant and app ids plus client info. Only
        // quickpay adds the selected card number.
        if (CJPayApi.cashDeskResponse == null) {
            return;
        }

        JsonCallback responseCallback = new JsonCallback() {

            @Override
            public void onJsonBody(ApiRequestSpec request, JSONObject jsonObject) {
                handleCardCheckResponse(request, jsonObject);
            }
        };
        String paymentType = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType();
        TTCJPayPaymentMethodInfo methodInfo = ((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentMethodInfo();
        TTCJPayCardCheckParams params = new TTCJPayCardCheckParams();
        params.merchantId = CJPayApi.cashDeskResponse.merchant_info.merchant_id;
        if ("quickpay".equals(paymentType)) {
            params.cardInfo = new TTCJPayCardInfo();
            params.cardInfo.card_no = methodInfo.card_no;
        }
        params.appId = CJPayApi.cashDeskResponse.merchant_info.app_id;
        params.commonParams = CJPayDialogUtils.getClientInfo(getActivity(), false);
        // Uses getRequestUrl(false), while confirmPayment uses getRequestUrl(true).
        String headers = CJPayDialogUtils.getRequestUrl(false);
        cardCheckRequest = RequestFactory.newRequestBuilder()
                .setCallback(responseCallback)
                .setSync(false)
                .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.card_check", params.toJson(), null))
                .setUrl(headers)
                .setHeaders(CJPayDialogUtils.buildRequestHeaders(headers, "tp.cashdesk.card_check")).build();
        cardCheckRequest.execute(false);
        // isLoading blocks further resend taps until the response handler clears it.
        setLoading(true);
    }

    private void handleCardCheckResponse(ApiRequestSpec request, JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        if (jsonObject.has("error_code")) {
            if (getActivity() != null) {
                CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_network_error), CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
            }
        } else if (jsonObject.has("response")) {
            JSONObject responseJson = jsonObject.optJSONObject("response");
            if (responseJson != null) {
                verifyResponse = CashDeskParser.parseSmsResult(responseJson);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the 60-second countdown restarts. In style 1 the close icon
                        // is clicked to clear any code typed before the resend.
                        if ("CD0000".equals(verifyResponse.code)) {
                            updateCountdownText(false, 60);
                            startCountdown(60);
                            if (closeIcon != null) {
                                closeIcon.performClick();
                            }
                        } else if (verifyResponse.button_info != null   && "1".equals(verifyResponse.button_info.button_type)) {
                            setLoading(false);
                            ((TTCJPayCheckoutCounterActivity) getActivity()).showAlert(verifyResponse.button_info);
                        } else if ("CD0001".equals(verifyResponse.code)) {
                            if (CJPayApi.getInstance() != null) {
                                CJPayApi.getInstance().setResultCode(108).notifyPayResult();
                            }
                            CJPayDialogUtils.closeCheckout(getActivity());
                        } else {
                            // Any other code shows the server msg when it has one, and otherwise
                            // stays silent.
                            if (!TextUtils.isEmpty(verifyResponse.msg)) {
                                CJPayUtils.showToast(context, verifyResponse.msg, CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                            }
                        }
                    }
                });
            }
        }
        // Clears isLoading once the response has been handled, so resend taps work again.
        setLoading(false);
    }

    // Tints the text cursor through reflection; failures are ignored
    private void setCursorColor(TTCJPayEditText editText, String color) {
        try {
            if(getActivity() != null){
                // The shared cursor drawable is tinted first. Then TextView's private
                // mCursorDrawableRes is pointed at it so the field draws that drawable as its
                // cursor.
                GradientDrawable gradientDrawable = (GradientDrawable)getActivity().getResources().getDrawable(R.drawable.tt_cj_pay_bg_edit_text_cursor);
                try {
                    gradientDrawable.setColor(Color.parseColor(color));
                } catch (Exception e) {
                    gradientDrawable.setColor(Color.parseColor("#f85959"));
                }
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.setInt(editText, R.drawable.tt_cj_pay_bg_edit_text_cursor);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Any message it receives re-shows the page with third-party loading reset. The fragment is
     * reached through a weak reference.
     */
    private class ThirdPartyResultHandler extends Handler {
        WeakReference<BaseFragment> activityRef;

        public ThirdPartyResultHandler(BaseFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment activity = activityRef.get();
            if (activity != null && activity instanceof VerificationCodeFragment) {
                ((VerificationCodeFragment) activity).showPage(true, true);
            }
        }
    }

    /**
     * Passes show as the animate flag and false as visible, so the root is hidden, with animation
     * when show is true. needReset first turns on the activity's third-party loading state.
     */
    public void showPage(boolean show, boolean needReset) {
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setLayerColor("#01000000", 4);
            if (needReset) {
                setThirdPartyLoading(true);
            }
        }
        setContentVisible(show, false);
    }

    /**
     * wx maps to the activity's setLoading and alipay to setPendingResult. Any other payment type
     * does nothing.
     */
    private void setThirdPartyLoading(boolean show) {
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
            if ("wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setLoading(show);

            } else if ("alipay".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType())) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setPendingResult(show);
            }
        }
    }

    /**
     * Read by the resend click listener; set from both the UI thread and network callbacks, hence
     * the volatile field.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    private void launchThirdPartyPay(ChannelInfo response, String paymentType) {
        // channel_data must be a JSON string containing a pay_param object; otherwise nothing
        // happens. JSON parse errors are only logged.
        if (response == null || TextUtils.isEmpty(response.channel_data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.channel_data);
            JSONObject payParamJson = jsonObject.optJSONObject("pay_param");
            if (payParamJson != null) {
                if ("wx".equals(paymentType)) {
                    String appId = payParamJson.optString("appid");
                    // wx needs a non-empty appid and an installed app according to IWXAPI.
                    // Otherwise a not-installed toast is shown and no payment starts.
                    if (!TextUtils.isEmpty(appId)) {
                        IWXAPI api = WXAPIFactory.createWXAPI(getActivity().getApplicationContext(), appId, true);
                        if (api != null && api.isWXAppInstalled()) {
                            // An MWEB paytype with a url opens the H5 activity, with an encoded
                            // redirect_url appended to that url.
                            if ("MWEB".equals(response.paytype)
                                    && !TextUtils.isEmpty(payParamJson.optString("url"))) {

                                Intent intent = TTCJPayH5Activity.createIntent(getActivity(), payParamJson.optString("url") + "&redirect_url=" + URLEncoder.encode("https://checkout.example/cashdesk/result"),
                                        "", true, "0", "#ffffff");
                                getActivity().startActivity(intent);
                                CJPayDialogUtils.overrideActivityTransition(getActivity());
                                setThirdPartyLoading(true);
                            } else {
                                // The SDK payload is {"data": {"sdk_info": pay_param, "pay_way":
                                // 1}} for wx. After pay() starts, third-party loading is switched
                                // on.
                                final JSONObject params = new JSONObject();
                                JSONObject wxParams = new JSONObject();
                                try {
                                    wxParams.put("sdk_info", payParamJson);
                                    wxParams.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                                    params.put("data", wxParams);
                                    TTCJPayThirdPartyPayment payment = new TTCJPayThirdPartyPayment(context, "10000", appId, params, null);
                                    payment.pay();
                                    setThirdPartyLoading(true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            CJPayUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_pay_wx_un_install), CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
                        }
                    }
                } else if ("alipay".equals(paymentType)) {
                    // alipay builds the same payload shape. Since the payment type here is alipay,
                    // pay_way comes out as 2.
                    final JSONObject params = new JSONObject();
                    JSONObject aliParams = new JSONObject();
                    try {
                        String appId = payParamJson.optString("appid");
                        aliParams.put("sdk_info", payParamJson);
                        aliParams.put("pay_way", "wx".equals(((TTCJPayCheckoutCounterActivity) getActivity()).getPaymentType()) ? 1 : 2);
                        params.put("data", aliParams);
                        TTCJPayThirdPartyPayment payment = new TTCJPayThirdPartyPayment(context, "10000", appId, params, null);
                        payment.pay();
                        setThirdPartyLoading(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A running countdown is stopped while keeping its handler, and the stop time is recorded.
        // Otherwise the pause state is zeroed so onStart leaves the label alone.
        if (countingDown.get()) {
            stopCountdown(false);
            pausedTimeMillis = System.currentTimeMillis();
        } else {
            pausedTimeMillis = 0;
            remainingSeconds = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resume the countdown, subtracting the time spent in the background
        long seconds = (System.currentTimeMillis() - pausedTimeMillis) / 1000;
        // Example: remainingSeconds 40 and 15 seconds away resume at 25. With 50 seconds away, 40
        // - 50 is not positive, so resend is enabled at once. A zero pausedTimeMillis skips all of
        // this.
        if (pausedTimeMillis > 0 && !countingDown.get()) {
            if ((remainingSeconds - seconds) > 0) {
                int time = (int)(remainingSeconds - seconds);
                updateCountdownText(false, time);
                startCountdown(time);
            } else {
                countingDown.set(false);
                pausedTimeMillis = 0;
                remainingSeconds = 0;
                updateCountdownText(true, 0);
            }
        }
    }

    /**
     * Clearing countingDown and nulling countdownThread ends the thread's loop at its next check,
     * which can be up to a second later. Removing queued messages stops stale ticks from rewriting
     * the label. Only onDestroyView passes true to drop the handler.
     */
    private void stopCountdown(boolean clearHandler) {
        countingDown.set(false);
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            if (clearHandler) {
                countdownHandler = null;
            }
        }
        countdownThread = null;
    }

    private void trackImpression() {
        Map<String , String > params = CJPayDialogUtils.getCommonLogParams(getActivity());
        // The event is sent only when the API instance and its observer both exist.
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_sms_check_imp", params);
        }
    }

    private void trackNextClick(String result) {
        Map<String , String > params = CJPayDialogUtils.getCommonLogParams(getActivity());
        // result is "1" after a successful trade_confirm and "0" for every failure branch.
        params.put("result", result);
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getObserver() != null) {
            CJPayApi.getInstance().getObserver().a("wallet_cashier_sms_check_next", params);
        }
    }

    private void refreshOnResume() {
        // Restores the verification title outside style 1, undoing the paying title that
        // confirmPayment set.
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.cashdesk_show_conf != null && CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style != 1
                && titleView != null && getActivity() != null) {
            titleView.setText(getActivity().getResources().getString(R.string.tt_cj_pay_verification_fragment_title));
        }
        boolean needCheck = false;
        if (getActivity() != null && getActivity() instanceof TTCJPayCheckoutCounterActivity) {
            needCheck = ((TTCJPayCheckoutCounterActivity) getActivity()).isInterceptBack();
            // A finishOnBack flag from the activity is consumed here. It resets the six-slot code,
            // the submit guard and the agreement checkbox to unchecked.
            if (((TTCJPayCheckoutCounterActivity) getActivity()).isFinishOnBack()) {
                ((TTCJPayCheckoutCounterActivity) getActivity()).setFinishOnBack(false);
                inputCode = "??????";
                isSubmitting = false;
                codeEditView.clearInput();
                checkboxImage.setTag(0);
                checkboxImage.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_normal);
            }
        }
        // An intercept-back flag from the activity is consumed here, marking the agreement
        // checkbox as checked. A complete code that is not yet submitted is then sent, finishing
        // the auto-submit that appendDigit redirected to the agreement page.
        if (needCheck) {
            ((TTCJPayCheckoutCounterActivity) getActivity()).setInterceptBack(false);
            checkboxImage.setTag(1);
            checkboxImage.setBackgroundResource(R.drawable.tt_cj_pay_icon_agreement_check_box_pressed);
            if (!TextUtils.isEmpty(inputCode) && inputCode.length() >= 6 && !inputCode.contains("?") && !isSubmitting) {
                if (codeEditView != null) {
                    codeEditView.setLoading(true);
                }
                isSubmitting = true;
                confirmPayment();
            }
        }
    }
}
