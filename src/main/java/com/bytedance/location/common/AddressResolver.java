/*
 * Fills an Android Address with city, province and related fields by reverse-geocoding its
 * coordinates through web geocoding services. Callers enter through reverseGeocode or
 * geocodeWithFallback, which tries Baidu, then Amap (Gaode), then Google, and stops at the first
 * that reports success. Each query method builds a request URL, downloads the reply through the
 * injected HttpFetcher and hands it to a matching static parser, which writes into the same
 * Address the caller passed in. Baidu and Amap are skipped when their key is empty, while Google
 * needs no key, so it is the last resort.
 */
package com.bytedance.location.common;

import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 传入坐标，返回地址信息解析的类
 */
public class AddressResolver {

    private static final String TAG = "a";

    /**
     * Sent as the Referer header on Baidu requests only, and only when non-empty.
     */
    private final String referer;

    /**
     * When null or empty, the Baidu query is skipped without a network call.
     */
    private final String baiduKey;

    /**
     * When null or empty, the Amap query is skipped without a network call.
     */
    private final String amapKey;

    /**
     * Performs every download; each call here passes a maxSize of 102400 and safeTransMode false.
     */
    private final HttpFetcher fetcher;

    public AddressResolver(@Nullable String referer,
                           @Nullable String baiduKey,
                           @Nullable String amapKey,
                           @NonNull HttpFetcher fetcher) {
        this.referer = referer;
        this.baiduKey = baiduKey;
        this.amapKey = amapKey;
        this.fetcher = fetcher;
    }

    /**
     * 解析坐标中的详细信息
     */
    public boolean reverseGeocode(Address loc) {
        // Without both coordinates there is nothing to look up, so false is returned and loc is
        // left unchanged.
        if (loc == null || !loc.hasLatitude() || !loc.hasLongitude()) {
            return false;
        }
        return geocodeWithFallback(loc, loc.getLatitude(), loc.getLongitude());
    }

    /**
     * 解析坐标中的详细信息
     */
    public boolean geocodeWithFallback(Address loc, double latitude, double longitude) {
        // The || short-circuits, so a later service is queried only when every earlier one
        // returned false; results from different services are never merged.
        return queryBaidu(loc, latitude, longitude) ||
                queryGaode(loc, latitude, longitude) ||
                queryGoogle(loc, latitude, longitude);
    }

    private boolean queryGoogle(Address loc, double latitude, double longitude) {
        boolean success = false;
        try {
            String url = String.format("https://maps.googleapis.com/maps/api/geocode/json?"
                    + "latlng=%1$s,%2$s&sensor=true&language=zh-CN", String.valueOf(latitude),
                    String.valueOf(longitude));
            String response = fetcher.fetch(102400, url, false, Collections.emptyMap());
            success = parseGoogleResponse(loc, response);
            Logger.d(TAG, "get city from google " + loc.getLocality());
        } catch (Throwable e) {
            // Any network, JSON or runtime error ends as false, so the fallback chain moves on to
            // the next service instead of throwing.
            success = false;
            Logger.d(TAG, "get location from google error:" + e);
        }
        return success;
    }

    private boolean queryGaode(Address loc, double latitude, double longitude) {
        if (TextUtils.isEmpty(amapKey)) {
            return false;
        }
        boolean success = false;
        // Amap takes longitude before latitude, the reverse of the Baidu and Google URLs; e.g.
        // latitude 39.9 and longitude 116.4 become location=116.4,39.9.
        String url =
                String.format("https://restapi.amap.com/v3/geocode/regeo?" +
                        "output=json&location=%1$s,%2$s&key=%3$s&extensions=base",
                        String.valueOf(longitude), String.valueOf(latitude), amapKey);
        try {
            String response = fetcher.fetch(102400, url, false, Collections.emptyMap());
            success = parseGaodeResponse(loc, response);

            Logger.d(TAG, "get city from gaode " + loc.getLocality());
        } catch (Throwable e) {
            success = false;
            Logger.d(TAG, "get location from gaode error:" + e);
        }
        return success;
    }

    private static boolean parseGaodeResponse(Address loc, String response) throws Exception {
        if (loc == null || StringUtils.isEmpty(response)) {
            return false;
        }

        JSONObject root = new JSONObject(response);
        // Amap signals success with status "1"; anything else, including a missing status, fails.
        if (!"1".equalsIgnoreCase(root.optString("status"))) {
            return false;
        }

        // Success depends only on status: the address fields are written only when both regeocode
        // and addressComponent exist, otherwise true is still returned with loc unchanged.
        JSONObject reverseData = root.optJSONObject("regeocode");
        if (null != reverseData) {
            JSONObject component = reverseData.optJSONObject("addressComponent");
            if (null != component) {
                String city = component.optString("city");
                String province = component.optString("province");
                String country = component.optString("country");
                // Uses the province when city is empty, so locality is filled whenever a province
                // is present.
                loc.setLocality(TextUtils.isEmpty(city) ? province : city);
                loc.setAdminArea(province);
                loc.setCountryName(country);
                loc.setSubLocality(component.optString("district"));
                loc.setThoroughfare(reverseData.optString("formatted_address"));
            }
        }
        return true;
    }

    private boolean queryBaidu(Address loc, double latitude, double longitude) {
        if (TextUtils.isEmpty(baiduKey)) {
            return false;
        }
        boolean success = false;
        try {
            String url =
                    String.format("https://api.map.baidu.com/geocoder/v2/?"
                                    + "output=json&location=%1$s,%2$s&ak=%3$s",
                            String.valueOf(latitude), String.valueOf(longitude), baiduKey);
            Map<String, String> header = new HashMap<>();
            if (!TextUtils.isEmpty(referer)) {
                header.put("Referer", referer);
            }
            String response = fetcher.fetch(102400, url, false, header);
            success = parseBaiduResponse(loc, response);

            Logger.d(TAG, "get city from baidu " + loc.getLocality());
        } catch (Throwable e) {
            success = false;

            Logger.d(TAG, "get location from baidu error:" + e);
        }
        return success;
    }

    private static boolean parseBaiduResponse(Address loc, String response) throws Exception {
        if (loc == null || StringUtils.isEmpty(response)) {
            return false;
        }

        JSONObject jsonResult = new JSONObject(response);
        // Defaulting to -1 makes a reply with no status count as a failure, since only 0 is
        // accepted.
        int status = jsonResult.optInt("status", -1);

        if (status != 0) {
            return false;
        }

        JSONObject resultJson = jsonResult.optJSONObject("result");
        // A missing result or addressComponent object throws here, which queryBaidu catches and
        // reports as false.
        JSONObject compJson = resultJson.optJSONObject("addressComponent");
        String city = compJson.optString("city");
        if (StringUtils.isEmpty(city)) {
            return false;
        }

        // Strips a trailing 市, so e.g. 北京市 is stored as 北京.
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        loc.setLocality(city);

        String province = compJson.optString("province");
        loc.setAdminArea(province);

        return true;
    }

    private static boolean parseGoogleResponse(Address loc, String response) throws Exception {
        if (loc == null || StringUtils.isEmpty(response)) {
            return false;
        }

        JSONObject jsonResult = new JSONObject(response);
        JSONArray results = jsonResult.optJSONArray("results");

        if (results == null || results.length() <= 0) {
            return false;
        }

        // Only the first result is read; later results are ignored.
        JSONObject finalResult = results.optJSONObject(0);

        JSONArray addressesComp = finalResult.optJSONArray("address_components");
        int length = addressesComp.length();

        String city = null;
        String adminArea = null;
        String countryCode = null;

        for (int i = 0; i < length; i++) {
            JSONObject cityJson = addressesComp.optJSONObject(i);
            JSONArray typeJson = cityJson.optJSONArray("types");

            if (typeJson == null || typeJson.length() <= 0) {
                continue;
            }

            // A component may carry several types; when several components match the same type,
            // the later one overwrites the earlier.
            for (int j = 0; j < typeJson.length(); j++) {
                String type = typeJson.getString(j);
                if ("locality".equals(type)) {
                    city = cityJson.optString("short_name");
                } else if ("administrative_area_level_1".equals(type)) {
                    adminArea = cityJson.optString("short_name");
                } else if ("country".equals(type)) {
                    countryCode = cityJson.optString("short_name");
                }
            }
        }

        // The city is required; province and country code are written only alongside it and only
        // when non-empty, so a reply without a locality leaves loc untouched.
        if (!StringUtils.isEmpty(city)) {
            loc.setLocality(city);

            if (!StringUtils.isEmpty(adminArea)) {
                loc.setAdminArea(adminArea);
            }

            if (!StringUtils.isEmpty(countryCode)) {
                loc.setCountryCode(countryCode);
            }
            return true;
        }

        return false;
    }

    /**
     * Supplied by the caller so the resolver does no networking of its own; any Throwable it
     * throws is caught by the query methods.
     */
    public interface HttpFetcher {
        String fetch(long maxSize, String url, boolean safeTransMode,
                     Map<String, String> requestHeaders)
                throws Throwable;
    }
}
