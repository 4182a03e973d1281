package com.bytedance.smash.journeyapps.barcodescanner;

/**
 * The scan settings used while none are stored: scanning on, with the default safe link prefix.
 */
public class ScanSettingDefaultValueProvider {
    public ScanSettingModel create() {
        return new ScanSettingParser().parseSettings("{}");
    }
}
