/*
 * Reads the picture twice, first for its size only and then scaled down by a power of two. It
 * turns each pixel into one luminance byte and passes the bytes to a native decode handle, which
 * is released even when decoding throws.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.article.common.monitor.AgileLogWrapper;

/**
 * Decodes the code in a picture file off the main thread and hands the result to the callback on
 * the main thread. A file that is no picture, or shows no code, gives Result(null, -1).
 */
public class FileDecodeThread extends Thread {
    /** Pictures are scaled down until both sides fit this many pixels. */
    private static final int MAX_SIDE = 1024;

    private final String filePath;
    private final ResultCallback callback;

    public FileDecodeThread(String filePath, ResultCallback callback) {
        super("FileDecodeThread");
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Result result = decode();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    private Result decode() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until both scaled sides are at most MAX_SIDE; 3000x2000 gives 2
        // (1500x1000), then 4 (750x500). For an unreadable file the bounds stay -1, the loop never
        // runs and the null bitmap below gives the empty Result.
        while (bounds.outWidth / options.inSampleSize > MAX_SIDE || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            AgileLogWrapper.logDebug("FileDecodeThread", "not a picture: " + filePath);
            return new Result(null, -1);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] luminance = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Weighted sum of red, green and blue out of 1000, with alpha ignored. White
            // 0xFFFFFFFF gives 255, and pure green 0xFF00FF00 gives 255*587/1000 = 149.
            luminance[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }

        long handle = QRCodeNative.createDecodeHandle();
        try {
            // The image is passed as one plane w wide, with the crop set to its full size. A
            // payload whose type flag is unset counts as no code.
            byte[] payload = QRCodeNative.decode(handle, luminance, 0, w, h, w, 0, 0, w, h, 0);
            if (ResultParser.isTypeFlagSet(payload)) {
                return ResultParser.parseResult(payload);
            }
            return new Result(null, -1);
        } finally {
            QRCodeNative.releaseHandle(handle);
        }
    }
}
