// Stands in for the maker's push SDK client settings, kept in memory.
package com.ss.android.pushmanager.client;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private boolean notifyEnabled = true;

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public boolean isNotifyEnabled(Context context) {
        return notifyEnabled;
    }

    public void setPushEnabled(Context context, boolean enabled) {
        notifyEnabled = enabled;
    }

    public void setPushServiceAllowed(Context context, boolean allowed) {
    }

    public void setVibrateEnabled(Context context, boolean enabled) {
    }

    public void setBadgeEnabled(Context context, boolean enabled) {
    }

    public void setSoundEnabled(Context context, boolean enabled) {
    }

    public void setQuietInterval(Context context, int interval) {
    }
}
