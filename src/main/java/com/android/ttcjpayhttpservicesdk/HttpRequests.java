/*
 * Fluent builder that collects a URL, form params, headers and a JsonCallback, then produces an
 * HttpRequest through create and the overridable newRequest, which gives a RealHttpRequest by
 * default.
 */
package com.android.ttcjpayhttpservicesdk;

import java.util.Map;

public class HttpRequests {

    public HttpRequests() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String url;
        private JsonCallback callback;
        private Map<String, String> params;
        private Map<String, String> headers;
        private boolean sync = false;


        public Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSync(boolean sync) {
            this.sync = sync;
            return this;
        }

        public Builder setCallback(JsonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setHeaders(Map<String,String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Copies each value onto a fresh request from newRequest exactly as given, with no checks,
         * so a null params map reaches the request unchanged even though
         * RealHttpRequest.buildRequest needs it non-null.
         */
        protected HttpRequest create(String url, Map<String, String> params, JsonCallback callback, Map<String,String> headers) {

            HttpRequest httpRequest;

            httpRequest = newRequest();
            httpRequest.setUrl(url);
            httpRequest.setParams(params);
            httpRequest.setCallback(callback);
            httpRequest.setHeaders(headers);

            return httpRequest;
        }

        /**
         * Subclasses can override this to supply another HttpRequest implementation while keeping
         * create's wiring.
         */
        protected HttpRequest newRequest() {
            return new RealHttpRequest();
        }

        /**
         * Each call builds a new request from the builder's current values, so requests built from
         * one builder share the same map instances.
         */
        public HttpRequest build() {
            boolean sync = this.sync;
            return create(url, params, callback, headers);
        }
    }
}
