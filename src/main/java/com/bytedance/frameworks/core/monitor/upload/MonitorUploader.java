/*
 * Sends one HTTP POST per call to the URL HeaderConfig holds at that moment, with the report type
 * added as a query parameter and the data as a UTF-8 JSON body. Any failure returns false instead
 * of throwing: a missing URL, an exception or a non-2xx answer.
 */
package com.bytedance.frameworks.core.monitor.upload;

import android.content.Context;

import com.bytedance.frameworks.core.monitor.config.HeaderConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a monitor's packages as JSON to the monitor's upload URL (HeaderConfig); without a URL
 * nothing is sent.
 */
public class MonitorUploader {
    private final Context context;
    private final String monitor;
    private final String name;

    public MonitorUploader(Context context, String monitor, String name) {
        this.context = context;
        this.monitor = monitor;
        this.name = name;
    }

    /** True when the server answered 2xx. */
    public boolean upload(String reportType, String data) {
        String url = HeaderConfig.getUploadUrl(monitor);
        if (url == null || url.isEmpty()) return false;
        HttpURLConnection conn = null;
        try {
            // An upload URL ending "/up?a=1" gets "&type=x" appended for report type x; a URL with
            // no query gets "?type=x".
            conn = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + "type=" + reportType).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // try-with-resources closes the body stream before the response code is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data.getBytes("UTF-8"));
            }
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            // The connection is released on success and on failure alike.
            if (conn != null) conn.disconnect();
        }
    }
}
