/*
 * Static helpers whose only state is the time of the last allowed click. The param and header
 * builders read the PasswordComponentConfig singleton on each call, so they reflect the config at
 * that moment. getRiskInfo gathers build, screen and network details, and the remaining helpers
 * turn a null context into a neutral result.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.request.RiskInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers the password pages share: the gateway request's form params and headers, the device's
 * risk info, toasts, sizes and the show/hide animation of a page's root view.
 */
public class RequestUtils {

    /** Key the Tfcc cipher takes for the password fields. */
    public static final char[] ENCRYPT_KEY = {'t', 't', 'c', 'j', 'p', 'a', 'y', '_', 'p', 'w', 'd'};

    private static final long CLICK_INTERVAL_MS = 500;
    /**
     * Static and shared by every caller in the process, so one allowed click anywhere blocks all
     * others for 500 ms.
     */
    private static long lastClickTime;

    /**
     * The gateway's form: method, timestamp and biz_content, with the merchant's ids from the
     * config (app_id is the user token, merchant_id the user id) when they are set.
     */
    public static Map<String, String> buildRequestParams(String method, String timestamp, String bizContent) {
        Map<String, String> params = new HashMap<>();
        params.put("method", method);
        // format, charset and version are fixed; a null bizContent is sent as an empty string so
        // the key is always present.
        params.put("format", "JSON");
        params.put("charset", "utf-8");
        params.put("version", "1.0");
        params.put("timestamp", timestamp);
        params.put("biz_content", bizContent == null ? "" : bizContent);
        PasswordComponentConfig config = PasswordComponentConfig.getInstance();
        if (!TextUtils.isEmpty(config.getUserToken())) {
            params.put("app_id", config.getUserToken());
        }
        if (!TextUtils.isEmpty(config.getUserId())) {
            params.put("merchant_id", config.getUserId());
        }
        return params;
    }

    /**
     * Every gateway call carries the session cookie (OkHttp does not read the WebView's cookie
     * store, where the config also puts it).
     */
    public static Map<String, String> buildRequestHeaders(String url, String method) {
        Map<String, String> headers = new HashMap<>();
        String sessionId = PasswordComponentConfig.getInstance().getSessionId();
        // Without a session id the map comes back empty and no Cookie header is sent.
        if (!TextUtils.isEmpty(sessionId)) {
            headers.put("Cookie", "sessionid=" + sessionId);
        }
        return headers;
    }

    public static RiskInfo getRiskInfo(Context context) {
        RiskInfo riskInfo = new RiskInfo();
        // ip is sent empty.
        riskInfo.ip = "";
        RiskInfo.DeviceInfo deviceInfo = new RiskInfo.DeviceInfo();
        deviceInfo.devicePlatform = "android";
        deviceInfo.deviceType = Build.MODEL;
        deviceInfo.osApi = Build.VERSION.SDK_INT;
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.brand = Build.BRAND;
        // With a null context, resolution and access type stay unset.
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Height comes first, for example "2340*1080".
            deviceInfo.resolution = metrics.heightPixels + "*" + metrics.widthPixels;
            deviceInfo.accessType = getAccessType(context);
        }
        riskInfo.deviceInfo = deviceInfo;
        return riskInfo;
    }

    private static String getAccessType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Gives "" when no network is active and connected, "wifi" for Wi-Fi and "mobile" for any
        // other connected type.
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** False when called again within half a second of the last allowed click. */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is unaffected by wall-clock changes. A refused call leaves lastClickTime
        // as it was: allowed at 10000 ms, refused at 10300, allowed again at 10500.
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isActivityAvailable(Context context) {
        // Any non-null context that is not an Activity counts as available; an Activity must be
        // neither finishing nor destroyed.
        if (!(context instanceof Activity)) {
            return context != null;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void showToast(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastAt(Context context, String text, int duration, int gravity, int xOffset, int yOffset) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, float dip) {
        if (context == null) {
            // With no context the dip value is returned unconverted, truncated to an int.
            return (int) dip;
        }
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which becomes
        // 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Shows the view sliding in, or slides it out and then hides it.
     */
    public static void animateVisibility(final View view, boolean show, Context context) {
        if (view == null || context == null) {
            return;
        }
        if (show) {
            // The view is made visible first so the slide-in can be seen.
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.tt_cj_password_component_activity_add_in_animation));
            return;
        }
        Animation out = AnimationUtils.loadAnimation(context, R.anim.tt_cj_password_component_activity_remove_out_animation);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only once the slide-out ends, so it stays visible while it
                // animates away.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(out);
    }
}
