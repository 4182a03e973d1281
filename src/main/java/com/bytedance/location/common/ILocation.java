package com.bytedance.location.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The kinds of location providers.
 */
public interface ILocation {
    /** Fixes made by the AMap (Gaode) client. */
    int LOCATION_TYPE_GAODE = 2;

    @IntDef({LOCATION_TYPE_GAODE})
    @Retention(RetentionPolicy.SOURCE)
    @interface LocationType {
    }
}
