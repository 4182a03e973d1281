// Stands in for the maker's network library bandwidth sampler: counts nested sampling sessions.
package com.bytedance.frameworks.baselib.network.connectionclass;

public final class BandwidthSampler {
    private static final BandwidthSampler INSTANCE = new BandwidthSampler();
    private int sessions;

    private BandwidthSampler() {
    }

    public static BandwidthSampler getInstance() {
        return INSTANCE;
    }

    public synchronized void startSampling() {
        sessions++;
    }

    public synchronized void stopSampling() {
        if (sessions > 0) {
            sessions--;
        }
    }

    public synchronized boolean isSampling() {
        return sessions > 0;
    }
}
