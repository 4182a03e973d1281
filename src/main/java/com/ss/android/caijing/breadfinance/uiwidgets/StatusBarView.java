package com.ss.android.caijing.breadfinance.uiwidgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.caijing.breadfinance.uiwidgets.utils.StatusBarUtils;

/**
 * A placeholder as tall as the status bar, put above a page whose content is laid out under it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public static StatusBarView createStatusBarView(Context context) {
        StatusBarView view = new StatusBarView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context)));
        return view;
    }
}
