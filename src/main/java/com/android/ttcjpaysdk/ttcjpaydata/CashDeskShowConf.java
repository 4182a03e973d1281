package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class CashDeskShowConf {
    public String confirm_btn_desc;
    public boolean whether_show_left_time;
    public long left_time;
    public int show_style;
    public ShowConf user_agreement = new ShowConf();
    public ThemeInfo theme = new ThemeInfo();
}
