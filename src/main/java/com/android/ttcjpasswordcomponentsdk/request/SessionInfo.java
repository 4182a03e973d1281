package com.android.ttcjpasswordcomponentsdk.request;

/**
 * credentials starts as an empty object, so it is non-null until reassigned.
 */
public class SessionInfo {

    /**
     * 证书
     */
    public Credentials credentials = new Credentials();

    /**
     * 凭证
     */
    public String longSid;

    /**
     * 商户号
     */
    public String merchantId;

}
