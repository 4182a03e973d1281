/*
 * Adds no methods to ResponseInfo; SimpleArrayResponse implements it and holds its items in a
 * List<T>.
 */
package com.ss.android.caijing.breadapi;

public interface ArrayApiResponse<T> extends ResponseInfo {
}
