// Stands in for the maker's article SDK monitor under its short name (com.bytedance.article.common.monitor.d_2): a service's log record goes to the monitor.
package com.bytedance.article.common.monitor;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONObject;

public class d_2 {
    public static void a(String service, JSONObject log) {
        MonitorUtils.monitorLog(service, log, null);
    }
}
