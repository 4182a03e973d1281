// Stands in for the maker's download SDK manager: the download records it holds, by id (no download service here).
package com.ss.android.downloadlib.core.download;

import android.content.Context;

import com.ss.android.download.api.model.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadInfo> infos = new HashMap<>();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public synchronized DownloadInfo getDownloadInfo(String downloadId) {
        return infos.get(downloadId);
    }

    public synchronized void putDownloadInfo(DownloadInfo info) {
        infos.put(String.valueOf(info.id), info);
    }
}
