package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder; leftTimes and leftLockTime read 0 until set.
 */
public class OrderInfo {

    /**
     * 返回的message
     */
    public String msg;

    /**
     * 返回码
     */
    public String code;

    public String token;

    /**
     * 锁定剩余时间的文案
     */
    public String leftLockTimeDesc;

    /**
     * 错误文案
     */
    public String errMsg;

    public int leftTimes;

    public int leftLockTime;

}
