package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class ShowConf {
    public String content_url;
    public boolean default_choose;
    public String title;
}
