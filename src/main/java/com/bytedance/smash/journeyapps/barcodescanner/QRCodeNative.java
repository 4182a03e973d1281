package com.bytedance.smash.journeyapps.barcodescanner;

import com.ss.android.common.log.AppLogReporter;

import org.json.JSONObject;

/**
 * The static block reports an event and then loads libqrcode when the class is first used. The
 * event is reported even if loading then fails.
 */
public class QRCodeNative {
    static {
        // A failed load throws UnsatisfiedLinkError from class initialisation, so every native
        // method here becomes unusable.
        AppLogReporter.reportEvent("libqrcode.so load", (JSONObject) null);
        System.loadLibrary("qrcode");
    }

    /**
     * Create a handle for Encoding.
     * @return jlong nativeHandle
     */
    public static native long createEncodeHandle(int len, int capLen);

    /**
     * Encode a barcode.
     * @return jbyteArray
     */
    public static native byte[] encode(long nativeHandle, String uri);

    /**
     * Create a handle for Decoding
     * @return jlong nativeHandle
     */
    public static native long createDecodeHandle();


    /**
     * Decode a barcode.
     * @return jbyteArray
     */
    public static native byte[] decode(long nativeHandle, byte[] data, int width, int height, int orientation, int left, int top, int right, int bottom, int camera_orientation, int camera_facing);

    /**
     * Release Handle.
     * @return jint
     */
    public static native int releaseHandle(long nativeHandle);
}
