/*
 * A single process-wide WebRecordSource that forwards both reads to an optional delegate and
 * returns null when there is none. FeedbackWorker reads both maps while building a report and
 * clears them afterwards.
 */
package com.ss.android.caijing.feedback.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class WebRecordCache implements WebRecordSource {
    public static ChangeQuickRedirect quickRedirect;
    private static volatile WebRecordCache instance;
    /**
     * The source of the recorded data. While it is null, both getters return null, and the worker
     * leaves out the web fields.
     */
    private WebRecordSource delegate;

    @Override
    public Map<String, String> getHtmlPages(){
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9370, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9370, new Class[0],
                    Map.class);
        }
        // The delegate's map is returned here without a copy, so the worker's clear acts on
        // whatever map the delegate hands out.
        if (this.delegate != null) {
            return this.delegate.getHtmlPages();
        }
        return null;
    }

    @Override
    public Map<String, List<String>> getRedirectUrls(){
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9371, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9371, new Class[0],
                    Map.class);
        }
        if (this.delegate != null) {
            return this.delegate.getRedirectUrls();
        }
        return null;
    }

    private WebRecordCache(){
    }

    public static WebRecordCache getInstance(){
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 9372, new Class[0], WebRecordCache.class)) {
            return (WebRecordCache) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 9372, new
                    Class[0], WebRecordCache.class);
        }
        // In this double-checked locking, the volatile field lets the unlocked first read see a
        // fully built instance. The second check inside the lock stops two threads that both saw
        // null from each creating one.
        if (instance == null) {
            synchronized (WebRecordCache.class) {
                if (instance == null) {
                    instance = new WebRecordCache();
                }
            }
        }
        return instance;
    }
}
