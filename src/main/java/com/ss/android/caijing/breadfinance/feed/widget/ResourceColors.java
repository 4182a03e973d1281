/*
 * Resolves color resources for day and night themes, though neither method reads isNight:
 * getThemeColor resolves the resource through ContextCompat.getColor, and getColorRes returns the
 * resource id unchanged.
 */
package com.ss.android.caijing.breadfinance.feed.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResourceColors {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns a resolved color int, not a resource id; callers that need an id use getColorRes
     * instead.
     */
    public static int getThemeColor(Context context, @ColorRes int colorRes, boolean isNight) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(colorRes), new Byte(isNight ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3084, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Integer.TYPE)) {
			return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Integer(colorRes), new Byte(isNight ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3084, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Integer.TYPE)).intValue();
		}
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Returns colorRes as given, which is how BreadPullHeaderLayout.setTheme gets R.color.white
     * for either theme.
     */
    public static int getColorRes(@ColorRes int colorRes, boolean isNight) {
        return colorRes;
    }
}
