/*
 * Acts as a process-wide forwarding point for UpdateBridge calls: one eagerly created instance,
 * reached through getInstance, passes each call to the delegate most recently installed with
 * setDelegate. Until a delegate is set, or after null is set, the calls fall back: nothing is
 * opened, createDialog and createIntent return null and handleError returns 0. setDelegate
 * therefore has to run before callers can rely on a dialog or an intent. Each method, like those
 * of the delegate classes, first routes to a hot patch when PatchProxy reports one.
 */
package com.ss.android.caijing.breadfinance.update;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.dialog.ThemedAlertDialog;

public class UpdateBridgeHolder implements UpdateBridge {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built at class load and assigned nowhere else, so getInstance hands back this same object on
     * every call.
     */
    private static UpdateBridgeHolder instance = new UpdateBridgeHolder();

    /**
     * Replaced wholesale by setDelegate; null is accepted and turns every method back to its
     * fallback result.
     */
    private UpdateBridge delegate;

    public static UpdateBridgeHolder getInstance() {
        return instance;
    }

    public void setDelegate(UpdateBridge delegate){
        this.delegate = delegate;
    }

    @Override
    public void openDownloadedApk(Context context, String downloadId) {
        if (PatchProxy.isSupport(new Object[]{context, downloadId}, this, changeQuickRedirect, false, 8330, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, downloadId}, this, changeQuickRedirect, false, 8330, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            if(delegate != null){
                delegate.openDownloadedApk(context, downloadId);
            }
        }
    }

    @Override
    public ThemedAlertDialog.Builder createDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8332, new Class[]{Context.class}, ThemedAlertDialog.Builder.class)) {
            return (ThemedAlertDialog.Builder) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8332, new Class[]{Context.class}, ThemedAlertDialog.Builder.class);
        }
        if(delegate != null){
            return delegate.createDialog(context);
        }

        // Null rather than a default builder when no delegate is set, so callers must check before
        // chaining builder calls.
        return null;
    }

    @Override
    public Intent createIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 8333, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 8333, new Class[]{Context.class}, Intent.class);
        }
        if(delegate != null){
            return delegate.createIntent(context);
        }

        return null;
    }

    @Override
    public int handleError(Context context, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{context, throwable}, this, changeQuickRedirect, false, 8334, new Class[]{Context.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, throwable}, this, changeQuickRedirect, false, 8334, new Class[]{Context.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        if(delegate != null){
            return delegate.handleError(context, throwable);
        }
        // 0 is the error code reported whenever no delegate is installed.
        return 0;
    }
}
