package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class PwdVerifyResult {
    public String code;
    public String msg;
    public String jump_url;
    public String pay_flow_no;
    public int pwd_left_retry_time;
    public int pwd_left_lock_time;
    public String pwd_left_lock_time_desc;
    public ChannelInfo channel_info = new ChannelInfo();
    public ButtonInfo button_info = new ButtonInfo();
    /** The pay type to move on to after a failed payment; the reply parser leaves it null. */
    public TTCJPayPaymentMethodInfo paymentMethodInfo;
}
