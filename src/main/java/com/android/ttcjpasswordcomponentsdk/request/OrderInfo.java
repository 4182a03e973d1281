package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder; amountType and version read 0 until set.
 */
public class OrderInfo {

    /**
     * 商户号
     */
    public String merchantId;

    /**
     * orderId
     */
    public String orderId;

    public String token;

    /**
     * 备注
     */
    public String remark;

    /**
     * 商户appId
     */
    public String merchantAppId;

    public int amountType;

    public int version;

}
