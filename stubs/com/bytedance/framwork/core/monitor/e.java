// Stands in for the maker's performance-monitor SDK: MonitorUtils's status calls under a short name (com.bytedance.framwork.core.monitor.e).
package com.bytedance.framwork.core.monitor;

import org.json.JSONObject;

public class e {
    /** A status report. */
    public static void a(String service, int status, JSONObject extra) {
        JSONObject category = new JSONObject();
        try {
            category.put("status", status);
        } catch (Exception ignored) {
        }
        MonitorUtils.monitorEvent(service, category, null, extra);
    }

    /** A log report. */
    public static void a(String service, JSONObject log) {
        MonitorUtils.monitorLog(service, log, null);
    }

    /** A common log with category and metric. */
    public static void a(String service, JSONObject category, JSONObject metric) {
        MonitorUtils.logCommon(service, "", category == null && metric == null ? null : merge(category, metric));
    }

    private static JSONObject merge(JSONObject category, JSONObject metric) {
        JSONObject o = new JSONObject();
        try {
            o.put("category", category);
            o.put("metric", metric);
        } catch (Exception ignored) {
        }
        return o;
    }
}
