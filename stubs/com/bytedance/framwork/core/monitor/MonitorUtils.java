// Stands in for the maker's performance-monitor SDK (com.bytedance.framwork.core.monitor.MonitorUtils): keeps logs in memory.
package com.bytedance.framwork.core.monitor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Each call is kept as one JSON record (type plus its values); services are off until enabled. */
public class MonitorUtils {
    private static final int MAX = 200;
    private static final List<JSONObject> records = new ArrayList<>();
    private static final Set<String> enabledServices = new HashSet<>();
    private static boolean debug;

    private static void record(String type, Object... kv) {
        JSONObject o = new JSONObject();
        try {
            o.put("log_type", type);
            for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (Exception ignored) {
        }
        synchronized (records) {
            records.add(o);
            if (records.size() > MAX) records.remove(0);
        }
    }

    public static List<JSONObject> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    public static void setServiceEnabled(String service, boolean enabled) {
        synchronized (enabledServices) {
            if (enabled) enabledServices.add(service); else enabledServices.remove(service);
        }
    }

    public static boolean isServiceEnabled(String service) {
        synchronized (enabledServices) {
            return enabledServices.contains(service);
        }
    }

    public static void setDebugMode(boolean flag) {
        debug = flag;
    }

    public static void logCommon(String category, String metric, JSONObject json) {
        record("common", "category", category, "metric", metric, "extra", json);
    }

    public static void logEvent(String logType, JSONObject service, JSONObject category, JSONObject metric) {
        record(logType, "service", service, "category", category, "metric", metric);
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        record("service_monitor", "service", service, "category", category, "metric", metric, "extra", extra);
    }

    public static void monitorLog(String service, JSONObject log, JSONObject extra) {
        record("service_log", "service", service, "log", log, "extra", extra);
    }

    public static void monitorDuration(String service, String key, float duration) {
        record("service_duration", "service", service, "key", key, "value", duration);
    }

    public static void reportEvent(long aid, long mid, String tag, String label, String url, int rateAccuracy, JSONObject extra) {
        record("event", "aid", aid, "mid", mid, "tag", tag, "label", label, "url", url, "rate", rateAccuracy, "extra", extra);
    }

    public static void reportEventV2(long aid, long mid, String tag, String metric, String url, int rateAccuracy, JSONObject extra) {
        record("event_v2", "aid", aid, "mid", mid, "tag", tag, "metric", metric, "url", url, "rate", rateAccuracy, "extra", extra);
    }

    public static void reportJsonEvent(String type, JSONObject json) {
        record(type, "data", json);
    }

    public static void reportIntEvent(String name, int value, JSONObject extra) {
        record("int_event", "name", name, "value", value, "extra", extra);
    }
}
