/*
 * Fixes the log type to "image_monitor" so stores can filter these records by type.
 */
package com.bytedance.frameworks.core.monitor.model;

/**
 * An "image_monitor" log.
 */
public class ImageRecord extends EventRecord {
    public ImageRecord(String content, long timestamp, long versionId) {
        super("image_monitor", content, timestamp, versionId);
    }
}
