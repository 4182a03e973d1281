// Stands in for the maker's newmedia SDK page transitions: 0 default, 1 slide from the right, 2 from the bottom, 3 fade.
package com.ss.android.newmedia.activity;

import android.app.Activity;

public class ActivityTransitionHelper {
    public static void overrideEnter(Activity activity, int type) {
        switch (type) {
            case 1:
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                break;
            case 2:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 3:
                activity.overridePendingTransition(android.R.anim.fade_in, 0);
                break;
            default:
                break;
        }
    }

    public static void overrideExit(Activity activity, int type) {
        switch (type) {
            case 1:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                break;
            case 2:
            case 3:
                activity.overridePendingTransition(0, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }
}
