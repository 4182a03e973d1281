/*
 * Three long values live in this ColumnInfo subclass, and copy writes all three from source to
 * target without changing the source.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bx extends ColumnInfo {
    long a;
    long b;
    long c;

    protected bx() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        bx source = (bx) src;
        bx target = (bx) dst;
        target.b = source.b;
        target.c = source.c;
        target.a = source.a;
    }
}
