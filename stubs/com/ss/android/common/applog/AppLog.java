// Stands in for the maker's AppLog SDK: device registration ids, session, common params and recorded events.
package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.common.app.ApplicationBase;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AppLog {
    /** Told once the device is registered (the config is ready). */
    public interface d {
        void g();
    }

    /** Told of config updates. */
    public interface e {
        void a(JSONObject jsonObject);

        void g();

        void a(boolean value);
    }

    /** Told of the ids the registration gives. */
    public interface j {
        void a(long requestTime);

        void b(long requestTime, String deviceId, JSONObject extra);

        void a(long requestTime, String deviceId, JSONObject extra);
    }

    private static final String PREFS = "applog_stats";
    private static volatile String deviceId;
    private static volatile String installId;
    private static volatile String sessionKey;
    private static volatile long userId;
    private static volatile int appId;
    private static final List<d> configListeners = new ArrayList<>();
    private static final List<j> idListeners = new ArrayList<>();
    private static final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());

    /** Registers the config callback; the first registration registers the device. */
    public static void a(d listener) {
        synchronized (configListeners) {
            configListeners.add(listener);
        }
        register();
        listener.g();
    }

    public static void a(j listener) {
        synchronized (idListeners) {
            idListeners.add(listener);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            listener.b(System.currentTimeMillis(), deviceId, null);
        }
    }

    /** Gives the device an id and an install id, kept in the app's preferences across starts. */
    private static synchronized void register() {
        Context context = ApplicationBase.getAppContext();
        if (!TextUtils.isEmpty(deviceId)) {
            // Already registered in this process: the running app's preferences keep the same ids.
            if (context != null && !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains("device_id")) {
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("device_id", deviceId).putString("install_id", installId).apply();
            }
            return;
        }
        SharedPreferences prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        String did = prefs != null ? prefs.getString("device_id", null) : null;
        String iid = prefs != null ? prefs.getString("install_id", null) : null;
        Random random = new Random();
        if (TextUtils.isEmpty(did)) {
            did = String.valueOf(10000000000L + (random.nextLong() & Long.MAX_VALUE) % 89999999999L);
        }
        if (TextUtils.isEmpty(iid)) {
            iid = String.valueOf(10000000000L + (random.nextLong() & Long.MAX_VALUE) % 89999999999L);
        }
        if (prefs != null) {
            prefs.edit().putString("device_id", did).putString("install_id", iid).apply();
        }
        deviceId = did;
        installId = iid;
        List<j> copy;
        synchronized (idListeners) {
            copy = new ArrayList<>(idListeners);
        }
        for (j listener : copy) {
            listener.b(System.currentTimeMillis(), did, null);
        }
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getServerDeviceId() {
        return deviceId;
    }

    public static String p() {
        return deviceId;
    }

    public static String getInstallId() {
        return installId;
    }

    public static String j() {
        return installId;
    }

    public static String k() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static void setUserId(long id) {
        userId = id;
    }

    public static void setAppId(int id) {
        appId = id;
    }

    public static int getAppId() {
        return appId;
    }

    public static int l() {
        return appId;
    }

    /** Version code of the app, as a string. */
    public static String m() {
        PackageInfo info = packageInfo(ApplicationBase.getAppContext(), 0);
        return info != null ? String.valueOf(info.versionCode) : "0";
    }

    /** The ROM build string. */
    public static String n() {
        return Build.DISPLAY;
    }

    /** Version name of the app. */
    public static String b(Context context) {
        PackageInfo info = packageInfo(context, 0);
        return info != null ? info.versionName : null;
    }

    /** MD5 of the app's first signature, in hex. */
    @SuppressWarnings("deprecation")
    public static String g(Context context) {
        PackageInfo info = packageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static PackageInfo packageInfo(Context context, int flags) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }

    /** Push channels aren't registered here, so each reports as off (0). */
    public static int getPushTypeStatus(int type) {
        return 0;
    }

    /** Fills the common request params (only those with a value). */
    public static void a(Map<String, String> params) {
        putCommonParams(params, false);
    }

    public static void putCommonParams(Map<String, String> params, boolean withNetwork) {
        if (params == null) {
            return;
        }
        Context context = ApplicationBase.getAppContext();
        put(params, "iid", installId);
        put(params, "device_id", deviceId);
        put(params, "aid", appId > 0 ? String.valueOf(appId) : null);
        PackageInfo info = packageInfo(context, 0);
        if (info != null) {
            put(params, "version_code", String.valueOf(info.versionCode));
            put(params, "version_name", info.versionName);
        }
        put(params, "device_platform", "android");
        put(params, "device_type", Build.MODEL);
        put(params, "device_brand", Build.BRAND);
        put(params, "os_api", String.valueOf(Build.VERSION.SDK_INT));
        put(params, "os_version", Build.VERSION.RELEASE);
        if (withNetwork && context != null) {
            put(params, "ac", com.ss.android.common.util.NetworkUtils.isWifi(context) ? "wifi"
                    : com.ss.android.common.util.NetworkUtils.isNetworkAvailable(context) ? "mobile" : null);
        }
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /** Records an event in the old form (category, tag, label, values, extra). */
    public static void onEvent(Context context, String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        JSONObject event = new JSONObject();
        try {
            event.put("category", category);
            event.put("tag", tag);
            event.put("label", label);
            event.put("value", value);
            event.put("ext_value", extValue);
            if (extJson != null) {
                event.put("params", extJson);
            }
        } catch (JSONException ignore) {
        }
        record(event);
    }

    /** Records an event in the new form (name and params). */
    public static void onEventV3(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            if (params != null) {
                event.put("params", params);
            }
        } catch (JSONException ignore) {
        }
        record(event);
    }

    private static void record(JSONObject event) {
        try {
            event.put("time", System.currentTimeMillis());
            if (userId > 0) {
                event.put("user_id", userId);
            }
            if (!TextUtils.isEmpty(sessionKey)) {
                event.put("session_id", sessionKey);
            }
        } catch (JSONException ignore) {
        }
        events.add(event);
    }

    /** The events recorded so far, oldest first. */
    public static List<JSONObject> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
