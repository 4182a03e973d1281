// Stand-in (scanner part) for com.ss.android.common.util.ImmersedStatusBarHelper: the members the scanner calls.
package com.ss.android.common.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ImmersedStatusBarHelper {
    private final Activity activity;

    public ImmersedStatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setFitsSystemWindows(boolean fits) {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fits);
        }
    }

    public void setStatusBarColor(int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public void setUseLightStatusBarInternal(boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
