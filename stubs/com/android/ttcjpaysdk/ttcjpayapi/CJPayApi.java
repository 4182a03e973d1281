// Stands in for the pay SDK's API state (ttcjpayapi): the host's context, the aggregate-payment switch and the preset cash desk reply.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.content.Context;

import com.android.ttcjpaysdk.ttcjpaydata.CashDeskResponse;

public class CJPayApi {
    /** Values the host presets over the server's cash desk reply (aggregate payment), or null. */
    public static CashDeskResponse cashDeskResponse;

    private static final CJPayApi INSTANCE = new CJPayApi();

    private Context context;
    private boolean aggregatePayment;

    public static CJPayApi getInstance() {
        return INSTANCE;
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
}
