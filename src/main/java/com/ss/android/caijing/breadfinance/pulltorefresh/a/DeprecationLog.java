/*
 * Writes a warning to the Android log under the tag "PullToRefresh" that names a deprecated
 * attribute and the one to use instead. If PatchProxy reports support for this method, the call
 * goes through PatchProxy.accessDispatch and no warning is logged.
 */
package com.ss.android.caijing.breadfinance.pulltorefresh.a;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DeprecationLog {
    public static ChangeQuickRedirect redirect;

    public static void logDeprecatedAttr(String oldAttr, String newAttr) {

        if (PatchProxy.isSupport(new Object[]{oldAttr, newAttr}, null, redirect, true, 6474, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldAttr, newAttr}, null, redirect, true, 6474, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Log.w("PullToRefresh", "You're using the deprecated " + oldAttr + " attr, please switch over to " + newAttr);
    }
}
