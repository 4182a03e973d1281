package com.android.ttcjpaysdk.agreement;

import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.util2.CJPayUtils;

/**
 * Page 3: the payment under way (the order and its amount) while the pay type's app or the server
 * answers.
 */
public class PaymentFragment extends PageFragment {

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
