/*
 * Process-wide singleton holding feedback session state (a session id, an enabled flag and a
 * last-update timestamp), all kept only in memory. getInstance is synchronized, so concurrent
 * first calls create exactly one instance; the accessors themselves are not synchronized.
 */
package com.ss.android.caijing.feedback;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedbackSettings implements Releasable {
    public static ChangeQuickRedirect quickRedirect;
    private static FeedbackSettings instance = null;
    protected boolean enabled = false;
    protected long lastUpdateTime = 0;
    /**
     * Starts empty rather than null, so getSessionId returns a non-null value until setSessionId
     * stores null.
     */
    protected String sessionId = "";

    private FeedbackSettings() {
    }

    public static synchronized FeedbackSettings getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 9019, new Class[0], FeedbackSettings.class)) {
            FeedbackSettings feedbackSettings = (FeedbackSettings) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 9019, new Class[0], FeedbackSettings.class);
            return feedbackSettings;
        }
        if (instance == null) {
            instance = new FeedbackSettings();
        }
        return instance;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime, Context context) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Nothing is freed here; the singleton and its fields stay in place.
     */
    @Override
    public void release() {
    }
}
