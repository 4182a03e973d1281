/*
 * Shows the app-update prompt, filling in the title, version, description and downloaded hint from
 * the UpdateHelper singleton and turning the user's choice into update actions. onCreate builds a
 * window that cannot be cancelled and decides which buttons a forced update shows. refreshViews
 * binds the text and installs the three click listeners, which report an analytics label and then
 * install the downloaded APK, start a download, record a skipped version or broadcast an app-exit
 * request. When a forced update starts a download, a PollThread checks the download state every
 * 1.5 seconds and posts to the MessageHandler, whose handleMsg re-runs refreshViews once
 * downloading stops.
 */
package com.ss.android.caijing.breadfinance.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.collection.MessageHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.common.analytics.EventReporter;

import java.io.File;

/**
 * App更新Dialog
 *
 */

public class UpdateDialog extends Dialog implements MessageHandler.Receiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Handler handler;

    private UpdateHelper updateInfo;
    private boolean forcible;
    /**
     * Event name passed to EventReporter with every label; only the label changes with the forced
     * or downloaded state and with the action taken.
     */
    private String eventTag = "upgrade_pop";

    private TextView titleText;
    private TextView currentVersionText;
    private TextView downloadedHintText;
    private TextView descriptionText;
    private View updateButton;
    private View exitButton;
    private ImageView closeButton;

    /**
     * forcible only allows forced behavior: onCreate and refreshViews combine it with
     * UpdateHelper.isForceUpdate using AND, so passing true for an update that is not forced still
     * gives the normal dialog.
     */
    public UpdateDialog(Context context, boolean forcible) {
        super(context);
        this.forcible = forcible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8335, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8335, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_update);
            Window window = getWindow();
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // The Back key and outside touches cannot close the dialog, so only the buttons can
            // act; in forced mode neither remaining button dismisses it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // The handler has to exist before any PollThread posts to it; a PollThread starts only
            // from a click, after onCreate.
            handler = new MessageHandler(this);
            titleText = findViewById(R.id.title_text);
            currentVersionText = findViewById(R.id.current_version);
            downloadedHintText = findViewById(R.id.downloaded_hint);
            descriptionText = findViewById(R.id.description);
            updateButton = findViewById(R.id.update_btn);
            exitButton = findViewById(R.id.exit_app);
            closeButton = findViewById(R.id.close_btn);

            // These flags only choose the show event; refreshViews reads the same state again for
            // itself.
            boolean isDownloaded = UpdateHelper.getInstance().getDownloadedFile() != null;
            boolean isForcible = UpdateHelper.getInstance().isForceUpdate() && forcible;

            // Forced mode replaces the close button with exit, so the user cannot skip the update;
            // otherwise the layout decides their visibility.
            if (isForcible) {
                exitButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }

            // The label combines the two flags: for example, a forced update with no file yet
            // reports forcible_show, and with neither flag set it reports show.
            if (isForcible && isDownloaded) {
                trackEvent("forcible_downloaded_show");
            } else if (isForcible && !isDownloaded) {
                trackEvent("forcible_show");
            } else if (isDownloaded) {
                trackEvent("downloaded_show");
            } else {
                trackEvent("show");
            }

            refreshViews();
        }
    }

    /**
     * Also re-run through reload when a poll ends, so it re-reads all state from UpdateHelper and
     * replaces each click listener; the listeners capture the flags as final locals and so reflect
     * the latest refresh.
     */
    private void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8336, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8336, new Class[0], Void.TYPE);
            return;
        }

        final UpdateHelper info = UpdateHelper.getInstance();
        // Stored in a field because PollThread reads updateInfo from its own thread.
        this.updateInfo = info;
        if (updateInfo == null) {
            return;
        }

        final boolean isDownloaded = info.getDownloadedFile() != null;
        final boolean showDownloadedHint = info.shouldShowDownloadedHint();
        final boolean isForcible = info.isForceUpdate() && forcible;

        String defaultDesc = UpdateHelper.formatDescription(info.getDescription());
        String hint = info.getDownloadedHint();
        String titleText = info.getTitle();
        // Once a file is downloaded, the downloaded hint replaces the formatted release notes as
        // the description.
        String updateFileDesc = isDownloaded ? hint : defaultDesc;

        this.titleText.setText(titleText);
        this.currentVersionText.setText(getContext().getString(R.string.update_latest_version, info.getVersionName()));
        this.downloadedHintText.setVisibility(showDownloadedHint ? View.VISIBLE : View.GONE);
        this.descriptionText.setText(updateFileDesc);

        exitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8343, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8343, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Exit only reports the refusal and, for a forced update, sends the exit_app
                // action through LocalBroadcastManager; it neither dismisses the dialog nor
                // records a skipped version.
                if (isForcible && isDownloaded) {
                    trackEvent("forcible_downloaded_refuse");
                } else if (isForcible && !isDownloaded) {
                    trackEvent("forcible_refuse");
                } else if (!isForcible && isDownloaded) {
                    trackEvent("downloaded_refuse");
                } else {
                    trackEvent("refuse");
                }

                if(isForcible){
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.ss.android.caijing.breadfinance.action.exit_app"));
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8344, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8344, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (isForcible && isDownloaded) {
                    trackEvent("forcible_downloaded_refuse");
                } else if (isForcible && !isDownloaded) {
                    trackEvent("forcible_refuse");
                } else if (!isForcible && isDownloaded) {
                    trackEvent("downloaded_refuse");
                } else {
                    trackEvent("refuse");
                }

                // The refusal is marked in UpdateHelper, but state is reset only when the update
                // is neither forced nor downloaded, so a finished download survives a refusal.
                info.markRefused();
                if (!isForcible && !isDownloaded) {
                    clearUpdateState(info);
                }

                // The current version name is stored as the skipped version before the dialog
                // closes.
                final String tag = UpdateHelper.getInstance().getVersionName();
                PreferenceStore.obtain(BreadApplication.getAppContext()).setSkipVersion(tag);
                dismiss();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8345, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8345, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // On API 26 and above, installing needs the install-unknown-apps permission;
                // without it the click only opens that settings page and reports nothing, so the
                // user has to press update again after granting it.
                if (Build.VERSION.SDK_INT >= 26 && !getContext().getPackageManager().canRequestPackageInstalls()) {
                    openUnknownSourceSettings(getContext());
                    return;
                }

                if (isForcible && isDownloaded) {
                    trackEvent("forcible_downloaded_accept");
                } else if (isForcible && !isDownloaded) {
                    trackEvent("forcible_accept");
                } else if (isDownloaded) {
                    trackEvent("downloaded_accept");
                } else {
                    trackEvent("accept");
                }

                // An existing file is installed at once; otherwise a download starts, and only a
                // forced dialog polls, so it can switch to the downloaded state when the download
                // finishes.
                info.markAccepted();
                File file = info.getDownloadedFile();
                if (file != null) {
                    info.prepareInstall();
                    info.installApk(getContext(), file);
                } else {
                    info.startDownload();
                    if (isForcible) {
                        new PollThread().start();
                    }
                }
                // Like the close button, this resets update state only in the normal case with no
                // file yet, and here it runs after startDownload.
                if (!isForcible && !isDownloaded) {
                    clearUpdateState(info);
                }
                // A forced dialog stays open after this click, so the user remains on it until the
                // install proceeds or the app exits.
                if (!isForcible) {
                    dismiss();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8337, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8337, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + getContext().getPackageName()));
        // From an Activity the settings page opens for a result with request code 1; any other
        // context uses a plain startActivity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            getContext().startActivity(intent);
        }
    }

    private void clearUpdateState(UpdateHelper info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 8338, new Class[]{UpdateHelper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 8338, new Class[]{UpdateHelper.class}, Void.TYPE);
            return;
        }

        if (info == null) {
            return;
        }

        info.resetState();
    }

    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 8339, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 8339, new Class[]{Message.class}, Void.TYPE);
            return;
        }

        // Only what 2 causes a reload; the progress messages PollThread posts with what 1 fall to
        // the default branch and change nothing.
        switch (msg.what) {
            // download finished, reload the views
            case 2:
                reload();
                break;
            default:
                break;
        }
    }

    private void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8340, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8340, new Class[0], Void.TYPE);
        } else {
            refreshViews();
        }
    }

    /**
     * Polls while UpdateHelper reports a download in progress, posting current and total progress
     * as message 1, then posts message 2 once downloading stops. The volatile stop flag is checked
     * under the thread's own lock before each post, so once it is set no further message,
     * including the final one, is sent.
     */
    class PollThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;

        DownloadProgress progress = new DownloadProgress();
        volatile boolean stop = false;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8346, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8346, new Class[0], Void.TYPE);
                return;
            }
            while (true) {
                try {
                    // The sleep comes first, so the first check runs 1.5 s after the click; an
                    // interruption is swallowed and only cuts that wait short.
                    sleep(1500);
                } catch (Exception e) {
                    // just ignore
                }

                // The loop ends as soon as no download is reported, for whatever reason, and that
                // end leads to message 2 and a refresh.
                if (!updateInfo.isDownloading()) {
                    break;
                }

                updateInfo.queryProgress(progress);

                // progress message
                Message msg = handler.obtainMessage(1);
                // The single DownloadProgress object is refilled each round, and its values are
                // copied into the message's int fields.
                msg.arg1 = progress.current;
                msg.arg2 = progress.total;
                synchronized (this) {
                    if (!stop) {
                        handler.sendMessage(msg);
                    } else {
                        break;
                    }
                }
            }

            if (!stop) {
                handler.sendEmptyMessage(2);
            }
        }
    }


    private final View.OnClickListener toggleListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 8342, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 8342, new Class[]{View.class}, Void.TYPE);
            } else {
                view.setSelected(!view.isSelected());
            }
        }
    };

    /**
     * Reporting is skipped when getContext returns null.
     */
    private void trackEvent(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, 8341, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, 8341, new Class[]{String.class}, Void.TYPE);
        } else if (getContext() != null) {
            EventReporter.onEvent(getContext(), eventTag, label);
        }
    }
}
