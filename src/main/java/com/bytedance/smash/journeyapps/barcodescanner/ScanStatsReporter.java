/*
 * Times the phases of a scan and reports them, with result details, as a "scan_code" monitor
 * event. markStep stamps a step and moves all later stamps to the same moment. reportScan turns
 * the four stamps into durations and then restarts every stamp at the current time, so the stamps
 * are static state shared across scans.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.os.SystemClock;

import com.bytedance.framwork.core.monitor.MonitorUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for scan stats reporter
 */
public class ScanStatsReporter {

  static private long[] stepTimes = new long[4];

  /**
   * e.g. markStep(1) sets stamps 1, 2 and 3 to now, so the later durations read 0 until their own
   * steps are marked.
   */
  static void markStep(int step) {
    if (-1 < step && step < 4) {
      stepTimes[step] = SystemClock.elapsedRealtime();
      recordStepsFrom(step + 1);
    }
  }

  static void reportStatus(int status) {
    reportScan(null, status, -1, -1);
  }

  static void reportScan(ScanResultInfo resultInfo, int status, int errorCode, int fromScan) {
    // category
    JSONObject category = new JSONObject();
    // metric
    JSONObject metric = new JSONObject();

    try {
      // code_type goes to category, code size to metric
      if (resultInfo != null) {
        putIntIfValid("code_type", resultInfo.codeType, category);
        metric.put("width", resultInfo.width);
        metric.put("height", resultInfo.height);
      }

      putStepDuration(0, metric);
      // Status 2 leaves out the preProcess and decode phases; the interact and whole durations are
      // still attempted.
      if (status != 2) {
        putStepDuration(1, metric);
        putStepDuration(2, metric);
      }
      putStepDuration(3, metric);

      putIntIfValid("status", status, category);
      putIntIfValid("fromScan", fromScan, category);
      putIntIfValid("scan_error_code", errorCode, category);
    } catch (JSONException e) {
    }

    MonitorUtils.monitorEvent("scan_code", category, metric, null);
    recordStepsFrom(0);
  }

  static private void recordStepsFrom(int index) {
    if (index < 0 || index >= stepTimes.length) {
      return;
    }

    stepTimes[index] = SystemClock.elapsedRealtime();
    for (int i = index + 1; i < stepTimes.length; i++) {
      stepTimes[i] = stepTimes[index];
    }
  }

  private static void putIntIfValid(String key, int value, JSONObject jsonObject)
      throws JSONException {
    if (jsonObject == null) {
      return;
    }

    // -1 marks a value as absent, so that key is left out.
    if (value != -1) {
      jsonObject.put(key, value);
    }
  }

  private static void putStepDuration(int step, JSONObject metric)
      throws JSONException {
    if (metric == null) {
      return;
    }

    int max = stepTimes.length - 1;
    if (step < 0 || step > max) {
      return;
    }

    long duration = 0L;
    if (step == max) {
      // The last index gives the whole span from stamp 0 to stamp 3; every other step gives the
      // gap to the next stamp.
      duration = stepTimes[max] - stepTimes[0];
    } else {
      duration = stepTimes[step + 1] - stepTimes[step];
    }

    // Negative durations and those over eight minutes (480000 ms) are dropped.
    if (duration < 0 || duration > 8 * 60 * 1000) {
      return;
    }

    String stepName = "";
    switch (step) {
      case 0:
        stepName = "interactStep";
        break;
      case 1:
        stepName = "preProcessStep";
        break;
      case 2:
        stepName = "decodeStep";
        break;
      case 3:
        stepName = "whole";
        break;
    }

    metric.put(stepName, duration);
  }

  static class ScanResultInfo {
    int codeType;
    int width;
    int height;
  }
}
