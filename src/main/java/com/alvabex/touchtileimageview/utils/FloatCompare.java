/*
 * Float comparisons with two absolute tolerances: under 1 for the plain methods and under 0.001
 * for the Precise ones. The OrNearlyEqual forms accept values inside the tolerance, and the
 * Strictly forms reject them.
 */
package com.alvabex.touchtileimageview.utils;

public class FloatCompare {

    public static boolean isNearlyEqual(float val1, float val2) {
        // The tolerance is absolute, not relative: 10.5 and 10 count as equal here, so
        // isStrictlyGreater(10.5, 10) is false.
        return Math.abs(val1 - val2) < 1f;
    }

    public static boolean isGreaterOrNearlyEqual(float val1, float val2) {
        return val1 >= val2 || isNearlyEqual(val1, val2);
    }

    public static boolean isStrictlyGreater(float val1, float val2) {
        return val1 > val2 && !isNearlyEqual(val1, val2);
    }

    public static boolean isLessOrNearlyEqual(float val1, float val2) {
        return val1 <= val2 || isNearlyEqual(val1, val2);
    }

    public static boolean isStrictlyLess(float val1, float val2) {
        return val1 < val2 && !isNearlyEqual(val1, val2);
    }


    public static boolean isNearlyEqualPrecise(float val1, float val2) {
        // Tight enough for scale factors, where the 1-unit tolerance above would merge 0.5 and
        // 1.2.
        return Math.abs(val1 - val2) < 0.001f;
    }

    public static boolean isStrictlyGreaterPrecise(float val1, float val2) {
        return val1 > val2 && !isNearlyEqualPrecise(val1, val2);
    }

    public static boolean isLessOrNearlyEqualPrecise(float val1, float val2) {
        return val1 <= val2 || isNearlyEqualPrecise(val1, val2);
    }

    public static boolean isStrictlyLessPrecise(float val1, float val2) {
        return val1 < val2 && !isNearlyEqualPrecise(val1, val2);
    }
}
