/*
 * Passes each request through unchanged and ignores responses, without calling the ApiInterceptor
 * hooks it overrides.
 */
package com.ss.android.caijing.breadapi.network;

import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.v;

/**
 * No-op interceptor.
 */

public class NoopInterceptor extends ApiInterceptor {
	@Override
	public c onRequest(c request) {
		return request;
	}

	@Override
	public void onResponse(c request, v response) {
	}
}
