// Stands in for the maker's night-mode switch (com.ss.android.night.NightModeManager).
package com.ss.android.night;

import java.util.ArrayList;
import java.util.List;

public class NightModeManager {
    public interface NightModeListener {
        default void onNightModeChanged(boolean nightMode) {
        }
    }

    private static final List<NightModeListener> listeners = new ArrayList<>();
    private static boolean nightMode;

    public static synchronized void register(NightModeListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public static synchronized void unregister(NightModeListener l) {
        listeners.remove(l);
    }

    public static boolean isNightMode() {
        return nightMode;
    }

    public static void setNightMode(boolean night) {
        List<NightModeListener> copy;
        synchronized (NightModeManager.class) {
            if (nightMode == night) return;
            nightMode = night;
            copy = new ArrayList<>(listeners);
        }
        for (NightModeListener l : copy) l.onNightModeChanged(night);
    }
}
