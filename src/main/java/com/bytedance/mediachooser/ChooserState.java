/*
 * Holds one process-wide ChooserState whose value starts at 0 and is read through getValue; the
 * nested holder class creates it when first accessed.
 */
package com.bytedance.mediachooser;

public class ChooserState {
    protected int value = 0;

    public int getValue() {
        return value;
    }

    // lazily created singleton holder
    public static final class InstanceHolder {
        public static ChooserState INSTANCE = new ChooserState();

    }

    public static ChooserState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ChooserState() {

    }
}
