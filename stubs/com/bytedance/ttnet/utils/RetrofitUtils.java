// Stands in for the maker's network SDK service helper: a/b/createService make a service on a base URL,
// parsing JSON bodies with the in-tree Gson converter (one client per base URL).
package com.bytedance.ttnet.utils;

import com.bytedance.frameworks.baselib.network.converter.GsonConverterFactory;
import com.bytedance.retrofit2.f;
import com.bytedance.retrofit2.q;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class RetrofitUtils {
    private static final ConcurrentHashMap<String, q> CLIENTS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, String> ADDRESSES = new ConcurrentHashMap<>();

    private RetrofitUtils() {
    }

    /** The setting that sends the services made on baseUrl to another address (e.g. the backend stand-in on 127.0.0.1). */
    public static void setAddress(String baseUrl, String address) {
        ADDRESSES.put(baseUrl, address);
        CLIENTS.remove(baseUrl);
    }

    public static q getRetrofit(String baseUrl) {
        q retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new q(ADDRESSES.containsKey(baseUrl) ? ADDRESSES.get(baseUrl) : baseUrl, Collections.<f.a_2>singletonList(GsonConverterFactory.createDefault()), null, null);
            CLIENTS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static <S> S createService(String baseUrl, Class<S> service) {
        return getRetrofit(baseUrl).a(service);
    }

    public static <S> S a(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }

    public static <S> S b(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }
}
