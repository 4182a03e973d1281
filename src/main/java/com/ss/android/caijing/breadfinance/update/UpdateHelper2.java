/*
 * Decides when to show the update dialog and when to start an early download, keeping its timing
 * state in the fields of a lazily created singleton and writing that state to PreferenceStore
 * preferences. checkAndShowHint shows the normal prompt with a per-version back-off of 1, 2, 4, 8
 * and then 16 days and, unless the update is forced, only on Wi-Fi. checkAndShowForceHint shows
 * the forced prompt without a back-off and then blocks checkAndShowHint until it is called again.
 * Both first call tryPreDownload, which may start a Wi-Fi pre-download and holds the prompt back
 * until its delay has passed.
 */
package com.ss.android.caijing.breadfinance.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.prefs.EditorCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.common.util.NetworkUtils2;

import java.io.File;

public class UpdateHelper2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static UpdateHelper2 instance;

    /**
     * Set once checkAndShowForceHint reaches its final step and cleared at its next call; while it
     * is set, checkAndShowHint does nothing.
     */
    private boolean hintSuppressed = false;

    protected int hintVersion;

    protected long lastHintTime;

    protected int hintCount = 0;

    protected int hintDelayDays;

    protected int preDownloadVersion;

    protected int preDownloadDelayDays;

    /**
     * -1 makes tryPreDownload use the day-based delay; any other value is used as a delay in
     * seconds.
     */
    protected long preDownloadDelaySecond;

    protected long preDownloadStartTime;

    public static UpdateHelper2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8413, new Class[0], UpdateHelper2.class)) {
            return (UpdateHelper2)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8413, new Class[0], UpdateHelper2.class);
        }
        if (instance == null) {
            instance = new UpdateHelper2();
        }
        return instance;
    }

    public void checkAndShowHint(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8414, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8414, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        if (context == null || hintSuppressed) {
            return;
        }

        final UpdateHelper info = UpdateHelper.getInstance();
        if (!info.hasUpdateInfo()) {
            return;
        }

        long now = System.currentTimeMillis();
        int version = info.getVersionCode();

        //提前下载
        if (!tryPreDownload(context, info, version, now)) {
            return;
        }

        if (Logger.debug()) {
            Logger.i("UpdateHelper", "hint version " + hintVersion +
                    ", delay " + hintDelayDays + ", start " + lastHintTime);
        }

        // A new version resets the back-off, so its first prompt can appear at once.
        if (version != hintVersion) {
            hintDelayDays = 0;
            lastHintTime = 0;
        }

        // Example: hintDelayDays 4 gives 345,600,000 ms; the 1000L makes the product a long, and
        // the int part stays small up to the cap of 16.
        long delayMs = hintDelayDays * 24 * 3600 * 1000L;
        if ((now - lastHintTime) < delayMs) {
            return;
        }

        if (!NetworkUtils2.isWifi(context) && !info.isForceUpdate()) {
            return;
        }

        // The delay advances before any dialog appears: 0 becomes 1, and each prompt after that
        // doubles it, 1, 2, 4, 8, 16, where it stays.
        if (hintDelayDays <= 0) {
            hintDelayDays = 1;
        } else {
            hintDelayDays *= 2;
            if (hintDelayDays > 16) {
                hintDelayDays = 16;
            }
        }

        hintVersion = version;
        lastHintTime = now;

        // The state is saved before the finishing check, so a prompt counts toward the back-off
        // even when the Activity is finishing and no dialog appears.
        SharedPreferences.Editor editor = PreferenceStore.obtain(context).getPreferences().edit();
        editor.putInt("last_hint_version", hintVersion);
        editor.putInt("hint_version_delay_days", hintDelayDays);
        editor.putLong("last_hint_time", lastHintTime);
        EditorCompat.apply(editor);

        if (info.needUpdate()) {
            if (context instanceof Activity) {
                if (((Activity)context).isFinishing()) {
                    return;
                }
            }
            // Built with forcible true, but the dialog acts as forced only if UpdateHelper also
            // reports a forced update.
            new UpdateDialog(context, true).show();
        }
    }

    public void checkAndShowForceHint(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8415, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8415, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Cleared first, so any early return leaves normal hints enabled.
        hintSuppressed = false;

        final UpdateHelper info = UpdateHelper.getInstance();
        if (context == null || !info.needUpdate()) {
            return;
        }

        long now = System.currentTimeMillis();
        int version = info.getVersionCode();

        //提前下载
        if (!tryPreDownload(context, info, version, now)) {
            return;
        }

        if (!info.isForceUpdate()) {
            return;
        }

        // Only the version and time are stored and hintDelayDays is left unchanged; because
        // lastHintTime becomes now, the normal prompt then waits out its current delay.
        hintVersion = version;
        lastHintTime = now;

        SharedPreferences.Editor editor = PreferenceStore.Companion.obtain(context).getPreferences().edit();
        editor.putInt("last_hint_version", hintVersion);
        editor.putLong("last_hint_time", lastHintTime);
        EditorCompat.apply(editor);

        if (info.needUpdate()) {
            if (context instanceof Activity) {
                if (((Activity)context).isFinishing()) {
                    return;
                }
            }

            new UpdateDialog(context, true).show();
        }
        hintSuppressed = true;
    }


    /**
     * 提前下载
     *
     * @return 是否提前下载结束，这个值指示是否可以继续执行别的逻辑
     */
    public boolean tryPreDownload(Context context, UpdateHelper info, int version, long now) {
        if (PatchProxy.isSupport(new Object[]{context, info, new Integer(version), new Long(now)}, this, changeQuickRedirect, false, 8416, new Class[]{Context.class, UpdateHelper.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{context, info, new Integer(version), new Long(now)}, this, changeQuickRedirect, false, 8416, new Class[]{Context.class, UpdateHelper.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }

        // Pre-download settings are captured once per version: a new version takes its delays from
        // UpdateHelper and stores them with the start time, and later calls keep that start, so
        // the delay counts from the first sighting.
        if (info.isPreDownload()) {
            if (version != preDownloadVersion) {
                preDownloadVersion = version;
                preDownloadDelayDays = info.getPreDownloadDelayDays();
                preDownloadDelaySecond = info.getPreDownloadDelaySecond();
                preDownloadStartTime = now;

                SharedPreferences.Editor editor = PreferenceStore.Companion.obtain(context).getPreferences().edit();
                editor.putInt("pre_download_version", preDownloadVersion);
                editor.putInt("pre_download_delay_days", preDownloadDelayDays);
                editor.putLong("pre_download_delay_second", preDownloadDelaySecond);
                editor.putLong("pre_download_start_time", preDownloadStartTime);
                EditorCompat.apply(editor);
            }

            if (Logger.debug()) {
                Logger.i("UpdateHelper", "need pre download, version " + preDownloadVersion +
                        ", delay " + preDownloadDelayDays + ", delay s " + preDownloadDelaySecond +
                        ", start " + preDownloadStartTime);
            }

            File preDownloadFile = info.getDownloadedFile();
            // A download starts only when no file exists and the device is on Wi-Fi; otherwise the
            // next call tries again.
            if (preDownloadFile == null) {
                if (NetworkUtils2.isWifi(context)) {
                    info.startPreDownload();

                    if (Logger.debug()) {
                        Logger.i("UpdateHelper", "begin pre download");
                    }
                }

            }
        }
        // The seconds setting wins unless it is -1. Example: 3600 s started at T holds the prompt
        // until T plus 3,600,000 ms, while -1 with 2 days holds it for 172,800,000 ms. A false
        // result makes both callers return.
        if (preDownloadDelaySecond != -1) {
            if (info.isPreDownload() && now - preDownloadStartTime < preDownloadDelaySecond * 1000) {
                if (Logger.debug()) {
                    Logger.i("UpdateHelper", "in ore download delay second");
                }

                return false;
            }
        } else {
            if (info.isPreDownload() && now - preDownloadStartTime < preDownloadDelayDays * 24 * 3600 * 1000L) {
                if (Logger.debug()) {
                    Logger.i("UpdateHelper", "in pre download delay");
                }

                return false;
            }
        }
        return true;
    }

}
