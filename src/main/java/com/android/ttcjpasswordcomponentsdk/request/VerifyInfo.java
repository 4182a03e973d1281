package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder of merchant, session and mobile values.
 */
public class VerifyInfo {

    /**
     * 商户号
     */
    public String merchantId;

    /**
     * 凭证
     */
    public String longSid;

    /**
     * 手机号
     */
    public String mobile;

}
