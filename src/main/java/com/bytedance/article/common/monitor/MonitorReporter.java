/*
 * Forwards monitoring calls to MonitorUtils. The four reporting methods catch and discard any
 * Throwable, including Errors, so a failing report is lost silently rather than reaching the
 * caller. setDebugMode and isServiceEnabled have no such guard and let exceptions through.
 */
package com.bytedance.article.common.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONObject;

public class MonitorReporter {
    public static void reportEvent(long aid, long mid, String tag, String label, String optionalUrl, int rateAccuracy, int samplingRateBase, JSONObject optionalLabel) {
        try {
            MonitorUtils.reportEvent(aid, mid, tag, label, optionalUrl, rateAccuracy, optionalLabel);
        } catch (Throwable th) {
        }
    }

    public static void reportEventV2(long aid, long mid, String tag, String metricName, String optionalUrl, int rateAccuracy, int rateOperator, JSONObject optionalLabel) {
        try {
            MonitorUtils.reportEventV2(aid, mid, tag, metricName, optionalUrl, rateAccuracy, optionalLabel);
        } catch (Throwable th) {
        }
    }

    public static void reportJsonEvent(String type, JSONObject jsonObject) {
        try {
            MonitorUtils.reportJsonEvent(type, jsonObject);
        } catch (Throwable th) {
        }
    }

    public static void reportIntEvent(String name, int metricValue, JSONObject optionalLabel) {
        try {
            MonitorUtils.reportIntEvent(name, metricValue, optionalLabel);
        } catch (Throwable th) {
        }
    }

    public static void setDebugMode(boolean flag) {
        MonitorUtils.setDebugMode(flag);
    }

    /**
     * Returns whatever MonitorUtils reports; there is no fallback value if the call fails.
     */
    public static boolean isServiceEnabled(String serviceName) {
        return MonitorUtils.isServiceEnabled(serviceName);
    }
}
