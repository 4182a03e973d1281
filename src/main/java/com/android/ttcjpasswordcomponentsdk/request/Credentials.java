package com.android.ttcjpasswordcomponentsdk.request;

import java.util.ArrayList;

/**
 * Plain holder; tags starts as an empty list rather than null, so callers can add to it directly.
 */
public class Credentials {

    /**
     * 版本
     */
    public String version;

    /**
     * biz_type
     */
    public String bizType;

    /**
     * merchant_id
     */
    public String merchantId;

    /**
     * token
     */
    public String token;

    public String payload;

    /**
     * 标签
     */
    public ArrayList<String> tags = new ArrayList<String>();
}
