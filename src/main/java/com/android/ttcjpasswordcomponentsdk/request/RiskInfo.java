package com.android.ttcjpasswordcomponentsdk.request;

import java.util.Map;

import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 风控信息
 */
public class RiskInfo {

    /**
     * ip
     */
    public String ip;

    /**
     * 设备信息
     */
    public DeviceInfo deviceInfo;

    /**
     * Builds {"ip": ..., "risk_str": {...}}, where risk_str is the device object with the same ip
     * copied in. A null ip drops the key, because put with a null value removes the mapping.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("ip", ip);
            // deviceInfo must be non-null; a NullPointerException here is not caught by the
            // JSONException handler.
            json.put("risk_str", deviceInfo.toDeviceJson(ip));
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备信息
     */
    public static class DeviceInfo {

        /**
         * 设备ID
         */
        public String deviceId;

        /**
         * 设备平台
         */
        public String devicePlatform;

        public String deviceType;

        public int osApi;

        public String channel;

        public String openudid;

        /**
         * os版本
         */
        public String osVersion;

        public String accessType;

        public String brand;

        public String installId;

        public String resolution;

        /**
         * Writes all twelve keys without null checks, so null strings drop their keys, while
         * os_api is always present, as 0 if unset. Keys differ from field names in two places:
         * accessType is "ac" and installId is "iid". Returns null on JSONException.
         */
        public JSONObject toDeviceJson(String ip) {
            JSONObject json = new JSONObject();

            try {
                json.put("device_id", deviceId);
                json.put("device_platform", devicePlatform);
                json.put("device_type", deviceType);
                json.put("os_api", osApi);
                json.put("channel", channel);
                json.put("openudid", openudid);
                json.put("os_version", osVersion);
                json.put("ac", accessType);
                json.put("brand", brand);
                json.put("iid", installId);
                json.put("resolution", resolution);
                json.put("ip", ip);

                // Extra params are added after the device keys, so an extra entry with the same
                // key, for example "ip", overwrites the device value.
                if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getExtraParams() != null) {
                    for (Map.Entry<String, String> entry : PasswordComponentConfig.getInstance().getExtraParams().entrySet()) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }

                return json;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
