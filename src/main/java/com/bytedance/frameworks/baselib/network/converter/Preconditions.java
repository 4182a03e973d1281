/*
 * Static argument checks that throw IllegalArgumentException with the given message when a
 * condition fails; checkNotNull returns its argument so it can be used inline.
 */
package com.bytedance.frameworks.baselib.network.converter;

public final class Preconditions {
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) throw new IllegalArgumentException(errorMessage);

        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
