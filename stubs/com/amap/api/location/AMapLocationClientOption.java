// Stand-in for the AMap location SDK: the options of a location request.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean gpsFirst;

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    /** Fixes are taken once per start here, so the interval changes nothing. */
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
