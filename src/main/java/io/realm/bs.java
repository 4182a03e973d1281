/*
 * Keeps seven long values in a ColumnInfo subclass, and copy transfers every one of them from one
 * instance of this class to another.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bs extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;

    protected bs() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        // The casts throw ClassCastException if either argument is another ColumnInfo type.
        bs source = (bs) src;
        bs target = (bs) dst;
        target.b = source.b;
        target.c = source.c;
        target.d = source.d;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.a = source.a;
    }
}
