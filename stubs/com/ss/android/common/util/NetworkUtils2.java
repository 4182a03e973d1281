// Stands in for the maker's common SDK network helper (state and plain requests).
package com.ss.android.common.util;

import android.content.Context;

import com.ss.android.http.legacy.message.NameValuePair;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean b(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return NetworkUtils.isWifi(context);
    }

    /** method 0 is GET, any other is POST. */
    public static String request(int method, String url) throws IOException {
        return HttpText.request(method == 0 ? "GET" : "POST", url, method == 0 ? null : new byte[0],
                "application/x-www-form-urlencoded", false, -1);
    }

    /** GET puts the pairs in the query, POST sends them as a form. */
    public static String request(int method, String url, List<NameValuePair> pairs) throws IOException {
        StringBuilder form = new StringBuilder();
        if (pairs != null) {
            for (NameValuePair pair : pairs) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(pair.getValue() == null ? "" : URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
        }
        if (method == 0) {
            String full = form.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + form;
            return HttpText.request("GET", full, null, null, false, -1);
        }
        return HttpText.request("POST", url, form.toString().getBytes(StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded", false, -1);
    }
}
