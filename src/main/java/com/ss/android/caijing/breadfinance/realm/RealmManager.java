/*
 * Sets up the Realm database for the app and sends its failures to one listener. init installs the
 * provider's configuration as Realm's default. Whether it uses Realm's own init or the hand-run
 * RealmHelper path depends on a failure flag kept in PreferenceStore, which a failed attempt sets,
 * so the next attempt, even on a later launch, takes the RealmHelper path. initAsync opens the
 * Realm first on RealmWorkExecutor's worker thread, then on the main thread through
 * MainThreadRealmExecutor.flush, and only then tells the caller. Errors from both paths go to
 * reportError, which forwards them to the listener given to init.
 */
package com.ss.android.caijing.breadfinance.realm;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.caijing.breadfinance.utils.NativeLibLoader;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.h;
import io.realm.internal.k;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RealmManager {
    public static ChangeQuickRedirect quickRedirect;
    private static RealmManager instance = null;
    /**
     * Set to true only after Realm's default configuration has been installed and back to false
     * whenever init fails; isInitialized reports it.
     */
    private boolean initialized;
    /**
     * Both are kept by init so that initDefault can repeat the last setup; they stay null until
     * init has been called once.
     */
    private ConfigProvider configProvider;
    private ThrowableCallback errorListener;

    private RealmManager() {
    }

    public static RealmManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 2794, new Class[0], RealmManager.class)) {
            return (RealmManager) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 2794, new Class[0], RealmManager.class);
        }
        if (instance == null) {
            synchronized (RealmManager.class) {
                if (null == instance) {
                    instance = new RealmManager();
                }
            }
        }
        return instance;
    }

    public boolean initDefault() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2795, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2795, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reuses the stored provider and listener. Before any init call both are null, so
        // createConfig throws a NullPointerException inside init's try: the failure flag is set
        // and false is returned, and there is no listener to report to.
        return init(configProvider, errorListener);
    }

    public boolean init(ConfigProvider configProvider, ThrowableCallback errorListener) {
        if (PatchProxy.isSupport(new Object[]{configProvider, errorListener}, this, quickRedirect, false, 2796, new Class[]{ConfigProvider.class, ThrowableCallback.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{configProvider, errorListener}, this, quickRedirect, false, 2796, new Class[]{ConfigProvider.class, ThrowableCallback.class}, Boolean.TYPE)).booleanValue();
        }
        // Stored before anything can fail, so the reportError call in the catch below already
        // reaches this listener.
        this.errorListener = errorListener;
        this.configProvider = configProvider;
        try {
            // if the last realm init operation had thrown exception,we should load library before init
            if (!isLastInitFailed()) {
                Realm.init(BreadApplication.getAppContext());
            } else {
                RealmHelper.init(BreadApplication.getAppContext());
            }
            // Replaces any default configuration that RealmHelper.init installed with the
            // provider's; a null provider or a throwing createConfig ends up in the catch.
            Realm.setDefaultConfiguration(configProvider.createConfig());
            initialized = true;
            return true;
        } catch (Throwable e) {
            // The flag is persisted, so it also steers later launches; this class only ever writes
            // it as true, so after one failed init every later init takes the RealmHelper path.
            markInitFailed();
            initialized = false;
            RealmManager.getInstance().reportError(e);
            return false;
        }
    }

    private boolean isLastInitFailed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2797, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2797, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns false when the flag has never been written.
        return PreferenceStore.obtain(BreadApplication.getAppContext()).getBoolean("realm_init_last_status", false);
    }

    private void markInitFailed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2798, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2798, new Class[0], Void.TYPE);
        } else {
            PreferenceStore.obtain(BreadApplication.getAppContext()).putBoolean("realm_init_last_status", true);
        }
    }

    private boolean loadRealmLibrary() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2799, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2799, new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean isLoaded = false;
        try {
            // Anything the loader throws is swallowed and the method returns false.
            isLoaded = NativeLibLoader.loadLibrary(BreadApplication.getAppContext(), "realm-jni");
        } catch (Throwable th) {
        }
        return isLoaded;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initAsync(final InitCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, quickRedirect, false, 2802, new Class[]{InitCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, quickRedirect, false, 2802, new Class[]{InitCallback.class}, Void.TYPE);
            return;
        }
        // runOnWorker asserts the main thread, so calling initAsync from another thread throws
        // IllegalStateException here; that goes to reportError and the callback never runs.
        try {
            RealmWorkExecutor.getInstance().runOnWorker(new RealmWorkExecutor.WorkCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onDone() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2807, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2807, new Class[0], Void.TYPE);
                        return;
                    }
                    // Runs on the main thread after the worker has opened its Realm; flush then
                    // opens the main-thread Realm, so onInit fires only once both are open. If the
                    // worker task was skipped because its thread was interrupted, neither this nor
                    // onInit runs.
                    MainThreadRealmExecutor.getInstance().flush();
                    if (callback != null) {
                        callback.onInit();
                    }
                }
            });
        } catch (Throwable e) {
            RealmManager.getInstance().reportError(e);
        }
    }

    public void reportError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, 2803, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, 2803, new Class[]{Throwable.class}, Void.TYPE);
        } else if (errorListener != null) {
            errorListener.onError(throwable);
        }
    }

    public void recordLong(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, quickRedirect, false, 2804, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, this, quickRedirect, false, 2804, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put(key, value);
        } catch (Exception e) {
        }
    }

    public void recordString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, quickRedirect, false, 2805, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, quickRedirect, false, 2805, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put(key, value);
        } catch (Exception e) {
        }
    }

    public interface ConfigProvider {
        RealmConfiguration createConfig();
    }

    public interface InitCallback {
        void onInit();
    }

    /**
     * Performs the steps of Realm.init by hand, loading the native library directly
     * when the regular loader fails.
     */
    public static class RealmHelper {
        public static ChangeQuickRedirect quickRedirect;

        public static void init(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 2808, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 2808, new Class[]{Context.class}, Void.TYPE);
            } else if (getBaseRealmContext() == null) {
                // Checked only after the already-set test, so a null context is accepted without
                // error once setup has run.
                if (context == null) {
                    throw new IllegalArgumentException("Non-null context required.");
                }
                checkFilesDir(context);
                try {
                    // A Throwable here is not rethrown: loadRealmLibrary is tried, and setup
                    // continues whether or not it returns true.
                    k.a(context);
                } catch (Throwable th) {
                    RealmManager.getInstance().loadRealmLibrary();
                }
                // If createConfigBuilder returned null, build() throws a NullPointerException out
                // of this method. The context is then never stored, so the next call repeats the
                // whole setup, and RealmManager.init's catch reports the error.
                Realm.setDefaultConfiguration(createConfigBuilder(context).build());
                h.a().a(context, null);
                setBaseRealmContext(context.getApplicationContext());
                // Runs after the context is stored; the directory given is ".realm.temp" under the
                // app's files directory.
                OsSharedRealm.initialize(new File(context.getFilesDir(), ".realm.temp"));
            }
        }

        private static RealmConfiguration.Builder createConfigBuilder(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 2809, new Class[]{Context.class}, RealmConfiguration.Builder.class)) {
                return (RealmConfiguration.Builder) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 2809, new Class[]{Context.class}, RealmConfiguration.Builder.class);
            }
            try {
                // The Context constructor is looked up among the declared constructors and made
                // accessible, so it can be used even if it is not public; any failure is logged
                // and null is returned.
                Constructor constructor = RealmConfiguration.Builder.class.getDeclaredConstructor(new Class[]{Context.class});
                constructor.setAccessible(true);
                return (RealmConfiguration.Builder) constructor.newInstance(new Object[]{context});
            } catch (Throwable e) {
                Logger2.error("RealmManager", "createRealmConfigurationBuilder: ", e);
                return null;
            }
        }

        private static void checkFilesDir(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 2810, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 2810, new Class[]{Context.class}, Void.TYPE);
                return;
            }
            try {
                // Invokes Realm's static checkFilesDirAvailable by reflection. Any failure,
                // including an exception from the check itself wrapped in
                // InvocationTargetException, is only logged, so init goes on.
                Method method = Realm.class.getDeclaredMethod("checkFilesDirAvailable", new Class[]{Context.class});
                method.setAccessible(true);
                method.invoke(null, new Object[]{context});
            } catch (Throwable e) {
                Logger2.error("RealmManager", "checkFilesDirAvailable: ", e);
            }
        }

        private static Context getBaseRealmContext() {
            if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 2811, new Class[0], Context.class)) {
                return (Context) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 2811, new Class[0], Context.class);
            }
            try {
                // Reads the static applicationContext field of io.realm.BaseRealm. Null means
                // either that the field is unset or that reflection failed, and init treats both
                // as not yet set up.
                Field filed = Class.forName("io.realm.BaseRealm").getDeclaredField("applicationContext");
                filed.setAccessible(true);
                return (Context) filed.get(null);
            } catch (Throwable e) {
                Logger2.error("RealmManager", "getBaseRealmContext: ", e);
                return null;
            }
        }

        private static void setBaseRealmContext(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 2812, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 2812, new Class[]{Context.class}, Void.TYPE);
                return;
            }
            try {
                Field filed = Class.forName("io.realm.BaseRealm").getDeclaredField("applicationContext");
                filed.setAccessible(true);
                // Writes the same static field. A failure is only logged and leaves the field
                // null, so the next init call runs the whole setup again.
                filed.set(null, context);
            } catch (Throwable e) {
                Logger2.error("RealmManager", "setBaseRealmContext: ", e);
            }
        }
    }
}
