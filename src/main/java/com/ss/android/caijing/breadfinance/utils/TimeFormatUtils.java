/*
 * Turns a count of seconds into a clock string: hours appear only when nonzero, while minutes and
 * seconds are always two digits. For example 3725 gives "01:02:05" and 59 gives "00:59".
 */
package com.ss.android.caijing.breadfinance.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将秒数格式化为 [时:]分:秒
 */
public class TimeFormatUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static String formatSeconds(int seconds) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seconds)}, null, patchRedirect, true, 8629, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(seconds)}, null, patchRedirect, true, 8629, new Class[]{Integer.TYPE}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        // Integer division splits the total; hours are not capped, so 360000 seconds prints as
        // "100:00:00".
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        // Hours below ten get a leading zero; zero or negative hours print nothing, which gives
        // the short mm:ss form.
        if (hour >= 10) {
            sb.append(hour);
            sb.append(":");
        } else if (hour > 0) {
            sb.append(0);
            sb.append(hour);
            sb.append(":");
        }
        if (minute >= 10) {
            sb.append(minute);
        } else if (minute > 0) {
            sb.append(0);
            sb.append(minute);
        } else {
            // Zero and negative parts both land here, so any negative input comes out as "00:00".
            sb.append(0);
            sb.append(0);
        }
        sb.append(":");
        if (second >= 10) {
            sb.append(second);
        } else if (second > 0) {
            sb.append(0);
            sb.append(second);
        } else {
            sb.append(0);
            sb.append(0);

        }
        return sb.toString();
    }
}
