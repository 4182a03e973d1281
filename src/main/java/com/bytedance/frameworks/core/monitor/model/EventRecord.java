package com.bytedance.frameworks.core.monitor.model;

/**
 * One stored monitor log: its row id, log type, JSON content, creation time and the id of the app
 * version it was written under.
 */
public class EventRecord {
    public long id;
    public String type;
    public String content;
    public long timestamp;
    public long versionId;

    public EventRecord() {
    }

    public EventRecord(String type, String content, long timestamp, long versionId) {
        this.type = type;
        this.content = content;
        this.timestamp = timestamp;
        this.versionId = versionId;
    }
}
