/*
 * One check that answers true or false for a URL string.
 */
package com.ss.android.image;

public interface UrlFilter {
    boolean accept(String url);
}
