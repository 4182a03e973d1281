/*
 * Static helpers for the feedback screens. resolveErrorCode turns a thrown network or other error
 * into an int code, and getErrorStringRes maps such a code to a message string resource.
 * openPhotoPicker opens the system image picker once the external storage write permission is
 * held, and asks for that permission first when it is missing. Each method that begins with a
 * PatchProxy check hands the whole call to an installed patch when patchRedirect supports it, and
 * returns that result instead of running its own body.
 */
package com.ss.android.caijing.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.os.Environment;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;
import com.ss.android.caijing.stock.env.permission.PermissionHelper;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;

public class FeedbackUtils {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Color matrix in the platform's 4x5 row layout: red, green and blue are each scaled by 0.5,
     * alpha is kept, and no offsets are added.
     */
    protected static final ColorFilter grayFilter = new ColorMatrixColorFilter(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    private static boolean initialized = false;

    public static int resolveErrorCode(Context context, Throwable error) {
        int errorCode;
        if (PatchProxy.isSupport(new Object[]{context, error}, null, patchRedirect, true, 9180, new Class[]{Context.class, Throwable.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, error}, null, patchRedirect, true, 9180, new Class[]{Context.class, Throwable.class}, Integer.TYPE)).intValue();
        }
        // Checks run from specific to general, so every IOException subtype tested here must stay
        // above the final IOException branch, which would otherwise give it code 15. A null error
        // matches no instanceof test and lands on 18, as does any error that is not an
        // IOException.
        if (error instanceof ConnectTimeoutException) {
            errorCode = 13;
        } else if (error instanceof SocketTimeoutException) {
            errorCode = 14;
        } else if (error instanceof SocketException) {
            errorCode = 15;
            FeedbackLogger.verbose("TTUtils", "api socket exception: " + error);
        } else if (error instanceof SSLPeerUnverifiedException) {
            errorCode = 21;
            FeedbackLogger.verbose("TTUtils", "api ssl exception: " + error);
        } else if (!(error instanceof IOException)) {
            errorCode = 18;
            FeedbackLogger.warning("TTUtils", "api exception: " + error);
        } else {
            errorCode = 15;
            FeedbackLogger.verbose("TTUtils", "api io exception: " + error);
        }
        // Network errors while offline are reported as "no connection"
        if (context == null || ((errorCode != 15 && errorCode != 14) || AppUtils.isNetworkConnected(context))) {
            return errorCode;
        }
        return 12;
    }

    /**
     * Codes 18 and 21 from resolveErrorCode, and any other value without a case, fall to the
     * unknown-error string.
     */
    public static int getErrorStringRes(int errorCode) {
        switch (errorCode) {
            case 12:
                return R.string.feedback_ss_error_no_connections;
            case 13:
                return R.string.feedback_ss_error_connect_timeout;
            case 14:
                return R.string.feedback_ss_error_network_timeout;
            case 15:
                return R.string.feedback_ss_error_network_error;
            case 16:
                return R.string.feedback_ss_error_server_error;
            case 17:
                return R.string.feedback_ss_error_api_error;
            case 19:
                return R.string.feedback_ss_error_service_unavailable;
            default:
                return R.string.feedback_ss_error_unknown;
        }
    }

    /**
     * REQ_PHOTO_PICKER is the request code the picker result comes back with in the activity's
     * onActivityResult. When the permission is missing, the request goes through PermissionHelper
     * with request code 1 and the picker opens only from the callback, so this call returns before
     * the picker appears.
     */
    public static void openPhotoPicker(final Activity activity, Fragment fragment, final int REQ_PHOTO_PICKER) {
        if (PatchProxy.isSupport(new Object[]{activity, fragment, new Integer(REQ_PHOTO_PICKER)}, null, patchRedirect, true, 9181, new Class[]{Activity.class, Fragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragment, new Integer(REQ_PHOTO_PICKER)}, null, patchRedirect, true, 9181, new Class[]{Activity.class, Fragment.class, Integer.TYPE}, Void.TYPE);
        } else if (PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startGalleryIntent(activity, REQ_PHOTO_PICKER);
        } else {
            PermissionHelper.getInstance().requestPermissions(activity, 1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new String[]{""}, new PermissionHelper.PermissionCallback() {
                public static ChangeQuickRedirect patchRedirect;

                // Only the first grant result is checked. A denial or an empty array leaves the
                // picker closed without notice.
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 9183, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, patchRedirect, false, 9183, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
                    } else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Uses the activity and REQ_PHOTO_PICKER captured from openPhotoPicker,
                        // which is why both parameters there are final.
                        FeedbackUtils.startGalleryIntent(activity, REQ_PHOTO_PICKER);
                    }
                }
            });
        }
    }

    private static void startGalleryIntent(Activity activity, int REQ_PHOTO_PICKER) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(REQ_PHOTO_PICKER)}, null, patchRedirect, true, 9182, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(REQ_PHOTO_PICKER)}, null, patchRedirect, true, 9182, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
        } else if ("mounted".equals(Environment.getExternalStorageState())) {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction("android.intent.action.GET_CONTENT");
            try {
                activity.startActivityForResult(i, REQ_PHOTO_PICKER);
            } catch (Exception e) {
                CenterToast.showToast(activity, activity.getString(R.string.feedback_photo_error_no_gallery));
            }
        } else {
            CenterToast.showToast(activity, activity.getString(R.string.feedback_photo_error_no_sdcard));
        }
    }
}
