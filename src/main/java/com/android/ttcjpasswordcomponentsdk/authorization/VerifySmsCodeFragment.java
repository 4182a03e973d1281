/*
 * Shows a screen where the user types a six-character SMS code and submits it to the gateway.
 * initView looks up the views and hides the root, showContent animates it in, and bindEvents wires
 * the back arrow, a text watcher that stores the code and toggles the confirm button, and the
 * confirm click. Submitting builds a ResetPasswordRequest from the shared PasswordComponentConfig
 * singleton and sends it asynchronously. Any JSON reply asks the hosting
 * TTCJPasswordComponentActivity to switch tabs, and the pending request is kept so onDestroyView
 * can cancel it.
 */
package com.android.ttcjpasswordcomponentsdk.authorization;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.request.ResetPasswordRequest;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.android.ttcjpayhttpservicesdk.HttpClient;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.android.ttcjpayhttpservicesdk.HttpRequests;
import com.android.ttcjpayhttpservicesdk.JsonObjectCallback;

import java.util.Map;

import org.json.JSONObject;

public class VerifySmsCodeFragment extends BaseFragment {
    private RelativeLayout verifyRootView;
    private boolean viewInitialized;

    private ImageView backView;
    private TextView verifyTipView;
    private TextView inputTipView;
    private EditText smsCodeInput;
    private TextView getSmsCodeView;
    private TextView confirmButton;
    private LinearLayout loadingLayout;

    /**
     * Last input that was exactly six characters long; it is not cleared when the text later
     * becomes invalid, which only disables the button.
     */
    private String smsCode;

    /**
     * Volatile so a write from one thread is seen by reads on another; set true once a verify
     * request has been dispatched.
     */
    private volatile boolean loading = false;

    /**
     * Most recent request, kept so onDestroyView can cancel it; null until the first submit.
     */
    private HttpRequest verifyRequest;

    @Override
    protected void initData(View root, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tt_cj_password_component_fragment_verify_sms_code_layout;
    }

    @Override
    protected void initView(View root) {
        viewInitialized = true;
        verifyRootView = root.findViewById(R.id.tt_cj_password_component_verify_sms_code_root_view);
        // Hidden at first so showContent can animate it in.
        verifyRootView.setVisibility(View.GONE);

        backView = root.findViewById(R.id.tt_cj_password_component_back_view);
        verifyTipView = root.findViewById(R.id.tt_cj_password_component_verify_sms_code_tip);
        inputTipView = root.findViewById(R.id.tt_cj_password_component_input_sms_code_tip);
        smsCodeInput = root.findViewById(R.id.tt_cj_pay_verification_code_input_view);
        getSmsCodeView = root.findViewById(R.id.tt_cj_password_component_get_sms_code);
        confirmButton = root.findViewById(R.id.tt_cj_password_component_confirm_btn);
        loadingLayout = root.findViewById(R.id.tt_cj_password_component_loading_layout);

        // The button starts disabled; the text watcher enables it once six characters are typed.
        updateConfirmButton(false);
    }

    @Override
    protected void showContent() {
        setContentVisibility(true, true);
    }

    @Override
    protected void bindEvents(View view) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so the click does nothing
                // then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        TextWatcher smsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than six, e.g. five or seven characters, disables the button
                // and leaves smsCode as it was.
                if (TextUtils.isEmpty(s.toString()) || s.length() != 6) {
                    updateConfirmButton(false);
                } else {
                    smsCode = s.toString();
                    updateConfirmButton(true);
                }

            }
        };
        smsCodeInput.addTextChangedListener(smsTextWatcher);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVerifyCode();
            }
        });
    }

    @Override
    public void setContentVisibility(final boolean animated, final boolean show) {
        if (getActivity() != null) {
            if (animated) {
                // Posting defers the animation to a later turn of the UI thread instead of running
                // it inside the current call.
                verifyRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestUtils.animateVisibility(verifyRootView, show, getActivity());
                    }
                });
            } else {
                // Without animation the visibility changes at once.
                if (show) {
                    verifyRootView.setVisibility(View.VISIBLE);
                } else {
                    verifyRootView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling needs both the client and the inherited activity reference, and happens only
        // when the network is reported available and a request was built.
        if (HttpClient.getInstance() != null && activity != null) {
            if (RequestUtils.isNetworkAvailable(activity) && verifyRequest != null) {
                HttpClient.getInstance().cancel(verifyRequest);
            }
        }
    }

    private void updateConfirmButton(boolean enable) {
        // Guards calls made before initView has looked up the button.
        if (confirmButton == null) {
            return;
        }
        confirmButton.setEnabled(enable);

        // The text colour is the same in both states; an unparseable configured value falls back
        // to white.
        try {
            confirmButton.setTextColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonTextColor()));
        } catch (Exception e) {
            confirmButton.setTextColor(Color.parseColor("#ffffff"));
        }
        // The layout's button background must be a GradientDrawable, otherwise this cast throws.
        GradientDrawable buttonDrawable = (GradientDrawable) confirmButton.getBackground();
        if (enable) {
            try {
                // An unparseable configured colour falls back to the config's default of #f85959.
                buttonDrawable.setColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonColor()));
            } catch (Exception e) {
                buttonDrawable.setColor(Color.parseColor("#f85959"));
            }
        } else {
            try {
                // The disabled colour puts alpha 0x66 in front of the configured RGB: "#f85959"
                // splits to "f85959" and becomes "#66f85959"; a value without '#' has no index 1,
                // so the catch applies the same faded default.
                buttonDrawable.setColor(Color.parseColor("#66" + PasswordComponentConfig.getInstance().getButtonColor().split("#")[1]));
            } catch (Exception e) {
                buttonDrawable.setColor(Color.parseColor("#66f85959"));
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void submitVerifyCode() {
        ResetPasswordRequest request = new ResetPasswordRequest();
        // merchantId comes from the config's userId and merchantAppId from its userToken; smsCode
        // is the last six-character input.
        request.merchantId = PasswordComponentConfig.getInstance().getUserId();
        request.merchantAppId = PasswordComponentConfig.getInstance().getUserToken();
        request.smsCode = smsCode;

        String requestBodyStr = request.toJsonString();
        // uid is empty and the timestamp is the current time in milliseconds; uid also goes into
        // the headers.
        String uid = "";
        String timestamp = String.valueOf(System.currentTimeMillis());
        sendRequest(uid, timestamp, requestBodyStr);
    }

    private void sendRequest(String uid, String timestamp, String requestBodyStr) {
        // The params are built from the same uid, timestamp and body that are sent, so these
        // three must not change between here and the request.
        Map<String, String> requestParams = RequestUtils.buildRequestParams(uid, timestamp, requestBodyStr);
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void deliverJson(HttpRequest request, JSONObject json) {
                finishActivity();
            }
        };

        final String url;
        // A configured host overrides the built-in addresses; otherwise scene 0 picks the second
        // built-in address and any other scene, including the default 1, picks the first.
        if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
        } else {
            // 以下地址请根据环境进行书写
            if (PasswordComponentConfig.getInstance() == null || PasswordComponentConfig.getInstance().getScene() != 0) {
                url = "https://api.service.example" + "/gateway-u";
            } else {
                url = "https://api-test.service.example" + "/gateway-u";
            }
        }
        // Built as asynchronous; the request is stored in the field before execute so
        // onDestroyView can cancel it.
        verifyRequest = HttpRequests.newBuilder().setCallback(callback).setSync(false).setHeaders(RequestUtils.buildRequestHeaders(url, uid)).setUrl(url).setParams(requestParams).build();
        verifyRequest.execute(false);
        // The flag is raised only after execute has been called, so isLoading reads false until
        // then.
        setLoading(true);
    }

    private void finishActivity() {
        // switchTab is reached only when the host is a TTCJPasswordComponentActivity; in any other
        // host, or after detach, nothing happens.
        if (getActivity() != null && getActivity() instanceof TTCJPasswordComponentActivity) {
            ((TTCJPasswordComponentActivity) getActivity()).switchTab(-1, 1, true);
        }
    }

}
