/*
 * Lists the cash desk's pay types as rows and hands the chosen row back to the hosting checkout
 * activity. initViews builds the list once from CJPayApi.cashDeskResponse and the activity's
 * current pay type. That means setFragmentType only takes effect when it is called before the view
 * is created. The activity builds each row; this class picks which channels and cards appear, in
 * the order of pay_channels.
 */
package com.android.ttcjpaysdk.agreement;

import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayCheckoutCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaydata.BankCard;
import com.android.ttcjpaysdk.ttcjpaydata.PayTypeInfo;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 1: every pay type of the cash desk (each bank card on its own row); choosing one makes it
 * the activity's pay type and goes back to the confirm page. A fragment type other than
 * "allPayment" lists that channel only ("balanceAndBankCard": the balance and the bank cards).
 */
public class MethodListFragment extends PageFragment {
    private String fragmentType = "allPayment";
    private PaymentMethodAdapter adapter;

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        titleView.setText(R.string.tt_cj_pay_more_payment);
        messageView.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        adapter = new PaymentMethodAdapter(getActivity(), 1);
        listView.setAdapter(adapter);
        adapter.setMethodList(buildMethods());
    }

    @Override
    protected void bindListeners(View view) {
        // Runs after initViews in BaseFragment's order, so adapter is already set here.
        adapter.setListener(new PaymentMethodAdapter.PaymentMethodListener() {
            @Override
            public void onMethodSelected(TTCJPayPaymentMethodInfo info) {
                // A selection made outside the checkout activity does nothing.
                if (getActivity() instanceof TTCJPayCheckoutCounterActivity) {
                    ((TTCJPayCheckoutCounterActivity) getActivity()).setPaymentMethodInfo(info);
                    ((TTCJPayCheckoutCounterActivity) getActivity()).switchPage(1, 0, true);
                }
            }

            @Override
            public void onMethodListChanged(List<TTCJPayPaymentMethodInfo> newList) {
            }
        });
    }

    private List<TTCJPayPaymentMethodInfo> buildMethods() {
        List<TTCJPayPaymentMethodInfo> methods = new ArrayList<>();
        // Without the checkout activity or a reply, the page shows an empty list.
        if (!(getActivity() instanceof TTCJPayCheckoutCounterActivity) || CJPayApi.cashDeskResponse == null) {
            return methods;
        }
        TTCJPayCheckoutCounterActivity activity = (TTCJPayCheckoutCounterActivity) getActivity();
        PayTypeInfo payTypes = CJPayApi.cashDeskResponse.paytype_info;
        String current = activity.getPaymentType();
        for (String channel : payTypes.pay_channels) {
            boolean balanceOrCard = "balance".equals(channel) || "quickpay".equals(channel);
            // Keeps a channel when the type is "allPayment", when it equals the channel, or when
            // it is "balanceAndBankCard" and the channel is balance or quickpay. For channels
            // [balance, wx, quickpay], "wx" keeps only wx, and "balanceAndBankCard" keeps balance
            // and quickpay.
            if (!"allPayment".equals(fragmentType) && !channel.equals(fragmentType) && !("balanceAndBankCard".equals(fragmentType) && balanceOrCard)) {
                continue;
            }
            // A channel that passes the filter but matches none of these four names adds no row.
            if ("balance".equals(channel)) {
                methods.add(activity.buildBalanceInfo(payTypes, channel.equals(current)));
            } else if ("wx".equals(channel)) {
                methods.add(activity.buildWxInfo(payTypes, channel.equals(current)));
            } else if ("alipay".equals(channel)) {
                methods.add(activity.buildAlipayInfo(payTypes, channel.equals(current)));
            } else if ("quickpay".equals(channel)) {
                // Adds one row per bound card, or none if cards is empty. The selected flag
                // compares only the channel, so every card row gets the same value.
                for (BankCard card : payTypes.quick_pay.cards) {
                    methods.add(activity.buildQuickPayInfo(payTypes, card, channel.equals(current)));
                }
            }
        }
        return methods;
    }
}
