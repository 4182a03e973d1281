/*
 * Turns the scan setting's JSON text into a ScanSettingModel, where a nonzero "disable" turns
 * scanning off and a missing prefix key gets a default safe URL prefix.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for parsing setting manager configuration
 */
public class ScanSettingParser {
  public ScanSettingModel parseSettings(String jsonString) {
    ScanSettingModel scanSettingModel = new ScanSettingModel();

    JSONObject json = null;
    // On a parse error the model keeps its field defaults: disabled is false and safeUrlPrefix is
    // null.
    try {
      json = new JSONObject(jsonString);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (json != null) {
      scanSettingModel.disabled = json.optInt("disable", 0) != 0;
      scanSettingModel.safeUrlPrefix = json.optString("safe_url_prefix",
          "https://link.example/?aid=13&lang=zh&scene=qrcode&target=");
    }
    return scanSettingModel;
  }
}
