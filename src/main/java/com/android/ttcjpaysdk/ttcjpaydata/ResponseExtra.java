package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Extra section of the cash desk reply; the parser reads nothing into it.
 */
public class ResponseExtra {
}
