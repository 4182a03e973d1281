/*
 * Keeps nine long values in a ColumnInfo subclass, and copy overwrites all nine in the target with
 * the source's values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bu extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;

    protected bu() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        bu source = (bu) src;
        bu target = (bu) dst;
        target.b = source.b;
        target.c = source.c;
        target.d = source.d;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        // Copying a last has no effect on the result, since each assignment is independent of the
        // others.
        target.a = source.a;
    }
}
