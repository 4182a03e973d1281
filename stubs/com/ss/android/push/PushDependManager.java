// Stands in for the maker's push SDK dependency manager: a notification click goes to the host's IMessageDepend.
package com.ss.android.push;

import android.content.Context;

import com.ss.android.pushmanager.IMessageDepend;
import com.ss.android.pushmanager.e;

public class PushDependManager {
    private static final PushDependManager INSTANCE = new PushDependManager();

    public static PushDependManager inst() {
        return INSTANCE;
    }

    public void onClickNotPassThroughNotification(Context context, int type, String obj, int from, String extra) {
        IMessageDepend depend = e.getDepend();
        if (depend != null) {
            depend.onClickNotPassThroughNotification(context, type, obj, from, extra);
        }
    }
}
