/*
 * Runs one-shot AMap location requests and keeps the last successful fix in the "ss_location"
 * SharedPreferences, so later readers can get it without a new request. tryLocate throttles
 * attempts: it allows at most one every two minutes, and skips the request while the last fix is
 * younger than validityMillis unless forced. When the gate is open it also arms a 7-second timeout
 * on the main-thread handler, then starts the client. onLocationChanged stores a fix with error
 * code 0, then stops and destroys the client; handleMessage does the same on timeout, and either
 * path makes the next tryLocate build a fresh client. getLocationJson and getAddress reload the
 * stored JSON and hide fixes older than five days.
 */
package com.bytedance.location.gaode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.location.common.Address2;
import com.bytedance.location.common.LocationListener;
import com.bytedance.location.common.LocationProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GaodeLocator implements Handler.Callback, AMapLocationListener, LocationProvider {

    /**
     * Receives every client callback with its error code, or -1 when the location is null, after
     * the stop-and-destroy step has already run.
     */
    public interface LocationCallback {
        void onLocation(int errorCode, AMapLocation amapLocation);
    }

    private final Context context;

    /**
     * 高德定位客户端
     */
    private AMapLocationClient client;

    /**
     * 高德定位Option
     */
    private final AMapLocationClientOption clientOption;

    /**
     * 本地缓存，保存定位地址相关信息
     */
    private final SharedPreferences preferences;

    /**
     * Set and cleared only while the gate is open; volatile because tryLocate reads it while
     * handleMessage, on the main looper, may clear it from another thread.
     */
    private volatile boolean locating = false;

    /**
     * 上一次缓存的地址
     */
    private JSONObject cachedJson;

    /**
     * 上一次定位成功的时间
     */
    private long fixTime;

    /**
     * 本地缓存还有效的时长
     */
    private long validityMillis = TimeUnit.MINUTES.toMillis(10);

    /**
     * Bound to the main looper, so the timeout message (what 1) is handled on the main thread
     * whichever thread called tryLocate.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Records the gate state of the latest tryLocate. onLocationChanged uses it to decide whether
     * to reset locating.
     */
    private boolean gateOpen;

    /**
     * Set after the client is destroyed. The next start in tryLocate builds a replacement client.
     */
    private boolean clientNeedsRecreate;

    private Logger.LogDelegate logger;

    private LocationCallback locationCallback;

    private LocationListener addressListener;

    /**
     * Counts callbacks since the last stop; reset to 0 each time the client is torn down.
     */
    private int callbackCount;

    public GaodeLocator(Context context) {
        this.context = context;
        // The client gets the application context, not the caller's; clientOption is kept and
        // reapplied to every replacement client in tryLocate.
        client = new AMapLocationClient(this.context
                .getApplicationContext());
        clientOption = new AMapLocationClientOption();
        client.setLocationOption(clientOption);
        client.setLocationListener(this);
        preferences = this.context.getSharedPreferences("ss_location",
                Context.MODE_PRIVATE);
        // Restores fixTime and cachedJson from storage, so the fix-age check in tryLocate also
        // honours a fix saved by an earlier process.
        loadCache();
    }

    private LocationUsageGate usageGate;

    public GaodeLocator(Context context, LocationUsageGate usageGate, Logger.LogDelegate logger) {
        this(context);
        this.usageGate = usageGate;
        this.logger = logger;
    }

    /**
     * Unreadable JSON is swallowed, leaving cachedJson at its previous value (null on first load);
     * a missing fix time reads as 0, which every age check treats as expired.
     */
    private synchronized void loadCache() {
        try {
            fixTime = preferences.getLong("gd_fix_time", 0);
            String jsonStr = preferences.getString("gd_loc_json", null);
            if (jsonStr != null) {
                cachedJson = new JSONObject(jsonStr);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 尝试发起一次定位；定位回调后或超时后停止并销毁客户端。
     */
    public void tryLocate(boolean gpsFirst, boolean force) {
        try {
            // No request is made offline and lastTryTime is left alone, so the next call made with
            // a network is not throttled by this one.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }

            if (client == null) {
                if (logger != null) {
                    logger.warn("GaodeLocationImpl", "cancel tryLocale cause null");
                }
                return;
            }

            long now = System.currentTimeMillis();

            // Example: with lastTryTime at 0 s and now at 90 s, 90 s is under the two-minute
            // window, so the call returns; with force set, both this throttle and the fix-age
            // check are bypassed.
            if (!force) {
                // 大于两分钟才触发一次, 注意这个一定要在前面，不能在gate的后面
                if (now - lastTryTime < TimeUnit.MINUTES.toMillis(2)) {
                    return;
                }

                if (now - fixTime < validityMillis) {
                    // fixTime is valid, just skip
                    return;
                }
            }

            // When the gate is closed there is no overlap guard and no timeout.
            gateOpen = usageGate != null && usageGate.isEnabled();

            // With the gate open only one request may be in flight: a second call returns while
            // locating is true, and the timeout is re-armed to fire 7000 ms after this start.
            if (gateOpen) {
                if (logger != null) {
                    logger.info("GaodeLocationImpl", "use correct usage");
                }

                if (locating) {
                    if (logger != null) {
                        logger.warn("GaodeLocationImpl", "cancel tryLocale cause locateing");
                    }
                    return;
                }

                locating = true;
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 7000);
            }

            // Both the timeout and onLocationChanged destroy the client, so it has to be rebuilt
            // here before startLocation; the option is applied to it just below.
            if (clientNeedsRecreate) {
                client = new AMapLocationClient(context
                        .getApplicationContext());
                client.setLocationListener(this);
                clientNeedsRecreate = false;
            }

            // Recorded only once a start is actually reached, so calls that returned early do not
            // push back the two-minute window.
            lastTryTime = now;
            clientOption.setGpsFirst(gpsFirst);
            // 2000 ms is the request interval, but the client is stopped after its first callback,
            // so one result is taken per start.
            clientOption.setInterval(2000);
            client.setLocationOption(clientOption);
            client.startLocation();

            if (logger != null) {
                logger.info("GaodeLocationImpl", client + " tryLocale");
            }
        } catch (Exception ex) {
            // Client failures are logged and swallowed; if one is thrown after locating was set,
            // locating stays true until the timeout clears it.
            ex.printStackTrace();
            if (logger != null) {
                logger.error("GaodeLocationImpl", client + " tryLocale exception", ex);
            }
        }
    }

    /**
     * 上一次定位的时间
     */
    private long lastTryTime;

    /**
     * 保存定位信息
     */
    private void saveLocation(AMapLocation loc) {
        // Callers must set fixTime first, because the stored "gd_fix_time" is taken from the
        // field, not from loc.
        if (loc == null) {
            return;
        }

        try {
            JSONObject loc_json = new JSONObject();
            loc_json.put("longitude", loc.getLongitude());
            loc_json.put("latitude", loc.getLatitude());
            loc_json.put("loc_type", loc.getProvider());
            loc_json.put("loc_time", loc.getTime());
            loc_json.put("address", loc.getAddress());

            loc_json.put("district", loc.getDistrict());
            loc_json.put("city", loc.getCity());
            loc_json.put("province", loc.getProvince());
            loc_json.put("speed", loc.getSpeed());
            loc_json.put("accuracy", loc.getAccuracy());

            loc_json.put("altitude", loc.getAltitude());
            // getVerticalAccuracyMeters exists only from API 26, so older devices store 0.
            float verticalAccuracy = 0;
            if (Build.VERSION.SDK_INT >= 26) {
                verticalAccuracy = loc.getVerticalAccuracyMeters();
            }
            loc_json.put("verticalAccuracy", verticalAccuracy);
            loc_json.put("horizontalAccuracy", loc.getAccuracy());

            // save location
            cachedJson = loc_json;
            SharedPreferences.Editor e = preferences.edit();
            e.putLong("gd_fix_time", fixTime);
            e.putString("gd_loc_json", loc_json.toString());
            e.apply();
            Logger.d("GaodeLocationImpl", "location : " + loc_json);

            // The listener is told only after the cache is written, with getLocationType as the
            // type.
            if (addressListener != null) {
                addressListener.onLocationUpdate(getLocationType(),
                        loc.getLatitude(), loc.getLongitude());
            }
        } catch (Exception e) {
            // ignore
        }
    }

    // get last location json
    // after try locate, this will update
    public JSONObject getLocationJson() {
        loadCache();

        // A fixTime of 0 (nothing stored) also lands here, since its age is far beyond five days.
        if (System.currentTimeMillis() - fixTime > TimeUnit.DAYS.toMillis(5)) {
            // lifecycle of location info is 5days
            return null;
        }

        return cachedJson;
    }

    // get last location
    // after try locate, this will update
    @Override
    public Address2 getAddress() {
        // Each call rereads storage, so a fix saved by another instance sharing these preferences
        // is visible here.
        loadCache();

        // 加了个五天的timeout
        if (System.currentTimeMillis() - fixTime > TimeUnit.DAYS.toMillis(5)) {
            // lifecycle of location info is 5days
            return null;
        }

        // Missing keys fall back to NaN from optDouble and an empty string from optString, so a
        // partly filled cache still yields an Address2.
        Address2 address2 = new Address2(Locale.getDefault());
        address2.setLatitude(cachedJson.optDouble("latitude"));
        address2.setLongitude(cachedJson.optDouble("longitude"));
        address2.setThoroughfare(cachedJson.optString("address"));
        address2.setLocality(cachedJson.optString("city"));
        address2.setSubLocality(cachedJson.optString("district"));
        address2.setAdminArea(cachedJson.optString("province"));

        address2.setSpeed((float) cachedJson.optDouble("speed"));
        address2.setAccuracy((float) cachedJson.optDouble("accuracy"));
        address2.setAltitude(cachedJson.optDouble("altitude"));
        address2.setVerticalAccuracy((float) cachedJson.optDouble("verticalAccuracy"));
        address2.setHorizontalAccuracy((float) cachedJson.optDouble("horizontalAccuracy"));

        final Bundle localExtra = new Bundle();
        localExtra.putString("loc_type", cachedJson.optString("loc_type"));
        localExtra.putLong("loc_time", cachedJson.optLong("loc_time"));
        address2.setExtras(localExtra);

        return address2;
    }

    // get fix time stamp
    public long getFixTime() {
        return fixTime;
    }

    // see if the location is valid
    public boolean isFixValid(long currentMillis) {
        // Example: fixTime 1,000,000 with the default 600,000 ms validity counts as valid up to
        // and including 1,600,000.
        return fixTime + validityMillis >= currentMillis;
    }

    @Override
    public void addListener(LocationListener listener) {
        // Holds a single listener; a later call replaces the earlier one.
        addressListener = listener;
    }

    public void setLocationCallback(LocationCallback callback) {
        this.locationCallback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Fires 7000 ms after a gated start and tears the client down without a result; clearing
        // locating lets the next tryLocate start.
        if (msg.what == 1) {
            if (client != null) {
                if (logger != null) {
                    logger.info("GaodeLocationImpl", client + " stopLocation by timeout");
                }
                client.stopLocation();
                client.unRegisterLocationListener(this);
                client.onDestroy();
                // unlocating immediately
                locating = false;
                clientNeedsRecreate = true;
            }

            return true;
        }

        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        callbackCount++;
        if (logger != null) {
            logger.info("GaodeLocationImpl", client + "  onLocationChanged count " + callbackCount);
        }

        int lastCode = -1;
        if (amapLocation != null) {
            Logger.d("GaodeLocationImpl","amapLocation ="+amapLocation);
            lastCode = amapLocation.getErrorCode();
            // Only error code 0 updates fixTime and the cache; failures still stop the client and
            // are passed on to the callback.
            if (amapLocation.getErrorCode() == 0) {
                Logger.d("GaodeLocationImpl","AMapLocation onReceive:"+amapLocation.getAddress());
                fixTime = System.currentTimeMillis();
                saveLocation(amapLocation);
            }
        }

        // callbackCount was incremented just above, so this branch runs on every callback and the
        // client stops after the first result, successful or not.
        if (callbackCount >= 1) {
            callbackCount = 0;

            try {
                if (client != null) {
                    if (logger != null) {
                        logger.info("GaodeLocationImpl", client + " stopLocation ");
                    }
                    client.stopLocation();
                    client.unRegisterLocationListener(this);
                    client.onDestroy();
                    clientNeedsRecreate = true;

                    // With the gate closed, locating is left unchanged after the client is
                    // destroyed.
                    if(gateOpen) {
                        // unlocating immediately
                        locating = false;
                        handler.removeMessages(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (logger != null) {
                    logger.error("GaodeLocationImpl", "onLocationChanged exception ", e);
                }
            }
        }

        // The callback runs last, after the client is destroyed, and its exceptions are logged so
        // they do not propagate out of this method.
        try {
            if (locationCallback != null) {
                locationCallback.onLocation(lastCode, amapLocation);
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.error("GaodeLocationImpl", "notify onLocationChanged exception ", e);
            }
        }
    }

    /**
     * 返回本地定位类型
     *
     * @return 返回本地定位类型（高德）
     */
    @Override
    public int getLocationType() {
        // Reported as the location type in the listener notification sent from saveLocation.
        return 2;
    }
}
