// Stands in for the maker's monitor event reporter: a(event, extra) records one event (kept in memory and logged).
package com.ss.android.common.g;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final List<String> EVENTS = new ArrayList<>();

    private a_2() {
    }

    public static void a(String event, JSONObject extra) {
        synchronized (EVENTS) {
            EVENTS.add(event + " " + extra);
        }
        Log.i("MonitorEvent", event + " " + extra);
    }

    public static List<String> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
