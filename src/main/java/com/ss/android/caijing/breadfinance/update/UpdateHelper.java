/*
 * init stores the application context and listener, and checkUpdates and startDownload do nothing
 * until it has run. A check runs on its own thread and stores the server's data object through
 * apply under the instance lock. It then posts to the main thread, where EventBus and the listener
 * are told only if needUpdate holds. A download runs on a second thread, gets progress from
 * UpdateDownloader through onDownloadStart and onDownloadProgress, and at its end decides under
 * the lock whether the file is kept and installed. A new version_code from the server clears the
 * progress, the downloaded file and the user's choice.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.caijing.breadapi.network.FinanceApiConstants;
import com.ss.android.caijing.breadfinance.base.BaseConstants;
import com.ss.android.caijing.breadfinance.event.SettingUpdateEvent;
import com.ss.android.caijing.breadfinance.utils.FileUtils;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's update check: asks the server's check_version for the latest version, compares it with
 * the running update version code, and downloads the package when the user accepts, then opens the installer.
 */
public class UpdateHelper {
    /** Told on the main thread when a check has finished with an answer. */
    public interface AccountStateListener {
        /**
         * Called only when the check found a newer version; a check that finds nothing newer stays
         * silent.
         */
        void onUpdateChecked();
    }

    /** Whether the check runs by itself at init (the application turns it off and checks from the main page). */
    public static boolean autoCheckEnabled = true;

    private static UpdateHelper instance;

    private Context context;
    private AccountStateListener listener;
    /**
     * Worker threads post here, so EventBus, the listener and the installer run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Written by the check thread and read from the main thread. It stays false until a response
     * has been applied, which keeps needUpdate false.
     */
    private volatile boolean hasUpdateInfo;
    private int versionCode;
    private String versionName = "";
    private int tipVersionCode;
    private String downloadUrl = "";
    private String description = "";
    private String title = "";
    private String downloadedHint = "";
    private boolean forceUpdate;
    private boolean preDownload;
    private int preDownloadDelayDays;
    /**
     * -1 until a response has been applied, and again when a response has no delay_seconds.
     */
    private int preDownloadDelaySecond = -1;

    /**
     * Written by the download thread and read without the lock by isDownloading, queryProgress and
     * getDownloadedFile.
     */
    private volatile boolean downloading;
    private volatile int downloadedBytes;
    private volatile int totalBytes;
    private volatile File downloadedFile;
    private boolean accepted;
    private boolean refused;
    /** Taken from accepted when a download starts, apart from resetState (which the dialog calls meanwhile). */
    private boolean installWhenDone;

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    /**
     * The application context keeps the singleton from holding an activity; each call replaces the
     * listener.
     */
    public static void init(Context context, AccountStateListener listener) {
        UpdateHelper helper = getInstance();
        helper.context = context.getApplicationContext();
        helper.listener = listener;
        if (autoCheckEnabled) {
            helper.checkUpdates();
        }
    }

    /** Turns each line of the server's "whats_new" into a line of its own; null gives "". */
    public static String formatDescription(String description) {
        // The two characters backslash and n become a real line break, so 'Faster\nFixes ' as sent
        // gives two lines; trim then drops the trailing space.
        if (description == null) {
            return "";
        }
        return description.replace("\\n", "\n").trim();
    }

    /** True when a version is newer than the running one (by update version code). */
    public static boolean isNewer(int latestVersionCode, int currentVersionCode) {
        // A missing version_code reads as 0 and is never newer. With latest 706 and current 705 it
        // is newer; with equal codes it is not.
        return latestVersionCode > 0 && latestVersionCode > currentVersionCode;
    }

    /** Asks the server for the latest version on a background thread. */
    public void checkUpdates() {
        // Without init there is no context, and the check is skipped.
        if (context == null) {
            return;
        }
        new Thread("update-check") {
            @Override
            public void run() {
                checkUpdatesSync();
            }
        }.start();
    }

    /** The check itself: true when the server answered. */
    public boolean checkUpdatesSync() {
        String base = ServerAddressUtil.resolveBaseUrl(context, FinanceApiConstants.API_URL_PREFIX);
        // Drops one trailing slash, so the path appended below does not start with '//'.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String url = Uri.parse(base + "/check_version/v6/").buildUpon()
                .appendQueryParameter("version_code", String.valueOf(BaseConstants.versionCode))
                .appendQueryParameter("update_version_code", String.valueOf(BaseConstants.updateVersionCode))
                .build().toString();
        // execute() blocks until the server answers, which is why checkUpdates runs this on its
        // own thread. The try closes the response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Each failure returns false and leaves the stored update data as it was.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            JSONObject json = new JSONObject(response.body().string());
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return false;
            }
            // The data is applied under the lock before the main thread is told.
            apply(data);
        } catch (Exception e) {
            return false;
        }
        // needUpdate is read again when the runnable runs, so it reflects whatever data is stored
        // by then.
        mainHandler.post(new Runnable() {
            public void run() {
                if (needUpdate()) {
                    EventBus.getDefault().post(new SettingUpdateEvent());
                }
                if (listener != null && needUpdate()) {
                    listener.onUpdateChecked();
                }
            }
        });
        return true;
    }

    /**
     * optInt gives 0 for a missing version_code. A code different from the stored one clears the
     * old download and choices, so a file fetched for the earlier version is not offered for the
     * new one. The same code keeps them.
     */
    synchronized void apply(JSONObject data) {
        int newCode = data.optInt("version_code");
        if (newCode != versionCode) {
            resetState();
        }
        versionCode = newCode;
        versionName = data.optString("version_name");
        // Defaults to the new version code, which needs versionCode assigned on the line above
        // first.
        tipVersionCode = data.optInt("tip_version_code", versionCode);
        downloadUrl = data.optString("download_url");
        description = data.optString("whats_new");
        title = data.optString("title");
        downloadedHint = data.optString("downloaded_hint");
        // Only the value 1 counts; a missing or other value gives false.
        forceUpdate = data.optInt("force_update") == 1;
        preDownload = data.optInt("pre_download") == 1;
        preDownloadDelayDays = data.optInt("delay_days");
        preDownloadDelaySecond = data.optInt("delay_seconds", -1);
        hasUpdateInfo = true;
    }

    public boolean hasUpdateInfo() {
        return hasUpdateInfo;
    }

    /**
     * False before any successful check, and whenever the server's code is 0 or not above
     * BaseConstants.updateVersionCode.
     */
    public boolean needUpdate() {
        return hasUpdateInfo && isNewer(versionCode, BaseConstants.updateVersionCode);
    }

    public boolean isUpdateAvailable() {
        return needUpdate();
    }

    public boolean hasNewVersion() {
        return needUpdate();
    }

    public boolean hasUpdate() {
        return needUpdate();
    }

    public boolean isCheckEnabled() {
        return autoCheckEnabled;
    }

    /**
     * The force flag counts only while a newer version is offered.
     */
    public boolean isForceUpdate() {
        return needUpdate() && forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /** The latest version as the user saw it offered (compared with the one they cancelled). */
    public String getLatestVersion() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadedHint() {
        return downloadedHint;
    }

    /**
     * Looks only at whether this version's download finished, not at whether the file still
     * exists; getDownloadedFile checks that.
     */
    public boolean shouldShowDownloadedHint() {
        return downloadedFile != null && !TextUtils.isEmpty(getDownloadedHint());
    }

    public boolean isPreDownload() {
        return preDownload;
    }

    public int getPreDownloadDelayDays() {
        return preDownloadDelayDays;
    }

    public int getPreDownloadDelaySecond() {
        return preDownloadDelaySecond;
    }

    public File getDownloadedFile() {
        // The volatile field is read once, so the existence check and the return use the same
        // file; a deleted file gives null.
        File f = downloadedFile;
        return f != null && f.exists() ? f : null;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Copies into the caller's object; both values are 0 before a download starts and after
     * resetState.
     */
    public void queryProgress(DownloadProgress progress) {
        progress.current = downloadedBytes;
        progress.total = totalBytes;
    }

    /**
     * Each mark clears the other, so accepted and refused are not both true.
     */
    public void markAccepted() {
        accepted = true;
        refused = false;
    }

    public void markRefused() {
        refused = true;
        accepted = false;
    }

    /**
     * A pre-download does not ask to install. An install already requested stays in force, because
     * installWhenDone is only OR-ed.
     */
    public void startPreDownload() {
        startDownload(false);
    }

    /** Downloads the package from download_url into the app's cache on a background thread; an accepted one then installs. */
    public void startDownload() {
        startDownload(accepted);
    }

    /**
     * Without init or a download URL nothing happens. The install request is merged before the
     * downloading check. So accepting while a pre-download runs makes that running download
     * install when it ends, and no second download starts.
     */
    private synchronized void startDownload(boolean install) {
        if (context == null || TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        installWhenDone |= install;
        if (downloading) {
            return;
        }
        downloading = true;
        // Taken under the lock, so an apply during the download does not change the URL or file
        // this thread uses. With versionCode 706 the file is update_706.apk in the cache
        // directory.
        final String url = downloadUrl;
        final int code = versionCode;
        final File target = new File(context.getCacheDir(), "update_" + versionCode + ".apk");
        new Thread("update-download") {
            @Override
            public void run() {
                boolean installNow = false;
                try {
                    // Removes what an earlier attempt for the same version left behind.
                    target.delete();
                    if (new UpdateDownloader(UpdateHelper.this, context).download(url, target.getPath(), false, null)) {
                        installNow = true;
                    }
                } finally {
                    synchronized (UpdateHelper.this) {
                        downloading = false;
                        // If apply stored another version in the meantime, the file is neither
                        // recorded nor installed.
                        installNow &= code == versionCode;
                        if (installNow) {
                            downloadedFile = target;
                        }
                        // The install request is used up here, so the next download starts without
                        // one.
                        installNow &= installWhenDone;
                        installWhenDone = false;
                    }
                }
                if (installNow) {
                    mainHandler.post(new Runnable() {
                        public void run() {
                            installApk(context, target);
                        }
                    });
                }
            }
        }.start();
    }

    /** UpdateDownloader's report of the length it is about to fetch. */
    void onDownloadStart(int total, String etag, boolean background) {
        totalBytes = total;
        downloadedBytes = 0;
    }

    void onDownloadProgress(int downloaded, int total) {
        downloadedBytes = downloaded;
        totalBytes = total;
    }

    public void prepareInstall() {
    }

    /**
     * FileUtils supplies the URI. FLAG_ACTIVITY_NEW_TASK lets this start from the application
     * context, and the read grant lets the installer open the file.
     */
    public void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriForFile(context, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Leaves downloading alone, so a running download carries on.
     */
    public synchronized void resetState() {
        downloadedFile = null;
        downloadedBytes = 0;
        totalBytes = 0;
        accepted = false;
        refused = false;
    }

    public void trackEvent(Context context, String event, String label) {
    }
}
