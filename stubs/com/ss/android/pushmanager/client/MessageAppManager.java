// Stands in for the maker's push SDK client manager: no push service runs here; it keeps what the app hands it.
package com.ss.android.pushmanager.client;

import android.content.Context;

import com.ss.android.pushmanager.c;

import java.util.HashMap;
import java.util.Map;

public class MessageAppManager {
    private static final MessageAppManager INSTANCE = new MessageAppManager();
    private c callback;
    private final Map<String, String> appLogParams = new HashMap<>();

    public static MessageAppManager inst() {
        return INSTANCE;
    }

    public void initOnApplication(Context context, c callback) {
        this.callback = callback;
    }

    public void handleAppLogUpdate(Context context, Map<String, String> params) {
        appLogParams.putAll(params);
    }

    public Map<String, String> getAppLogParams() {
        return appLogParams;
    }

    public c getCallback() {
        return callback;
    }
}
