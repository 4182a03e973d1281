// Stands in for the maker's push SDK setting store, kept in memory.
package com.ss.android.pushmanager.setting;

/**
 * One shared instance holds the push flags; each flag starts true and the quiet interval starts at
 * 10800, and only the notify and pop flags have setters.
 */
public class PushSettingManager {
    private static final PushSettingManager INSTANCE = new PushSettingManager();
    private boolean notifyEnabled = true;
    private boolean pushEnabled = true;
    private boolean pushAllowed = true;
    private boolean vibrateEnabled = true;
    private boolean badgeEnabled = true;
    private boolean soundEnabled = true;
    private boolean popEnabled = true;
    private int quietInterval = 10800;

    public static PushSettingManager getInstance() {
        return INSTANCE;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public boolean isPushAllowed() {
        return pushAllowed;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isVibrateEnabled() {
        return vibrateEnabled;
    }

    public boolean isBadgeEnabled() {
        return badgeEnabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setPopEnabled(boolean enabled) {
        popEnabled = enabled;
    }

    public boolean isPopEnabled() {
        return popEnabled;
    }

    public int getQuietInterval() {
        return quietInterval;
    }
}
