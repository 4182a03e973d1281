// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.SettingsManager): settings interfaces over stores, fed from the settings request.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.api.c;
import com.bytedance.news.common.settings.api.d;
import com.bytedance.news.common.settings.internal.GlobalConfig;
import com.bytedance.news.common.settings.internal.PrefsStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * obtain(X.class) gives the generated X$$Impl over the store named by X's @Settings key (one per
 * interface), which first takes the settings kept from an earlier request; updateSettings() runs
 * the configured request and hands a successful result to every server-fed settings object made so
 * far and keeps it for later start-ups.
 */
public class SettingsManager {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static volatile a_2 provider;
    private static volatile b_2 config;

    public static void init(a_2 p) {
        provider = p;
        config = null;
    }

    private static b_2 config() {
        if (config == null && provider != null) {
            config = provider.a();
            if (config != null) GlobalConfig.setContext(config.getContext());
        }
        return config;
    }

    private static Context context() {
        config();
        return GlobalConfig.getContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> cls) {
        Object o = instances.get(cls);
        if (o != null) return (T) o;
        synchronized (SettingsManager.class) {
            o = instances.get(cls);
            if (o != null) return (T) o;
            Context context = context();
            if (context == null) throw new IllegalStateException("SettingsManager has no config provider");
            Settings s = cls.getAnnotation(Settings.class);
            String key = s == null ? cls.getName() : (!s.storageKey().isEmpty() ? s.storageKey() : s.a());
            try {
                Class<?> impl = Class.forName(cls.getName() + "$$Impl", true, cls.getClassLoader());
                o = impl.getConstructors()[0].newInstance(new PrefsStorage(context, key));
            } catch (Exception e) {
                throw new IllegalStateException("no settings implementation for " + cls.getName(), e);
            }
            instances.put(cls, o);
            if (o instanceof ISettings) ((ISettings) o).updateSettings((d) null);
            return (T) o;
        }
    }

    /** Requests the settings and hands them out; false when there is no config or the request fails. */
    public static boolean updateSettings() {
        b_2 conf = config();
        if (conf == null) return false;
        c result = conf.getRequestService().request();
        if (result == null || !result.a || result.b == null) return false;
        com.bytedance.news.common.settings.a.e.a(conf.getContext()).a(result.b);
        List<Object> all = new ArrayList<>(instances.values());
        for (Object o : all) {
            if (o instanceof ISettings) ((ISettings) o).updateSettings((d) result.b);
        }
        return true;
    }
}
