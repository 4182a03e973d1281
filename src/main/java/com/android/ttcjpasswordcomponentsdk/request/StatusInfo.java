package com.android.ttcjpasswordcomponentsdk.request;

/**
 * Plain holder; status and type read 0 until set.
 */
public class StatusInfo {

    public int status;

    /**
     * 类型
     */
    public int type;

    /**
     * 时间
     */
    public long startTime;

    /**
     * 时间
     */
    public long endTime;

    /**
     * 返回的message
     */
    public String message;

}
