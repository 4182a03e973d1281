package com.bytedance.location.gaode;

/**
 * Turns on the overlap guard and the 7-second timeout in tryLocate.
 */
public interface LocationUsageGate {
    // check if gate is open
    boolean isEnabled();
}
