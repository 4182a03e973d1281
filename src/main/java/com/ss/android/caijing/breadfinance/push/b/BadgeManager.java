/*
 * Keeps one process-wide badge manager that writes red-badge settings into RedBadgeSettings and
 * reacts to EventBus state events. loadStrategy takes the stored strategy string if one exists,
 * otherwise keeps the built-in default, then hands the enabled flag, strategy and show-on-lock
 * flag to a background task that writes them. Creating the single instance registers it with the
 * default EventBus. From then on, pending-callback and error states cause the account session ID
 * to be copied into the same settings.
 */
package com.ss.android.caijing.breadfinance.push.b;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.task.BackgroundTask;
import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.event.BaseState;
import com.ss.android.caijing.breadfinance.event.ErrorState;
import com.ss.android.caijing.breadfinance.event.PendingCallbackState;
import com.ss.android.common.app.ApplicationBase;
import com.ss.android.common.applog.AppLog;
import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 角标管理器。
 */
public class BadgeManager {

    /**
     * Set by the Robust hot-fix runtime; when a patch is installed for a method, the PatchProxy
     * guard at the top of that method dispatches to the patch and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Context context;

    /**
     * Both flags start true and syncToStorage writes them as they are; the JSON string is the
     * fallback strategy, kept whenever RedBadgeSettings holds an empty one.
     */
    private boolean badgeEnabled = true;
    private boolean badgeOnLock = true;
    private String strategyJson = "{\"max_show_times\":4,\"query_waiting_duration\":30,\"strategy\":\"strategy_default\"}";

    /**
     * Volatile so that a thread reading instance outside the lock sees a fully constructed object.
     */
    private volatile static BadgeManager instance;

    private BadgeManager(Context context) {
        // Holding only the application context lets this long-lived singleton avoid keeping an
        // activity alive.
        this.context = context.getApplicationContext();
        // Registering here makes onMessageEvent live as soon as getInstance first returns.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取实例
     */
    public synchronized static BadgeManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 6772, new Class[0], BadgeManager.class)) {
            return (BadgeManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 6772, new Class[0], BadgeManager.class);
        }
        // The caller supplies no context; ApplicationBase's app context is used for construction.
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager(ApplicationBase.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * 读取角标策略并异步写入角标设置。
     */
    public void loadStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6774, new Class[0], Void.TYPE);
            return;
        }
        String strategy = RedBadgeSettings.getInstance(context).getStrategy();
        // A null or empty stored strategy leaves strategyJson unchanged, so the first call falls
        // back to the default JSON above.
        if (!TextUtils.isEmpty(strategy)) {
            this.strategyJson = strategy;
        }
        // Settings are written even when no stored strategy was found, so the defaults also get
        // persisted.
        syncToStorage();
    }

    /**
     * 在后台写入角标设置。
     */
    private void syncToStorage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6775, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6775, new Class[0], Void.TYPE);
            return;
        }
        new BackgroundTask() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6779, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6779, new Class[0], Void.TYPE);
                    return;
                }
                super.run();
                // The fields are read when the task runs, not when it is submitted, so it writes
                // whatever values they hold at that moment.
                RedBadgeSettings.getInstance(context).setBadgeEnabled(badgeEnabled);
                RedBadgeSettings.getInstance(context).setStrategy(strategyJson);
                RedBadgeSettings.getInstance(context).setShowOnLock(badgeOnLock);
            }
        }.submit();
    }

    /**
     * No thread mode is given, so EventBus uses its default POSTING mode and calls this on the
     * posting thread; BaseState subclasses other than the two checked below are ignored.
     */
    @Subscribe
    public void onMessageEvent(BaseState event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 6776, new Class[]{BaseState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 6776, new Class[]{BaseState.class}, Void.TYPE);
            return;
        }
        if ((event instanceof PendingCallbackState) || (event instanceof ErrorState)) {
            updateBadgeCount();
        }
    }

    private void updateBadgeCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6777, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The session ID is copied only once AppLog has both a device ID and an install ID;
            // any failure, including one from AccountManager, is printed and swallowed.
            if (!StringUtils.isEmpty(AppLog.getDeviceId()) && !StringUtils.isEmpty(AppLog.getInstallId())) {
                RedBadgeSettings.getInstance(context).setSessionId(AccountManager.from(context).getSessionId());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
