package com.bytedance.smash.journeyapps.barcodescanner;

/**
 * Class for scanning setting definition
 */
public class ScanSettingModel {
  /**
   * Both fields keep their defaults (false, null) unless parsed.
   */
  public boolean disabled;
  public String safeUrlPrefix;
}
