/*
 * Plain response holder; status starts as an empty StatusInfo, so it is non-null until reassigned.
 */
package com.android.ttcjpasswordcomponentsdk.request;

public class StatusHolder {

    /**
     * 返回的message
     */
    public String msg;

    /**
     * 返回码
     */
    public String code;

    public StatusInfo status = new StatusInfo();

}
