/*
 * Builds the parameter map, ids, plugin versions and patch list returned through the c_2
 * interface; every method but d() first lets PatchProxy run a registered replacement. The
 * constructor registers an AppLog listener whose b callback stores its string argument in
 * deviceId, so d() returns null until that callback fires. a() builds a fresh map on each call
 * from the pairs that com.ss.android.common.util.e.a adds, then from extraParams, then adds
 * defaults for "channel" and "release_build". b() returns AppLog.p() or the id kept in shared
 * preferences, depending on com.bytedance.crash.e.a_2.b(context).
 */
package com.ss.android.caijing.breadfinance.base.network;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.crash.c_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.utils.PatchUtils;
import com.ss.android.common.applog.AppLog;
import com.ss.android.deviceregister.oaid.a_2;
import com.ss.android.deviceregister.oaid.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公用参数提供
 */

public class CommonParamsProvider implements c_2 {

    /**
     * Each PatchProxy.isSupport call below checks this together with a per-method number; on a
     * match the result of accessDispatch is returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String deviceId = null;

    /**
     * Copied over the collected pairs in a(), so a key present in both takes this map's value.
     */
    private Map<String, String> extraParams = new HashMap<>();

    public CommonParamsProvider(Context context) {
        this.context = context;
        // Runs once per instance, so two providers register two listeners, and each one updates
        // only its own deviceId.
        registerAppLogListener();
    }

    @Override
    public Map<String, Object> a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2089, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2089, new Class[0], Map.class);
        } else {
            Map<String, Object> ads = new HashMap<>();

            List<com.ss.android.http.legacy.a.c> commonParams = new ArrayList<>();
            com.ss.android.common.util.e.a(commonParams, true);

            for (com.ss.android.http.legacy.a.c pair : commonParams) {
                String key = pair.a();
                String value = pair.b();
                // TextUtils.isEmpty treats null as empty, so a pair with a missing or blank key or
                // value, e.g. ("aid", ""), never reaches the map.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                    continue;
                ads.put(key, value);
            }

            // Comes after the loop so extraParams wins on duplicate keys, and before the defaults
            // so that its own "channel" or "release_build" suppresses them.
            ads.putAll(extraParams);
            if (!ads.containsKey("channel")) {
                ads.put("channel", g.d());
            }

            if (!ads.containsKey("release_build")) {
                ads.put("release_build", g.a());
            }

            return ads;
        }
    }

    @Override
    public String b() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], String.class);
        } else {
            if (com.bytedance.crash.e.a_2.b(context)) {
                return AppLog.p();
            }
            return loadDeviceIdFromPrefs();
        }
    }

    @Override
    public long c() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], Long.TYPE);
        } else {
            try {
                // The string is parsed as an int and widened to long; null or text such as "abc"
                // throws NumberFormatException and yields 0, and so does "3000000000", which is
                // beyond int range.
                return Integer.parseInt(AppLog.m());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private String loadDeviceIdFromPrefs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], String.class);
        } else {
            // Reads "device_id" from the private preferences file named by a_2.a(), with the empty
            // default when the key is absent.
            return context.getSharedPreferences(a_2.a(), Context.MODE_PRIVATE).getString("device_id", "");
        }
    }

    @Override
    public String d() {
        return deviceId;
    }

    @Override
    public Map<String, Integer> e() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], Map.class);
        } else {
            return PatchUtils.getPluginPackageVersions();
        }
    }

    @Override
    public List<String> f() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2095, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2095, new Class[0], List.class);
        } else {
            return PatchUtils.getPatchList(context);
        }
    }

    private void registerAppLogListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2096, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2096, new Class[0], Void.TYPE);
        } else {
            AppLog.a(new AppLog.j() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void a(long j) {

                }

                @Override
                public void b(long j, String s, JSONObject jsonObject) {
                    if (PatchProxy.isSupport(new Object[]{new Long(j), s, jsonObject}, this, changeQuickRedirect, false, 2097, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(j), s, jsonObject}, this, changeQuickRedirect, false, 2097, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE);
                    } else {
                        // Overwrites any earlier value, so d() returns the string from the most
                        // recent b callback.
                        deviceId = s;
                    }
                }

                @Override
                public void a(long j, String s, JSONObject jsonObject) {

                }
            });
        }
    }
}
