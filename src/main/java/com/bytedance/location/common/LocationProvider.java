/*
 * Exposes a location source's type and current address, and registers listeners.
 */
package com.bytedance.location.common;

public interface LocationProvider {

    @ILocation.LocationType
    int getLocationType();

    Address2 getAddress();

    void addListener(LocationListener listener);

}
