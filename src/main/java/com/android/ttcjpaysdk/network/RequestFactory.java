/*
 * Fluent builder that collects URL, parameters, headers and callback and copies them into a new
 * request spec through its setters. The maps are passed by reference, so later changes to them
 * show in requests already built.
 */
package com.android.ttcjpaysdk.network;

import java.util.Map;

public class RequestFactory {
    public static Builder newRequestBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private boolean sync = false;
        private BaseCallback callback;
        private Map<String, String> params;
        private Map<String, String> headers;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSync(boolean sync) {
            this.sync = sync;
            return this;
        }

        public Builder setCallback(BaseCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Subclasses can override newRequest to supply another ApiRequestSpec; create then fills
         * it the same way.
         */
        protected ApiRequestSpec create(String url, Map<String, String> params,
                                        BaseCallback callback, Map<String, String> headers) {
            ApiRequestSpec request = newRequest();
            request.setUrl(url);
            request.setParams(params);
            request.setCallback(callback);
            request.setHeaders(headers);

            return request;
        }

        protected ApiRequestSpec newRequest() {
            return new ApiRequest();
        }

        /**
         * Each call returns a new spec from the current fields; nothing is sent until execute is
         * called on the result.
         */
        public ApiRequestSpec build() {
            boolean sync = this.sync;
            return create(url, params, callback, headers);
        }
    }
}
