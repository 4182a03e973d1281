package com.android.ttcjpaysdk.agreement;

import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.util2.CJPayUtils;

/**
 * Page 6: paying from the balance shows what is there; next goes on to the password page when the
 * balance needs one, else to the SMS code.
 */
public class BalanceFragment extends PageFragment {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        titleView.setText(R.string.tt_cj_pay_balance_pay);
        listView.setVisibility(View.GONE);
        button.setText(R.string.tt_cj_pay_next);
        if (CJPayApi.cashDeskResponse != null) {
            messageView.setText(getString(R.string.tt_cj_pay_current_balance) + " "
                    + CJPayUtils.formatMoney(CJPayApi.cashDeskResponse.paytype_info.balance.balance_amount) + "元");
        }
    }

    @Override
    protected void bindListeners(View view) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                    ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(6, CJPayApi.getInstance().isNeedPwd() ? 2 : 4, true);
                }
            }
        });
    }

    /** Nothing is sent from this page. */
    public boolean isLoading() {
        return false;
    }
}
