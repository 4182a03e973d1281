package com.bytedance.smash.journeyapps.barcodescanner;

/**
 * The part of the preview to decode, as ratios of the preview view: index 0 top, 1 left, 2 height
 * and 3 width.
 */
public class DecodeParamAdjuster {
    private final float[] ratios;

    public DecodeParamAdjuster(float top, float left, float height, float width) {
        ratios = new float[]{top, left, height, width};
    }

    public float getAreaRatio(int index) {
        return ratios[index];
    }

    /**
     * The ratio at index applied to a length in pixels, for example 0.25 of 640 gives 160.
     */
    public int adjust(int index, int length) {
        return (int) (ratios[index] * length);
    }
}
