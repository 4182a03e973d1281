/*
 * Computes the on-screen navigation bar size in pixels from the system's own dimension resources.
 * It returns 0 when the device reports a permanent menu key, when KeyCharacterMap.deviceHasKey(4)
 * is true, or when the resource cannot be found.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NavigationBarUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int getNavigationBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8536, new Class[]{Context.class}, Integer.TYPE))
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8536, new Class[]{Context.class}, Integer.TYPE)).intValue();
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
        // Either hardware check is enough to return 0 before any resource lookup.
        if (hasPermanentMenuKey || hasBackKey) {
            return 0;
        }
        int resourceId = 0;
        Resources resources = context.getResources();
        // Resources are looked up by name in the android package. An orientation value of 1 always
        // uses navigation_bar_height. Other values use navigation_bar_height_landscape on screens
        // that isLargeScreen accepts and navigation_bar_width otherwise. getIdentifier returns 0
        // for a name it does not know, which gives a height of 0.
        int orientation = resources.getConfiguration().orientation;
        if (isLargeScreen(context)) {
            resourceId = resources.getIdentifier(orientation == 1 ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
        } else {
            resourceId = resources.getIdentifier(orientation == 1 ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
        }
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static boolean isLargeScreen(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8537, new Class[]{Context.class}, Boolean.TYPE))
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8537, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        // Keeps the low four bits of screenLayout and accepts values of 3 or more. For example,
        // 0x13 masks to 3 and returns true, while 0x12 masks to 2 and returns false.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }
}
