/*
 * Polls the trade_query endpoint and reports each answer to the caller's Handler on the UI thread:
 * a message with what 17 and the parsed QueryResult, or what 0 for an error or an unexpected body.
 * Each run makes at most one counted request. Further attempts come from postRetry, which reposts
 * this task to the handler after delayMillis, until retryCount reaches maxRetries. start runs the
 * first attempt on a new thread, stop clears running and cancels the pending call, and requesting
 * prevents a second request while one is in flight. The context is cast to Activity to reach the
 * UI thread.
 */
package com.android.ttcjpaysdk.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.ttcjpaysdk.network.ApiRequestSpec;
import com.android.ttcjpaysdk.network.HttpManager;
import com.android.ttcjpaysdk.network.JsonCallback;
import com.android.ttcjpaysdk.network.RequestFactory;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.CashDeskParser;
import com.android.ttcjpaysdk.ttcjpaydata.QueryResult;
import com.android.ttcjpaysdk.ttcjpaydata.TradeQueryRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeQueryTask implements Runnable {
    private Handler handler = null;
    private int delayMillis = 1000;
    private Thread thread = null;
    private Context context;
    private AtomicBoolean running = new AtomicBoolean(true);
    /**
     * Defaults to 5 attempts; the constructor uses query_result_times from the cash desk response
     * instead when that value is above 0.
     */
    private int maxRetries = 5;
    /**
     * Counts requests started by run and is never reset, so a stopped and restarted task keeps its
     * count.
     */
    private int retryCount = 0;
    /**
     * volatile because it is set on the thread sending the request and cleared by the response
     * handling or by postRetry, which may run on other threads.
     */
    private volatile boolean requesting = false;
    private ApiRequestSpec tradeCall;

    public TradeQueryTask(Context context, Handler handler, int delayMillis) {
        running.set(true);
        this.context = context;
        this.handler = handler;
        this.delayMillis = delayMillis;
        // The thread is created but not started; start replaces it with a new one whenever the
        // current thread is not alive.
        thread = new Thread(this);
        if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.result_page_show_conf != null
                && CJPayApi.cashDeskResponse.result_page_show_conf.query_result_times > 0) {
            this.maxRetries = CJPayApi.cashDeskResponse.result_page_show_conf.query_result_times;
        }
    }

    synchronized public void start() {
        running.set(true);
        // A thread that is still alive is left alone, so repeated start calls do not launch
        // parallel attempts.
        if (thread == null || !thread.isAlive()) {
            thread = new Thread(this);
            thread.start();
        }
    }

    synchronized public void stop() {
        running.set(false);
        // Dropping the thread lets the next start begin a fresh one; the pending call is cancelled
        // by tag only when the network is available.
        thread = null;
        if (HttpManager.getInstance() != null && context != null && CJPayUtils.isNetworkAvailable(context)) {
            if (tradeCall != null) {
                HttpManager.getInstance().cancelByTag(tradeCall);
            }
        }
    }

    @Override
    public void run() {
        // One attempt per run, skipped once stopped, while a request is in flight, or once
        // maxRetries attempts are used. With maxRetries at 5, the fifth run makes attempt 5 and
        // later runs do nothing.
        if (running.get() && ((retryCount < maxRetries) && (!requesting))) {
            retryCount++;
            requestTradeQuery();
        }
    }

    synchronized public void requestTradeQuery() {
        try {
            // Without a cash desk response nothing is sent and requesting stays false, but run has
            // already counted the attempt.
            if (CJPayApi.cashDeskResponse == null) {
                return;
            }
            JsonCallback tradeCallback = new JsonCallback() {
                @Override
                public void onJsonBody(ApiRequestSpec request, JSONObject json) {
                    handleResponse(request, json);
                }
            };
            TradeQueryRequest tradeQueryRequest = new TradeQueryRequest();

            if (CJPayApi.cashDeskResponse != null) {
                tradeQueryRequest.merchantId = CJPayApi.cashDeskResponse.merchant_info.merchant_id;
                tradeQueryRequest.processInfo = CJPayApi.cashDeskResponse.process_info;
            }
            tradeQueryRequest.riskInfo = CJPayDialogUtils.getRiskInfo(context, true);
            String reqUrl = CJPayDialogUtils.getRequestUrl(false);
            tradeCall = RequestFactory.newRequestBuilder().setCallback(tradeCallback).setSync(false)
                    .setParams(CJPayDialogUtils.buildRequestParams("tp.cashdesk.trade_query", tradeQueryRequest.toJson(), null))
                    .setUrl(reqUrl)
                    .setHeaders(CJPayDialogUtils.buildRequestHeaders(reqUrl, "tp.cashdesk.trade_query")).build();
            // Set before the call goes out, as its answer (on OkHttp's thread) may clear it before
            // execute returns; an exception while building the request leaves it false.
            requesting = true;
            tradeCall.execute(false);
        } catch (Exception ex) {
            // Any throw while building or sending posts what 0 to the handler on the UI thread; a
            // throw from execute leaves requesting true until postRetry clears it.
            ex.printStackTrace();
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                });
            }
        }
    }

    private void handleResponse(ApiRequestSpec request, JSONObject json) {
        try {
            // A sign field is saved to the activity's static tradeSign, whatever else the body
            // holds.
            if (json.has("sign")) {
                TTCJPayCheckoutCounterActivity.tradeSign = json.getString("sign");
            }

            // error_code is checked first, so a body that has both error_code and response is
            // reported as what 0.
            if (json.has("error_code")) {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    });
                }
            } else if (json.has("response")) {
                final QueryResult queryResult = CashDeskParser.parseQueryResult(json.getJSONObject("response"));
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 17;
                            msg.obj = queryResult;
                            handler.sendMessage(msg);
                        }
                    });
                }
            } else {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    });
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                });
            }
        }
        // Cleared after the message is posted to the UI thread, and after a JSON error as well, so
        // the next run may send again.
        requesting = false;
    }

    public boolean isMaxRetriesReached() {
        // run increments only while retryCount is below maxRetries, so the count never passes it
        // and equality means every attempt is used.
        return retryCount == maxRetries;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void postRetry() {
        // Clearing requesting first means the reposted run is not skipped even if no answer
        // arrived; that run executes on the handler's thread after delayMillis.
        this.requesting = false;
        assert handler != null;
        handler.postDelayed(this, delayMillis);
    }
}
