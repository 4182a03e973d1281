package com.bytedance.frameworks.core.monitor;

import com.bytedance.frameworks.core.monitor.model.EventRecord;
import com.bytedance.frameworks.core.monitor.model.VersionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A monitor's own log store, which also keeps the app version each versionId stands for.
 */
public class LogStore extends RecordStore<EventRecord> {
    private final Map<Long, VersionInfo> versions = new HashMap<>();

    public synchronized void putVersionInfo(long versionId, VersionInfo info) {
        versions.put(versionId, info);
    }

    public synchronized VersionInfo getVersionInfo(long versionId) {
        return versions.get(versionId);
    }
}
