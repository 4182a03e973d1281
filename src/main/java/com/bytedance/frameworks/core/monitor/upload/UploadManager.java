package com.bytedance.frameworks.core.monitor.upload;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The uploader of each monitor, by monitor name.
 */
public class UploadManager {
    private static final ConcurrentHashMap<String, MonitorUploader> uploaders = new ConcurrentHashMap<>();

    public static void register(String monitor, String name, MonitorUploader uploader) {
        uploaders.put(monitor, uploader);
    }

    /** Sends through the monitor's uploader; false when it has none or the send fails. */
    public static boolean send(String monitor, String reportType, String data) {
        MonitorUploader uploader = uploaders.get(monitor);
        return uploader != null && uploader.upload(reportType, data);
    }
}
