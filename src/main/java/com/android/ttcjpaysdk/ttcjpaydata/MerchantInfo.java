package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class MerchantInfo {
    public int ext_uid_type;
    public String merchant_id;
    public String merchant_name;
    public String app_id;
}
