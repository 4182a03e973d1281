/*
 * Supplies the stock behavior behind UpdateBridge: it opens an APK the download library already
 * holds, builds a themed alert-dialog builder, returns an empty Intent and turns errors into a
 * code through FeedbackUtils. Each method first asks PatchProxy whether a hot patch is registered
 * on changeQuickRedirect and, if so, dispatches to it instead of running its own body. The methods
 * keep no state between calls; each result comes only from the arguments and the libraries called.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.FeedbackUtils;
import com.ss.android.common.dialog.ThemedAlertDialog;
import com.ss.android.download.api.model.DownloadInfo;
import com.ss.android.downloadlib.core.download.DownloadManager;
import com.ss.android.downloadlib.core.download.DownloadOpener;

import java.io.File;

/**
 * UpdateBridge的默认实现
 */
public class DefaultUpdateBridge implements UpdateBridge {
    /**
     * Patch slot shared by every method here; while it is unset, PatchProxy.isSupport lets each
     * method run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static DefaultUpdateBridge instance = new DefaultUpdateBridge();

    @Override
    public void openDownloadedApk(Context context, String downloadId) {
        if (PatchProxy.isSupport(new Object[]{context, downloadId}, this, changeQuickRedirect, false, 8323, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, downloadId}, this, changeQuickRedirect, false, 8323, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // The download record is looked up by the string id; a null record or an empty path
            // means there is nothing to open, and the method returns silently.
            DownloadInfo downloadInfo = DownloadManager.getInstance(context).getDownloadInfo(downloadId);
            if (downloadInfo != null && !StringUtils.isEmpty(downloadInfo.path)) {
                File file = new File(downloadInfo.path);
                // Opening needs both the status value 8 and the file still being on disk, because
                // a recorded path can outlive a deleted file; FLAG_ACTIVITY_NEW_TASK lets the open
                // work from a non-Activity context.
                if (downloadInfo.status == 8 && file.exists()) {
                    DownloadOpener.open(context, downloadInfo.id, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        }
    }

    @Override
    public ThemedAlertDialog.Builder createDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8325, new Class[]{Context.class}, ThemedAlertDialog.Builder.class)) {
            return (ThemedAlertDialog.Builder) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8325, new Class[]{Context.class}, ThemedAlertDialog.Builder.class);
        }
        // The style condition is set through a static call, so its always-false isEnabled is
        // shared beyond this one builder, and it is set again on every call.
        ThemedAlertDialog.setStyleCondition(new ThemedAlertDialog.StyleCondition() {
            @Override
            public boolean isEnabled() {
                return false;
            }
        });

        return new ThemedAlertDialog.Builder(context, 1);
    }

    @Override
    public Intent createIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8326, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8326, new Class[]{Context.class}, Intent.class);
        }

        // A bare Intent with no action, component or extras; callers that need a target must fill
        // one in.
        return new Intent();
    }

    @Override
    public int handleError(Context context, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{context, throwable}, this, changeQuickRedirect, false, 8327, new Class[]{Context.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, throwable}, this, changeQuickRedirect, false, 8327, new Class[]{Context.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        // The error code comes entirely from FeedbackUtils.resolveErrorCode; nothing is caught or
        // logged here.
        return FeedbackUtils.resolveErrorCode(context, throwable);
    }
}
