package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class SmsResponse {
    public String code;
    public String msg;
    public String req_order_no;
    public String sms_regular;
    public ButtonInfo button_info = new ButtonInfo();
}
