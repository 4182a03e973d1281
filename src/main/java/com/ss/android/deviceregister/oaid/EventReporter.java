/*
 * Declares one reporting call that takes a context, three string keys, two long values and a JSON
 * object of extras.
 */
package com.ss.android.deviceregister.oaid;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter {
    void report(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson);
}
