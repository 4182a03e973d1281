package com.android.ttcjpaysdk.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.RequestParams;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;
import com.android.ttcjpaysdk.ttcjpayview.CommonDialog;
import com.bdcaijing.tfccsdk.Tfcc;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * What the cashier's pages share for talking to the pay gateway (its address, form, headers, the
 * encrypted password, the device's info) and for their dialogs and transitions.
 */
public class CJPayDialogUtils {

    /** Key the Tfcc cipher takes for the pay password. */
    private static final char[] ENCRYPT_KEY = {'t', 't', 'c', 'j', 'p', 'a', 'y', '_', 'c', 'a', 's', 'h', 'd', 'e', 's', 'k'};

    /**
     * The gateway: the host's server domain when set, else the test or the release address by the
     * server type. Confirm calls (pay) and the others share it.
     */
    public static String getRequestUrl(boolean pay) {
        String domain = CJPayApi.getInstance().getServerDomain();
        if (!TextUtils.isEmpty(domain)) {
            return (domain.contains("//") ? domain : "https://" + domain) + "/gateway-u";
        }
        return CJPayApi.getInstance().getServerType() == 0 ? "https://pay-test.example/gateway-u" : "https://pay.example/gateway-u";
    }

    /** The gateway's form: the method, the business content and the merchant's ids. */
    public static Map<String, String> buildRequestParams(String method, String bizContent, Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        params.put("method", method);
        params.put("format", "JSON");
        params.put("charset", "utf-8");
        params.put("version", "1.0");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("biz_content", bizContent == null ? "" : bizContent);
        if (CJPayApi.cashDeskResponse != null) {
            putIfSet(params, "app_id", CJPayApi.cashDeskResponse.merchant_info.app_id);
            putIfSet(params, "merchant_id", CJPayApi.cashDeskResponse.merchant_info.merchant_id);
        }
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    /** The host's cookies (its session) go with every gateway call. */
    public static Map<String, String> buildRequestHeaders(String url, String method) {
        Map<String, String> headers = new HashMap<>();
        String cookie = cookieHeader();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    /** The same cookies for the pay web pages, or null when the host gave none. */
    public static Map<String, String> getWebViewHeaders(Context context) {
        String cookie = cookieHeader();
        if (TextUtils.isEmpty(cookie)) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);
        return headers;
    }

    private static String cookieHeader() {
        Map<String, String> cookies = CJPayApi.getInstance().getCookieParams();
        if (cookies == null || cookies.isEmpty()) {
            return "";
        }
        StringBuilder cookie = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            cookie.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return cookie.toString();
    }

    private static void putIfSet(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    /** A trade confirm for the current cash desk, or null without one. */
    public static RequestParams createRequestParams(Context context) {
        if (CJPayApi.cashDeskResponse == null) {
            return null;
        }
        RequestParams params = new RequestParams();
        params.method = "cashdesk.sdk.pay.confirm";
        params.merchantId = CJPayApi.cashDeskResponse.merchant_info.merchant_id;
        params.appId = CJPayApi.cashDeskResponse.merchant_info.app_id;
        params.processInfo = CJPayApi.cashDeskResponse.process_info;
        params.commonParams = getClientInfo(context, false);
        // the bank card the user chose on the cashier (its first card unless another was picked)
        TTCJPayPaymentMethodInfo method = context instanceof TTCJPayCheckoutCounterActivity ? ((TTCJPayCheckoutCounterActivity) context).getPaymentMethodInfo() : null;
        if (method != null && "quickpay".equals(method.paymentType)) {
            params.cardNo = method.card_no;
        }
        return params;
    }

    /** The merchant's ids that every tracking event carries. */
    public static Map<String, String> getCommonLogParams(Context context) {
        Map<String, String> params = new HashMap<>();
        if (CJPayApi.cashDeskResponse != null) {
            putIfSet(params, "merchant_id", CJPayApi.cashDeskResponse.merchant_info.merchant_id);
            putIfSet(params, "app_id", CJPayApi.cashDeskResponse.merchant_info.app_id);
        }
        return params;
    }

    /** The client the request comes from; withDevice adds the device model and brand. */
    public static JSONObject getClientInfo(Context context, boolean withDevice) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_platform", "android");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("os_api", Build.VERSION.SDK_INT);
            json.put("network", CJPayUtils.isNetworkAvailable(context) ? "online" : "offline");
            if (withDevice) {
                json.put("device_type", Build.MODEL);
                json.put("brand", Build.BRAND);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The device's info for the risk check. */
    public static JSONObject getRiskInfo(Context context, boolean withDevice) {
        JSONObject json = new JSONObject();
        try {
            json.put("risk_str", getClientInfo(context, withDevice));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * md5 twice, Base64 (URL-safe), then the Tfcc cipher, sent as unpadded URL-safe Base64. Empty
     * on any failure.
     */
    public static String encryptPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "";
        }
        String md5 = md5Hex(md5Hex(password));
        if (TextUtils.isEmpty(md5)) {
            return "";
        }
        String base64 = Base64.encodeToString(md5.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        String encrypted = new Tfcc().a(new String(ENCRYPT_KEY), base64, new int[1]);
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        return encrypted.replace('+', '-').replace('/', '_').replaceAll("=", "");
    }

    private static String md5Hex(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The panel slides up to show and down to hide. */
    public static int getAnimationRes(boolean show, Context context) {
        return show ? R.anim.tt_cj_pay_slide_in_from_bottom_animation : R.anim.tt_cj_pay_slide_out_to_bottom_animation;
    }

    public static void overrideActivityTransition(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.tt_cj_pay_activity_add_in_animation, R.anim.tt_cj_pay_activity_remove_out_animation);
        }
    }

    /** Ends the checkout (its result has been handed to the host already). */
    public static void closeCheckout(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * A dialog with a title, an optional sub title and either two buttons (left and right) or one
     * (single); empty texts hide their views. Sizes are in dp, 0 keeps the layout's.
     */
    public static CommonDialog createDialog(Activity activity, String title, String subTitle, String leftText, String rightText,
                                            String singleText, View.OnClickListener leftListener, View.OnClickListener rightListener,
                                            View.OnClickListener singleListener, int widthDp, int heightDp,
                                            int leftColor, boolean leftBold, int rightColor, boolean rightBold,
                                            int singleColor, boolean singleBold, int theme) {
        View content = activity.getLayoutInflater().inflate(R.layout.tt_cj_pay_view_common_dialog_layout, null);
        CommonDialog dialog = new CommonDialog(activity, theme);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        if (widthDp > 0 || heightDp > 0) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (widthDp > 0) {
                params.width = CJPayUtils.dipToPx(activity, widthDp);
            }
            content.setLayoutParams(params);
            content.setMinimumHeight(CJPayUtils.dipToPx(activity, heightDp));
        }
        bind(content, R.id.tt_cj_pay_common_dialog_title_view, title, null, 0, true);
        bind(content, R.id.tt_cj_pay_common_dialog_sub_title_view, subTitle, null, 0, false);
        bind(content, R.id.tt_cj_pay_common_dialog_left_btn_view, leftText, leftListener, leftColor, leftBold);
        bind(content, R.id.tt_cj_pay_common_dialog_right_btn_view, rightText, rightListener, rightColor, rightBold);
        bind(content, R.id.tt_cj_pay_common_dialog_single_btn_view, singleText, singleListener, singleColor, singleBold);
        return dialog;
    }

    private static void bind(View content, int id, String text, View.OnClickListener listener, int color, boolean bold) {
        TextView view = (TextView) content.findViewById(id);
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        if (color != 0) {
            view.setTextColor(color);
        }
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setOnClickListener(listener);
    }
}
