/*
 * Static helpers for the feedback screens: dp-to-pixel conversion, guarded visibility changes, a
 * launcher intent for an installed package, a check of a server reply's success message, an
 * empty-string test and an active-network check. The methods share no state except quickRedirect.
 * Each public method first asks PatchProxy whether a patch is installed for it and, if so, returns
 * the patch's result instead of running its own body.
 */
package com.ss.android.caijing.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    /**
     * Patch hook passed to every PatchProxy call in this class; PatchProxy decides from it whether
     * a method's own body runs.
     */
    public static ChangeQuickRedirect quickRedirect;

    public static float dpToPx(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, quickRedirect, true, 9045, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, quickRedirect, true, 9045, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        // Scales by display density and adds 0.5 so a caller that truncates to int gets the
        // nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts
        // to 28.
        return (context.getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    /**
     * Accepts only the three View visibility constants, so setViewVisibility ignores any other
     * int.
     */
    private static boolean isValidVisibility(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }

    public static final void setViewVisibility(View view, int visibility) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(visibility)}, null, quickRedirect, true, 9046, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(visibility)}, null, quickRedirect, true, 9046, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (view != null && view.getVisibility() != visibility && isValidVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    public static Intent createLaunchIntent(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, quickRedirect, true, 9047, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, quickRedirect, true, 9047, new Class[]{Context.class, String.class}, Intent.class);
        }
        // This is null when the package is not installed or has no launchable activity, and that
        // null is returned to the caller unchanged.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage == null) {
            return launchIntentForPackage;
        }
        if (!launchIntentForPackage.hasCategory("android.intent.category.LAUNCHER")) {
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
        }
        // Drops the package restriction; the component set by the package manager still names the
        // target activity.
        launchIntentForPackage.setPackage((String) null);
        // NEW_TASK is needed when the context is not an activity; RESET_TASK_IF_NEEDED resets the
        // app's task when it is brought to the front.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntentForPackage;
    }

    public static boolean isSuccessResponse(JSONObject json) throws JSONException {
        // True only when the object is non-null and its "message" field equals "success" exactly;
        // a missing or different field gives false.
        return PatchProxy.isSupport(new Object[]{json}, null, quickRedirect, true, 9048, new Class[]{JSONObject.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{json}, null, quickRedirect, true, 9048, new Class[]{JSONObject.class}, Boolean.TYPE)).booleanValue() : json != null && "success".equals(json.optString("message"));
    }

    public static boolean isEmptyString(String text) {
        return PatchProxy.isSupport(new Object[]{text}, null, quickRedirect, true, 9049, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{text}, null, quickRedirect, true, 9049, new Class[]{String.class}, Boolean.TYPE)).booleanValue() : text == null || text.length() == 0;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 9051, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 9051, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            // Any failure here, such as a missing service or a SecurityException, falls into the
            // catch and reports not connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            return connected;
        } catch (Throwable th) {
            return false;
        }
    }
}
