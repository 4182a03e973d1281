/*
 * A read-only view of a response's status code, message and detail text, shared by both response
 * classes.
 */
package com.ss.android.caijing.breadapi;

public interface ResponseInfo {

    int getCode();

    String getMessage();

    String getDetailMessage();
}
