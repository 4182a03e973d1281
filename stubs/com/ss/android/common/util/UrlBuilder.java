// Stands in for the maker's common SDK API URL builder.
package com.ss.android.common.util;

public class UrlBuilder {
    /** The API host the paths go to; the app's server-address setting may change it. */
    private static volatile String apiHost = "https://ib.apihost.example";

    public static void setApiHost(String host) {
        apiHost = host;
    }

    public static String buildUrl(String path) {
        return apiHost + path;
    }
}
