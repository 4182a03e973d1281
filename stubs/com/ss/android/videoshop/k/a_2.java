// Stands in for the video player SDK's time helpers (com.ss.android.videoshop.k.a_2).
package com.ss.android.videoshop.k;

import java.util.Locale;

public class a_2 {
    /** ms as mm:ss, or h:mm:ss from an hour on. */
    public static String a(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** position as a percent of duration, 0 to 100. */
    public static int a(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.min(100, Math.max(0, position * 100 / duration));
    }
}
