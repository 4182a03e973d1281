/*
 * Mutable box, initially null, through which a callback hands back its result.
 */
package com.ss.android.deviceregister.oaid;

import android.support.annotation.Nullable;

public final class ValueHolder<T> {
    @Nullable
    T value;

    ValueHolder() {}
}
