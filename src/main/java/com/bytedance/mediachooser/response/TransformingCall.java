/*
 * Wraps one underlying call that yields ENTITY results and exposes it as a call that yields MODEL
 * results. Subclasses supply createCall, which the constructor invokes to build the delegate, and
 * convertEntity, which is applied on the synchronous path a() and inside the wrapped callback on
 * the asynchronous path. The remaining call methods forward to the delegate and fall back to fixed
 * values when createCall returned null. A failure is reported to MonitorReporter under an event
 * name derived from url before the caller's callback receives it.
 */
package com.bytedance.mediachooser.response;

import com.bytedance.article.common.monitor.MonitorReporter;
import com.bytedance.common.utility.k;
import com.bytedance.mediachooser.common.ExtraParams;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.v;

import java.util.Map;
import java.util.Set;

public abstract class TransformingCall<ENTITY, MODEL> implements b_2<MODEL> {
    protected String url;
    protected Map<String, String> params;
    protected boolean useGet;
    protected e<MODEL> callback;
    /**
     * Built once in the constructor. f() does not reuse it; the copy it makes builds its own.
     */
    private b_2<ENTITY> delegate;
    /**
     * Wraps the constructor's callback and is used only by enqueueStored. b(...) wraps whatever
     * callback it is handed instead.
     */
    private e<ENTITY> wrappedCallback;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return f();
    }

    public TransformingCall(boolean useGet, String url, Map<String, String> params,
                            e<MODEL> callback) {
        this.useGet = useGet;
        this.url = url;
        this.params = params;
        this.callback = callback;
        // Runs before any subclass field initializer, so an override must depend only on its
        // arguments, as both subclasses here do.
        this.delegate = createCall(useGet, url, params);
        this.wrappedCallback = wrapCallback(callback);
    }

    public e<ENTITY> wrapCallback(final e<MODEL> callback) {
        return new e<ENTITY>() {
            @Override
            public void onResponse(b_2<ENTITY> call, v<ENTITY> response) {
                // The converted entity and the delegate response's a() form a new result, and this
                // wrapper, not the delegate, is passed to the callback as the call.
                final v<MODEL> warppedRes = v
                        .a(convertEntity(response.e()), response.a());
                if (callback != null) {
                    callback.onResponse(TransformingCall.this, warppedRes);
                }
            }

            @Override
            public void onFailure(b_2<ENTITY> call, Throwable t) {
                ExtraParams params = new ExtraParams();
                params.put("error_detail", t.getMessage());
                // For url "/wenda/v1/icimage/brow/", toFileName strips the outer slashes to get
                // "wenda/v1/icimage/brow" and yields the event name "wenda_v1_icimage_brow". The
                // error message goes in the JSON extras.
                MonitorReporter.reportIntEvent(toFileName(url), 3, params.getJson());
                if (callback != null) {
                    callback.onFailure(TransformingCall.this, t);
                }
            }
        };
    }

    // Drops the first and last character of the path and turns the remaining slashes into underscores.
    private String toFileName(String url) {
        if (k.a(url)) {
            return "";
        }
        return url.substring(1, url.length() - 1).replace("/", "_");
    }

    @Override
    public v<MODEL> a() throws Exception {
        v<MODEL> res = null;
        if (delegate != null) {
            v<ENTITY> entityResponse = delegate.a();
            // Anything the delegate throws propagates. With no delegate, null is returned instead
            // of a result.
            res = v.a(convertEntity(entityResponse.e()), entityResponse.a());

        }
        return res;
    }

    public void enqueueStored() {
        if (delegate != null) {
            delegate.b(wrappedCallback);
        }
    }

    @Override
    public void b(e<MODEL> callback) {
        if (delegate != null) {
            e<ENTITY> realCallback = wrapCallback(callback);
            delegate.b(realCallback);
        }
    }

    @Override
    public boolean e_() {
        if (delegate != null) {
            return delegate.e_();
        }
        return false;
    }

    @Override
    public void d() {
        if (delegate != null) {
            delegate.d();
        }
    }

    @Override
    public boolean e() {
        if (delegate != null) {
            return delegate.e();
        }
        // With no delegate this reports true, while e_() reports false.
        return true;
    }

    @Override
    public b_2<MODEL> f() {
        // Builds an independent call from the same arguments. Its constructor runs createCall
        // again, so the copy gets a fresh delegate, while call creation and conversion still go
        // through this instance's overrides.
        return new TransformingCall<ENTITY, MODEL>(useGet, url, params, callback) {
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.f();
            }

            @Override
            public b_2<ENTITY> createCall(boolean useGet, String url, Map<String, String> params) {
                return TransformingCall.this.createCall(useGet, url, params);
            }

            @Override
            public MODEL convertEntity(ENTITY entity) {
                return TransformingCall.this.convertEntity(entity);
            }
        };
    }

    protected a_2 toFormBody(Map<String, String> params) {
        a_2 body = new a_2();
        // A null map yields an empty a_2. Otherwise each entry is added once, in the map's
        // iteration order.
        if (params != null) {
            final Set<Map.Entry<String, String>> stringSet = params.entrySet();
            for (Map.Entry<String, String> entry : stringSet) {
                body.a(entry.getKey(), entry.getValue());
            }
        }
        return body;
    }

    public abstract b_2<ENTITY> createCall(boolean useGet, String url, Map<String, String> params);

    public abstract MODEL convertEntity(ENTITY entity);
}
