package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;

import com.bytedance.react.api.ToastHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;

public class ReactNativeToastHandler implements ToastHandler {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void toast(Context context, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, this, patchRedirect, false, 6810, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, this, patchRedirect, false, 6810, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        CenterToast.showToast(context, str, 3000L);
    }
}
