// Stands in for the maker's newmedia SDK push listener that keeps the launcher badge count from pushes.
package com.ss.android.newmedia.redbadge;

import android.content.Context;
import android.content.Intent;

import com.ss.android.message.PushListener;
import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;

public class RedBadgePushListener implements PushListener {
    private Context context;

    @Override
    public void dispatchContext(Context context) {
        this.context = context;
    }

    /** A push carrying "badge_count" sets the count while badges are enabled. */
    @Override
    public void dispatchIntent(Intent intent) {
        if (context == null || intent == null || !intent.hasExtra("badge_count")) {
            return;
        }
        RedBadgeSettings settings = RedBadgeSettings.getInstance(context);
        if (settings.isBadgeEnabled()) {
            settings.setBadgeCount(Math.max(0, intent.getIntExtra("badge_count", 0)));
        }
    }

    @Override
    public void dispatchEvent() {
    }
}
