package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class ChannelInfo {
    public String channel_data;
    public String paytype;
    public String channel_pay_type;
}
