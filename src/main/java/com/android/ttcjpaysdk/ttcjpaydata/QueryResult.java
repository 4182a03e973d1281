/*
 * Reply to a trade status query. PaymentFragment reads trade_info.trade_status and treats only
 * "SUCCESS" as paid.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class QueryResult {
    public String code;
    public String msg;
    /**
     * The nested objects and lists start empty rather than null.
     */
    public MerchantInfo merchant_info = new MerchantInfo();
    public TradeInfo trade_info = new TradeInfo();
    public UserInfo user_info = new UserInfo();
    public ResultBanners result_page_show_conf = new ResultBanners();
    public ButtonInfo button_info = new ButtonInfo();
    public ArrayList<TTCJPayDiscount> discount = new ArrayList<>();
    public ArrayList<QueryResult.PayChannel> pay_info = new ArrayList<>();

    /**
     * Entries of pay_info. Each carries its own AccountInfo, created empty, so account_info is
     * never null on a new entry.
     */
    public static class PayChannel {
        public int amount;
        public String paytype;
        public String name;
        public String desc;
        public String color_type;
        public QueryResult.AccountInfo account_info = new QueryResult.AccountInfo();
    }

    public static class AccountInfo {
        public String account_type;
        public String account;
        public String account_name;
    }
}
