package com.bytedance.article.common.ui.largeimage.factory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The encoded bytes of a large image, read from a stream that the owner keeps open (and closes).
 */
public class InputStreamFactory {
    private static final int MARK_LIMIT = 64 * 1024 * 1024;
    private final InputStream stream;

    public InputStreamFactory(InputStream stream) {
        this.stream = stream.markSupported() ? stream : new BufferedInputStream(stream);
        this.stream.mark(MARK_LIMIT);
    }

    public InputStream getInputStream() {
        return stream;
    }

    /**
     * Decodes the image, halving it until it fits within maxWidth x maxHeight; null when the bytes
     * are not an image. For example, a 6000x3000 image with limits 2048x2048 is decoded at 1500x750.
     */
    public Bitmap decode(int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        stream.reset();
        BitmapFactory.decodeStream(stream, null, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / sample > maxWidth || bounds.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }
}
