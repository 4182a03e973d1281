package com.bytedance.location.common;

/**
 * Told of each new fix: the type of the provider that made it and its coordinates.
 */
public interface LocationListener {
    void onLocationUpdate(@ILocation.LocationType int locationType, double latitude, double longitude);
}
