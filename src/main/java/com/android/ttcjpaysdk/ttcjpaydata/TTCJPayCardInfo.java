package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * The bank card a card check is about.
 */
public class TTCJPayCardInfo {
    public String card_no;
}
