/*
 * Process-wide cache of values read from the "sp_anti_fraud" preferences: request time, retry
 * flag, fingerprint, user agent, three int switches and five list strings. getInstance creates it
 * lazily with a double check on a volatile field, and the constructor loads everything once.
 * loadPrefs is private and only the constructor calls it, so later preference changes are not
 * reread.
 */
package com.bytedance.common.antifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class DeviceFingerprintStore {
    private static volatile DeviceFingerprintStore instance;
    private static final String SP_NAME = "sp_anti_fraud";
    private boolean shouldRetry = true;
    private Context context;
    private long lastRequestTime = 0;
    private String fingerprint = "";
    private String userAgent = "";
    private int deviceInfoSwitch = 1;
    private int deviceCollectSwitch = 1;
    private int sntInfoSwitch = 1;
    private String whiteAppList = "";
    private String riskAppList = "";
    private String riskDirList = "";
    private String emulatorFileList = "";
    private String emulatorPropList = "";

    /**
     * Only the first caller's context is kept, and later contexts are ignored.
     */
    public static DeviceFingerprintStore getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceFingerprintStore.class) {
                if (instance == null) {
                    instance = new DeviceFingerprintStore(context);
                }
            }
        }
        return instance;
    }

    private DeviceFingerprintStore(Context context) {
        // Stored as passed in, not converted to the application context.
        this.context = context;
        loadPrefs();
    }

    public String getFingerprint() {
        return fingerprint;
    }

    private SharedPreferences getPrefs() {
        if (context == null)
            return null;
        // From API 11 on, multi-process mode is used so that writes from other processes are seen
        // on load. Below that, private mode is used.
        return context.getSharedPreferences(SP_NAME, Build.VERSION.SDK_INT < 11 ? Context.MODE_PRIVATE : Context.MODE_MULTI_PROCESS);
    }

    private void loadPrefs() {
        try {
            SharedPreferences sp = getPrefs();
            // With no context, every field keeps its initializer, so the list strings stay ""
            // rather than "{}".
            if (sp == null)
                return;
            lastRequestTime = sp.getLong("last_request_time", 0);
            shouldRetry = sp.getBoolean("should_request_retry", true);
            fingerprint = sp.getString("device_fingerprint", "");
            userAgent = sp.getString("user_agent", "");
            deviceInfoSwitch = sp.getInt("device_info_switch", 1);
            deviceCollectSwitch = sp.getInt("device_collect_switch", 1);
            sntInfoSwitch = sp.getInt("snt_info_switch", 1);
            // Missing list keys default to "{}", the text of an empty JSON object.
            whiteAppList = sp.getString("whiteapp", "{}");
            riskAppList = sp.getString("riskapp", "{}");
            riskDirList = sp.getString("riskdir", "{}");
            emulatorFileList = sp.getString("emulatorfile", "{}");
            emulatorPropList = sp.getString("emulatorprop", "{}");
        } catch (Throwable ex) {
            // A failure partway through is only printed. Fields read before it keep their loaded
            // values, and later ones keep their initial values.
            ex.printStackTrace();
        }
    }
}
