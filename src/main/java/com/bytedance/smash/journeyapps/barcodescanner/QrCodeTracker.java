/*
 * Sends analytics events for scans: one with the decoded text for each successful result, and one
 * that classifies where a decoded result leads.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.applog.AppLogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码扫描上报
 */
public class QrCodeTracker {

  public static void reportQrResult(Result mResult) {
    if (mResult != null && mResult.isSuccess()) {
      AppLogReporter.onEvent("qr_code_result",
          putJsonField(null, "scan_result", mResult.getDataStr()));
    }
  }

  public static void reportJump(Result mResult) {
    String data = mResult.getDataStr();
    if (StringUtils.isEmpty(data)) {
      return;
    }
    // The first match wins: a microapp or microgame link gives "micro_app", then the result's own
    // flags give "homepage" or "advertise_page", and anything else stays "word".
    String micro_app = "word";
    if (data.contains("sslocal://microapp") || data.contains("sslocal://microgame")) {
      micro_app = "micro_app";
    } else if (mResult.isDouYinCode()) {
      micro_app = "homepage";
    } else if (mResult.needJump()) {
      micro_app = "advertise_page";
    }

    AppLogReporter.onEvent("qr_code_jump",
        putJsonField(null, "jump_destination", micro_app));
  }

  /**
   * Creates the object when null, so callers can pass null and use the return value; a
   * JSONException is printed and the object is returned as it stands.
   */
  private static JSONObject putJsonField(JSONObject jsonObject, String key, String value) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }

    try {
      jsonObject.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
