// Stands in for the pay SDK's cashier entry under the short names the app calls it by: A() opens the project's
// cashier (TTCJPayCheckoutCounterActivity) over the cash desk the gateway gives for the order. No payment happens
// here; what the cashier ends with comes from the gateway.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.ttcjpaysdk.network.ApiRequestSpec;
import com.android.ttcjpaysdk.network.JsonCallback;
import com.android.ttcjpaysdk.network.RequestFactory;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class b_2 extends CJPayApi {
    private static final b_2 INSTANCE = new b_2();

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
     * Opens the cashier for the order: asks the gateway (tp.cashdesk.trade_create) for the cash desk of
     * the order's params, keeps it as cashDeskResponse and starts the checkout activity, which hands its
     * result to the observer. A cash desk that the gateway refuses or does not give ends the checkout
     * cancelled.
     */
    public void A() {
        clearPayResult();
        cashDeskResponse = null;
        final Context host = context;
        final Handler main = new Handler(Looper.getMainLooper());
        String url = CJPayDialogUtils.getRequestUrl(false);
        RequestFactory.newRequestBuilder().setSync(false).setUrl(url)
                .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_create", new JSONObject(requestParams).toString(), null))
                .setHeaders(CJPayDialogUtils.buildRequestHeaders(url, "tp.cashdesk.trade_create"))
                .setCallback(new JsonCallback() {
                    @Override
                    public void onJsonBody(ApiRequestSpec request, final JSONObject json) {
                        main.post(() -> openCashier(host, json.optJSONObject("response")));
                    }
                }).build().execute(false);
    }

    private void openCashier(Context host, JSONObject cashDesk) {
        if (host == null || cashDesk == null || !"CD0000".equals(cashDesk.optString("code"))) {
            notifyPayResult();
            return;
        }
        cashDeskResponse = CashDeskParser.parseCashDeskInfo(cashDesk);
        Intent intent = new Intent(host, TTCJPayCheckoutCounterActivity.class);
        if (!(host instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        host.startActivity(intent);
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
