// Stands in for the maker's network library parameters: URLs are rewritten only when a transformer is set
// (a run can send the SDK's fixed hosts to a local server), and no bandwidth sampling unless a monitor is set.
package com.bytedance.frameworks.baselib.network.http;

public final class NetworkParams {
    private static volatile SamplingMonitor samplingMonitor;
    private static volatile UrlTransformer urlTransformer;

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

    public interface UrlTransformer {
        String transform(String url);
    }

    public static void setUrlTransformer(UrlTransformer transformer) {
        urlTransformer = transformer;
    }

    public static String transformUrl(String url) {
        UrlTransformer transformer = urlTransformer;
        return transformer == null || url == null ? url : transformer.transform(url);
    }
}
