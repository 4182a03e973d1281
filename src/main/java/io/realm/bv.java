/*
 * Holds three long values in a ColumnInfo subclass whose copy sets each target field to the
 * matching source field.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class bv extends ColumnInfo {
    long a;
    long b;
    long c;

    protected bv() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
        bv source = (bv) src;
        bv target = (bv) dst;
        target.b = source.b;
        target.c = source.c;
        target.a = source.a;
    }
}
