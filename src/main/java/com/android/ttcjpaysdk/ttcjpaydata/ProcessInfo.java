package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class ProcessInfo {
    public long create_time;
    public String process_id;
    public String process_info;
}
