/*
 * Keeps three long values in a ColumnInfo subclass, and copy overwrites each one in the target
 * with the source's value.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bt extends ColumnInfo {
    long a;
    long b;
    long c;

    protected bt() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        bt source = (bt) src;
        bt target = (bt) dst;
        target.b = source.b;
        target.c = source.c;
        target.a = source.a;
    }
}
