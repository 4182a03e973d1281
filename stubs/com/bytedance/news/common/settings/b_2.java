// Stands in for the maker's settings SDK: the SDK's configuration and its builder (com.bytedance.news.common.settings.b_2).
package com.bytedance.news.common.settings;

import android.content.Context;

public class b_2 {
    private Context context;
    private com.bytedance.news.common.settings.api.b_2 requestService;
    private String updateVersionCode;

    public Context getContext() { return context; }

    public com.bytedance.news.common.settings.api.b_2 getRequestService() { return requestService; }

    public String getUpdateVersionCode() { return updateVersionCode; }

    /** The builder. */
    public static class a_2 {
        private final b_2 config = new b_2();

        public a_2 a(Context context) {
            config.context = context;
            return this;
        }

        public a_2 a(com.bytedance.news.common.settings.api.b_2 requestService) {
            config.requestService = requestService;
            return this;
        }

        /** The app's update version code. */
        public a_2 a(String updateVersionCode) {
            config.updateVersionCode = updateVersionCode;
            return this;
        }

        public b_2 a() {
            if (config.context == null) throw new IllegalArgumentException("context is null");
            if (config.requestService == null) throw new IllegalArgumentException("request service is null");
            return config;
        }
    }
}
