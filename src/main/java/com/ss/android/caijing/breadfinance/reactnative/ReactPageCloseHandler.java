/*
 * Closes a React Native page for the SDK by finishing the given context when it is an Activity.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.app.Activity;
import android.content.Context;

import com.bytedance.react.api.PageCloseHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReactPageCloseHandler implements PageCloseHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void close(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 6789, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 6789, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Any other Context, such as the application context, is silently ignored.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }

    }
}
