package com.android.ttcjpasswordcomponentsdk.request;

/**
 * status starts as an empty StatusInfo, so its fields read 0 or null.
 */
public class StatusHolder {

    /**
     * 商户号
     */
    public String merchantId;

    /**
     * 会话id
     */
    public String sessionId;

    public StatusInfo status = new StatusInfo();

}
