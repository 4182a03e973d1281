/*
 * Holds the app's push preferences in one lazily created instance, as int flags where any value
 * above 0 means on. The constructor fills in defaults and asks MessageHandler to replay cached
 * messages. reloadSettings later replaces most flags with the values kept by PushSettingManager,
 * and syncSettingsToServer then copies them to PushClient on a worker thread. Whether
 * notifications may be shown is not read from the flags: isNotifyEnabled asks PushClient each time
 * after checking isPushAllowed, and syncNotifyState copies that answer into PushSettingManager.
 */
package com.ss.android.caijing.breadfinance.push;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.thread.WorkerThread;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.app.ApplicationBase;
import com.ss.android.pushmanager.app.ShutPushType;
import com.ss.android.pushmanager.client.PushClient;
import com.ss.android.pushmanager.setting.PushSettingManager;

import java.util.concurrent.CountDownLatch;

/**
 * 消息设置中心
 */
public final class PushSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by the constructor and getShutPushType; reloadSettings sets it to true.
     */
    private static boolean sServiceEnabled = true;
    private static PushSettings sInstance = null;
    /**
     * BACK_CONTROL from the static block; getShutPushType returns it unless sServiceEnabled is
     * false.
     */
    private static ShutPushType sShutPushType;
    private static CountDownLatch sInitLatch;
    /**
     * Each int flag counts as on when above 0; the getters and syncSettingsToServer convert them
     * with > 0.
     */
    private int mAlertEnabled;
    private int mBadgeEnabled;
    private Context mContext;
    private int mLastState;
    private int mLevelEnabled;
    private int mMonitorEnabled;
    private int mPopEnabled;
    private int mPushEnabled;
    private int mQuietInterval;
    private int mSoundEnabled;
    /**
     * Written by saveNotifyState; isNotifyEnabled does not read it and asks PushClient instead.
     */
    private boolean mNotifyEnabled;
    private int mVibrateEnabled;

    /**
     * 检查用户是否开启了通知渠道权限
     */
    public boolean isNotifyEnabled() {
        // Returns false without asking PushClient when push is not allowed; otherwise returns
        // PushClient's current answer for the app context.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6595, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6595, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (isPushAllowed(mContext)) {
            return PushClient.getInstance().isNotifyEnabled(mContext);
        } else {
            return false;
        }
    }

    public void syncNotifyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6594, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6594, new Class[0], Void.TYPE);
        } else {
            // Stores PushClient's current notify state both in PushSettingManager and in
            // mNotifyEnabled, without the isPushAllowed check that isNotifyEnabled makes.
            saveNotifyState(Boolean.valueOf(PushClient.getInstance().isNotifyEnabled(mContext)));
        }
    }

    //保存开启推送状态到本地
    private void saveNotifyState(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, 6596, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, 6596, new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        PushSettingManager.getInstance().setNotifyEnabled(bool.booleanValue());
        this.mNotifyEnabled = bool.booleanValue();
    }

    public static ShutPushType getShutPushType() {
        // With the static defaults this returns BACK_CONTROL; with sServiceEnabled false it
        // returns CLOSE_SERVICE whatever sShutPushType holds.
        return sServiceEnabled ? sShutPushType : ShutPushType.CLOSE_SERVICE;
    }

    static {
        sShutPushType = ShutPushType.BACK_CONTROL;
        sInitLatch = new CountDownLatch(1);
    }

    /**
     * Defaults used until reloadSettings runs: every flag on and a quiet interval of 10800.
     * mPushEnabled is 1 unless getShutPushType is CLOSE_SERVICE. With the static defaults that
     * gives 1.
     */
    private PushSettings() {
        this.mLastState = -1;
        // Vibrate follows sServiceEnabled and push follows getShutPushType, so both start at 1
        // only while the service flag is true.
        this.mVibrateEnabled = sServiceEnabled ? 1 : 0;
        this.mPushEnabled = getShutPushType() != ShutPushType.CLOSE_SERVICE ? 1 : 0;
        this.mSoundEnabled = 1;
        this.mBadgeEnabled = 1;
        this.mQuietInterval = 10800;
        this.mPopEnabled = 1;
        this.mAlertEnabled = 1;
        this.mLevelEnabled = 1;
        this.mMonitorEnabled = 1;
        this.mNotifyEnabled = true;
        // Taken from the ApplicationBase instance, so the first getInstance call needs the
        // application object to be set up already.
        this.mContext = ApplicationBase.getInstance().getContext();
        // Runs last, after mLevelEnabled and mContext are set; since mLevelEnabled is 1 at this
        // point, building the instance requests the cache replay.
        startMessageService();
    }

    /**
     * Creates the instance on the first call under the PushSettings class lock, so the
     * constructor, and with it the service start, runs once.
     */
    public static synchronized PushSettings getInstance() {
        PushSettings pushSettings;
        synchronized (PushSettings.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 6591, new Class[0], PushSettings.class)) {
                pushSettings = (PushSettings) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 6591, new Class[0], PushSettings.class);
            } else {
                if (sInstance == null) {
                    synchronized (PushSettings.class) {
                        if (sInstance == null) {
                            sInstance = new PushSettings();
                        }
                    }
                }
                pushSettings = sInstance;
            }
        }
        return pushSettings;
    }

    private void startMessageService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6592, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6592, new Class[0], Void.TYPE);
            return;
        }
        // The intent is handled by MessageHandler.handleIntent, which replays cached messages only
        // if notifications are enabled.
        if (isLevelEnabled()) {
            // Any Throwable from starting the service is printed and does not stop construction.
            try {
                Intent intent = new Intent(this.mContext, MessageHandler.class);
                intent.setAction("com.ss.android.caijing.stock.cache.action");
                this.mContext.startService(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public boolean isLevelEnabled() {
        return this.mLevelEnabled > 0;
    }

    /**
     * The lock-screen notice follows the alert flag.
     */
    public boolean isLockScreenEnabled() {
        return this.mAlertEnabled > 0;
    }

    public boolean isMonitorEnabled() {
        return this.mMonitorEnabled > 0;
    }

    public static synchronized boolean isPushAllowed(Context context) {
        boolean allowed;
        synchronized (PushSettings.class) {
            if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 6593, new Class[]{Context.class}, Boolean.TYPE)) {
                allowed = ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 6593, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
            } else {
                // Reads PushSettingManager's allowed flag while holding the class lock.
                allowed = PushSettingManager.getInstance().isPushAllowed();
            }
        }
        return allowed;
    }

    public boolean isAvailable() {
        return true;
    }

    public void startSettingsSync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6599, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6599, new Class[0], Void.TYPE);
        } else {
            // Public entry for sending the current flags to PushClient; it returns at once because
            // the work runs on a worker thread.
            syncSettingsToServer();
        }
    }

    private void syncSettingsToServer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6600, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6600, new Class[0], Void.TYPE);
        } else {
            // The fields are read when run executes on the worker thread, not when the task is
            // queued, so changes made in between are sent.
            new WorkerThread() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    boolean popEnabled = false;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6608, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6608, new Class[0], Void.TYPE);
                        return;
                    }
                    super.run();
                    PushClient.getInstance().setPushEnabled(PushSettings.this.mContext, PushSettings.this.mPushEnabled > 0);
                    // The push service is always reported as allowed, whatever the flags hold.
                    PushClient.getInstance().setPushServiceAllowed(PushSettings.this.mContext, true);
                    PushClient.getInstance().setVibrateEnabled(PushSettings.this.mContext, PushSettings.this.mVibrateEnabled > 0);
                    PushClient.getInstance().setBadgeEnabled(PushSettings.this.mContext, PushSettings.this.mBadgeEnabled > 0);
                    PushClient.getInstance().setSoundEnabled(PushSettings.this.mContext, PushSettings.this.mSoundEnabled > 0);
                    // The quiet interval is passed on as stored, without conversion.
                    PushClient.getInstance().setQuietInterval(PushSettings.this.mContext, PushSettings.this.mQuietInterval);
                    PushSettingManager settingManager = PushSettingManager.getInstance();
                    if (PushSettings.this.mPopEnabled > 0) {
                        popEnabled = true;
                    }
                    // The pop flag goes to PushSettingManager rather than PushClient.
                    settingManager.setPopEnabled(popEnabled);
                }
            }.execute();
        }
    }

    public void reloadSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6601, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6601, new Class[0], Void.TYPE);
            return;
        }
        // Only push, vibrate, badge, sound, quiet interval and pop are reloaded; level, alert,
        // monitor and notify keep their current values.
        this.mPushEnabled = PushSettingManager.getInstance().isPushEnabled() ? 1 : 0;
        // Resets the service flag so getShutPushType returns sShutPushType from here on.
        sServiceEnabled = true;
        this.mVibrateEnabled = PushSettingManager.getInstance().isVibrateEnabled() ? 1 : 0;
        this.mBadgeEnabled = PushSettingManager.getInstance().isBadgeEnabled() ? 1 : 0;
        this.mSoundEnabled = PushSettingManager.getInstance().isSoundEnabled() ? 1 : 0;
        this.mQuietInterval = PushSettingManager.getInstance().getQuietInterval();
        this.mPopEnabled = PushSettingManager.getInstance().isPopEnabled() ? 1 : 0;
        // Each reload ends by sending the fresh values to PushClient.
        syncSettingsToServer();
    }
}
