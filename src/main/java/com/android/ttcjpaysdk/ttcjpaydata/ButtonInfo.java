package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class ButtonInfo {
    public String page_desc;
    public String button_desc;
    public String button_type;
    public int action;
    public String left_button_desc;
    public int left_button_action;
    public String right_button_desc;
    public int right_button_action;
    public String button_status;
}
