/*
 * Plain JUnit tests of DecodeTask.decodeString on synthetic YUV frames. A 320x200 frame, wider
 * than it is high, with a 180-pixel QR code must decode to the code's text. A flat grey frame must
 * give null. Both tests pass TRY_HARDER as the only hint and null as the fourth constructor
 * argument.
 */
package com.ss.android.lark.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class DecodeTaskTest {
    private static final Map<DecodeHintType, Object> HINTS =
            Collections.<DecodeHintType, Object>singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    /** A landscape camera frame (Y plane only matters) with the code drawn at (left, top). */
    private static byte[] frame(String text, int width, int height, int left, int top) throws Exception {
        // The code is always 180x180, so left+180 must stay within width and top+180 within
        // height, or the writes below spill into the next row or past the array. The first test
        // uses columns 100 to 280 of 320 and rows 10 to 190 of 200.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180);
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 0xff);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    data[(top + y) * width + left + x] = 0;
                }
            }
        }
        return data;
    }

    @Test
    public void aFrameWiderThanHighIsTurnedUprightAndDecoded() throws Exception {
        byte[] data = frame("https://qr.example/login?k=42", 320, 200, 100, 10);
        assertEquals("https://qr.example/login?k=42", new DecodeTask(data, 320, 200, null, HINTS).decodeString());
    }

    @Test
    public void aFrameWithoutACodeGivesNull() throws Exception {
        byte[] data = new byte[320 * 200 * 3 / 2];
        // 0x80 everywhere leaves no contrast, so no finder pattern can be found.
        Arrays.fill(data, (byte) 0x80);
        assertNull(new DecodeTask(data, 320, 200, null, HINTS).decodeString());
    }
}
