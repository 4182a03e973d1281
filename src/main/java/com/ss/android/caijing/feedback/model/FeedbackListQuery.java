package com.ss.android.caijing.feedback.model;

import java.util.List;

/**
 * One request for the feedback list: the bounds and page size sent to the server, the job type
 * FeedbackWorker dispatches on (1 full refresh, 2 newer items with count, 3 newer items, 4 newer
 * then older items, 5 the stored items only), and what comes back: hasMore, the items and the
 * server's default items.
 */
public class FeedbackListQuery {
    public final String appKey;
    public long maxId;
    public long minId;
    public int count;
    public int type;
    public boolean hasMore;
    public List<FeedbackItem> items;
    public List<FeedbackItem> defaultItems;

    public FeedbackListQuery(String appKey, long maxId, long minId, int count) {
        this.appKey = appKey;
        this.maxId = maxId;
        this.minId = minId;
        this.count = count;
    }
}
