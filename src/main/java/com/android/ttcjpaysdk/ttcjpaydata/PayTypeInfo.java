package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class PayTypeInfo {
    public AliPayInfo ali_pay = new AliPayInfo();
    public WxPayInfo wx_pay = new WxPayInfo();
    public BalanceInfo balance = new BalanceInfo();
    public QuickPayInfo quick_pay = new QuickPayInfo();
    public String default_pay_channel;
    public int show_channel_num;
    public ArrayList<String> pay_channels = new ArrayList<>();
}
