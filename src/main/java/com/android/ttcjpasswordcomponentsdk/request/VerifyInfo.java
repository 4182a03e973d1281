package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder of a response's msg, code and err_msg values.
 */
public class VerifyInfo {

    /**
     * 返回的message
     */
    public String msg;

    /**
     * 返回码
     */
    public String code;

    /**
     * 错误文案
     */
    public String errMsg;

}
