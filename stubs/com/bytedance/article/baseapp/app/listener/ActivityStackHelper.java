// Stands in for the maker's base-app SDK activity-stack helper: finds the activity below a given one in the app's live stack.
package com.bytedance.article.baseapp.app.listener;

import android.app.Activity;

import com.ss.android.caijing.breadfinance.base.ActivityStack;

public class ActivityStackHelper {
    /** The nearest activity created before current that is not finishing, or null. */
    public static Activity getPreviousActivity(Activity current) {
        Activity[] activities = ActivityStack.getActivities();
        boolean found = false;
        for (int i = activities.length - 1; i >= 0; i--) {
            if (found) {
                if (activities[i] != null && !activities[i].isFinishing()) {
                    return activities[i];
                }
            } else if (activities[i] == current) {
                found = true;
            }
        }
        return null;
    }
}
