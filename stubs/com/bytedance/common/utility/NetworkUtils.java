// Stands in for the maker's utility SDK network helper (only what the ss-libs stand-ins call; part A owns the rest).
package com.bytedance.common.utility;

public class NetworkUtils {
    public enum CompressType {
        NONE, GZIP
    }
}
