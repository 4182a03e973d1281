// Stands in for the pay SDK's cashier entry (short names as the app calls them). No payment happens here:
// A() answers unpaid (cancelled) unless a test has set paid.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** Only tests set this, from test code. */
    static boolean paidForTest;

    private Context context;
    private int serverType;
    private Map<String, String> requestParams = new HashMap<>();
    private Map<String, String> loginToken = new HashMap<>();
    private a_2 observer;
    private int succeedIconRes;
    private int loadingIconRes;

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

    public b_2 c(Map<String, String> requestParams) {
        this.requestParams = requestParams == null ? new HashMap<String, String>() : requestParams;
        return this;
    }

    public b_2 a(a_2 observer) {
        this.observer = observer;
        return this;
    }

    public b_2 e(Map<String, String> loginToken) {
        this.loginToken = loginToken == null ? new HashMap<String, String>() : loginToken;
        return this;
    }

    public b_2 b(boolean flag) {
        return this;
    }

    public b_2 f(boolean flag) {
        return this;
    }

    public b_2 a(int succeedIconRes, int loadingIconRes) {
        this.succeedIconRes = succeedIconRes;
        this.loadingIconRes = loadingIconRes;
        return this;
    }

    /**
     * Opens the cashier for the order in the request params. Nothing can be paid here, so the
     * observer hears the cancel code with the order's params, unless a test has set paid.
     */
    public void A() {
        if (observer == null) {
            return;
        }
        Map<String, String> info = Collections.unmodifiableMap(new HashMap<>(requestParams));
        observer.a(new TTCJPayResult(paidForTest ? TTCJPayResult.TT_CJ_PAY_RESULT_SUCCEED
                : TTCJPayResult.TT_CJ_PAY_RESULT_CANCEL, info));
    }

    /** Drops everything set for the last order. */
    public void C() {
        context = null;
        serverType = 0;
        requestParams = new HashMap<>();
        loginToken = new HashMap<>();
        observer = null;
        succeedIconRes = 0;
        loadingIconRes = 0;
    }
}
