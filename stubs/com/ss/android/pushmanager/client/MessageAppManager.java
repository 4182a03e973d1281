// Stands in for the maker's push SDK client manager: no push service runs here; it keeps what the app hands it
// and hands the host's push handler the application context.
package com.ss.android.pushmanager.client;

import android.content.Context;

import com.ss.android.message.PushListener;
import com.ss.android.pushmanager.c;
import com.ss.android.pushmanager.e;

import java.util.HashMap;
import java.util.Map;

public class MessageAppManager {
    private static final MessageAppManager INSTANCE = new MessageAppManager();
    private c callback;
    private final Map<String, String> appLogParams = new HashMap<>();

    public static MessageAppManager inst() {
        return INSTANCE;
    }

    /** Hands the host's push handler (from the dependency given before) the application context. */
    public void initOnApplication(Context context, c callback) {
        this.callback = callback;
        PushListener listener = e.getPushListener();
        if (listener != null) {
            listener.dispatchContext(context.getApplicationContext());
        }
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
