/*
 * Loads images from disk at reduced size, reads their EXIF rotation, rotates bitmaps and writes
 * raw bytes to files. loadBitmap and loadBitmapFromPath check that the file exists, touch its
 * modified time and pass it to decodeSampledBitmap. That method reads the image bounds first, then
 * decodes with a power-of-two sample size, and deletes any file it cannot decode. getExifRotation
 * yields the degrees that rotateBitmap takes. Each public method goes through PatchProxy first.
 */
package com.ss.android.caijing.feedback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Reads the file twice: the first pass gets only the size, the second decodes at the chosen
     * sample size. Any exception yields null rather than propagating.
     */
    public static Bitmap decodeSampledBitmap(File file, int targetWidth, boolean withAlpha) {
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(new Object[]{file, new Integer(targetWidth), new Byte(withAlpha ? (byte) 1 : 0)}, null, quickRedirect, true, 9025, new Class[]{File.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{file, new Integer(targetWidth), new Byte(withAlpha ? (byte) 1 : 0)}, null, quickRedirect, true, 9025, new Class[]{File.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class);
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            FileInputStream fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            // A non-positive size means the file is not a readable image, so it is deleted and
            // null is returned.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                file.delete();
                return null;
            }
            // Halve the bounds until they fit, doubling the sample size each step
            int sampleSize = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            // Either condition halves again. Example: 3000x9000 with targetWidth = 1000 takes two steps
            // to 750x2250 with sample 4, since 1500x4500 is still 4000 or more high.
            while (width >= targetWidth * 2 || height >= 4000) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            options2.inPurgeable = true;
            // ARGB_8888 keeps alpha at 4 bytes per pixel; RGB_565 drops alpha and uses 2, halving
            // memory for opaque images.
            options2.inPreferredConfig = withAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // A second stream is opened because the bounds pass consumed and closed the first one.
            FileInputStream fileInputStream2 = new FileInputStream(file);
            try {
                bitmap = BitmapFactory.decodeStream(fileInputStream2, null, options2);
            } finally {
                fileInputStream2.close();
            }
            // A failed full decode also deletes the file, so a later loadBitmapFromPath call finds
            // it missing and returns null at once.
            if (bitmap == null) {
                file.delete();
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Creates the directory chain if needed and writes all bytes to dirPath/fileName, overwriting
     * any existing file. Any Exception gives false, and the stream is closed on every path.
     */
    public static boolean saveBytesToFile(byte[] bytes, String dirPath, String fileName) {
        if (PatchProxy.isSupport(new Object[]{bytes, dirPath, fileName}, null, quickRedirect, true, 9028, new Class[]{byte[].class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bytes, dirPath, fileName}, null, quickRedirect, true, 9028, new Class[]{byte[].class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(dirPath);
            // exists is checked again after a failed mkdirs because the directory may have been
            // created by someone else in between.
            if (!file.exists() && !file.mkdirs() && !file.exists()) {
                return false;
            }
            File outFile = new File(file, fileName);
            fileOutputStream = new FileOutputStream(outFile);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {
                }
            }
            return false;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e3) {
                }
            }
            throw th;
        }
    }

    public static int getExifRotation(String path) {
        int degrees;
        if (PatchProxy.isSupport(new Object[]{path}, null, quickRedirect, true, 9029, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{path}, null, quickRedirect, true, 9029, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        try {
            // Maps EXIF orientation codes to clockwise degrees: 3 gives 180, 6 gives 90 and 8
            // gives 270. The default 1 used for a missing tag, and every other code, gives 0.
            switch (new ExifInterface(path).getAttributeInt("Orientation", 1)) {
                case 3:
                    degrees = 180;
                    break;
                case 6:
                    degrees = 90;
                    break;
                case 8:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            return degrees;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(degrees)}, null, quickRedirect, true, 9030, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(degrees)}, null, quickRedirect, true, 9030, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        } else if (bitmap == null) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            // Positive degrees rotate clockwise on screen. The filter flag passed to createBitmap
            // smooths the resampled pixels.
            matrix.postRotate((float) degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }

    public static Bitmap loadBitmap(String path, int targetWidth) {
        if (PatchProxy.isSupport(new Object[]{path, new Integer(targetWidth)}, null, quickRedirect, true, 9035, new Class[]{String.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{path, new Integer(targetWidth)}, null, quickRedirect, true, 9035, new Class[]{String.class, Integer.TYPE}, Bitmap.class);
        }
        // Default entry point: no alpha channel, so the image decodes as RGB_565.
        return loadBitmapFromPath(path, targetWidth, false);
    }

    public static Bitmap loadBitmapFromPath(String path, int targetWidth, boolean withAlpha) {
        Bitmap bitmap = null;
        if (PatchProxy.isSupport(new Object[]{path, new Integer(targetWidth), new Byte(withAlpha ? (byte) 1 : 0)}, null, quickRedirect, true, 9036, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{path, new Integer(targetWidth), new Byte(withAlpha ? (byte) 1 : 0)}, null, quickRedirect, true, 9036, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Bitmap.class);
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            // Touches the modified time on each load; a failure is ignored because the decode does
            // not depend on it.
            file.setLastModified(System.currentTimeMillis());
        } catch (Exception e) {
        }
        try {
            // This catch adds a stack trace for anything that escapes decodeSampledBitmap's own
            // catch.
            bitmap = decodeSampledBitmap(file, targetWidth, withAlpha);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return bitmap;
    }
}
