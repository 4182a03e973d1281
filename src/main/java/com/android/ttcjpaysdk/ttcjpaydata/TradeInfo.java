package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class TradeInfo {
    public long create_time;
    public long expire_time;
    public String out_trade_no;
    public int trade_amount;
    public String trade_desc;
    public String trade_name;
    public String trade_no;
    public String trade_status;
    public long trade_time;
    public String trade_type;
    public String return_url;
}
