package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * One row of the cashier's pay type list (a bank card, the balance, Alipay, WeChat Pay, or adding a
 * card), built from the cash desk reply.
 */
public class TTCJPayPaymentMethodInfo {
    /** "quickpay", "balance", "alipay", "wx" or "addcard". */
    public String paymentType;
    public String icon_url;
    public String status;
    public String title;
    public String subTitle;
    public String mark;
    public String card_no;
    public boolean isChecked;
    public String need_pwd;
    public String mobile_mask;
    public String tt_mark;
    public String tt_title;
    public String tt_sub_title;
    public String tt_icon_url;
    public int card_level;
    /** "1" when a failed payment should move on to this pay type. */
    public String autoSwitch;
}
