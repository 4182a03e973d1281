// Part of the stand-in for the maker's HTTP client: one call of a service method, sent with OkHttp.
// Interceptors see the request first and the converted response last; a non-2xx status is a failure.
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.c.d;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.intercept.Interceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

public final class SsHttpCall<T> implements Call<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ss-http-call");
            t.setDaemon(true);
            return t;
        }
    });

    private final q retrofit;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private volatile okhttp3.Call rawCall;
    private AsyncCallback<T> preRequest;

    SsHttpCall(q retrofit, ServiceMethod serviceMethod, Object[] args) {
        this.retrofit = retrofit;
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response2<T> execute() throws Exception {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
        }
        c request = serviceMethod.toRequest(args);
        for (Interceptor interceptor : retrofit.interceptors()) {
            c changed = interceptor.onRequest(request);
            if (changed != null) {
                request = changed;
            }
        }
        if (preRequest != null) {
            preRequest.onAsyncPreRequest(new PreRequest(request));
        }
        Request.Builder builder = new Request.Builder().url(request.b());
        for (com.bytedance.retrofit2.a.b_2 header : request.c()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        g body = request.d();
        RequestBody requestBody = null;
        if (body != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body.writeTo(out);
            requestBody = RequestBody.create(MediaType.parse(body.mimeType()), out.toByteArray());
        } else if (HttpMethod.requiresRequestBody(request.a())) {
            requestBody = RequestBody.create(null, new byte[0]);
        }
        builder.method(request.a(), requestBody);
        okhttp3.Call call = retrofit.client().newCall(builder.build());
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        okhttp3.Response okResponse = call.execute();
        Response raw;
        try {
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < okResponse.headers().size(); i++) {
                headers.add(new Header(okResponse.headers().name(i), okResponse.headers().value(i)));
            }
            ResponseBody responseBody = okResponse.body();
            String contentType = responseBody != null && responseBody.contentType() != null ? responseBody.contentType().toString() : null;
            byte[] bytes = responseBody != null ? responseBody.bytes() : new byte[0];
            raw = new Response(okResponse.request().url().toString(), okResponse.code(), okResponse.message(), headers, new d(contentType, bytes));
        } finally {
            okResponse.close();
        }
        if (raw.getStatus() < 200 || raw.getStatus() >= 300) {
            throw new HttpResponseException(raw.getStatus(), raw.getReason());
        }
        T converted = (T) serviceMethod.responseConverter.b(raw.getBody());
        Response2<T> response = new Response2<>(raw, converted);
        for (Interceptor interceptor : retrofit.interceptors()) {
            interceptor.onResponse(request, response);
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void enqueue(final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response2<T> response = null;
                Throwable failure = null;
                try {
                    if (callback instanceof AsyncCallback) {
                        preRequest = (AsyncCallback<T>) callback;
                    }
                    response = execute();
                    if (callback instanceof AsyncCallback) {
                        ((AsyncCallback<T>) callback).onAsyncResponse(SsHttpCall.this, response);
                    }
                } catch (Throwable t) {
                    failure = t;
                }
                final Response2<T> result = response;
                final Throwable error = failure;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (error != null) {
                            callback.onFailure(SsHttpCall.this, error);
                        } else {
                            callback.onResponse(SsHttpCall.this, result);
                        }
                    }
                });
            }
        });
    }

    private static void deliver(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public v<T> a() throws Exception {
        return execute();
    }

    @Override
    public void b(e<T> callback) {
        enqueue(callback);
    }

    @Override
    public boolean e_() {
        return isExecuted();
    }

    @Override
    public void d() {
        cancel();
    }

    @Override
    public boolean e() {
        return isCanceled();
    }

    @Override
    public SsHttpCall<T> f() {
        return new SsHttpCall<>(retrofit, serviceMethod, args);
    }
}
