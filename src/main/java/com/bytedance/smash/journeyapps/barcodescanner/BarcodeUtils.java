/*
 * Small static helpers for the scanner: a guard that throws unless it is called on the main
 * looper's thread, an extension check for image paths, and a reader for a file's first byte.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.graphics.Point;
import android.os.Looper;

import com.bytedance.common.utility.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BarcodeUtils {

  private static volatile Point displaySize = new Point();
  private static volatile boolean enabled = true;


  public static void checkMainThread() {
    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw new IllegalStateException("Must be called from the main thread.");
    }
  }

  /**
   * Only the text after the last dot counts, and the match is case-sensitive, so "a.PNG" gives
   * false; a path with no dot is read entirely as the extension, so a bare "png" gives true.
   */
  public static boolean isImageFile(String filePath) {
    if (StringUtils.isEmpty(filePath)) {
      return false;
    }

    String[] strs = filePath.split("\\.");
    if (strs == null || strs.length == 0) {
      return false;
    }

    String extendName = strs[strs.length - 1];
    if (StringUtils.isEmpty(extendName)) {
      return false;
    }

    return (extendName.equals("png") || extendName.equals("jpg") || extendName.equals("jpeg")
        || extendName.equals("gif"));
  }

  /**
   * Returns the first byte as 0 to 255, or -1 when the path is empty or opening or reading throws.
   */
  public static int readFirstByte(String filePath) {
    int result = -1;
    if (StringUtils.isEmpty(filePath)) {
      return result;
    }
    try {
      InputStream fis = null;
      fis = new FileInputStream(filePath);
      byte[] carr = new byte[1];
      fis.read(carr);
      fis.close();
      result = carr[0] & 0xFF;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }
}
