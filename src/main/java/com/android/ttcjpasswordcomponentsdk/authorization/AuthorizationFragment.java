/*
 * Runs the information-authorization page: it fetches the page data from the payment gateway,
 * renders it, and sends a confirm-authorization call when the user agrees. The root view stays
 * hidden until the page data arrives; showContent starts the fetch, and onLicenseAgreementResponse
 * parses it, calls bindAgreementInfo and reveals the page. The agree button is enabled only while
 * the agreement checkbox is ticked. Its click sends the confirm request, shows a loading state,
 * and on success stores the result in PasswordComponentConfig and leaves. Every failure opens one
 * retry dialog. The authorizing flag is raised when a request is sent and lowered when its
 * response is handled, and tracking events go to the configured result callback.
 */
package com.android.ttcjpasswordcomponentsdk.authorization;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.request.AuthorizeAppRequest;
import com.android.ttcjpasswordcomponentsdk.request.AuthorizeRequest;
import com.android.ttcjpasswordcomponentsdk.request.SessionInfo;
import com.android.ttcjpasswordcomponentsdk.request.StatusHolder;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentH5Activity;
import com.android.ttcjpasswordcomponentsdk.util.BitmapCache;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.android.ttcjpasswordcomponentsdk.util.ResponseParser;
import com.android.ttcjpasswordcomponentsdk.view.CommonDialog;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentCircleImageView;
import com.android.ttcjpayhttpservicesdk.HttpClient;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.android.ttcjpayhttpservicesdk.HttpRequests;
import com.android.ttcjpayhttpservicesdk.JsonObjectCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AuthorizationFragment extends BaseFragment {
    // 授权页面根布局
    private RelativeLayout authorizationRootView;
    // 标题栏返回按钮
    private ImageView backView;
    // 中间标题
    private TextView middleTitle;
    // 授权页面Icon
    private TTCJPasswordComponentCircleImageView authorizationIcon;
    // 灰色分割线
    private View bottomDividerLine;
    // 授权信息主体布局, 用于动态增加授权信息Item
    private LinearLayout informationLayout;
    // 授权提示View
    private TextView tipView;
    // 授权协议选择Layout
    private FrameLayout checkboxLayout;
    // 授权协议选择view
    private ImageView checkbox;
    // 授权协议布局
    private LinearLayout agreementLayout;
    // 授权协议提示view
    private TextView noticeView;
    // 确认授权按钮
    private TextView agreeButton;
    // 取消授权按钮
    private TextView cancelButton;
    // 主会话授权相关信息数据缓存
    private SessionInfo licenseAgreementInfo;
    // 授权确认接口缓存信息
    private StatusHolder confirmAuthorizationInfo;
    // 进度条加载布局
    private LinearLayout loadingLayout;
    // 主会话授权信息请求Call
    private HttpRequest licenseAgreementCall;
    // 授权确认接口Call
    private HttpRequest confirmAuthorizationCall;
    // 授权失败弹窗
    private CommonDialog commonDialog;
    // 信息授权状态
    private volatile boolean authorizing = false;
    // Fragment是否已经绘制过界面
    private boolean viewCreated;

    /**
     * In the default page mode the page is laid out as a dialog; any other mode, or a missing
     * config instance, gets the full-screen layout.
     */
    @Override
    protected int getLayoutId() {
        if(PasswordComponentConfig.getInstance() != null &&
                PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
            return R.layout.tt_cj_password_component_fragment_authorization_dialog_layout;
        } else {
            return R.layout.tt_cj_password_component_fragment_authorization_full_screen_layout;
        }
    }

    @Override
    protected void initView(View view) {
        viewCreated = true;
        authorizationRootView = (RelativeLayout) view.findViewById(R.id.tt_cj_password_component_authorization_root_view);
        // The page starts hidden so no empty title or list is shown. It becomes visible only after
        // a successful page-data response (setContentVisibility(true, true)) or when the fragment
        // is shown again through onHiddenChanged.
        authorizationRootView.setVisibility(View.GONE);

        // 返回键
        backView = (ImageView) view.findViewById(R.id.tt_cj_password_component_back_view);
        // 标题栏
        middleTitle = (TextView) view.findViewById(R.id.tt_cj_password_component_middle_title);
        // 授权页面Icon
        authorizationIcon = (TTCJPasswordComponentCircleImageView) view.findViewById(R.id.tt_cj_password_component_authorization_icon);
        // 灰色分割线
        bottomDividerLine = view.findViewById(R.id.tt_cj_password_component_bottom_divider_line);
        // 授权信息主体布局
        informationLayout = (LinearLayout) view.findViewById(R.id.tt_cj_password_component_authorization_information_layout);
        // 授权提示View
        tipView = (TextView) view.findViewById(R.id.tt_cj_password_component_authorization_tip);
        // 授权协议Layout
        checkboxLayout = (FrameLayout) view.findViewById(R.id.tt_cj_pay_password_component_checkbox_layout);
        // 授权协议选择view
        checkbox = (ImageView) view.findViewById(R.id.tt_cj_pay_password_component_checkbox);
        // 0代表未选中，1代表选中
        checkbox.setTag(0);
        // 授权协议布局
        agreementLayout = (LinearLayout) view.findViewById(R.id.tt_cj_password_component_authorization_agreement);
        // 授权协议提示
        noticeView = (TextView) view.findViewById(R.id.tt_cj_pay_password_component_authorization_notice);
        // 确认授权按钮
        agreeButton = (TextView) view.findViewById(R.id.tt_cj_password_component_agree_authorize_btn);
        // 取消授权按钮
        cancelButton = (TextView) view.findViewById(R.id.tt_cj_password_component_cancel_authorize_btn);
        // 进度条
        loadingLayout = (LinearLayout) view.findViewById(R.id.tt_cj_password_component_loading_layout);
        // The inline loading layout is used only outside the default page mode. In the default
        // mode the hosting activity's own loading view is shown instead.
        loadingLayout.setVisibility(View.GONE);

        // The checkbox tag starts at 0, so the agree button starts disabled and gets its faded
        // colour.
        updateAgreeButton(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown change does anything; hiding leaves the views as they are.
        if(hidden) {
            return;
        }
        // animate is false, so the root view is made visible at once without the posted animation.
        setContentVisibility(false, true);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void showContent() {
        // The page content is driven by the network response, so showing the content only starts
        // the page-data request.
        requestLicenseAgreement();
    }

    @Override
    protected void bindEvents(View view) {
        // 返回键
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });


        // The tag is the only record of the checkbox state (0 cleared, 1 ticked). Each click flips
        // it, swaps the drawable, enables or disables the agree button, and reports the new state
        // as "1" or "0".
        checkboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is always set to an Integer in initView or in this listener, so the cast
                // and unboxing hold.
                if ((Integer) checkbox.getTag() == 1) {
                    checkbox.setTag(0);
                    checkbox.setBackgroundResource(R.drawable.tt_cj_password_component_icon_agreement_check_box_normal);
                    updateAgreeButton(false);

                    // 协议勾选上报
                    reportAgreementChoose("0");

                } else {
                    checkbox.setTag(1);
                    checkbox.setBackgroundResource(R.drawable.tt_cj_password_component_icon_agreement_check_box_pressed);
                    updateAgreeButton(true);

                    // 协议勾选上报
                    reportAgreementChoose("1");

                }
            }
        });


        // 确认授权按钮
        agreeButton.setOnClickListener(new View.OnClickListener() {
            // A disabled View does not deliver clicks, so this runs only while the checkbox is
            // ticked. Each click sends a new confirm request.
            @Override
            public void onClick(View view) {
                // 请求授权确认接口
                requestConfirmAuthorization();

                // 我要授权按钮点击
                reportIconClick("确认授权");
            }
        });

        // 取消授权按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 0 is recorded before leaving, so the caller sees a cancel. The
                // success path sets 1 instead.
                PasswordComponentConfig.getInstance().setResultCode(0);
                // 我不授权按钮点击上报
                reportIconClick("取消授权");

                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面销毁时，及时停止网络请求
        if (HttpClient.getInstance() != null && activity != null && RequestUtils.isActivityAvailable(activity)) {
            // A request can still be pending when the view is torn down. Cancelling it here is
            // conditional on HttpClient existing and the activity still being available.
            if (licenseAgreementCall != null) {
                HttpClient.getInstance().cancel(licenseAgreementCall);
            }
            if (confirmAuthorizationCall != null) {
                HttpClient.getInstance().cancel(confirmAuthorizationCall);
            }
        }

        // 销毁授权弹窗
        if (commonDialog != null) {
            // Only the most recent dialog is held in commonDialog, because each showFailureDialog
            // call replaces the field.
            commonDialog.dismiss();
        }
    }

    @Override
    public void setContentVisibility(boolean animate, final boolean visible) {
        if(getActivity() != null) {
            // The visibility is switched at once when no animation is asked for, when the config
            // is missing, or when the page is not in the default (dialog) mode. Only the default
            // mode with animate true takes the animated branch.
            if(!animate || PasswordComponentConfig.getInstance() == null ||
                    PasswordComponentConfig.getInstance().getPageMode() != PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                if (visible) {
                    authorizationRootView.setVisibility(View.VISIBLE);
                } else {
                    authorizationRootView.setVisibility(View.GONE);
                }
            } else {
                // Posting to the view queues the animation behind work already pending on the main
                // thread, such as a layout pass, before RequestUtils.animateVisibility runs.
                authorizationRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestUtils.animateVisibility(authorizationRootView, visible, getActivity());
                    }
                });
            }
        }
    }

    /**
     * 绘制信息条目View
     */
    private void renderInfoItems(ArrayList<String> informationItems) {
        // The old rows are cleared first, so binding again after a retry does not duplicate the
        // items.
        informationLayout.removeAllViews();
        for (String item : informationItems) {
            View view = createInfoItemView(item);
            informationLayout.addView(view);
        }
    }

    /**
     * 设置绘制信息主体Item
     */
    private ViewGroup createInfoItemView(String informationText) {
        // The row is inflated with no parent, so it is attached only by the addView call in
        // renderInfoItems.
        LinearLayout itemLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.tt_cj_password_component_view_item_authorization_info_layout, null);
        TextView informationItem = (TextView) itemLayout.findViewById(R.id.tt_cj_password_component_authorization_item_info);
        informationItem.setText(informationText);
        return itemLayout;
    }

    /**
     * 将主会话授权接口返回信息绘制出来
     */
    private void bindAgreementInfo() {
        // The response can arrive after the fragment has left its activity. Without a page model
        // or an activity there is nothing to bind, and the resource fallbacks below would need
        // getActivity().
        if (licenseAgreementInfo == null || getActivity() == null) {
            return;
        }
        // 标题栏
        if (!TextUtils.isEmpty(licenseAgreementInfo.credentials.title)) {
            // Each server text (title, tip, notice) replaces the built-in string only when it is
            // non-empty. Otherwise the matching string resource is used.
            middleTitle.setText(licenseAgreementInfo.credentials.title);
        } else {
            middleTitle.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_information_authorization));
        }

        // 授权页面Icon
        if (!TextUtils.isEmpty(licenseAgreementInfo.credentials.iconUrl)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when no URL is sent.
            loadIcon(licenseAgreementInfo.credentials.iconUrl, authorizationIcon);
            authorizationIcon.setVisibility(View.VISIBLE);
        } else {
            authorizationIcon.setVisibility(View.INVISIBLE);
        }

        // 授权页面提示字样
        if (!TextUtils.isEmpty(licenseAgreementInfo.credentials.tip)) {
            tipView.setText(licenseAgreementInfo.credentials.tip);
        } else {
            tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_agree_to_auth_default_tip));
        }

        // 授权信息主体
        renderInfoItems(licenseAgreementInfo.credentials.informationItems);

        // 授权协议提示
        if (!TextUtils.isEmpty(licenseAgreementInfo.credentials.notice)) {
            noticeView.setText(licenseAgreementInfo.credentials.notice);
        } else {
            noticeView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_authorization_default_notice));
        }
        // 点击授权协议后跳转协议链接
        if (!TextUtils.isEmpty(licenseAgreementInfo.credentials.agreementUrl)) {
            // The listener reads agreementUrl from the field when clicked, so it opens whatever
            // URL the latest bound model holds.
            noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转到链接
                    Intent intent = TTCJPasswordComponentH5Activity.createIntent(getActivity(),
                            licenseAgreementInfo.credentials.agreementUrl, "",true, "0", "#ffffff");
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);

                }
            });
        } else {
            // The listener is cleared when there is no URL, so a link from an earlier bind does
            // not stay clickable.
            noticeView.setOnClickListener(null);
        }

        // 信息授权页页面IMP上报
        reportPageImpression();
    }

    /**
     * 发起授权请求的loading状态
     */
    public boolean isAuthorizing() {
        // True from the moment a request is sent until its response handler finishes, or until the
        // user leaves through success or dialog cancel. The field is volatile because the response
        // handlers set it and then post their UI work through runOnUiThread.
        return authorizing;
    }

    public void setAuthorizing(boolean authorizing) {
        this.authorizing = authorizing;
    }


    /**
     * 根据约定传入的色值更新agreeButton
     */
    private void updateAgreeButton(boolean enableValue) {
        // Returns quietly if called before initView has looked up the button.
        if (agreeButton == null) {
            return;
        }
        agreeButton.setEnabled(enableValue);
        try {
            // A missing config or an unparsable colour string throws inside the try, and the text
            // falls back to white.
            agreeButton.setTextColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonTextColor()));
        } catch (Exception e) {
            agreeButton.setTextColor(Color.parseColor("#ffffff"));
        }

        // The button background must be a GradientDrawable for this cast. setColor then recolours
        // that drawable.
        GradientDrawable bg = (GradientDrawable) agreeButton.getBackground();
        if (true == enableValue) {
            // 设置按钮色值
            try {
                bg.setColor(Color.parseColor(PasswordComponentConfig.getInstance().getButtonColor()));
            } catch (Exception e) {
                bg.setColor(Color.parseColor("#f85959"));
            }
        } else {
            // 设置按钮半透明色值
            try {
                // Disabled colour: "#f85959".split("#")[1] is "f85959", giving "#66f85959", an
                // #AARRGGBB value with alpha 66 hex. A colour without '#' makes index 1 throw, and
                // the catch uses the fixed faded default.
                bg.setColor(Color.parseColor("#66" + PasswordComponentConfig.getInstance().getButtonColor().split("#")[1]));
            } catch (Exception e) {
                bg.setColor(Color.parseColor("#66f85959"));
            }
        }
    }


    /**
     * 网络请求, 获取授权页面信息
     */
    private void requestLicenseAgreement() {
        AuthorizeRequest authorizeRequest = new AuthorizeRequest();
        // Both requests fill the body the same way: the session id goes to longSid, the user id to
        // merchantId, the retry count to authorizeItem, and the user token to merchantAppId.
        authorizeRequest.longSid = PasswordComponentConfig.getInstance().getSessionId();
        authorizeRequest.merchantId = PasswordComponentConfig.getInstance().getUserId();
        authorizeRequest.authorizeItem = PasswordComponentConfig.getInstance().getRetryCount();
        // 这里传入merchantAppId
        authorizeRequest.merchantAppId = PasswordComponentConfig.getInstance().getUserToken();

        // The gateway method name selects the page-data call, and the current time in milliseconds
        // is sent as the timestamp string.
        sendLicenseAgreementRequest(
                "tp.customer.get_license_agreement",
                String.valueOf(System.currentTimeMillis()),
                authorizeRequest.toJsonString()
        );
    }

    /**
     * 发送主会话授权请求
     */
    private void sendLicenseAgreementRequest(String method,
                                      String timestamp,
                                     String data) {
        // 生成requestBody参数
        Map<String, String> bodyMap = RequestUtils.buildRequestParams(method, timestamp, data);

        final String url;

        // The callback only forwards to onLicenseAgreementResponse, which posts its UI work with
        // runOnUiThread.
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void deliverJson(HttpRequest request, JSONObject jsonObject) {
                onLicenseAgreementResponse(request, jsonObject);
            }
        };


        if(PasswordComponentConfig.getInstance() != null
                && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
        } else if(PasswordComponentConfig.getInstance() != null &&
                PasswordComponentConfig.getInstance().getScene() == 0) {
            url = "https://" + "pay-test.example" + "/gateway-u";
        } else {
            url = "https://" + "pay.example" + "/gateway-u";
        }

        // The call is kept in a field so onDestroyView can cancel it.
        licenseAgreementCall = HttpRequests.newBuilder()
                .setCallback(callback)
                .setSync(false)
                .setParams(bodyMap)
                .setUrl(url)
                .setHeaders(RequestUtils.buildRequestHeaders(url, method))
                .build();

        licenseAgreementCall.execute(false);
        // authorizing is raised only after execute has been called, and onLicenseAgreementResponse
        // lowers it.
        setAuthorizing(true);
    }

    /**
     * 主会话授权请求结果处理
     */
    private void onLicenseAgreementResponse(HttpRequest httpRequest, JSONObject jsonObject) {
        // Returns before touching the UI when the fragment has left its activity. authorizing is
        // not lowered on this path.
        if(getActivity() == null) {
            return;
        }

        // An "error_code" key counts as failure even if "response" is also present. A body with
        // neither key fails too.
        if (jsonObject.has("error_code")) {

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFailureDialog(null, true);
                    }
                });
            }

        } else if (jsonObject.has("response")) {
            JSONObject dataObject = jsonObject.optJSONObject("response");
            if (dataObject != null) {
                // The parsed model is stored in the field before the UI runnable runs, because
                // bindAgreementInfo and the report methods read it from there.
                licenseAgreementInfo = ResponseParser.parseAgreementResponse(dataObject);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact code "UM0000" is treated as success. Any other
                        // value shows the failure dialog with msg as its sub-title.
                        if ("UM0000".equals(licenseAgreementInfo.code)) {
                            bindAgreementInfo();
                            setContentVisibility(true, true);
                        } else {
                            // retryLicense true makes the dialog's retry button send the page-data
                            // request again.
                            showFailureDialog(licenseAgreementInfo.msg, true);
                        }
                    }
                });
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showFailureDialog(null, true);

                        }
                    });
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFailureDialog(null, true);
                    }
                });
            }
        }
        // This runs right after the runnables are queued, so the flag can drop before the UI
        // update or dialog appears.
        setAuthorizing(false);
    }


    /**
     * 网络请求, 确认授权
     */
    private void requestConfirmAuthorization() {
        AuthorizeAppRequest authorizeAppRequest = new AuthorizeAppRequest();
        authorizeAppRequest.longSid = PasswordComponentConfig.getInstance().getSessionId();
        authorizeAppRequest.merchantId = PasswordComponentConfig.getInstance().getUserId();
        authorizeAppRequest.authorizeItem = PasswordComponentConfig.getInstance().getRetryCount();
        // 这里传入merchantAppId
        authorizeAppRequest.merchantAppId = PasswordComponentConfig.getInstance().getUserToken();

        // Same body and URL rules as the page-data request; only the gateway method name differs.
        sendConfirmAuthorizationRequest(
                "tp.customer.api_confirm_authorization",
                String.valueOf(System.currentTimeMillis()),
                authorizeAppRequest.toJsonString()
        );
    }

    /**
     * 发送授权确认请求
     */
    private void sendConfirmAuthorizationRequest(String method,
                                                  String timestamp,
                                                  String data) {
        // 生成requestBody参数
        Map<String, String> bodyMap = RequestUtils.buildRequestParams(method, timestamp, data);

        final String url;

        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void deliverJson(HttpRequest request, JSONObject jsonObject) {
               onConfirmAuthorizationResponse(request, jsonObject);
            }
        };

        if(PasswordComponentConfig.getInstance() != null
                && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
        } else if(PasswordComponentConfig.getInstance() != null &&
                PasswordComponentConfig.getInstance().getScene() == 0) {
            url = "https://" + "pay-test.example" + "/gateway-u";
        } else {
            url = "https://" + "pay.example" + "/gateway-u";
        }

        confirmAuthorizationCall = HttpRequests.newBuilder()
                .setCallback(callback)
                .setSync(false)
                .setParams(bodyMap)
                .setUrl(url)
                .setHeaders(RequestUtils.buildRequestHeaders(url, method))
                .build();

        confirmAuthorizationCall.execute(false);
        // The request is already in flight when the loading state appears below.
        setAuthorizing(true);

        // 显示Loading状态
        if(PasswordComponentConfig.getInstance() != null &&
                PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
            // In the default mode the page is hidden and the activity's loading view covers it.
            // That is why the retry path for a failed confirm only reveals the page again.
            setContentVisibility(true, false);
            ((TTCJPasswordComponentActivity)getActivity()).showLoading();
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 授权确认请求结果处理
     */
    private void onConfirmAuthorizationResponse(HttpRequest httpRequest, JSONObject jsonObject) {
        if(getActivity() == null) {
            return;
        }

        // Every failure path here first removes whichever loading view was shown for the current
        // page mode, then opens the dialog with retryLicense false.
        if (jsonObject.has("error_code")) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PasswordComponentConfig.getInstance() != null &&
                                PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                            ((TTCJPasswordComponentActivity)getActivity()).hideLoading();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        showFailureDialog(null, false);
                    }
                });
            }

        } else if (jsonObject.has("response")) {
            JSONObject dataObject = jsonObject.optJSONObject("response");
            if (dataObject != null) {
                // The parsed result is stored in the field before the UI runnable reads its code,
                // status and msg.
                confirmAuthorizationInfo = ResponseParser.parseAuthorizationResponse(dataObject);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same success rule as the page data: "UM0000" in code, with
                        // msg used as the failure text otherwise.
                        if ("UM0000".equals(confirmAuthorizationInfo.code)) {

                            // The loading state is removed before the result is reported, so the
                            // page does not stay covered if leaving is delayed.
                            if(PasswordComponentConfig.getInstance() != null &&
                                    PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                                ((TTCJPasswordComponentActivity)getActivity()).hideLoading();
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                            }

                            // 授权成功，结果回传给调用方
                            Map<String, String> result = new HashMap<>();
                            // The status fields are turned into strings for the caller.
                            // authorize_protocol is already passed as a string.
                            result.put("authorize_item", String.valueOf(confirmAuthorizationInfo.status.authorizeItem));
                            result.put("authorize_state", String.valueOf(confirmAuthorizationInfo.status.authorizeState));
                            result.put("authorize_time", String.valueOf(confirmAuthorizationInfo.status.authorizeTime));
                            result.put("expire_time", String.valueOf(confirmAuthorizationInfo.status.expireTime));
                            result.put("authorize_protocol", confirmAuthorizationInfo.status.authorizeProtocol);

                            // Result code 1 marks success, and the map becomes the callback info
                            // read after the page closes.
                            PasswordComponentConfig.getInstance().setResultCode(1).setCallBackInfo(result);

                            // 授权成功之后，页面退出
                            if(getActivity() != null) {
                                setAuthorizing(false);
                                // The flag is lowered before onBackPressed, so whatever handles
                                // the back press sees no request in progress.
                                getActivity().onBackPressed();
                            }


                        } else {
                            if(PasswordComponentConfig.getInstance() != null &&
                                    PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                                ((TTCJPasswordComponentActivity)getActivity()).hideLoading();
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                            }
                            // msg becomes the dialog sub-title. An empty msg hides the sub-title.
                            showFailureDialog(confirmAuthorizationInfo.msg, false);
                        }
                    }
                });
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(PasswordComponentConfig.getInstance() != null &&
                                    PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                                ((TTCJPasswordComponentActivity)getActivity()).hideLoading();
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                            }
                            showFailureDialog(null, false);
                        }
                    });
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(PasswordComponentConfig.getInstance() != null &&
                                PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                            ((TTCJPasswordComponentActivity)getActivity()).hideLoading();
                        } else {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        showFailureDialog(null, false);
                    }
                });
            }
        }

        // Lowered on every path once the handler ends, as in the page-data handler.
        setAuthorizing(false);
    }

    /**
     * 网络请求失败弹窗
     */
    private void showFailureDialog(String tips, final boolean retryLicense) {
        // Uses the activity field held by the base class. No dialog is shown when it is null.
        if(activity != null) {

            // The layered dialog style is used by default; the default (dialog) page mode switches
            // to the style without a layer.
            int style = R.style.TT_CJ_Password_Component_Dialog_With_Layer;
            if(PasswordComponentConfig.getInstance() != null &&
                    PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT) {
                style = R.style.TT_CJ_Password_Component_Dialog_Without_Layer;
            }

            View commonDialogView = getActivity().getLayoutInflater().inflate(R.layout.tt_cj_password_component_view_common_dialog_layout, null);
            commonDialog = new CommonDialog.CommonDialogBuilder(activity, style)
                    .setContentView(commonDialogView)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {

                        }
                    })
                    .build();

            // The inflated view is given a width of 270dp converted to pixels for this screen.
            ViewGroup.LayoutParams layoutParams = commonDialogView.getLayoutParams();
            layoutParams.width = RequestUtils.dipToPx(activity, 270F);
            commonDialogView.setLayoutParams(layoutParams);

            TextView title = (TextView) commonDialogView.findViewById(R.id.tt_cj_password_component_common_dialog_title_view);
            TextView subTitle = (TextView) commonDialogView.findViewById(R.id.tt_cj_password_component_common_dialog_sub_title_view);
            TextView confirmBtn = (TextView) commonDialogView.findViewById(R.id.tt_cj_password_component_common_dialog_confirm_btn_view);
            TextView cancelBtn = (TextView) commonDialogView.findViewById(R.id.tt_cj_password_component_common_dialog_cancel_btn_view);

            // 主标题
            title.setText(getResources().getString(R.string.tt_cj_password_component_authorize_failure));
            title.setVisibility(View.VISIBLE);
            // 副标题
            if(TextUtils.isEmpty(tips)) {
                // A null or empty tip hides the sub-title line, so only the fixed failure title is
                // shown.
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setText(tips);
                subTitle.setVisibility(View.VISIBLE);
            }

            // 确认按钮
            confirmBtn.setText(getResources().getString(R.string.tt_cj_password_component_retry_authorize));
            confirmBtn.setVisibility(View.VISIBLE);
            // 取消按钮
            cancelBtn.setText(getResources().getString(R.string.tt_cj_password_component_cancel_authorize));
            cancelBtn.setVisibility(View.VISIBLE);


            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }

                    // Page-data failures refetch the page, while confirm failures only show the
                    // hidden page again so the user can press agree once more.
                    if(retryLicense) {
                        // 重新获取信息授权页数据信息
                        requestLicenseAgreement();
                    } else {
                        setContentVisibility(true, true);
                    }
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                    // Cancelling from the dialog records result 0 and reports the same "取消授权"
                    // click as the page's cancel button, then leaves.
                    PasswordComponentConfig.getInstance().setResultCode(0);
                    // 我不授权按钮点击上报
                    reportIconClick("取消授权");

                    if(getActivity() != null) {
                        setAuthorizing(false);
                        getActivity().onBackPressed();
                    }

                }
            });

            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // A back key event with repeat count 0 is consumed, so the back key does not
                    // close the dialog. Only the retry and cancel buttons do. Repeated events are
                    // passed on.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });

            // The check keeps show from being called on a dialog that is already visible.
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }

        }

    }

    /**
     * 加载Icon
     */
    private void loadIcon(final String url, final TTCJPasswordComponentCircleImageView imageView) {
        // A cached bitmap is set at once, with no request and no change to the tag.
        Bitmap bitmap = BitmapCache.getBitmap(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        } else {
            // The URL is stored in the tag before the request, so a late response can check it is
            // still the wanted icon.
            imageView.setTag(url);
        }

        // 网络加载ICON
        final Request okHttpRequest = new Request.Builder().url(url).build();
        // The download runs on the shared OkHttp client. A failed request is ignored and the icon
        // stays as it is.
        HttpClient.getInstance().getClient().newCall(okHttpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try {
                    // The body is closed in finally even when decoding throws, which releases the
                    // connection.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.close();
                }
                // The result is cached before posting, so later loads of the same URL skip the
                // network.
                BitmapCache.putBitmap(url, bitmap);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The tag is compared on the main thread, so a response for an older URL
                        // does not overwrite an icon requested later.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }


    /**
     * 页面PV事件上报
     */
    private void reportPageImpression() {
        // Each report builds the same base map: app_id from the user token and merchant_id from
        // the user id, each only when non-empty, plus content from the page title once page data
        // is loaded. The event is sent only if a result callback is set.
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }

        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }

        if(licenseAgreementInfo != null && licenseAgreementInfo.credentials != null
                && !TextUtils.isEmpty(licenseAgreementInfo.credentials.title)) {
            params.put("content", licenseAgreementInfo.credentials.title);
        }

        if(PasswordComponentConfig.getInstance() != null
                && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            // Called from bindAgreementInfo, so the impression is sent once per successful page
            // bind, including binds after a retry.
            PasswordComponentConfig.getInstance().getResultCallback().onEvent( "user_info_authorize_page_imp", params);
        }
    }

    /**
     * 功能icon点击
     */
    private void reportIconClick(String iconName) {
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }
        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }

        if(licenseAgreementInfo != null && licenseAgreementInfo.credentials != null
                && !TextUtils.isEmpty(licenseAgreementInfo.credentials.title)) {
            params.put("content", licenseAgreementInfo.credentials.title);
        }

        // icon_name holds the button label passed in, "确认授权" or "取消授权".
        params.put("icon_name", iconName);

        if(PasswordComponentConfig.getInstance() != null
                && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            PasswordComponentConfig.getInstance().getResultCallback().onEvent( "user_info_authorize_page_icon_click", params);
        }
    }

    /**
     * 协议勾选上报
     */
    private void reportAgreementChoose(String type) {
        if(PasswordComponentConfig.getInstance() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())) {
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }
        if(!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())) {
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }
        if(licenseAgreementInfo != null && licenseAgreementInfo.credentials != null
                && !TextUtils.isEmpty(licenseAgreementInfo.credentials.title)) {
            params.put("content", licenseAgreementInfo.credentials.title);
        }

        // type is "1" when the checkbox has just been ticked and "0" when it has been cleared.
        params.put("type", type);

        if(PasswordComponentConfig.getInstance() != null
                && PasswordComponentConfig.getInstance().getResultCallback() != null) {
            PasswordComponentConfig.getInstance().getResultCallback().onEvent( "user_info_authorize_page_agreement_choose", params);
        }
    }
}
