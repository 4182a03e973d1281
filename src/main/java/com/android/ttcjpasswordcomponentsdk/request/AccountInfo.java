package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder of a response's code, err_msg and msg values.
 */
public class AccountInfo {

    /**
     * 返回码
     */
    public String code;

    /**
     * 错误文案
     */
    public String errMsg;

    /**
     * 返回的message
     */
    public String msg;
}
