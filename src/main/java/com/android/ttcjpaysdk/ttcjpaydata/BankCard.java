/*
 * One bound bank card from quick_pay.cards in the cash desk reply; MethodListFragment turns each
 * card into its own pay type row.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class BankCard {
    public String status;
    public String msg;
    public String card_no;
    public String card_no_mask;
    public String card_type;
    public String card_type_name;
    public String front_bank_code;
    public String true_name_mask;
    public String front_bank_code_name;
    public String mobile_mask;
    public String certificate_code_mask;
    public String certificate_type;
    public String need_pwd;
    public String need_send_sms;
    public String need_repaire;
    public String icon_url;
    public int card_level;
    /**
     * Starts as an empty list rather than null, so it can be iterated directly.
     */
    public ArrayList<ShowConf> user_agreement = new ArrayList<>();
}
