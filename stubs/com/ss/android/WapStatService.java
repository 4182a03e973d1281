// Stands in for the maker's stats SDK service for web-page (wap) events.
package com.ss.android;

import android.content.Context;

import org.json.JSONObject;

public interface WapStatService {
    void sendEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);
}
