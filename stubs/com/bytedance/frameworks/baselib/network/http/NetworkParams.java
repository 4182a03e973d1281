// Stands in for the maker's network library parameters: no URL rewriting and no bandwidth sampling unless
// a monitor is set.
package com.bytedance.frameworks.baselib.network.http;

public final class NetworkParams {
    private static volatile SamplingMonitor samplingMonitor;

    private NetworkParams() {
    }

    public interface SamplingMonitor {
        boolean isCdnSampling(String url);
    }

    public static SamplingMonitor getSamplingMonitor() {
        return samplingMonitor;
    }

    public static void setSamplingMonitor(SamplingMonitor monitor) {
        samplingMonitor = monitor;
    }

    public static String transformUrl(String url) {
        return url;
    }
}
