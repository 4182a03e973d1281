/*
 * Plain response holder; credentials starts as an empty Credentials object, so it is non-null
 * until reassigned.
 */
package com.android.ttcjpasswordcomponentsdk.request;

public class SessionInfo {

    /**
     * 证书
     */
    public Credentials credentials = new Credentials();

    /**
     * 返回码
     */
    public String code;

    /**
     * 返回的message
     */
    public String msg;

}
