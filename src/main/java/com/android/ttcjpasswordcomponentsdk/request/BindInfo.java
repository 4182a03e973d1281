/*
 * Plain holder of bind data; bindType reads 0 until set.
 */
package com.android.ttcjpasswordcomponentsdk.request;

public class BindInfo {

    /**
     * 商户号
     */
    public String merchantId;

    /**
     * 凭证
     */
    public String longSid;

    public String cardId;

    public int bindType;

}
