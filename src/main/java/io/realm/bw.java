/*
 * Holds three long values, and copy, which overrides ColumnInfo, writes each one into the target,
 * so both arguments must be this class.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bw extends ColumnInfo {
    long a;
    long b;
    long c;

    protected bw() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        bw source = (bw) src;
        bw target = (bw) dst;
        target.b = source.b;
        target.c = source.c;
        target.a = source.a;
    }
}
