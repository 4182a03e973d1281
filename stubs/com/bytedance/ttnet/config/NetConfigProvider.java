// Stands in for the maker's network SDK server-sent settings: no settings arrived, so getConfig() is null
// until one is set.
package com.bytedance.ttnet.config;

public final class NetConfigProvider {
    private static volatile Config config;

    private NetConfigProvider() {
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config value) {
        config = value;
    }

    public static class Config {
        private final int reorderEnabledFlag;
        private final long cacheDurationSeconds;

        public Config(int reorderEnabledFlag, long cacheDurationSeconds) {
            this.reorderEnabledFlag = reorderEnabledFlag;
            this.cacheDurationSeconds = cacheDurationSeconds;
        }

        public int getReorderEnabledFlag() {
            return reorderEnabledFlag;
        }

        public long getCacheDurationSeconds() {
            return cacheDurationSeconds;
        }
    }
}
