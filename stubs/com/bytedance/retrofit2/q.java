// Stands in for the maker's HTTP client (its Retrofit): a base URL, converter factories, interceptors and
// call adapters; a(Class) makes a service whose calls do real HTTP through OkHttp.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.intercept.Interceptor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class q {
    /** Turns a call into the value a service method returns, when it returns something else than a call. */
    public interface CallAdapter {
        /** The body type the call reads for returnType, or null when this adapter does not handle it. */
        Type responseType(Type returnType);

        /** The adapted value, or null when this adapter does not handle returnType. */
        Object adapt(Type returnType, Call<?> call);
    }

    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String baseUrl;
    private final List<f.a_2> converterFactories;
    private final List<Interceptor> interceptors;
    private final List<CallAdapter> callAdapters;
    private final ConcurrentHashMap<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    public q(String baseUrl, List<f.a_2> converterFactories, List<Interceptor> interceptors, List<CallAdapter> callAdapters) {
        if (baseUrl == null) throw new NullPointerException("baseUrl");
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories == null ? Collections.<f.a_2>emptyList() : new ArrayList<>(converterFactories);
        this.interceptors = interceptors == null ? Collections.<Interceptor>emptyList() : new ArrayList<>(interceptors);
        this.callAdapters = callAdapters == null ? Collections.<CallAdapter>emptyList() : new ArrayList<>(callAdapters);
    }

    public String a() {
        return baseUrl;
    }

    OkHttpClient client() {
        return SHARED_CLIENT;
    }

    List<Interceptor> interceptors() {
        return interceptors;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(final Class<T> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ServiceMethod serviceMethod = methods.get(method);
                if (serviceMethod == null) {
                    serviceMethod = new ServiceMethod(q.this, method);
                    methods.put(method, serviceMethod);
                }
                SsHttpCall<Object> call = new SsHttpCall<>(q.this, serviceMethod, args == null ? new Object[0] : args);
                Class<?> raw = method.getReturnType();
                if (raw == Call.class || raw == b_2.class) {
                    return call;
                }
                for (CallAdapter adapter : callAdapters) {
                    Object adapted = adapter.adapt(method.getGenericReturnType(), call);
                    if (adapted != null) {
                        return adapted;
                    }
                }
                throw new IllegalArgumentException("No call adapter for " + method.getGenericReturnType());
            }
        });
    }

    /** The body type a service method's Call, b_2 or adapted return type carries. */
    Type bodyType(Method method) {
        Class<?> raw = method.getReturnType();
        if (raw != Call.class && raw != b_2.class) {
            for (CallAdapter adapter : callAdapters) {
                Type type = adapter.responseType(method.getGenericReturnType());
                if (type != null) {
                    return type;
                }
            }
        }
        return bodyType(method.getGenericReturnType());
    }

    static Type bodyType(Type returnType) {
        if (returnType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) returnType).getActualTypeArguments();
            if (args.length == 1) {
                Type arg = args[0];
                if (arg instanceof java.lang.reflect.WildcardType) {
                    arg = ((java.lang.reflect.WildcardType) arg).getUpperBounds()[0];
                }
                return arg;
            }
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    f<com.bytedance.retrofit2.c.f, Object> responseConverter(Type type, Annotation[] annotations) {
        if (type == String.class) {
            return (f) STRING_CONVERTER;
        }
        if (type == com.bytedance.retrofit2.c.f.class) {
            return (f) IDENTITY_CONVERTER;
        }
        if (type == com.bytedance.retrofit2.body.StreamBody.class) {
            return (f) STREAM_CONVERTER;
        }
        for (f.a_2 factory : converterFactories) {
            f<com.bytedance.retrofit2.c.f, ?> converter = factory.a(type, annotations, this);
            if (converter != null) {
                return (f<com.bytedance.retrofit2.c.f, Object>) converter;
            }
        }
        throw new IllegalArgumentException("No response converter for " + type);
    }

    @SuppressWarnings("unchecked")
    f<Object, com.bytedance.retrofit2.c.g> requestConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        for (f.a_2 factory : converterFactories) {
            f<?, com.bytedance.retrofit2.c.g> converter = factory.a(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (f<Object, com.bytedance.retrofit2.c.g>) converter;
            }
        }
        throw new IllegalArgumentException("No request converter for " + type);
    }

    private static final f<com.bytedance.retrofit2.c.f, String> STRING_CONVERTER = new f<com.bytedance.retrofit2.c.f, String>() {
        @Override
        public String b(com.bytedance.retrofit2.c.f value) throws IOException {
            String charset = com.bytedance.retrofit2.c.b_2.a(value.a(), "UTF-8");
            try (InputStream in = value.g_()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString(charset);
            }
        }
    };

    private static final f<com.bytedance.retrofit2.c.f, com.bytedance.retrofit2.body.StreamBody> STREAM_CONVERTER =
            new f<com.bytedance.retrofit2.c.f, com.bytedance.retrofit2.body.StreamBody>() {
                @Override
                public com.bytedance.retrofit2.body.StreamBody b(com.bytedance.retrofit2.c.f value) {
                    return new com.bytedance.retrofit2.body.StreamBody(value);
                }
            };

    private static final f<com.bytedance.retrofit2.c.f, com.bytedance.retrofit2.c.f> IDENTITY_CONVERTER =
            new f<com.bytedance.retrofit2.c.f, com.bytedance.retrofit2.c.f>() {
                @Override
                public com.bytedance.retrofit2.c.f b(com.bytedance.retrofit2.c.f value) {
                    return value;
                }
            };
}
