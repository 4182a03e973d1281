/*
 * Reads EXIF metadata from image files and moves a fixed set of tags between images. readExif
 * opens a file's EXIF data and returns null if it cannot. copyExifAttributes copies the date,
 * flash, make, model, white balance and GPS fields from one ExifInterface to another, then saves
 * the target. getLatLong reads the four GPS tags and turns them into signed decimal degrees
 * through parseCoordinate. Errors are logged and swallowed, so callers see null, false or 0.0
 * instead of exceptions.
 */
package com.bytedance.mediachooser.file;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;

import java.io.IOException;

public class ExifUtils {
    private static final String TAG = "";

    /**
     * A null argument on either side makes this a no-op. A tag is copied only when its value is
     * non-empty and, once trimmed, is not the text null in any letter case, so absent tags never
     * overwrite values in the target.
     */
    public static void copyExifAttributes(ExifInterface exifWithAttributes, ExifInterface exifCopyTo) {
        if (exifWithAttributes == null || exifCopyTo == null) {
            return;
        }
        try {
            String tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_DATETIME);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_DATETIME, tmp);
            }
            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_FLASH);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_FLASH, tmp);
            }
            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, tmp);
            }
            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, tmp);
            }

            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_MAKE);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_MAKE, tmp);
            }

            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_MODEL);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_MODEL, tmp);
            }

            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_WHITE_BALANCE, tmp);
            }

            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_GPS_LATITUDE, tmp);
            }

            tmp = exifWithAttributes.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            if (!TextUtils.isEmpty(tmp) && !"null".equalsIgnoreCase(tmp.trim())) {
                exifCopyTo.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, tmp);
            }

            // Values set above are only staged in memory until saveAttributes writes them into the
            // target file. A failure here is logged rather than thrown.
            exifCopyTo.saveAttributes();
        } catch (Exception e) {
            Logger.e(TAG, "catch", e);
        }
    }

    /**
     * Both catch blocks log and fall through, so any failure to open or parse the file returns
     * null.
     */
    public static ExifInterface readExif(String filePath) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            Logger.e(TAG, "catch", e);
        } catch (Exception e) {
            Logger.e(TAG, "catch", e);
        }
        return exifInterface;
    }

    /**
     * Writes latitude into latLong[0] and longitude into latLong[1], so the caller must pass an
     * array with at least two elements. If readExif returned null, the resulting exception is
     * caught and the method returns false.
     */
    public static boolean getLatLong(String filePath, double[] latLong) {
        try {
            ExifInterface exif = readExif(filePath);
            String latValue = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String longValue = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String longRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);


            // All four tags must be non-null and must not equal the text null. Unlike
            // copyExifAttributes, this check is case-sensitive and does not trim.
            if (!isValidGpsValue(latValue) || !isValidGpsValue(longValue)
                    || !isValidGpsValue(latRef) || !isValidGpsValue(longRef)) {
                return false;
            } else {
                // A malformed value still leads to true, because parseCoordinate turns parse
                // errors into 0.0.
                latLong[0] = parseCoordinate(latValue, latRef);
                latLong[1] = parseCoordinate(longValue, longRef);
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "catch", e);
        }
        return false;
    }

    private static boolean isValidGpsValue(String latOrLon) {
        return latOrLon != null && !latOrLon.equals("null");
    }

    // Converts an EXIF "deg/1,min/1,sec/100" rational triple into decimal degrees
    private static double parseCoordinate(String coordinate, String ref) {
        // Degrees and minutes are truncated to whole numbers after division, while seconds keep
        // their fraction, and the sum is computed in float. Example: 39/1,54/1,3000/100 with ref N
        // gives 39 + 54/60 + 30/3600 = 39.9083. Any missing part or unparsable number returns 0.0.
        try {
            String[] dms = coordinate.split(",");
            String[] sec = dms[0].split("/");
            int degrees = (int) (Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()));

            sec = dms[1].split("/");
            int minutes = (int) (Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim()));

            sec = dms[2].split("/");
            float seconds = Float.parseFloat(sec[0].trim()) / Float.parseFloat(sec[1].trim());

            double result = degrees + minutes / 60.0f + seconds / 3600.0f;
            // Southern latitudes and western longitudes become negative. The comparison is exact,
            // so a lowercase s or w stays positive.
            if (ref.equals("S") || ref.equals("W")) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0;
        }
    }
}
