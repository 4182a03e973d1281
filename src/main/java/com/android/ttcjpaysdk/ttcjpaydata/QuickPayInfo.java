package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class QuickPayInfo {
    public String mark;
    public String msg;
    public String status;
    public String enable_bind_card;
    public String enable_bind_card_msg;
    public String discount_bind_card_msg;
    public String tt_mark;
    public String tt_title;
    public String tt_sub_title;
    public String tt_icon_url;
    public ArrayList<BankCard> cards = new ArrayList<>();
}
