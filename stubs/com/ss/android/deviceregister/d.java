// Stands in for the maker's device-register SDK (short name d): listeners told when the device id is set.
package com.ss.android.deviceregister;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {
    public interface a_2 {
        void a(String oldDeviceId, String newDeviceId);

        void a(boolean newInstall, boolean isDeviceIdChanged);

        void a(boolean newInstall);
    }

    private static final List<a_2> listeners = new CopyOnWriteArrayList<>();

    public static void a(a_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The device id changed from oldId to newId: every listener is told. */
    public static void onDeviceIdChanged(String oldId, String newId) {
        for (a_2 l : listeners) {
            l.a(oldId, newId);
        }
    }
}
