// Stands in for the maker's SDK service (com.ss.android.a_2) that the network layer tells of its config and reports; looked up in the service registry, absent unless registered.
package com.ss.android;

import android.content.Context;

import org.json.JSONObject;

public interface a_2 {
    void a(Context context, String key, String value);

    void a(Context context, JSONObject config);
}
