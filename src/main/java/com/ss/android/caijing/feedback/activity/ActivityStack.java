package com.ss.android.caijing.feedback.activity;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.LinkedList;

public final class ActivityStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static LinkedList<Activity> activities = new LinkedList<>();

    // Returns the nearest unfinished activity below the given one, or null.
    public static Activity getPreviousActivity(Activity current) {
        if (PatchProxy.isSupport(new Object[]{current}, null, changeQuickRedirect, true, 9267, new Class[]{Activity.class}, Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[]{current}, null, changeQuickRedirect, true, 9267, new Class[]{Activity.class}, Activity.class);
        }
        // Works on one static list shared by every caller, refilled from the app's live stack
        // (oldest first), which the app keeps through its activity callbacks.
        activities = new LinkedList<>(Arrays.asList(com.ss.android.caijing.breadfinance.base.ActivityStack.getActivities()));
        LinkedList<Activity> list = activities;
        Activity previous = null;
        boolean foundCurrent = false;
        // Walks from the last element back. If current is not in the list, or every entry before
        // it is null or finishing, the result is null.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (foundCurrent) {
                Activity item = list.get(i);
                if (item != null && !item.isFinishing()) {
                    previous = item;
                    break;
                }
            } else if (list.get(i) == current) {
                foundCurrent = true;
            }
        }
        return previous;
    }
}
