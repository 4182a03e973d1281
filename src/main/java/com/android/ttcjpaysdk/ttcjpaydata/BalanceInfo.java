package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class BalanceInfo {
    public int balance_amount;
    public String balance_quota;
    public int freezed_amount;
    public String mark;
    public String msg;
    public String icon_url;
    public String status;
    public String title;
    public String need_pwd;
    public String mobile_mask;
    public String tt_mark;
    public String tt_title;
    public String tt_sub_title;
    public String tt_icon_url;
}
