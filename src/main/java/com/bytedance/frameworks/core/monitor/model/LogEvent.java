package com.bytedance.frameworks.core.monitor.model;

import java.util.List;

/**
 * A request to upload all logs written in [startTime, endTime], optionally only of some log types.
 */
public class LogEvent {
    public long startTime;
    public long endTime;
    private List<String> logTypes;

    public LogEvent(long startTime, long endTime, List<String> logTypes) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.logTypes = logTypes;
    }

    public List<String> getLogTypes() {
        return logTypes;
    }
}
