/*
 * Shows the password check screen of a payment flow, sends the entered password to a remote
 * gateway for verification, and reports the outcome through the shared PasswordComponentConfig
 * singleton. Each key from the custom keyboard is appended to the password view and mirrored in
 * pwdText. When the edit text reports complete input, validatePassword runs on the main thread 30
 * ms later. It hashes and encrypts pwdText, builds the request and starts an asynchronous call.
 * handleVerifyResponse then either passes the token on or clears the input and shows an error. The
 * verifying flag is raised when a request starts and lowered on failure, on showPaySuccess or on
 * exitVerify.
 */
package com.android.ttcjpasswordcomponentsdk.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentH5Activity;
import com.android.ttcjpasswordcomponentsdk.request.OrderInfo;
import com.android.ttcjpasswordcomponentsdk.request.PasswordRiskRequest;
import com.android.ttcjpasswordcomponentsdk.request.SecureParams;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.DeviceUtils;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.android.ttcjpasswordcomponentsdk.util.ResponseParser;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentAutoAlignmentTextView;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentPwdEditText;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentPwdKeyboardView;
import com.android.ttcjpayhttpservicesdk.HttpClient;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.android.ttcjpayhttpservicesdk.HttpRequests;
import com.android.ttcjpayhttpservicesdk.JsonObjectCallback;
import com.bdcaijing.tfccsdk.Tfcc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 密码验证页面
 */
public class PasswordVerifyFragment extends BaseFragment implements TTCJPasswordComponentPwdEditText.TextInputListener {

    private RelativeLayout checkPasswordRootView;

    //密码验证页面标题及返回按钮等View
    private ImageView backView;
    private TextView titleView;

    private TextView forgetPasswordView;
    private TTCJPasswordComponentAutoAlignmentTextView inputErrorTip;
    private TTCJPasswordComponentPwdEditText pwdEditText;
    private TTCJPasswordComponentPwdKeyboardView keyboardView;
    private FrameLayout loadingLayout;

    private GifImageView loadingView;
    private TextView loadingViewTip;

    /**
     * Raised in sendVerifyRequest and lowered on failure, payment success or exit, and exposed
     * through getVerifying to outside callers. It is volatile because handleVerifyResponse lowers
     * it outside runOnUiThread, so the write can come from the callback's thread.
     */
    private volatile boolean verifying = false;

    /**
     * Mirrors the text of pwdEditText after every key press or delete, and is reset to "" by
     * clearInput. It is null until the first key, and md5Hex treats null like empty, so a check
     * with no input stops in encryptPassword.
     */
    private String pwdText;//验证密码

    //密码验证返回结果
    private OrderInfo verifyResult;
    //本次密码校验请求会话
    private HttpRequest currentCall;

    private boolean viewCreated;

    @Override
    protected int getLayoutId() {
        return R.layout.tt_cj_password_component_fragment_verify_password_layout;
    }

    @Override
    protected void initView(View view) {
        viewCreated = true;
        checkPasswordRootView = (RelativeLayout)view.findViewById(R.id.tt_cj_password_component_check_password_root_view);
        // The root stays hidden until showContent or onHiddenChanged makes it visible through
        // setContentVisibility.
        checkPasswordRootView.setVisibility(View.GONE);

        backView = (ImageView)view.findViewById(R.id.tt_cj_password_component_back_view);
        titleView = (TextView)view.findViewById(R.id.tt_cj_password_component_middle_title);
        titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_verify_pwd));

        forgetPasswordView = (TextView)view.findViewById(R.id.tt_cj_password_component_forget_password_view);
        inputErrorTip = (TTCJPasswordComponentAutoAlignmentTextView)view.findViewById(R.id.tt_cj_password_component_input_error_tip);
        // Leaves a 24 dp margin on each side of the tip. For example, on a 1080 px wide screen
        // where 48 dp converts to 144 px, the tip may grow to 936 px.
        float tipMaxWidth = RequestUtils.getScreenWidth(getActivity()) - RequestUtils.dipToPx(getActivity(), 48);
        inputErrorTip.setMaxWidth((int)tipMaxWidth);
        inputErrorTip.setVisibility(View.GONE);
        pwdEditText = (TTCJPasswordComponentPwdEditText)view.findViewById(R.id.tt_cj_password_component_pwd_view);
        keyboardView = (TTCJPasswordComponentPwdKeyboardView)view.findViewById(R.id.tt_cj_password_component_keyboard_view);

        loadingLayout = (FrameLayout)view.findViewById(R.id.tt_cj_password_component_loading_layout);
        loadingLayout.setVisibility(View.GONE);

        loadingView = (GifImageView)view.findViewById(R.id.tt_cj_password_component_loading_view);
        loadingViewTip = (TextView)view.findViewById(R.id.tt_cj_password_component_loading_view_tip);

        //设置支付处理文案
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getOrderNo())) {
            // Uses the configured order number as the prefix of the processing text when there is
            // one, otherwise a fixed prefix. showPaySuccess later swaps in the success text with
            // the same rule.
            loadingViewTip.setText(PasswordComponentConfig.getInstance().getOrderNo() +
                    getActivity().getResources().getString(R.string.tt_cj_password_component_pay_result_processing));
        } else {
            loadingViewTip.setText("支付" + getActivity().getResources().getString(R.string.tt_cj_password_component_pay_result_processing));
        }

        // Sends the page impression event once per view creation, because initView runs when the
        // view is built.
        trackPageImpression();
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void showContent() {
        // Asks for an animated reveal; the expect=true branch defers it with post until the root
        // view has been laid out.
        setContentVisibility(true, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        // When the fragment is shown again, setContentVisibility(false, true) makes the root
        // VISIBLE at once, without the posted animation that showContent uses.
        setContentVisibility(false, true);
    }

    @Override
    protected void bindEvents(View view) {
        forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSetPasswordPage();
                trackForgetClick();
            }
        });

        pwdEditText.setOnTextInputListener(this);
        keyboardView.setOnKeyListener(new TTCJPasswordComponentPwdKeyboardView.KeyInputListener() {
            @Override
            public void onKeyInput(String key) {
                // A new key press hides an error tip left over from a failed check, so the message
                // disappears as soon as the user starts typing again.
                if (inputErrorTip != null && inputErrorTip.getVisibility() == View.VISIBLE) {
                    inputErrorTip.setText("");
                    inputErrorTip.setVisibility(View.GONE);
                }

                pwdEditText.append(key);
                // pwdText is read back from the view rather than built up from the keys. This
                // keeps the two equal even when the edit text limits or changes what append adds.
                pwdText = pwdEditText.getText().toString();
            }

            @Override
            public void onDelete() {
                // Removes the last character from both the view and pwdText. On empty text nothing
                // happens, so deleting at length 0 cannot fail with a negative substring index.
                String encode = pwdEditText.getText().toString();
                if (encode.length() > 0) {
                    pwdEditText.setText(encode.substring(0, encode.length() - 1));
                    pwdText = encode.substring(0, encode.length() - 1);
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().onBackPressed();
                }
            }
        });
    }
    /**
     * With expect=true the reveal is posted to the root view and carried out by
     * RequestUtils.animateVisibility. With expect=false the animated flag alone decides the state:
     * true sets VISIBLE, false sets GONE. Nothing happens once the fragment has no activity.
     */
    @Override
    public void setContentVisibility(final boolean expect, final boolean animated) {
        if (getActivity() == null) {
            return;
        }
        if (expect) {
            checkPasswordRootView.post(new Runnable() {
                @Override
                public void run() {
                    RequestUtils.animateVisibility(checkPasswordRootView, animated, getActivity());
                }
            });
        } else {
            if (animated) {
                checkPasswordRootView.setVisibility(View.VISIBLE);
            } else {
                checkPasswordRootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called by the password edit text when input is complete. The check is posted to the main
     * looper 30 ms later, so the last digit can be drawn before the request starts and the loading
     * layer covers the screen.
     */
    @Override
    public void onInputComplete(String content) {
        Handler handler = new Handler(Looper.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {
                validatePassword();
            }
        };
        handler.postDelayed(r, 30);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the forgot-password link back on when the user returns from the set-password page,
        // since openSetPasswordPage turns it off before it starts that activity.
        setForgetPasswordEnabled(true);
        setForgetPasswordEnabled(true);
    }

    /**
     * MD5实现,计算出md5
     */
    private String md5Hex(String text) {
        // Returns "" for null or empty input and also when MD5 is unavailable. Callers treat "" as
        // failure.
        String result = "";
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes());
            for (byte b : bytes) {
                // Masking with 0xFF turns a signed byte into 0..255, and single digits get a
                // leading zero. For example, byte -1 gives "ff" and byte 10 gives "0a", so the 16
                // digest bytes always yield 32 lowercase hex characters.
                String format = Integer.toHexString(0xFF & b);
                if (format.length() == 1) {
                    format = '0' + format;
                }
                result += format;
            }
        } catch (NoSuchAlgorithmException exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * 控制忘记密码按钮按钮状态
     */
    private void setForgetPasswordEnabled(boolean enabled) {
        // Returns before the view is built. When disabled, the link is dimmed by switching to the
        // 30% transparent blue.
        if (forgetPasswordView == null) {
            return;
        }

        forgetPasswordView.setEnabled(enabled);
        if (enabled) {
            forgetPasswordView.setTextColor(activity.getResources().getColor(R.color.tt_cj_password_component_color_blue));
        } else {
            forgetPasswordView.setTextColor(activity.getResources().getColor(R.color.tt_cj_password_component_color_blue_trans_0_3));
        }
    }

    /**
     * | -------------------------------
     * | 状态管理
     * | -------------------------------
     */
    public void clearInput() {
        // Resets the stored password and the dots shown, and hides the error tip. Both views are
        // null-checked, so this can run before initView or after the view is gone.
        pwdText = "";
        if (pwdEditText != null) {
            pwdEditText.setText(pwdText);
            pwdEditText.postInvalidate();
        }

        if (inputErrorTip != null) {
            inputErrorTip.setText("");
            inputErrorTip.setVisibility(View.GONE);
        }
    }

    public boolean getVerifying() {
        return verifying;
    }

    public void setVerifying(boolean verifying) {
        this.verifying = verifying;
    }

    /**
     * | -------------------------------
     * | 生命周期函数
     * | -------------------------------
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending verification call, if any, when the view is torn down, so its
        // callback does not go on to touch views that no longer exist. currentCall holds only the
        // latest request.
        if (HttpClient.getInstance() != null && activity != null && RequestUtils.isActivityAvailable(activity) && currentCall != null) {
            HttpClient.getInstance().cancel(currentCall);
        }
    }

    /**
     * | -------------------------------
     * | 请求事件
     * | -------------------------------
     */

    /**
     * 验证密码
     */
    private void validatePassword() {
        // Session id and user id come from the config singleton. The password field holds the
        // output of encryptPassword.
        PasswordRiskRequest request = new PasswordRiskRequest();
        request.longSid = PasswordComponentConfig.getInstance().getSessionId();
        request.merchantId = PasswordComponentConfig.getInstance().getUserId();
        request.password = encryptPassword();
        // encryptPassword has already cleared the input and shown a toast when it returns "", so
        // nothing is sent and verifying stays unchanged.
        if (TextUtils.isEmpty(request.password)) {
            return;
        }
        request.riskInfo = RequestUtils.getRiskInfo(activity);

        // The secureParams block names "password" as a protected field. Its numeric values are
        // sent as they stand.
        request.secureParams = new SecureParams();
        request.secureParams.version = 1;
        request.secureParams.type1 = 2;
        request.secureParams.type2 = 1;
        request.secureParams.fields.add("password");

        try {
            // The current time in milliseconds serves as the request timestamp. Failures while
            // building or sending are printed and swallowed, so the screen stays in whatever state
            // it had reached.
            sendVerifyRequest("tp.customer.validate_password", String.valueOf(System.currentTimeMillis()), request.toJsonString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 发起密码验证请求
     */
    private void sendVerifyRequest(String method, String timestamp, String bizContent) {
        // RequestUtils turns the method name, timestamp and JSON body into the form parameters.
        // The callback sends every response, success or error, to handleVerifyResponse.
        Map<String, String> params = RequestUtils.buildRequestParams(method, timestamp, bizContent);

        JsonObjectCallback requestCallback = new JsonObjectCallback() {
            @Override
            public void deliverJson(HttpRequest call, JSONObject json) {
                handleVerifyResponse(call, json);
            }
        };

        // A configured host always wins. Without one, scene 0 selects one fixed gateway and any
        // other scene, or a null config, selects the other.
        String url = "";
        if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
        } else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
            url = "https://payment-test.example/gateway-u";
        } else {
            url = "https://payment.example/gateway-u";
        }

        currentCall = HttpRequests.newBuilder()
                .setCallback(requestCallback)
                .setSync(false)
                .setHeaders(RequestUtils.buildRequestHeaders(url, method))
                .setUrl(url)
                .setParams(params)
                .build();
        // The flag is raised before execute so that a response arriving early still finds
        // verifying true when it lowers it. The loading layer is shown after the asynchronous call
        // has started.
        setVerifying(true);
        currentCall.execute(false);

        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 处理密码验证结果
     */
    private void handleVerifyResponse(HttpRequest call, JSONObject jsonObject) {
        // The response can arrive after the fragment has left its activity, in which case it is
        // dropped.
        if (getActivity() == null) {
            return;
        }
        // A response with error_code counts as a transport failure: verifying is lowered at once,
        // and the input reset, loading removal and network-error toast run on the UI thread.
        if (jsonObject.has("error_code")) {
            setVerifying(false);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearInput();
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_network_error));
                    }
                });
            }

        } else if (jsonObject.has("response")) {
            // Only a JSON object under "response" is parsed. A missing or non-object value falls
            // through to the data-empty branch below.
            JSONObject resObj = jsonObject.optJSONObject("response");
            if (resObj != null) {
                verifyResult = ResponseParser.parseTokenResponse(resObj);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the code "UM0000" counts as success. The loading layer and
                        // verifying stay on, because the result is handed over and the host is
                        // expected to call showPaySuccess or exitVerify later.
                        if ("UM0000".equals(verifyResult.code)) {//验证密码成功
                            if (inputErrorTip != null) {
                                inputErrorTip.setVisibility(View.GONE);
                            }

                            Map<String, String> map = new HashMap<>();
                            map.put("token", verifyResult.token);
                            // Result code 4 together with the token map is sent through the
                            // config's callback. The token is the only value the success path
                            // passes on.
                            PasswordComponentConfig.getInstance().setResultCode(4).setCallBackInfo(map).sendResult();

                            trackVerifyResult("密码验证成功");

                        } else {//验证密码失败
                            // On any other code the screen returns to its input state: the flag is
                            // lowered, the dots are cleared and the loading layer is removed.
                            setVerifying(false);
                            clearInput();
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(View.GONE);
                            }

                            // errMsg takes priority and is shown inline above the keyboard. msg is
                            // shown only as a toast when errMsg is empty. When both are empty no
                            // message appears and no result event is tracked.
                            if (!TextUtils.isEmpty(verifyResult.errMsg) && inputErrorTip != null) { //密码输入错误，显示错误文案
                                inputErrorTip.setText(verifyResult.errMsg);
                                inputErrorTip.setVisibility(View.VISIBLE);
                                trackVerifyResult(verifyResult.errMsg);
                            } else if (!TextUtils.isEmpty(verifyResult.msg)) {
                                // The toast is placed 235 dp plus the status bar height above the
                                // bottom. For example, with a 1920 px screen, 705 px for 235 dp
                                // and a 72 px status bar, its y offset is 1920 - 705 - 72 = 1143
                                // px.
                                RequestUtils.showToastAt(getActivity(), verifyResult.msg, Toast.LENGTH_SHORT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0,
                                        RequestUtils.getScreenHeight(getActivity()) - RequestUtils.dipToPx(getActivity(), 235) - DeviceUtils.getStatusBarHeight(getActivity()));

                                trackVerifyResult(verifyResult.msg);
                            }
                        }

                    }
                });

            } else {
                // The "response" key is there but not an object. This is handled like an empty
                // reply, using the same toast position as the failure path.
                setVerifying(false);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearInput();
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(View.GONE);
                            }
                            RequestUtils.showToastAt(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty), Toast.LENGTH_SHORT,
                                    Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, RequestUtils.getScreenHeight(getActivity()) - RequestUtils.dipToPx(getActivity(), 235)
                                            - DeviceUtils.getStatusBarHeight(getActivity()));
                        }
                    });
                }
            }
        } else {
            // Neither error_code nor response is present, so the reply is treated as empty data.
            setVerifying(false);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearInput();
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        RequestUtils.showToastAt(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty), Toast.LENGTH_SHORT,
                                Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, RequestUtils.getScreenHeight(getActivity()) - RequestUtils.dipToPx(getActivity(), 235)
                                        - DeviceUtils.getStatusBarHeight(getActivity()));
                    }
                });
            }
        }
    }

    // H5页面设置密码
    private void openSetPasswordPage() {
        // The link is disabled first so a second tap cannot open the page twice. onResume enables
        // it again.
        setForgetPasswordEnabled(false);

        String webUrl = "";
        if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            webUrl = "https://" + PasswordComponentConfig.getInstance().getHost() + "/usercenter/setpass";
        } else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
            webUrl = "https://payment-test.example/usercenter/setpass";
        } else {
            webUrl = "https://payment.example/usercenter/setpass";
        }
        webUrl = webUrl + "?merchant_id=YOUR_MERCHANT_ID&app_id=YOUR_APP_ID&service=20";
        // Opens the set-password web page with the same host and scene rule as the gateway URL,
        // plus fixed query parameters. The two animation resources replace the default activity
        // transition.
        Intent intent = TTCJPasswordComponentH5Activity.createIntent(getActivity(), webUrl, "", true, "0", "#ffffff");
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);
    }

    /**
     * 密码两次MD5后Base64编码，再加密成URL安全格式
     */
    private String encryptPassword() {
        // One-element array passed to tfcc.encrypt as an output slot, preset to -1. Its value is
        // not read afterward.
        int[] result = new int[1];
        result[0] = -1;
        String passwordHash = "";
        // Hashes twice: the 32-character hex MD5 of the password is itself hashed into another
        // 32-character hex string. If pwdText is null or empty the inner call returns "", so the
        // outer one does too and the check stops here.
        passwordHash = md5Hex(md5Hex(this.pwdText));
        if (TextUtils.isEmpty(passwordHash)) {
            clearInput();
            if (activity != null) {
                RequestUtils.showToast(activity, activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
            }
            return "";
        }
        // The 32 ASCII hex characters are Base64 encoded on one line with the URL-safe alphabet.
        // Because 32 bytes is two more than a multiple of 3, the output is 44 characters including
        // one "=" pad.
        passwordHash = Base64.encodeToString(passwordHash.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        if (TextUtils.isEmpty(passwordHash)) {
            clearInput();
            if (activity != null) {
                RequestUtils.showToast(activity, activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
            }
            return "";
        }
        Tfcc tfcc = new Tfcc();
        // The key is built from the byte array RequestUtils.ENCRYPT_KEY using the platform default
        // charset. An empty result is handled like the earlier failures: input cleared, toast
        // shown, "" returned.
        String cipherText = tfcc.encrypt(new String(RequestUtils.ENCRYPT_KEY), passwordHash, result);
        if (TextUtils.isEmpty(cipherText)) {
            clearInput();
            if (activity != null) {
                RequestUtils.showToast(activity, activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
            }
            return "";
        }
        // Maps "+" to "-" and "/" to "_" and removes all "=", which turns standard Base64
        // characters into the URL-safe alphabet without padding.
        cipherText = cipherText.replace('+', '-');
        cipherText = cipherText.replace('/', '_');
        cipherText = cipherText.replaceAll("=", "");
        return cipherText;
    }

    // 设置支付成功页面
    public void showPaySuccess() {
        // Switches the loading layer to the success animation and text, then leaves the page. The
        // back press comes about 1600 ms later: 1500 ms for the animation plus 100 ms before
        // onBackPressed.
        if (getActivity() == null) {
            return;
        }
        if (loadingView != null) {
            loadingView.setImageResource(R.drawable.tt_cj_password_component_gif_pay_succed);
            if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getOrderNo())) {
                loadingViewTip.setText(PasswordComponentConfig.getInstance().getOrderNo() +
                        getActivity().getResources().getString(R.string.tt_cj_password_component_pay_result_succeed));
            } else {
                loadingViewTip.setText("支付" + getActivity().getResources().getString(R.string.tt_cj_password_component_pay_result_succeed));
            }

            // 延时1.5秒返回
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Result code 1 is set before the activity check, so the config records
                    // success even if the fragment has already left its activity.
                    PasswordComponentConfig.getInstance().setResultCode(1);
                    if (getActivity() != null) {
                        setVerifying(false);
                        if (checkPasswordRootView != null) {
                            // The back press is delayed 100 ms and checks the activity again,
                            // since it may be gone by the time the runnable runs.
                            checkPasswordRootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        getActivity().onBackPressed();
                                    }
                                }
                            }, 100);
                        }

                    }
                }
            }, 1500);
        }

    }

    /**
     * 退出密码校验页面
     */
    public void exitVerify() {
        // Sets result code 0, lowers verifying and leaves the page after 100 ms. Nothing happens
        // when the fragment has no activity.
        if (getActivity() != null) {
            PasswordComponentConfig.getInstance().setResultCode(0);
            setVerifying(false);
            if (checkPasswordRootView != null) {
                checkPasswordRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }, 100);
            }
        }
    }

    /**
     * 埋点
     */
    private void trackPageImpression() {
        // Each tracking method builds the same base map (app_id from the user token, merchant_id
        // from the user id, each only if not empty, plus a fixed source). The event is sent only
        // when a result callback is registered.
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }
        params.put("source", "金融");

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_password_vertify_page_imp", params);
        }
    }

    /**
     * Adds the message that was shown, or a fixed success text, under "result". Called from both
     * the success and failure branches of handleVerifyResponse.
     */
    private void trackVerifyResult(String result) {
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }
        params.put("source", "金融");

        params.put("result", result);

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_password_vertify_page_vertify_result", params);
        }
    }

    /**
     * Sent together with the opening of the set-password page, on each tap of the forgot-password
     * link that the enabled flag lets through.
     */
    private void trackForgetClick() {
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }
        params.put("source", "金融");

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_password_vertify_page_forget_click", params);
        }
    }
}
