package com.bytedance.smash.journeyapps.barcodescanner;

/**
 * One preview frame: the camera's raw bytes (NV21, luminance plane first), its size and the
 * clockwise rotation that turns it upright on the display.
 */
public class FrameData {
    private final byte[] data;
    private final int width;
    private final int height;
    private final int rotation;

    public FrameData(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
