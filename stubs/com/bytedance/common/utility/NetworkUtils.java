// Stands in for the maker's network-state helper (com.bytedance.common.utility.NetworkUtils): reads ConnectivityManager.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public enum NetworkType {
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G
    }

    public enum CompressType {
        NONE, GZIP, DEFLATER
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) return null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isAvailable() && info.isConnected();
    }

    /** Short name of isNetworkAvailable. */
    public static boolean c(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Short name of isWifi. */
    public static boolean f(Context context) {
        return isWifi(context);
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isAvailable() || !info.isConnected()) return NetworkType.NONE;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.WIFI;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NetworkType.MOBILE;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NetworkType.MOBILE;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    /** The access name sent with requests: "wifi", "2g", "3g", "4g", "mobile" or "" when offline. */
    public static String getNetworkAccessType(Context context) {
        switch (getNetworkType(context)) {
            case WIFI: return "wifi";
            case MOBILE_2G: return "2g";
            case MOBILE_3G: return "3g";
            case MOBILE_4G: return "4g";
            case MOBILE: return "mobile";
            default: return "";
        }
    }

    /** Short name of getNetworkAccessType. */
    public static String i(Context context) {
        return getNetworkAccessType(context);
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
