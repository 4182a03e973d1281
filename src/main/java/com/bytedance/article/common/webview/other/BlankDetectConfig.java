/*
 * Holds one set of detection settings: a type with an int code, sampling step and limit,
 * threshold, ratio, and enabled and verbose flags. All of them are set through the all-arguments
 * constructor. A shared default is built from a builder and then adjusted in a static block.
 */
package com.bytedance.article.common.webview.other;

public class BlankDetectConfig  implements Cloneable{
    public enum DetectType {
        /**
         * Each constant carries a fixed int code, PIX 0 and COMPRESS 1, read back through
         * getValue.
         */
        PIX(0), COMPRESS(1);
        private final int value;

        DetectType(int value) {

            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These initial values never survive, because the one constructor assigns every field.
     */
    private int sampleStep = 8;
    private int sampleLimit = 1000;
    private boolean verbose = false;
    private boolean enabled = false;
    private DetectType detectType;
    private int threshold = -1;
    private double ratio = -1;

    /**
     * A fresh builder gives 0, false and a null type. The static block then sets enabled, type,
     * threshold and ratio, which leaves step and limit at 0.
     */
    private final static BlankDetectConfig DEFAULT_CONFIG = new BlankDetectConfigBuilder().build();

    static {
        DEFAULT_CONFIG.enabled = true;
        DEFAULT_CONFIG.detectType = DetectType.PIX;
        DEFAULT_CONFIG.threshold = 80;
        DEFAULT_CONFIG.ratio = 0.003;
    }

    public BlankDetectConfig(boolean enabled, DetectType detectType, int step, int limit, int threshold, double ratio, boolean verbose) {
        sampleStep = step;
        sampleLimit = limit;
        this.enabled = enabled;
        this.detectType = detectType;
        this.threshold = threshold;
        this.ratio = ratio;
        this.verbose = verbose;
    }


    /**
     * Gives a shallow copy. If CloneNotSupportedException occurs, it prints the trace and returns
     * null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
