package com.facebook.net;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per image host, how the last loads through the first and the backup URL went, so a host
 * whose first URL keeps failing can be told apart.
 */
public class ImageStrategy {
    public static class HostStats {
        public int firstOk;
        public int firstFailed;
        public int backupOk;
        public int backupFailed;
        public long lastDuration;
    }

    private static final ImageStrategy INSTANCE = new ImageStrategy();
    private final ConcurrentHashMap<String, HostStats> stats = new ConcurrentHashMap<>();

    public static ImageStrategy getInstance() {
        return INSTANCE;
    }

    /** first is true for the image's first URL, false for its backup. */
    public void handleImageRequest(String url, boolean success, long duration, boolean first) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        HostStats hostStats = stats.get(host);
        if (hostStats == null) {
            stats.putIfAbsent(host, new HostStats());
            hostStats = stats.get(host);
        }
        synchronized (hostStats) {
            if (first) {
                if (success) {
                    hostStats.firstOk++;
                } else {
                    hostStats.firstFailed++;
                }
            } else if (success) {
                hostStats.backupOk++;
            } else {
                hostStats.backupFailed++;
            }
            hostStats.lastDuration = duration;
        }
    }

    public HostStats getStats(String host) {
        return stats.get(host);
    }
}
