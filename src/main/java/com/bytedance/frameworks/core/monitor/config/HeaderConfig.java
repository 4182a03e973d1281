/*
 * Keeps one server JSON config per monitor name in a concurrent map and answers lookups on it.
 * Each getter reads the map afresh, so the next call sees a later setConfig. A monitor with no
 * config yields 0, null or an empty list. Log types map to report types through the report_types
 * object, which getReportType searches.
 */
package com.bytedance.frameworks.core.monitor.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configuration of each monitor, as the server sends it:
 * {"report_types": {"<report type>": ["<log type>", ...]}, "send_interval": seconds,
 * "count_threshold": n, "upload_url": "...", "header": {...}}.
 */
public class HeaderConfig {
    private static final ConcurrentHashMap<String, JSONObject> configs = new ConcurrentHashMap<>();

    public static void setConfig(String monitor, JSONObject config) {
        // A null config removes the entry, since ConcurrentHashMap rejects null values.
        if (config == null) configs.remove(monitor); else configs.put(monitor, config);
    }

    private static JSONObject reportTypes(String monitor) {
        JSONObject c = configs.get(monitor);
        return c == null ? null : c.optJSONObject("report_types");
    }

    /** The report types of the monitor, or null when it has none. */
    public static List<String> getReportTypes(String monitor) {
        JSONObject types = reportTypes(monitor);
        if (types == null) return null;
        List<String> list = new ArrayList<>();
        // When a log type is listed under more than one report type, getReportType returns the
        // first one this key iteration yields.
        for (Iterator<String> it = types.keys(); it.hasNext(); ) list.add(it.next());
        return list;
    }

    /** The log types sent under the report type. */
    public static List<String> getLogTypes(String monitor, String reportType) {
        List<String> list = new ArrayList<>();
        JSONObject types = reportTypes(monitor);
        // A missing config, report_types object or report type each give an empty list, never
        // null.
        JSONArray arr = types == null ? null : types.optJSONArray(reportType);
        if (arr != null) {
            // optString turns a non-string entry into its string form, so a numeric entry 5 is
            // listed as "5".
            for (int i = 0; i < arr.length(); i++) list.add(arr.optString(i));
        }
        return list;
    }

    /** The report type that sends the log type, or null. */
    public static String getReportType(String monitor, String logType) {
        List<String> reportTypes = getReportTypes(monitor);
        if (reportTypes == null) return null;
        for (String reportType : reportTypes) {
            if (getLogTypes(monitor, reportType).contains(logType)) return reportType;
        }
        return null;
    }

    public static int getSendInterval(String monitor) {
        JSONObject c = configs.get(monitor);
        // optInt also gives 0 for a missing or non-numeric value.
        return c == null ? 0 : c.optInt("send_interval");
    }

    public static int getCountThreshold(String monitor) {
        JSONObject c = configs.get(monitor);
        return c == null ? 0 : c.optInt("count_threshold");
    }

    public static JSONObject getHeader(String monitor) {
        JSONObject c = configs.get(monitor);
        return c == null ? null : c.optJSONObject("header");
    }

    public static String getUploadUrl(String monitor) {
        JSONObject c = configs.get(monitor);
        // The null fallback makes a missing key return null rather than an empty string;
        // MonitorUploader checks for both.
        return c == null ? null : c.optString("upload_url", null);
    }
}
