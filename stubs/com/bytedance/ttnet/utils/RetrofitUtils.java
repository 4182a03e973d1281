// Stands in for the maker's network SDK service helper: a/b/createService make a service on a base URL
// (after the SDK's URL transform), parsing JSON bodies with the in-tree Gson converter (one client per URL).
package com.bytedance.ttnet.utils;

import com.bytedance.frameworks.baselib.network.converter.GsonConverterFactory;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.retrofit2.f;
import com.bytedance.retrofit2.q;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class RetrofitUtils {
    private static final ConcurrentHashMap<String, q> CLIENTS = new ConcurrentHashMap<>();

    private RetrofitUtils() {
    }

    public static q getRetrofit(String url) {
        String baseUrl = NetworkParams.transformUrl(url);
        q retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new q(baseUrl, Collections.<f.a_2>singletonList(GsonConverterFactory.createDefault()), null, null);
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
