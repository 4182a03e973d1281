// Stands in for the maker's download SDK: one download's record (status 8 means finished).
package com.ss.android.download.api.model;

public class DownloadInfo {
    public long id;
    public String path;
    public int status;
}
