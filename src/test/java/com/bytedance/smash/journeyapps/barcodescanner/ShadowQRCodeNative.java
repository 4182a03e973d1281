package com.bytedance.smash.journeyapps.barcodescanner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in, on the Robolectric host, for the native decoder libqrcode behind QRCodeNative: decodes
 * the luminance plane of a frame with ZXing. The payload is '1', the code type ('1' QR, '0' bar
 * code) and the text; null when the frame shows no code.
 */
@Implements(QRCodeNative.class)
public class ShadowQRCodeNative {
    private static final AtomicLong HANDLES = new AtomicLong();

    @Implementation
    protected static long createDecodeHandle() {
        return HANDLES.incrementAndGet();
    }

    @Implementation
    protected static int releaseHandle(long handle) {
        return 0;
    }

    /** Arguments as ScanDecoderThread passes them: rotation, width, height, stride, then the crop. */
    @Implementation
    protected static byte[] decode(long handle, byte[] data, int rotation, int width, int height, int stride,
                                   int left, int top, int cropWidth, int cropHeight, int flags) {
        boolean cropFits = cropWidth > 0 && cropHeight > 0 && left >= 0 && top >= 0
                && left + cropWidth <= width && top + cropHeight <= height;
        LuminanceSource source = cropFits
                ? new PlanarYUVLuminanceSource(data, stride, height, left, top, cropWidth, cropHeight, false)
                : new PlanarYUVLuminanceSource(data, stride, height, 0, 0, width, height, false);
        try {
            com.google.zxing.Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            char type = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? '1' : '0';
            byte[] text = result.getText().getBytes(StandardCharsets.UTF_8);
            byte[] payload = new byte[text.length + 2];
            payload[0] = '1';
            payload[1] = (byte) type;
            System.arraycopy(text, 0, payload, 2, text.length);
            return payload;
        } catch (NotFoundException e) {
            return null;
        }
    }
}
