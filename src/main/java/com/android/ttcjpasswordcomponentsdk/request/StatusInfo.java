package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder; authorizeItem and authorizeState read 0 until set.
 */
public class StatusInfo {

    public int authorizeItem;

    /**
     * 类型
     */
    public int authorizeState;

    /**
     * 时间
     */
    public long authorizeTime;

    /**
     * 时间
     */
    public long expireTime;

    /**
     * 返回的message
     */
    public String authorizeProtocol;

}
