/*
 * Shows each React Native toast request as a CenterToast that stays up for 3000 milliseconds. The
 * type argument is never read, so every toast kind looks the same. A patch registered through
 * PatchProxy can replace the body.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;

import com.bytedance.react.api.ToastHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;

public class ReactNativeToastHandler implements ToastHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void toast(Context context, String message, String type) {
        if (PatchProxy.isSupport(new Object[]{context, message, type}, this, patchRedirect, false, 6810, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, message, type}, this, patchRedirect, false, 6810, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(context, message, 3000L);
    }
}
