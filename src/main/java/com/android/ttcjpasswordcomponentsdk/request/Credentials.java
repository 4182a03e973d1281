package com.android.ttcjpasswordcomponentsdk.request;

import java.util.ArrayList;

/**
 * Plain holder; informationItems starts as an empty list rather than null, so callers can add to it directly.
 */
public class Credentials {

    /**
     * 标题
     */
    public String title;

    /**
     * 图标地址
     */
    public String iconUrl;

    /**
     * 授权页提示
     */
    public String tip;

    /**
     * 授权协议提示
     */
    public String notice;

    public String agreementUrl;

    /**
     * 授权信息条目
     */
    public ArrayList<String> informationItems = new ArrayList<String>();
}
