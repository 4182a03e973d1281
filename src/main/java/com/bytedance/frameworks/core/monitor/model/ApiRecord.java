package com.bytedance.frameworks.core.monitor.model;

/**
 * An "api_all" log with the sampling rules it hit.
 */
public class ApiRecord extends EventRecord {
    public int hitRules;

    public ApiRecord(String content, long timestamp, long versionId, int hitRules) {
        super("api_all", content, timestamp, versionId);
        this.hitRules = hitRules;
    }
}
