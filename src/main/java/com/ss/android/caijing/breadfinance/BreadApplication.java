/*
 * Sets up the process at start. attachBaseContext installs multidex first. onCreate then sets log
 * verbosity, waits on PatchUtils and, in the main process only, runs a long chain of setup steps:
 * version values, the cache Realm, image loading, routing, the monitor header, bootstrap,
 * settings, pull-to-refresh headers, token handling, preload and update checks. initNetwork's push
 * and message setup runs in every process. Device ids arrive through two listeners:
 * onDeviceIdReady refreshes the monitor header, and the static device register listener triggers
 * the token call. Most methods first ask PatchProxy whether a replacement is registered under
 * their index, and if so dispatch to it instead of running their own body.
 */
package com.ss.android.caijing.breadfinance;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.router.h;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.startup.AppBootstrap;
import com.ss.android.caijing.breadapi.network.FinanceApiConstants;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.appsetting.AppSettingManager;
import com.ss.android.caijing.breadfinance.base.BaseApplication;
import com.ss.android.caijing.breadfinance.base.BaseConstants;
import com.ss.android.caijing.breadfinance.common.DeviceIdManager;
import com.ss.android.caijing.breadfinance.common.preload.PreloadConfigs;
import com.ss.android.caijing.breadfinance.common.preload.PreloadManager;
import com.ss.android.caijing.breadfinance.feed.widget.BreadPullHeaderLayout;
import com.ss.android.caijing.breadfinance.loan.LoanHelper;
import com.ss.android.caijing.breadfinance.layoutmonitor.LayoutMonitor;
import com.ss.android.caijing.breadfinance.pulltorefresh.PullToRefreshBase;
import com.ss.android.caijing.breadfinance.push.PushHelper;
import com.ss.android.caijing.breadfinance.push.PushMessageDepend;
import com.ss.android.caijing.breadfinance.push.PushSettings;
import com.ss.android.caijing.breadfinance.realm.BreadRealmSetup;
import com.ss.android.caijing.breadfinance.realm.RealmManager;
import com.ss.android.caijing.breadfinance.update.DefaultUpdateBridge;
import com.ss.android.caijing.breadfinance.update.UpdateBridgeHolder;
import com.ss.android.caijing.breadfinance.update.UpdateHelper;
import com.ss.android.caijing.breadfinance.update.UpdateHelper2;
import com.ss.android.caijing.breadfinance.utils.BuildTypeUtils;
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.caijing.breadfinance.utils.NotificationChannelHelper;
import com.ss.android.caijing.breadfinance.utils.PatchUtils;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.common.applog.AppLog;
import com.ss.android.pushmanager.c;
import com.ss.android.pushmanager.client.MessageAppManager;
import com.ss.android.pushmanager.e;
import com.ss.android.videoshop.a.l;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BreadApplication extends BaseApplication implements DeviceIdManager.DeviceIdListener, AppLog.d, c {
    /**
     * Shared by the static methods here; each instance method's PatchProxy check reads the same
     * static field, which routes that method's index to a registered replacement while non-null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once initCrashCallbacks has run the token call; volatile, so device register callbacks
     * arriving on other threads see the flag.
     */
    private static volatile boolean tokenInitialized;
    /**
     * Static, so it exists before any instance does. All three callbacks (device id changed,
     * install or id-change report, install-only report) end in initCrashCallbacks, so whichever
     * fires first performs the token call and the rest find the flag already set.
     */
    private static com.ss.android.deviceregister.d.a_2 deviceRegisterListener = new com.ss.android.deviceregister.d.a_2() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void a(String oldDeviceId, String newDeviceId) {
            if (PatchProxy.isSupport(new Object[]{oldDeviceId, newDeviceId}, this, changeQuickRedirect, false, 1476, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{oldDeviceId, newDeviceId}, this, changeQuickRedirect, false, 1476, new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                initCrashCallbacks();
            }
        }

        @Override
        public void a(boolean newInstall, boolean isDeviceIdChanged) {
            if (PatchProxy.isSupport(new Object[]{new Byte(newInstall ? (byte) 1 : (byte) 0), new Byte(isDeviceIdChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1477, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(newInstall ? (byte) 1 : (byte) 0), new Byte(isDeviceIdChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1477, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                initCrashCallbacks();
            }
        }

        @Override
        public void a(boolean newInstall) {
            if (PatchProxy.isSupport(new Object[]{new Byte(newInstall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1478, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(newInstall ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1478, new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                initCrashCallbacks();
            }
        }
    };
    /**
     * Handed to UpdateHelper.init in initAppTrack; it reacts only when a current activity is still
     * held, since both hints need one to show on.
     */
    private UpdateHelper.AccountStateListener accountListener = new UpdateHelper.AccountStateListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdateChecked() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], Void.TYPE);
            } else if (currentActivity != null && currentActivity.get() != null) {
                // A forced update always shows the force hint; an optional update is shown only
                // when the latest version differs from the one the user cancelled. For example,
                // cancelled "2.1" with latest "2.1" shows nothing, while latest "2.2" shows the
                // hint.
                if (UpdateHelper.getInstance().isForceUpdate()) {
                    UpdateHelper2.getInstance().checkAndShowForceHint(currentActivity.get());
                } else {
                    String cancelVersionCode = PreferenceStore.getInstance(BreadApplication.getAppContext()).getCancelVersionCode();
                    if (!cancelVersionCode.equals(UpdateHelper.getInstance().getLatestVersion())) {
                        UpdateHelper2.getInstance().checkAndShowHint(currentActivity.get());
                    }
                }
            }
        }
    };

    /** The application under the names its callers use (Kotlin callers reach only a class's own statics). */
    public static final Map<String, String> appIdMap = BaseApplication.appIdMap;

    /**
     * Casts the base class's instance, so this only works when the running application is this
     * class.
     */
    public static BreadApplication getInstance() {
        return (BreadApplication) BaseApplication.getInstance();
    }

    public static BreadApplication getInst() {
        return getInstance();
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    /**
     * Same result as getAppContext, under a shorter name.
     */
    public static Context A() {
        return BaseApplication.getAppContext();
    }

    public static com.bytedance.services.app.common.context.api.AppContextApi getCommonContext() {
        return BaseApplication.getCommonContext();
    }

    public static String getAuthAppid(String platform) {
        return BaseApplication.getAuthAppid(platform);
    }

    /**
     * The order matters: super.onCreate runs first so the base state, including isMainProcess, is
     * set before anything reads it.
     */
    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1452, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1452, new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
        Logger2.setVerbose(!BuildTypeUtils.isReleasePack());
        // Without a saved device id, the app listens for one; onDeviceIdReady later removes the
        // listener and rebuilds the monitor header with the id.
        if (!DeviceIdUtils.hasDeviceId(this)) {
            DeviceIdManager.getInstance().addDeviceIdListener(this);
        }
        PatchUtils.waitForSaveuReady();
        if (isMainProcess) {
            // Runs first in the main-process block, so later steps there see debug version values.
            openMarketIfAvailable();
            // The caches' Realm, set up with the app's own configuration and error listener; initAsync then
            // opens it on the worker, and must be called on the main thread.
            BreadRealmSetup realmSetup = new BreadRealmSetup();
            RealmManager.getInstance().init(realmSetup, realmSetup);
            RealmManager.getInstance().initAsync(null);
            Fresco.initialize(this);
            com.ss.android.image.FrescoUtils.init(this, false);
            getCronetPrefs();
            l.a(this);
            com.ss.android.module.verify_applog.b_2.a().a(this, String.valueOf(1913), "");
            initAppInfo();
            NotificationChannelHelper.createDownloadChannel(this);
            AppBootstrap.initBackground(this);
            AppBootstrap.attachContext(this);
            AppBootstrap.initWithApplication(this);
            AppBootstrap.init();
            LoanHelper.warmUp(this);
            // The settings config provider is installed before requestAppSetting asks for
            // settings.
            com.bytedance.news.common.settings.c.a(new com.ss.android.caijing.breadfinance.appsetting.SettingsConfigProviderImpl());
            AppSettingManager.instance().requestAppSetting();
            initPullToRefreshLayouts();
            initJsBridge();
            initAppLog();
            initAppLogListeners();
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            LayoutMonitor.startLayoutMonitor(this);
            initAppTrack();
        }
        // Outside the isMainProcess check, so push and message setup also runs in secondary
        // processes.
        initNetwork();
    }

    private void getCronetPrefs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1453, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1453, new Class[0], Void.TYPE);
            return;
        }
        // Initialises the router with this context, then registers the "sslocal" scheme list on
        // the router built for the given host string.
        h.a(this);
        h.a("snssdk1913").a(new String[]{"sslocal"});
    }

    private void initNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1454, new Class[0], Void.TYPE);
            return;
        }
        // One catch covers every step, so a throw in any call skips all calls after it. For
        // example, if PushHelper.init throws, this application is never passed to AppLog.a as its
        // AppLog.d.
        try {
            e.a(PushMessageDepend.getInstance());
            MessageAppManager.inst().initOnApplication(this, this);
            // Passes e() with true; e() is not defined in this class, so it comes from the base
            // class or an interface default.
            com.ss.android.pushmanager.client.d.a().b(e(), true);
            PushHelper.init();
            AppLog.a((AppLog.d) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPullToRefreshLayouts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1455, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1455, new Class[0], Void.TYPE);
        } else {
            // Installs one creator for every PullToRefreshBase loading layout; each layout picks
            // its style from the integer at index 0 of its styled attributes.
            PullToRefreshBase.setAnimationStyle(new PullToRefreshBase.LoadingLayoutCreator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout createLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
                    if (PatchProxy.isSupport(new Object[]{context, mode, scrollDirection, attrs}, this, changeQuickRedirect, false, 1469, new Class[]{Context.class, PullToRefreshBase.Mode.class, PullToRefreshBase.Orientation.class, TypedArray.class}, com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout.class)) {
                        return (com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout) PatchProxy.accessDispatch(new Object[]{context, mode, scrollDirection, attrs}, this, changeQuickRedirect, false, 1469, new Class[]{Context.class, PullToRefreshBase.Mode.class, PullToRefreshBase.Orientation.class, TypedArray.class}, com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout.class);
                    }
                    com.ss.android.caijing.breadfinance.pulltorefresh.a.LoadingLayout layout;
                    // Missing attributes or a missing entry both default to 2. For example, 1
                    // gives FLIP, 0 gives ROTATE, and 2 or any other value such as 5 gives the
                    // app's own BreadPullHeaderLayout.
                    switch (attrs != null ? attrs.getInteger(0, 2) : 2) {
                        case 0:
                            layout = PullToRefreshBase.AnimationStyle.ROTATE.createLoadingLayout(context, mode, scrollDirection, attrs);
                            break;
                        case 1:
                            layout = PullToRefreshBase.AnimationStyle.FLIP.createLoadingLayout(context, mode, scrollDirection, attrs);
                            break;
                        case 2:
                        default:
                            layout = new BreadPullHeaderLayout(context, mode, scrollDirection, attrs);
                            break;
                    }
                    return layout;
                }
            });
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        if (PatchProxy.isSupport(new Object[]{base}, this, changeQuickRedirect, false, 1456, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{base}, this, changeQuickRedirect, false, 1456, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes from
        // secondary dex files can load in every later step.
        MultiDex.install(this);
    }

    @Override
    public void onDeviceIdReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1457, new Class[0], Void.TYPE);
            return;
        }
        // The listener is removed before saving, so it is not called again for the same id.
        DeviceIdManager.getInstance().removeDeviceIdListener(this);
        DeviceIdUtils.saveDeviceId(getAppContext());
        // Rebuilds the monitor header so it can now carry the device_id that initAppInfo adds when
        // one is present.
        initAppInfo();
    }

    /**
     * Static entry point that runs the verify step for an event from an activity.
     */
    public static void verifyWithActivity(Activity activity, String eventName) {
        if (PatchProxy.isSupport(new Object[]{activity, eventName}, null, changeQuickRedirect, true, 1458, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, eventName}, null, changeQuickRedirect, true, 1458, new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        com.ss.android.module.verify_applog.b_2.a("1913", "", false);
        // The cast picks the Context overload, and the next call takes the Activity overload, so
        // both variants are called for the same event.
        com.ss.android.module.verify_applog.b_2.a((Context) activity, eventName);
        com.ss.android.module.verify_applog.b_2.a(activity, eventName);
    }

    /**
     * Acts only in release packs; in other packs the constant keeps its compiled value.
     */
    private void initAppLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1459, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1459, new Class[0], Void.TYPE);
        } else if (BuildTypeUtils.isReleasePack()) {
            // Repoints the navigation-list API constant to the v1 path via reflection.
            Field navigationListField = findFieldByValue(FinanceApiConstants.FETCH_NAVIGATION_LIST, FinanceApiConstants.class);
            // When no public field of FinanceApiConstants currently holds the navigation-list
            // value, nothing is changed.
            if (navigationListField == null) {
                return;
            }
            navigationListField.setAccessible(true);
            try {
                // The receiver argument is ignored for a static field; an access failure is
                // dropped, leaving the old value in place.
                navigationListField.set(FinanceApiConstants.class, "/v1/navigation/list");
            } catch (IllegalAccessException e) {
            }
        }
    }

    /**
     * Returns the first public field, inherited ones included, whose value's string form equals
     * value, or null when there is none. The PatchProxy branch can instead return whatever the
     * replacement gives.
     */
    private Field findFieldByValue(String value, Class<FinanceApiConstants> clazz) {
        Field navigationField = null;
        if (PatchProxy.isSupport(new Object[]{value, clazz}, this, changeQuickRedirect, false, 1460, new Class[]{String.class, Class.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{value, clazz}, this, changeQuickRedirect, false, 1460, new Class[]{String.class, Class.class}, Field.class);
        } else if (clazz.getFields().length == 0) {
            return null;
        } else {
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                Object fieldValue = null;
                try {
                    // The receiver is ignored for static fields. An instance field would make get
                    // throw IllegalArgumentException, which this catch does not handle; an access
                    // failure leaves fieldValue null, and that field is skipped.
                    fieldValue = field.get(clazz);
                } catch (IllegalAccessException e) {
                }
                if (fieldValue != null && value.equals(fieldValue.toString())) {
                    return field;
                }
            }
            // Still null here, since a match returns from inside the loop.
            return navigationField;
        }
    }

    private void initAppLogListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1461, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1461, new Class[0], Void.TYPE);
            return;
        }
        // The config list must be set before preloadAll, which works on that list.
        PreloadManager.setConfigList(PreloadConfigs.loadConfigs());
        PreloadManager.preloadAll();
    }

    @Override
    public void g() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1462, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1462, new Class[0], Void.TYPE);
        } else {
            new com.bytedance.common.utility.b.e() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1470, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1470, new Class[0], Void.TYPE);
                    } else {
                        BreadApplication.this.initReactNative();
                    }
                }
            }.a();
        }
    }

    /**
     * Public because the task in g() calls it. It first fills params through AppLog.a and hands
     * them to the message manager, then syncs the notify state, and only then configures and
     * starts the React container.
     */
    public void initReactNative() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1463, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1463, new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        AppLog.a(params);
        MessageAppManager.inst().handleAppLogUpdate(this, params);
        PushSettings.getInstance().syncNotifyState();
        // The React container answers the app's scheme and sends its pages' links through the app's router.
        com.bytedance.react.ReactNativeSdk.getConfig().getReactNativeOptions().setScheme(getString(R.string.scheme));
        com.bytedance.react.ReactNativeSdk.getConfig().setRouterHandler(new com.ss.android.caijing.breadfinance.reactnative.ReactNativeRouterHandler());
        // Scheme and router handler are set on the config before init, so init starts with both in
        // place.
        com.bytedance.react.ReactNativeSdk.init(this);
    }

    private void initAppInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1464, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1464, new Class[0], Void.TYPE);
            return;
        }
        // Version info is set before fillHeader copies header fields into headerInfo.
        com.bytedance.article.common.a.MonitorHeaderSetup.setVersionInfo(this);
        JSONObject headerInfo = new JSONObject();
        com.bytedance.article.common.a.MonitorHeaderSetup.fillHeader(headerInfo, this);
        // device_id is added only when k.a returns false for AppLog.p(). If the put throws, the
        // failure is printed and the header is still used without it.
        if (!com.bytedance.common.utility.k.a(AppLog.p())) {
            try {
                headerInfo.put("device_id", AppLog.p());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (headerInfo.length() > 0) {
            Logger.i("headerInfo", headerInfo.toString());
        }
        // Registers the header together with a provider whose three callbacks supply common
        // parameters, the session id and the numeric user id.
        com.bytedance.framwork.core.monitor.d.b(getApplicationContext(), headerInfo, new com.bytedance.framwork.core.monitor.d.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, String> a() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1471, new Class[0], Map.class)) {
                    return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1471, new Class[0], Map.class);
                }
                // Pairs with an empty key or an empty value are dropped. For example, ("aid", "")
                // is left out, while ("os", "android") is kept.
                Map<String, String> headerDatas = new HashMap<>();
                List<com.ss.android.http.legacy.a.c> commonParams = new ArrayList<>();
                com.ss.android.common.util.e.a(commonParams, true);
                for (com.ss.android.http.legacy.a.c pair : commonParams) {
                    String key = pair.a();
                    String value = pair.b();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        headerDatas.put(key, value);
                    }
                }
                return headerDatas;
            }

            @Override
            public String b() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1472, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1472, new Class[0], String.class);
                }
                return AccountManager.from(BreadApplication.this).getSessionId();
            }

            @Override
            public long c() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1473, new Class[0], Long.TYPE)) {
                    return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1473, new Class[0], Long.TYPE)).longValue();
                }
                // Any failure maps to 0. For example, a uid of "12345" gives 12345, while "abc" or
                // null throws, is caught, and gives 0.
                try {
                    return Long.parseLong(AccountManager.from(BreadApplication.this).getUid());
                } catch (Throwable th) {
                    return 0;
                }
            }
        });
        // Called only after the monitor has been given the header and the provider.
        com.bytedance.article.common.a.MonitorSetupFinisher.finishSetup(false);
    }

    private void initAppTrack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1465, new Class[0], Void.TYPE);
            return;
        }
        // The update bridge delegate is set before UpdateHelper.init runs, and the static
        // autoCheckEnabled is cleared before it too, so init starts with both values in place.
        UpdateBridgeHolder.getInstance().setDelegate(new DefaultUpdateBridge());
        UpdateHelper.autoCheckEnabled = false;
        UpdateHelper.init(this, this.accountListener);
    }

    private void initJsBridge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1466, new Class[0], Void.TYPE);
            return;
        }
        // The builder carries a long value, a flag, a callback that forwards its three values to
        // the monitor, and the two listed host names.
        com.ss.android.account.token.b_2 tokenBuilder = new com.ss.android.account.token.b_2().a(600000L).a(true).a(new com.ss.android.account.token.h() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(String appName, JSONObject category, JSONObject metric) {
                if (PatchProxy.isSupport(new Object[]{appName, category, metric}, this, changeQuickRedirect, false, 1475, new Class[]{String.class, JSONObject.class, JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{appName, category, metric}, this, changeQuickRedirect, false, 1475, new Class[]{String.class, JSONObject.class, JSONObject.class}, Void.TYPE);
                    return;
                }
                com.bytedance.framwork.core.monitor.e.a(appName, category, metric);
            }
        }).a(Arrays.asList(new String[]{"snssdk.com", "wenxingonline.com"}));
        // The builder goes to the token code before the device register listener is registered
        // below, so any token call that listener triggers comes after this setup.
        com.ss.android.account.token.a_2.a(getApplicationContext(), tokenBuilder);
        com.ss.android.deviceregister.d.a(deviceRegisterListener);
    }

    /**
     * Debug packs only. Release and other packs keep the values already in BaseConstants.
     */
    private void openMarketIfAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1467, new Class[0], Void.TYPE);
        } else if (BuildTypeUtils.isDebugPack()) {
            // Debug packs report a fixed high version.
            BaseConstants.versionName = "9.9.9";
            BaseConstants.versionCode = 9990;
            BaseConstants.updateVersionCode = 9990;
        }
    }

    /**
     * Static, so the static device register listener can call it. The flag is set only after the
     * token call returns, and once it is set, later calls do nothing beyond the PatchProxy check.
     */
    public static void initCrashCallbacks() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 1468, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 1468, new Class[0], Void.TYPE);
        } else if (!tokenInitialized) {
            com.ss.android.account.token.a_2.a();
            tokenInitialized = true;
        }
    }

    @Override
    public void a(boolean z) {
    }
}
