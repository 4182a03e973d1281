package com.android.ttcjpaysdk.agreement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.QueryResult;
import com.android.ttcjpaysdk.util2.CJPayUtils;
import com.android.ttcjpaysdk.util2.TradeQueryTask;

/**
 * Page 3: the payment under way (the order and its amount) while the pay type's app or the server
 * answers. It asks the gateway for the trade's status (trade_query, a second apart, as many times as
 * the cash desk's result page allows). SUCCESS, or the last query, ends the checkout with 0, the code the
 * cashier gives once a payment is handed on: the app's result page then shows the order as its server
 * holds it (still waiting while the trade is not paid).
 */
public class PaymentFragment extends PageFragment {

    private TradeQueryTask queryTask;

    private final Handler queryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            boolean paid = msg.what == 17 && "SUCCESS".equals(((QueryResult) msg.obj).trade_info.trade_status);
            if (!paid && !queryTask.isMaxRetriesReached()) {
                queryTask.postRetry();
            } else if (getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                CJPayApi.getInstance().setResultCode(0);
                ((TTCJPayCheckoutCounterActivity) getActivity()).refreshCurrentFragment();
            }
        }
    };

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        titleView.setText(R.string.tt_cj_pay_payment);
        listView.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        if (CJPayApi.cashDeskResponse != null) {
            messageView.setText(getString(R.string.tt_cj_pay_paying) + "\n" + CJPayApi.cashDeskResponse.trade_info.trade_name
                    + " " + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.trade_info.trade_amount) + "元");
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        queryTask = new TradeQueryTask(getActivity(), queryHandler, 1000);
        queryTask.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        queryTask.stop();
    }

    @Override
    protected void bindListeners(View view) {
    }

    /** Busy while the activity waits for the payment. */
    public boolean isLoading() {
        return getActivity() instanceof TTCJPayCheckoutCounterActivity && ((TTCJPayCheckoutCounterActivity) getActivity()).isLoading();
    }

    /** Keeps the page clear of what covers the bottom of the window. */
    public void adjustLayoutSize(int marginBottom) {
        if (rootView != null) {
            rootView.setPadding(0, 0, 0, Math.max(0, marginBottom));
        }
    }
}
