/*
 * Registers settings setup with c.a: the anonymous a_2 passed there builds, on each a() call, a
 * fresh b_2 from com.ss.android.common.app.b_2.z() and a new SettingsRequestServiceImpl.
 */
package com.ss.android.caijing.breadfinance.base;

import com.bytedance.news.common.settings.a_2;
import com.bytedance.news.common.settings.b_2;
import com.bytedance.news.common.settings.c;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingsInitializer {
    public static ChangeQuickRedirect patchRedirect;

    public static void initSettings() {
        // This is a static method, so PatchProxy gets null in place of this and true where
        // instance methods pass false.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 2023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 2023, new Class[0], Void.TYPE);
            return;
        }
        c.a(new a_2() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public b_2 a() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2024, new Class[0], b_2.class)) {
                    return (b_2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2024, new Class[0], b_2.class);
                }
                return new b_2.a_2().a(com.ss.android.common.app.b_2.z()).a(new SettingsRequestServiceImpl()).a();
            }
        });
    }
}
