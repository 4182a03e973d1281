package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class AliPayInfo {
    public String account;
    public String account_name;
    public String mark;
    public String msg;
    public String status;
    public String sub_title;
    public String title;
    public String icon_url;
    public String need_pwd;
    public ChannelInfo channel_info = new ChannelInfo();
}
