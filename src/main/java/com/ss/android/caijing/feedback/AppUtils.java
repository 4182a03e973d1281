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
    public static ChangeQuickRedirect quickRedirect;

    public static float dpToPx(Context context, float f) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(f)}, null, quickRedirect, true, 9045, new Class[]{Context.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context, new Float(f)}, null, quickRedirect, true, 9045, new Class[]{Context.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        // The +0.5 makes a later int cast round to nearest: 7 dp at density 1.5 gives 10.5 + 0.5 =
        // 11.0. The result is not rounded here.
        return (context.getResources().getDisplayMetrics().density * f) + 0.5f;
    }

    private static boolean isValidVisibility(int i) {
        // Only the three standard View visibility values are accepted.
        return i == 0 || i == 8 || i == 4;
    }

    public static final void setViewVisibility(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, null, quickRedirect, true, 9046, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, null, quickRedirect, true, 9046, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (view != null && view.getVisibility() != i && isValidVisibility(i)) {
            view.setVisibility(i);
        }
    }

    public static Intent createLaunchIntent(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, quickRedirect, true, 9047, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, str}, null, quickRedirect, true, 9047, new Class[]{Context.class, String.class}, Intent.class);
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        // Null when the package has no launchable activity.
        if (launchIntentForPackage == null) {
            return launchIntentForPackage;
        }
        if (!launchIntentForPackage.hasCategory("android.intent.category.LAUNCHER")) {
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
        }
        // Clears the package restriction that getLaunchIntentForPackage sets on the intent.
        launchIntentForPackage.setPackage((String) null);
        launchIntentForPackage.addFlags(2097152);
        launchIntentForPackage.addFlags(268435456);
        return launchIntentForPackage;
    }

    public static boolean isSuccessResponse(JSONObject jSONObject) throws JSONException {
        // True only when "message" equals "success" exactly; a null object or a missing key gives
        // false.
        return PatchProxy.isSupport(new Object[]{jSONObject}, null, quickRedirect, true, 9048, new Class[]{JSONObject.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{jSONObject}, null, quickRedirect, true, 9048, new Class[]{JSONObject.class}, Boolean.TYPE)).booleanValue() : jSONObject != null && "success".equals(jSONObject.optString("message"));
    }

    public static boolean isEmptyString(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, quickRedirect, true, 9049, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, quickRedirect, true, 9049, new Class[]{String.class}, Boolean.TYPE)).booleanValue() : str == null || str.length() == 0;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 9051, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 9051, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            // Any failure, including a missing service, reports no connection instead of throwing.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            return false;
        }
    }
}
