package com.ss.android.caijing.breadapi.network;

import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.v;

/**
 * Base of the API interceptors: by default a request goes out unchanged and a response passes.
 * Subclasses add headers to the request or turn an answer into an error by throwing.
 */
public class ApiInterceptor implements Interceptor {
	@Override
	public c onRequest(c request) {
		return request;
	}

	@Override
	public void onResponse(c request, v response) throws Exception {
	}
}
