/*
 * Identity check page: the user types a name and an 18-character identity code, and the next
 * button is enabled only while both are filled. Two text watchers store the values and flags and
 * call refreshNextButton; a click on next, when no request is loading, builds an
 * IdentityVerifyRequest from the inputs and PasswordComponentConfig and sends it to the gateway.
 * When JSON is delivered the loading flag clears and, if the host is
 * TTCJPasswordComponentActivity, it switches tab. A built request is cancelled when the view is
 * destroyed and the network is available.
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
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.request.IdentityVerifyRequest;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.android.ttcjpayhttpservicesdk.HttpClient;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.android.ttcjpayhttpservicesdk.HttpRequests;
import com.android.ttcjpayhttpservicesdk.JsonObjectCallback;

import java.util.Map;

import org.json.JSONObject;

public class VerifyIdentityFragment extends BaseFragment {

    private RelativeLayout rootView;
    private ImageView backView;
    private TextView tipView;
    private EditText nameInput;
    private EditText identityCodeInput;
    private TextView nextButton;
    private LinearLayout loadingLayout;

    /**
     * Set true just before the request runs and false when deliverJson is called; while true,
     * clicks on next are ignored.
     */
    private volatile boolean loading = false;
    /**
     * nameFilled and identityCodeFilled reflect the latest text in each input and together decide
     * whether next is enabled.
     */
    private volatile boolean nameFilled = false;
    private volatile boolean identityCodeFilled = false;
    /**
     * Kept so onDestroyView can cancel it; replaced on each submit.
     */
    private HttpRequest request;

    /**
     * Hold the last accepted values; clearing an input resets its flag but leaves the stored
     * string, which the disabled button then keeps from being sent.
     */
    private String name;
    private String identityCode;

    private boolean viewCreated;

    @Override
    protected int getLayoutId() {
        return R.layout.tt_cj_password_component_fragment_verify_identity_layout;
    }

    @Override
    protected void initView(View rootView) {
        viewCreated = true;
        this.rootView = (RelativeLayout) rootView.findViewById(R.id.tt_cj_password_component_verify_identity_root_view);
        //初始时隐藏内容，之后再展示
        this.rootView.setVisibility(View.GONE);

        backView = (ImageView) rootView.findViewById(R.id.tt_cj_password_component_back_view);
        tipView = (TextView) rootView.findViewById(R.id.tt_cj_password_component_verify_identity_tip);
        nameInput = (EditText) rootView.findViewById(R.id.tt_cj_password_component_input_name);
        identityCodeInput = (EditText) rootView.findViewById(R.id.tt_cj_password_component_input_identity_code);
        nextButton = (TextView) rootView.findViewById(R.id.tt_cj_password_component_next_btn);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.tt_cj_password_component_loading_layout);
        // Starts disabled because both inputs are empty when the view is created.
        setNextButtonEnabled(false);
    }

    @Override
    protected void showContent() {
        // Animated reveal of the root view that initView hid, run once the view exists.
        setContentVisibility(true, true);
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void bindEvents(View rootView) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                // The back arrow behaves like the system back key of the host activity.
                getActivity().onBackPressed();
            }
        });

        TextWatcher nameInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as a filled name.
                if (!TextUtils.isEmpty(s.toString())) {
                    VerifyIdentityFragment.this.name = s.toString();
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
                refreshNextButton();
            }
        };

        TextWatcher identityCodeInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepts exactly 18 characters only: 17 or 19 characters leave identityCodeFilled
                // false and the button disabled. The characters themselves are not checked.
                if (!TextUtils.isEmpty(s.toString()) && s.length() == 18) {
                    identityCode = s.toString();
                    identityCodeFilled = true;
                } else {
                    identityCodeFilled = false;
                }
                refreshNextButton();
            }
        };

        nameInput.addTextChangedListener(nameInputWatcher);
        identityCodeInput.addTextChangedListener(identityCodeInputWatcher);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second submit while a request is in flight.
                if (getLoading()) {
                    return;
                }
                submit();
            }
        });
    }


    @Override
    public void setContentVisibility(boolean animationFlag, final boolean showFlag) {
        if (getActivity() == null) {
            return;
        }
        //通过特定的动画展示
        if (animationFlag) {
            //post到View的消息队列中执行
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    RequestUtils.animateVisibility(rootView, showFlag, getActivity());
                }
            });
        } else {
            //不需要通过动画显示和隐藏的话，直接出现或者消失
            if (showFlag) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (HttpClient.getInstance() == null || activity == null) {
            return;
        }
        // Cancels only when the network is reported available and a request was built; activity
        // comes from BaseFragment and is null if onCreateView never ran.
        if (RequestUtils.isNetworkAvailable(activity) && request != null) {
            HttpClient.getInstance().cancel(request);
        }
    }

    /**
     * 设置Next按钮（是否可用状态）
     */
    private void setNextButtonEnabled(boolean enabled) {
        if (nextButton == null) {
            return;
        }

        nextButton.setEnabled(enabled);

        // Text colour comes from the config; any exception, from a null config or an unparseable
        // colour, falls back to white.
        try {
            nextButton.setTextColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonTextColor()));
        } catch (Exception e) {
            nextButton.setTextColor(Color.parseColor("#ffffff"));
        }

        // The cast needs the button's background to be a GradientDrawable, which is recoloured in
        // place.
        GradientDrawable drawable = (GradientDrawable) nextButton.getBackground();
        if (enabled) {
            try {
                drawable.setColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonColor()));
            } catch (Exception e) {
                drawable.setColor(Color.parseColor("#f85959"));
            }
        } else {
            try {
                // The disabled colour puts alpha 0x66, about 40% opacity, in front of the config
                // colour: #f85959 becomes #66f85959. A config colour that already has alpha, such
                // as #ff112233, gives ten hex digits, parseColor throws and the fixed fallback is
                // used.
                String color = "#66" +  PasswordComponentConfig.getInstance().getButtonColor().split("#")[1];
                drawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                drawable.setColor(Color.parseColor("#66f85959"));
            }
        }
    }

    private void refreshNextButton() {
        // Enabled only while both flags are true.
        setNextButtonEnabled(nameFilled && identityCodeFilled);
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private void submit() {
        IdentityVerifyRequest identityVerifyRequest = new IdentityVerifyRequest();
        identityVerifyRequest.longSid = PasswordComponentConfig.getInstance().getSessionId();
        identityVerifyRequest.name = name;
        identityVerifyRequest.identityCode = identityCode;
        identityVerifyRequest.merchantId = PasswordComponentConfig.getInstance().getUserId();

        String sign = "";
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The request object is serialised to a JSON string that buildRequestParams wraps together
        // with the sign and timestamp.
        String requestParamsString = identityVerifyRequest.toJsonString();

        sendRequest(sign, timestamp, requestParamsString);
    }

    private void sendRequest(String sign, String timestamp, String requestParamsString) {
        //请求参数
        Map<String, String> params = RequestUtils.buildRequestParams(sign, timestamp, requestParamsString);

        //回调
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void deliverJson(HttpRequest request, JSONObject jsonObject) {
                // Loading clears as soon as any JSON arrives; the response content is not read
                // before switching pages.
                setLoading(false);
                onRequestSuccess();
            }
        };

        //URL地址
        String url;
        // A configured host wins; otherwise scene 0 picks one built-in gateway, and any other
        // scene or a null config picks the other.
        if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
        } else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
            url = "https://gateway-staging.example/gateway-u";
        } else {
            url = "https://gateway.example/gateway-u";
        }
        // Asynchronous request, since setSync is false, with headers built from the URL and sign.
        request = HttpRequests.newBuilder()
                .setCallback(callback)
                .setSync(false)
                .setHeaders(RequestUtils.buildRequestHeaders(url, sign))
                .setUrl(url)
                .setParams(params)
                .build();
        // The flag is set before execute so a quick second click is already blocked.
        setLoading(true);
        request.execute(false);
    }

    /**
     * 接口请求成功
     */
    private void onRequestSuccess() {
        // Nothing happens if the fragment is detached or hosted by another activity.
        if (getActivity() == null || !(getActivity() instanceof TTCJPasswordComponentActivity)) {
            return;
        }
        //验证成功后切换页面
        ((TTCJPasswordComponentActivity) getActivity()).switchTab(-1, 3, true);
    }
}
