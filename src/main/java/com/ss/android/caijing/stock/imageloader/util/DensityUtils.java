/*
 * Converts a dp value to pixels using the screen density of the given context, returning a float
 * with a half added for rounding.
 */
package com.ss.android.caijing.stock.imageloader.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DensityUtils {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * 根据设备的像素密度将dp单位转换为px
     * @param context 上下文
     * @param dpValue dp值
     * @return px值 像素(px)
     */
    public static float dpToPx(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, quickRedirect, true, 9937, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, quickRedirect, true, 9937, new Class[]{Context.class, Float.TYPE}, Float.TYPE);
        }

        float density = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes a caller's int cast round to nearest: 1 dp at density 1.5 gives 2.0,
        // so the cast yields 2 rather than 1.
        return dpValue * density + 0.5f;
    }
}
