/*
 * Passes its current field values to the BlankDetectConfig constructor. Untouched fields give 0,
 * false and a null type, and verbose is false.
 */
package com.bytedance.article.common.webview.other;

public class BlankDetectConfigBuilder {

    private int sampleStep;
    private int sampleLimit;
    private boolean verbose = false;
    private boolean enabled;
    private BlankDetectConfig.DetectType detectType;
    private int threshold;
    private double ratio;

    public BlankDetectConfig build() {
        return new BlankDetectConfig(enabled, detectType, sampleStep, sampleLimit, threshold, ratio, verbose);
    }
}
