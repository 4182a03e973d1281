/*
 * Reads the byte payload from the native decoder, where byte 0 is '1' on success and the remaining
 * bytes hold either a code type and content or a float score.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.util.Log;

public class ResultParser {
  public static boolean isValidPayload(byte[] payload) {
    return payload != null && payload.length >= 2;
  }

  public static boolean isTypeFlagSet(byte[] payload) {
    return isValidPayload(payload) && payload[0] == '1';
  }

  /**
   * Parses the bytes from index 1 onward, so '0','3','.','5' gives 3.5; invalid or unparsable
   * input gives 0.
   */
  public static float parseFloatPayload(byte[] jsonResult) {
    if (!ResultParser.isValidPayload(jsonResult)) {
      return 0;
    }

    String number = new String(jsonResult, 1, jsonResult.length - 1);
    try {
      return Float.valueOf(number);
    } catch (Exception e) {
      Log.e("ResultParser", e.toString());
    }

    return 0;
  }

  /**
   * Byte 1 is a digit for the code type and the bytes from index 2 are the content; e.g.
   * '1','2','a','b' gives type 2 and content "ab".
   */
  public static Result parseResult(byte[] src) {
    if (src == null) {
      return new Result(null, -1);
    }
    int len = src.length;
    if (len <= 2) {
      return new Result(null, -1);
    }
    byte[] content = new byte[len - 2];
    System.arraycopy(src, 2, content, 0, content.length);
    int codeType = (int) src[1] - (int) '0';

    return new Result(content, codeType);
  }
}
