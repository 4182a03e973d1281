/*
 * Fills a JSONObject header for monitoring reports with app identity, build, OS, display, locale,
 * timezone, network and device identifier fields. The static setters and an optional
 * MonitorInfoProvider are meant to be configured before fillHeaderInfo runs. fillHeaderInfo stores
 * its context in a static field, which fillUdidInfo and the user agent lookup read afterwards. It
 * returns false only when the package lookup throws or a required app field is empty. Every later
 * section is best-effort in its own try block, so a failure there just leaves its keys out.
 */
package com.bytedance.article.common.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.util.RomUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorHeaderInfo {
    /**
     * Starts empty, so unless the provider or the override supplies a version, the required
     * app_version check fails and fillHeaderInfo returns false.
     */
    static String appVersion = "";
    /**
     * Takes precedence over the provider's version when non-empty.
     */
    static String appVersionOverride;
    private static Context context;
    private static MonitorInfoProvider infoProvider;
    /**
     * Holds the last rom string built by fillUdidInfo; it is left unchanged when the built string
     * is empty.
     */
    static String rom;
    static String channel;
    /**
     * Reported as version_code; it stays 1 unless a provider supplies another value.
     */
    static int versionCode = 1;
    /**
     * Written to the header as given; it is 0 unless setAid was called.
     */
    static int aid;
    static String releaseBuild;

    public static void setInfoProvider(MonitorInfoProvider provider) {
        infoProvider = provider;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static void setAid(int aid) {
        MonitorHeaderInfo.aid = aid;
    }

    public static void setReleaseBuild(String value) {
        releaseBuild = value;
    }

    /**
     * Fills header in place and returns true even when optional sections fail. A false return may
     * still leave fields that were already written, such as display_name or aid.
     */
    public static boolean fillHeaderInfo(JSONObject header, Context context) {
        MonitorHeaderInfo.context = context;
        HashMap params = new HashMap();
        String packageName;
        try {
            packageName = context.getPackageName();
            // GET_META_DATA asks for manifest metadata. If the bundle is missing, the next lines
            // throw and the method returns false.
            Bundle bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // An explicitly set channel wins; otherwise the channel comes from a manifest metadata
            // entry.
            if (channel == null || channel.length() <= 0) {
                params.put("channel", bundle.getString("UMENG_CHANNEL"));
            } else {
                params.put("channel", channel);
            }
            params.put("appkey", bundle.getString("UMENG_APPKEY"));
            params.put("package", context.getPackageName());
            if (infoProvider != null) {
                appVersion = infoProvider.getAppVersion();
            }
            if (!StringUtils.isEmpty(appVersionOverride)) {
                appVersion = appVersionOverride;
            }
            params.put("app_version", appVersion);
            if (infoProvider != null) {
                versionCode = infoProvider.getVersionCode();
            }
            // Flag 0 requests no extra package details, because only applicationInfo.labelRes is
            // needed for the display name.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo.applicationInfo != null && packageInfo.applicationInfo.labelRes > 0) {
                header.put("display_name", context.getString(packageInfo.applicationInfo.labelRes));
            }
            // The update and manifest version codes are optional and are written only when
            // positive.
            if (infoProvider != null) {
                int updateVersionCode = infoProvider.getUpdateVersionCode();
                if (updateVersionCode > 0) {
                    header.put("update_version_code", updateVersionCode);
                }
                updateVersionCode = infoProvider.getManifestVersionCode();
                if (updateVersionCode > 0) {
                    header.put("manifest_version_code", updateVersionCode);
                }
            }
        } catch (Exception e) {
            return false;
        }
        try {
            header.put("aid", aid);
            // These four values are required; the first empty one ends the method with false,
            // after aid has already been written.
            for (String key : new String[]{"channel", "appkey", "package", "app_version"}) {
                String value = (String) params.get(key);
                if (StringUtils.isEmpty(value)) {
                    return false;
                }
                header.put(key, value);
            }
            String build;
            header.put("version_code", versionCode);
            header.put("sdk_version", 1);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("device_manufacturer", Build.MANUFACTURER);
            // An unset release build is sent as an empty string rather than omitted.
            if (StringUtils.isEmpty(releaseBuild)) {
                build = "";
            } else {
                build = releaseBuild;
            }
            header.put("release_build", build);
        } catch (Exception e2) {
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            String density;
            // Only 120, 240 and 320 dpi get their own names; any other density, such as 160 or
            // 480, is reported as mdpi.
            switch (displayMetrics.densityDpi) {
                case 120:
                    density = "ldpi";
                    break;
                case 240:
                    density = "hdpi";
                    break;
                case 320:
                    density = "xhdpi";
                    break;
                default:
                    density = "mdpi";
                    break;
            }
            header.put("display_density", density);
            // Height comes first, so a display 1080 pixels wide and 1920 tall gives 1920x1080.
            header.put("resolution", displayMetrics.heightPixels + "x" + displayMetrics.widthPixels);
        } catch (Exception e3) {
        }
        try {
            String value = context.getResources().getConfiguration().locale.getLanguage();
            if (!StringUtils.isEmpty(value)) {
                header.put("language", value);
            }
            value = NetworkUtils.getMacAddress(context);
            if (!StringUtils.isEmpty(value)) {
                header.put("mc", value);
            }
            // The raw offset excludes daylight saving, and integer division truncates toward zero:
            // +5:30 is 19800000 ms, giving 5, and -3:30 gives -3. The result is then clamped to
            // the range -12 to 12.
            int offsetHours = TimeZone.getDefault().getRawOffset() / 3600000;
            if (offsetHours < -12) {
                offsetHours = -12;
            }
            if (offsetHours > 12) {
                offsetHours = 12;
            }
            header.put("timezone", offsetHours);
            value = NetworkUtils.getNetworkAccessType(context);
            if (value != null) {
                header.put("access", value);
            }
        } catch (Exception e4) {
        }
        // Relies on the static context assigned at the start of this method.
        fillUdidInfo(header);
        try {
            // Reads a user agent stored by other code in the applog_stats preferences; it is added
            // only when non-empty.
            String userAgent = MonitorHeaderInfo.context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE).getString("user_agent", null);
            if (!StringUtils.isEmpty(userAgent)) {
                header.put("user_agent", userAgent);
            }
        } catch (Exception e5) {
        }
        return true;
    }

    /**
     * Collects telephony identifiers, a ROM description and the two generated IDs, and adds each
     * to header only when non-empty.
     */
    private static void fillUdidInfo(JSONObject header) {
        String operator = null;
        String carrier = null;
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            // Nested so that a failure reading the operator still keeps the device ID that was
            // already read.
            try {
                carrier = telephonyManager.getNetworkOperatorName();
                operator = telephonyManager.getNetworkOperator();
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        // Yields MIUI-<incremental> on MIUI. Otherwise an optional EMUI- prefix and the system
        // version plus a dash come before Build.VERSION.INCREMENTAL, so version X on EMUI gives
        // EMUI-X-<incremental>.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            if (RomUtils.isMiui()) {
                stringBuilder.append("MIUI-");
            } else {
                String version = RomUtils.getSystemVersion();
                if (RomUtils.isEmui(version)) {
                    stringBuilder.append("EMUI-");
                }
                if (!TextUtils.isEmpty(version)) {
                    stringBuilder.append(version).append("-");
                }
            }
            stringBuilder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable e2) {
        }
        // Passing true lets a newly generated open ID be replaced by one already kept in the
        // shared external file.
        String openUdid = getOpenUdid(context, true);
        String clientUdid = getClientUdid(context);
        try {
            if (!StringUtils.isEmpty(deviceId)) {
                header.put("udid", deviceId);
            }
            if (!StringUtils.isEmpty(carrier)) {
                header.put("carrier", carrier);
            }
            if (!StringUtils.isEmpty(operator)) {
                header.put("mcc_mnc", operator);
            }
            if (!StringUtils.isEmpty(clientUdid)) {
                header.put("clientudid", clientUdid);
            }
            if (!StringUtils.isEmpty(openUdid)) {
                header.put("openudid", openUdid);
            }
            if (stringBuilder.length() > 0) {
                rom = stringBuilder.toString();
                header.put("rom", rom);
            }
        } catch (JSONException e3) {
            // A JSON failure stops the remaining puts, but the fields added before it stay in
            // header.
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "prepareUDID exception: " + e3);
        }
    }

    /**
     * Synchronized on the class so that concurrent callers do not each generate and commit a
     * different ID. ANDROID_ID is used as is, and not persisted, when it has at least 13
     * characters and is not the one rejected constant. Otherwise the ID saved in preferences is
     * returned, or a new one is generated, stored and returned. If an exception occurs while
     * generating, the unusable ANDROID_ID value or null is returned.
     */
    private synchronized static String getOpenUdid(Context ctx, boolean getFromFile) {
        String openUdid;
        try {
            openUdid = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
        } catch (Exception e) {
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "exception when getting ANDROID_ID: " + e);
            openUdid = null;
        }
        try {
            if (openUdid == null || openUdid.equals("9774d56d682e549c") || openUdid.length() < 13) {
                SharedPreferences sp = ctx.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
                String savedUdid = sp.getString("openudid", null);
                if (!isValidUdid(savedUdid)) {
                    SecureRandom sr = new SecureRandom();
                    // A 64-bit random number in hex has at most 16 digits; shorter values are
                    // left-padded with F up to 13 characters, so abc becomes FFFFFFFFFFabc.
                    String rand_value = new BigInteger(64, sr).toString(16);
                    if (rand_value.charAt(0) == '-') {
                        rand_value = rand_value.substring(1);
                    }
                    int lack_count = 13 - rand_value.length();
                    if (lack_count > 0) {
                        StringBuilder padding = new StringBuilder();
                        while (lack_count > 0) {
                            padding.append('F');
                            lack_count--;
                        }
                        rand_value = padding.append(rand_value).toString();
                    }
                    String udid = rand_value;
                    // A valid ID already in the shared file replaces the new random one; if the
                    // file step returns something invalid, the random value is kept.
                    if (getFromFile) {
                        udid = loadOrSaveUdidFile("openudid.dat", rand_value);
                        if (!isValidUdid(udid)) {
                            udid = rand_value;
                        }
                    }
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("openudid", udid);
                    // commit writes synchronously, so the ID is on disk before it is returned.
                    edit.commit();
                    openUdid = udid;
                } else {
                    openUdid = savedUdid;
                }
            }
        } catch (Exception e) {
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "exception when making openudid: " + e);
        }
        return openUdid;
    }

    /**
     * Accepts 13 to 128 characters drawn only from hex digits in either case and '-', so a UUID
     * string like the client ID qualifies; null is rejected.
     */
    private static boolean isValidUdid(String udid) {
        if (udid == null) {
            return false;
        }
        int length = udid.length();
        if (length < 13 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c = udid.charAt(i);
            if ((c < '0' || c > '9') && ((c < 'a' || c > 'f') && ((c < 'A' || c > 'F') && c != '-'))) {
                return false;
            }
        }
        return true;
    }

    // Returns a valid UDID already stored in the shared external file, otherwise stores defaultUdid there.
    private static String loadOrSaveUdidFile(String fileName, String defaultUdid) {
        // Without mounted external storage, the default is returned untouched and nothing is
        // persisted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return defaultUdid;
        }
        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.snssdk.api/cache";
        String filePath = dirPath + "/" + fileName;
        RandomAccessFile randomAccessFile = null;
        FileLock fileLock = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return defaultUdid;
            }
            File file = new File(filePath);
            // rwd mode creates the file if it is missing and writes content updates synchronously
            // to the device.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            // The exclusive channel lock blocks until other holders release it, so the read, check
            // and write happen as one step across processes.
            fileLock = randomAccessFile.getChannel().lock();
            if (file.isFile()) {
                byte[] bytes = new byte[129];
                // Up to 129 bytes are read so that an oversized file fills the buffer; only reads
                // of 1 to 128 bytes are decoded and checked.
                int read = randomAccessFile.read(bytes, 0, 129);
                if (read > 0 && read < 129) {
                    String savedUdid = new String(bytes, 0, read, "UTF-8");
                    if (isValidUdid(savedUdid)) {
                        randomAccessFile.close();
                        return savedUdid;
                    }
                }
            }
            // An empty, oversized or invalid file is truncated and overwritten with the default,
            // which is then returned.
            byte[] udidBytes = defaultUdid.getBytes("UTF-8");
            randomAccessFile.setLength(0);
            randomAccessFile.write(udidBytes);
            randomAccessFile.close();
            return defaultUdid;
        } catch (Exception e) {
            Logger.d("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "load openudid exception " + e);
            return defaultUdid;
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Exception e) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns the client ID from preferences when it is valid. Otherwise a new random UUID is
     * made, replaced by a valid ID from the shared file if there is one, and saved with commit.
     * Any exception yields an empty string, which fillUdidInfo then leaves out of the header.
     */
    private synchronized static String getClientUdid(Context ctx) {
        try {
            SharedPreferences sp = ctx.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
            String clientUdid = sp.getString("clientudid", null);
            if (!isValidUdid(clientUdid)) {
                clientUdid = UUID.randomUUID().toString();
                String uid = loadOrSaveUdidFile("clientudid.dat", clientUdid);
                if (isValidUdid(uid)) {
                    clientUdid = uid;
                }
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("clientudid", clientUdid);
                edit.commit();
            }
            return clientUdid;
        } catch (Exception e) {
            Logger.w("com.bytedance.article.common.monitor.MonitorHeaderInfoUtil", "exception when making client_udid: " + e);
            return "";
        }
    }
}
