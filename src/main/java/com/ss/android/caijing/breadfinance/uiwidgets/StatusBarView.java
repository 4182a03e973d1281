package com.ss.android.caijing.breadfinance.uiwidgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils;

/**
 * A placeholder as tall as the status bar, put above page content that is drawn under it.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public static StatusBarView createStatusBarView(Activity activity) {
        StatusBarView view = new StatusBarView(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(activity)));
        return view;
    }
}
