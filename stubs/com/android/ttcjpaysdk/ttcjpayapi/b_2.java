// Stands in for the pay SDK's cashier entry under the short names the app calls it by. No payment happens here:
// A() answers unpaid (cancelled) unless a test has set paid.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class b_2 extends CJPayApi {
    private static final b_2 INSTANCE = new b_2();

    /** Only tests set this, from test code. */
    static boolean paidForTest;

    public static b_2 w() {
        return INSTANCE;
    }

    public b_2 a(Context context) {
        this.context = context;
        return this;
    }

    /** 0 picks the test server, anything else the release one. */
    public b_2 b(int serverType) {
        this.serverType = serverType;
        return this;
    }

    /** The order's params (the cash desk params the host's backend gave it). */
    public b_2 c(Map<String, String> requestParams) {
        this.requestParams = requestParams == null ? new HashMap<String, String>() : requestParams;
        return this;
    }

    public b_2 a(a_2 observer) {
        this.observer = observer;
        return this;
    }

    /** Cookies the pay pages send (the host's session). */
    public b_2 e(Map<String, String> cookieParams) {
        this.cookieParams = cookieParams == null ? new HashMap<String, String>() : cookieParams;
        return this;
    }

    /** Display switches the stand-in accepts and does not use. */
    public b_2 b(boolean flag) {
        return this;
    }

    public b_2 f(boolean flag) {
        return this;
    }

    /** The icons the result and the loading state show. */
    public b_2 a(int succeedIconRes, int loadingIconRes) {
        this.loadingGifResId = loadingIconRes;
        return this;
    }

    /**
     * Opens the cashier for the order. Nothing can be paid here, so the observer hears the cancel
     * code, unless a test has set paid.
     */
    public void A() {
        setResultCode(paidForTest ? TTCJPayResult.TT_CJ_PAY_RESULT_SUCCEED : TTCJPayResult.TT_CJ_PAY_RESULT_CANCEL);
        notifyPayResult();
    }

    /** Drops everything set for the last order. */
    public void C() {
        context = null;
        serverType = 1;
        requestParams = new HashMap<>();
        cookieParams = new HashMap<>();
        observer = null;
        loadingGifResId = 0;
        aggregatePayment = false;
        cashDeskResponse = null;
    }
}
