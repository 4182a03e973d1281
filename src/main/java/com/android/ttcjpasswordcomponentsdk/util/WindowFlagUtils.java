/*
 * Read, change and write back the decor view's system UI visibility bits: adding ORs the given
 * flags in, clearing ANDs their complement, and other bits are kept. A null activity or window
 * leaves everything unchanged.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.app.Activity;
import android.view.View;

/**
 * Adds or clears system UI visibility flags on an activity's decor view, keeping the other flags.
 */
public class WindowFlagUtils {

    public static void addSystemUiVisibility(Activity activity, int flags) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // With current flags 0x4, adding 0x2 gives 0x6.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public static void clearSystemUiVisibility(Activity activity, int flags) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // With current flags 0x6, clearing 0x2 gives 0x4.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }
}
