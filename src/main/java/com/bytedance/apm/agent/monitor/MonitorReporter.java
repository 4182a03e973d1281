/*
 * Static helpers that pass monitoring events to MonitorUtils. sendEvent and sendEventWithParams
 * forward their arguments unchanged, and reportDuration wraps a begin/end pair in a params object
 * and sends it through sendEventWithParams as a "start" event.
 */
package com.bytedance.apm.agent.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONObject;

/**
 * @ClassName: MonitorReporter
 */
public class MonitorReporter {

    public static void sendEvent(String category, String metric, JSONObject jsonObject) {
        MonitorUtils.logCommon(category, metric, jsonObject);
    }

    public static void sendEventWithParams(String logType, JSONObject serviceParams, JSONObject categoryParams, JSONObject metricParams) {
        MonitorUtils.logEvent(logType, serviceParams, categoryParams, metricParams);
    }

    public static void reportDuration(JSONObject categoryParams, long begin, long end) {
        try {
            JSONObject params = new JSONObject();
            params.put("begin_time", begin);
            params.put("end_time", end);
            params.put("from", "monitor-plugin");
            // The caller's object goes in the service slot, null in the category slot and the
            // timing object in the metric slot; any exception while building or sending is printed
            // and swallowed.
            sendEventWithParams("start", categoryParams, null, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
