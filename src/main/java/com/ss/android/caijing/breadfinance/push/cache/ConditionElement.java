/*
 * Compares a count against a stored bound using a string operator: for example, operator "$le"
 * with value 4 accepts times 0 through 4 and rejects 5, and "$gt" with value 4 accepts only 5 and
 * above.
 */
package com.ss.android.caijing.breadfinance.push.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ConditionElement {

    public static ChangeQuickRedirect patchRedirect;

    private
    @Operator
    String operator;
    private int value;

    public boolean matches(int times) {
        if (PatchProxy.isSupport(new Object[]{new Integer(times)}, this, patchRedirect, false, 6700, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(times)}, this, patchRedirect, false, 6700, new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // An unrecognised operator yields false; a null operator makes the string switch throw
        // NullPointerException.
        switch (operator) {
            case "$eq":
                return times == value;
            case "$lt":
                return times < value;
            case "$le":
                return times <= value;
            case "$ge":
                return times >= value;
            case "$gt":
                return times > value;
            default:
                return false;
        }
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and has no effect when the
     * code runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operator {
    }
}
