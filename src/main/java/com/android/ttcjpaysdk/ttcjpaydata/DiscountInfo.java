package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class DiscountInfo {
    public String msg;
    public String status;
    public ArrayList<TTCJPayDiscount> discounts = new ArrayList<>();
}
