package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class CashDeskResponse {
    public CashDeskShowConf cashdesk_show_conf = new CashDeskShowConf();
    public MerchantInfo merchant_info = new MerchantInfo();
    public PayTypeInfo paytype_info = new PayTypeInfo();
    public ProcessInfo process_info = new ProcessInfo();
    public String code;
    public String msg;
    public TradeInfo trade_info = new TradeInfo();
    public UserInfo user_info = new UserInfo();
    public DiscountInfo discount_info = new DiscountInfo();
    public ResultBanners result_page_show_conf = new ResultBanners();
}
