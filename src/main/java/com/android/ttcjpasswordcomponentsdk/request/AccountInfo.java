package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder of merchant, mobile and app values.
 */
public class AccountInfo {

    /**
     * 商户号
     */
    public String merchantId;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 商户appId
     */
    public String merchantAppId;
}
