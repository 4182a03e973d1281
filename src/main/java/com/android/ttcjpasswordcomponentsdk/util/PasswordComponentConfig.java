/*
 * Holds process-wide settings and the pending result for the password component in one lazily
 * created singleton. Callers chain the setters, most of which ignore null, empty or negative input
 * so the earlier value stays, then call startPasswordActivity or startH5Page. Both check the
 * settings and report an error through sendResult when they fail, and otherwise start an activity
 * from the stored context. Screens read the same instance for user data, host and button colours,
 * and record the outcome through setResultCode and setCallBackInfo before sendResult hands it to
 * the ResultCallback. reset restores the defaults between uses.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentH5Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PasswordComponentConfig {

    /**
     * Left without an initialiser, so it is 0; PAGE_MODE_DEFAULT is 0 the same way.
     */
    public static int BUSINESS_TYPE_DEFAULT;
    public static int BUSINESS_TYPE_PASSWORD = 1;
    public static int BUSINESS_TYPE_H5 = 2;
    public static int BUSINESS_TYPE_SMS_VERIFY = 3;
    public static int PAGE_MODE_DEFAULT;
    public static int PAGE_MODE_RESET_PWD = 1;

    private ResultCallback resultCallback;

    /**
     * Created on first use by setResultCode or setCallBackInfo and null until then; volatile so
     * writes are seen across threads.
     */
    private volatile TTCJPasswordComponentResult result;

    /**
     * Default 1; the verify screen picks its built-in address from this when no host is set, with
     * 0 choosing the second one.
     */
    private int scene = 1;

    private String host;

    private Map<String, String> extraParams;

    /**
     * Weak so the config does not keep a context alive; getContext returns null once it has been
     * collected.
     */
    private WeakReference<Context> contextRef;

    private Map<String, String> customParams;

    private String sessionId;
    private String appId;
    private String userId;
    private String userToken;
    private String orderNo;
    private int businessType = BUSINESS_TYPE_DEFAULT;
    private int pageMode = PAGE_MODE_DEFAULT;
    private String buttonColor = "#f85959";
    private String buttonTextColor = "#ffffff";
    private String mobileNo;
    private String extraInfo;
    private int retryCount = 1;

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is created lazily and
     * once, guarded by class initialisation.
     */
    private static class InstanceHolder {
        private static PasswordComponentConfig INSTANCE = new PasswordComponentConfig();
    }

    private PasswordComponentConfig() {

    }

    public static PasswordComponentConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Null is ignored, so a callback cannot be cleared here; only reset clears it.
     */
    public PasswordComponentConfig setResultCallback(ResultCallback resultCallback) {
        if (resultCallback != null) {
            this.resultCallback = resultCallback;
        }
        return this;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    /**
     * Creates the result on first use and returns this for chaining, as in
     * setResultCode(code).sendResult().
     */
    public PasswordComponentConfig setResultCode(int code) {
        if (result == null) {
            result = new TTCJPasswordComponentResult();
        }
        result.setCode(code);
        return this;
    }

    public PasswordComponentConfig setCallBackInfo(Map<String, String> callBackInfo) {
        if (result == null) {
            result = new TTCJPasswordComponentResult();
        }
        result.setCallBackInfo(callBackInfo);
        return this;
    }

    public PasswordComponentConfig setContext(Context context) {
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }

        return this;
    }

    public Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }

        return null;
    }

    /**
     * Stores the given map itself, not a copy; null is ignored.
     */
    public PasswordComponentConfig setExtraParams(Map<String, String> customParams) {
        if (customParams != null) {
            extraParams = customParams;
        }
        return this;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public PasswordComponentConfig setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public int getScene() {
        return scene;
    }

    public String getHost() {
        return host;
    }

    /**
     * The gateway's host (and port), used in place of the built-in addresses when set.
     */
    public PasswordComponentConfig setHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            this.host = host;
        }
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Setting a session id also writes it as a cookie for the current host, so order matters: set
     * the host first, or the cookie goes to the built-in domain.
     */
    public PasswordComponentConfig setSessionId(String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            this.sessionId = sessionId;
            syncSessionCookie();
        }
        return this;
    }

    public PasswordComponentConfig setAppId(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId;
        }
        return this;
    }

    public PasswordComponentConfig setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
        }
        return this;
    }

    public String getUserId() {
        return userId;
    }


    public PasswordComponentConfig setUserToken(String userToken) {
        if (!TextUtils.isEmpty(userToken)) {
            this.userToken = userToken;
        }
        return this;
    }


    public String getUserToken() {
        return userToken;
    }

    public PasswordComponentConfig setOrderNo(String orderNo) {
        if (!TextUtils.isEmpty(orderNo)) {
            this.orderNo = orderNo;
        }
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    /**
     * Negative values are ignored and the previous type is kept.
     */
    public PasswordComponentConfig setBusinessType(int businessType) {
        if (businessType >= 0) {
            this.businessType = businessType;
        }
        return this;
    }

    public int getBusinessType() {
        return businessType;
    }

    public PasswordComponentConfig setPageMode(int pageMode) {
        if (pageMode >= 0) {
            this.pageMode = pageMode;
        }
        return this;
    }

    public int getPageMode() {
        return pageMode;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public PasswordComponentConfig setMobileNo(String mobileNo) {
        if (!TextUtils.isEmpty(mobileNo)) {
            this.mobileNo = mobileNo;
        }
        return this;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public PasswordComponentConfig setExtraInfo(String extraInfo) {
        if (!TextUtils.isEmpty(extraInfo)) {
            this.extraInfo = extraInfo;
        }
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public PasswordComponentConfig setRetryCount(int retryCount) {
        // Zero or negative values are ignored, so this setter never lowers the count below 1.
        if (retryCount > 0) {
            this.retryCount = retryCount;
        }
        return this;
    }

    /**
     * Does nothing without a live context; otherwise it records a result code and sends a local
     * broadcast carrying the raw status to receivers in the same process.
     */
    private void broadcastResultStatus(int status) {
        if (getContext() == null) {
            return;
        }
        // Status 0 is the paid order (the verify page shows success), 1 a failed one.
        setResultCode(status == 0 ? TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_CALLBACK_SUCCEED : TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_CALLBACK_FAILED);
        Intent intent = new Intent("com.android.ttcjpaysdk.ttcjpaywebview.sync.pay.result.status.action");
        intent.putExtra("tt_cj_password_component_pay_result_status", status);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void syncSessionCookie() {
        List<String> cookies = new ArrayList<>();
        // The cookie is the pair sessionid=<id>.
        String sid = "sessionid" + "=" + getSessionId();
        cookies.add(sid);
        String domain;
        if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
            domain = PasswordComponentConfig.getInstance().getHost();
        } else {
            // Built-in cookie domain used while no host is set.
            domain = ".service.example";
        }
        setCookies(domain, cookies);
    }

    private void setCookies(String url, List<String> cookies) {
        if (getContext() != null) {
            // createInstance must run before CookieSyncManager.getInstance(), which throws
            // otherwise; the sync call further down is guarded by the same context check.
            CookieSyncManager.createInstance(getContext().getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager == null) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        if (cookies != null) {
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
        }
        // From API 22 flush persists the cookies; older versions use CookieSyncManager.sync
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else if (getContext() != null) {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * With no result set yet this reports PARAMS_ILLEGAL; without a callback the result is dropped
     * silently.
     */
    public void sendResult() {
        if (result == null) {
            result = new TTCJPasswordComponentResult();
            result.setCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL);
        }
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    /**
     * Only CALLBACK_SUCCEED (1) and CALLBACK_FAILED (0) are broadcast; other statuses are ignored.
     */
    public void dispatchResultStatus(int status) {
        switch (status) {
            case TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_CALLBACK_SUCCEED:
                broadcastResultStatus(status);
                break;
            case TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_CALLBACK_FAILED:
                broadcastResultStatus(status);
                break;
        }
    }

    /**
     * The callback and context are cleared too, so both must be set again before the next start.
     */
    public void reset() {
        resultCallback = null;
        result = null;
        scene = 1;
        host = null;
        extraParams = null;
        contextRef = null;
        customParams = null;
        sessionId = null;
        appId = null;
        userId = null;
        userToken = null;
        businessType = BUSINESS_TYPE_DEFAULT;
        pageMode = PAGE_MODE_DEFAULT;
        buttonColor = "#f85959";
        buttonTextColor = "#ffffff";
        mobileNo = null;
        extraInfo = null;
        retryCount = 1;
        orderNo = null;
    }

    public void startPasswordActivity() {
        // PARAMS_ILLEGAL is set up front, so the result stays an error unless a screen later
        // overwrites it.
        setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL);
        // Requires a live context, user token, user id, session id, a non-negative business type
        // and a result callback.
        if (getContext() == null || TextUtils.isEmpty(getUserToken()) || TextUtils.isEmpty(getUserId()) || TextUtils.isEmpty(getSessionId()) || getBusinessType() < 0 || getResultCallback() == null) {
            setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL).sendResult();
            return;
        }
        // The default business type also needs a mobile number.
        if (TextUtils.isEmpty(getMobileNo()) && getBusinessType() == BUSINESS_TYPE_DEFAULT) {
            setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL).sendResult();
            return;
        }
        if (getRetryCount() <= 0 && getBusinessType() == BUSINESS_TYPE_SMS_VERIFY) {
            setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL).sendResult();
            return;
        }
        // Only the business type travels in the intent; the screens read everything else from this
        // singleton.
        Intent intent = new Intent(getContext(), TTCJPasswordComponentActivity.class);
        intent.putExtra("TTCJPasswordComponentKeyBusinessTypeParams", getBusinessType());
        getContext().startActivity(intent);
        // Transitions can only be overridden when the context is an Activity; H5 and default-mode
        // SMS verification use the fade pair, all other cases the add-in/remove-out pair.
        if (getContext() instanceof Activity) {
            if (getBusinessType() == BUSINESS_TYPE_H5 || (getBusinessType() == BUSINESS_TYPE_SMS_VERIFY && getPageMode() == PAGE_MODE_DEFAULT)) {
                ((Activity) getContext()).overridePendingTransition(R.anim.tt_cj_password_component_activity_fade_in_animation, R.anim.tt_cj_password_component_activity_fade_out_animation);
            } else {
                ((Activity) getContext()).overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);
            }
        }
    }

    public void startH5Page(String schema, String title, String hideNavBar, String titleColor) {
        // Requires a live context, a result callback, a non-empty schema and a session id.
        if (getContext() == null || getResultCallback() == null || TextUtils.isEmpty(schema) || TextUtils.isEmpty(getSessionId())) {
            setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL).sendResult();
            return;
        }
        // No network is reported as CALLBACK_FAILED rather than PARAMS_ILLEGAL.
        if (!RequestUtils.isNetworkAvailable(getContext())) {
            setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_CALLBACK_FAILED).sendResult();
            return;
        }
        Intent intent;
        // "0" passes the given title and true; any other value, including null, passes an empty
        // title and false; in both cases a missing title colour becomes "#ffffff".
        if ("0".equals(hideNavBar)) {
            if (TextUtils.isEmpty(titleColor)) {
                intent = TTCJPasswordComponentH5Activity.createIntent(getContext(), schema, title, true, hideNavBar, "#ffffff");
            } else {
                intent = TTCJPasswordComponentH5Activity.createIntent(getContext(), schema, title, true, hideNavBar, titleColor);
            }
        } else {
            if (TextUtils.isEmpty(titleColor)) {
                intent = TTCJPasswordComponentH5Activity.createIntent(getContext(), schema, "", false, hideNavBar, "#ffffff");
            } else {
                intent = TTCJPasswordComponentH5Activity.createIntent(getContext(), schema, "", false, hideNavBar, titleColor);
            }
        }
        getContext().startActivity(intent);

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);
        }
    }
}
