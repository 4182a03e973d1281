// Stands in for the pay SDK's API object (ttcjpayapi): what the host set for one checkout (context, observer,
// cookies, display options), the preset cash desk reply, and the result the cashier ends with.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import com.android.ttcjpaysdk.ttcjpaydata.CashDeskResponse;

import java.util.HashMap;
import java.util.Map;

public class CJPayApi {
    /** The cash desk reply the cashier shows; the host may preset values over the server's. */
    public static CashDeskResponse cashDeskResponse;

    Context context;
    boolean aggregatePayment;
    a_2 observer;
    int serverType = 1;
    Map<String, String> requestParams = new HashMap<>();
    Map<String, String> cookieParams = new HashMap<>();
    int loadingGifResId;
    String serverDomain = "";
    private TTCJPayResult payResult;
    private boolean needPwd;
    private boolean paying;

    public static CJPayApi getInstance() {
        return b_2.w();
    }

    public Context getContext() {
        return context;
    }

    public CJPayApi setContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isAggregatePayment() {
        return aggregatePayment;
    }

    public CJPayApi setAggregatePayment(boolean aggregatePayment) {
        this.aggregatePayment = aggregatePayment;
        return this;
    }

    public a_2 getObserver() {
        return observer;
    }

    public TTCJPayResult getPayResult() {
        return payResult;
    }

    /** Keeps the order's params as the result's data. */
    public CJPayApi setResultCode(int code) {
        payResult = new TTCJPayResult(code, new HashMap<>(requestParams));
        return this;
    }

    /** A new checkout starts with no result. */
    void clearPayResult() {
        payResult = null;
    }

    public CJPayApi setPaying(boolean paying) {
        this.paying = paying;
        return this;
    }

    /** Hands the result to the host's observer; with no result yet, the checkout counts as cancelled. */
    public void notifyPayResult() {
        if (payResult == null) {
            setResultCode(TTCJPayResult.TT_CJ_PAY_RESULT_CANCEL);
        }
        if (observer != null) {
            observer.a(payResult);
        }
    }

    public boolean isNeedPwd() {
        return needPwd;
    }

    public CJPayApi setNeedPwd(boolean needPwd) {
        this.needPwd = needPwd;
        return this;
    }

    /** 0 is the half-screen panel. */
    public int getDisplayMode() {
        return 0;
    }

    /** 0: no width limit. */
    public int getMaxWidth() {
        return 0;
    }

    public String getPayingTitle() {
        return "";
    }

    public String getLanguage() {
        return "cn";
    }

    public int getLoadingGifResId() {
        return loadingGifResId;
    }

    public boolean isSimpleMode() {
        return false;
    }

    public boolean isPayEnabled() {
        return true;
    }

    public boolean isNeedCardCheck() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isAnimationEnabled() {
        return true;
    }

    public boolean isDirectPay() {
        return false;
    }

    public boolean isHideResultPage() {
        return false;
    }

    public boolean useAlternateTransition() {
        return false;
    }

    /** The gateway's host (and port) when the host sets one; empty picks the address by server type. */
    public String getServerDomain() {
        return serverDomain;
    }

    public CJPayApi setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain == null ? "" : serverDomain;
        return this;
    }

    public int getServerType() {
        return serverType;
    }

    public Map<String, String> getCookieParams() {
        return cookieParams;
    }

    public Map<String, String> getExtraCookieParams() {
        return null;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }
}
