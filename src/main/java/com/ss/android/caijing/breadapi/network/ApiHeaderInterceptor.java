/*
 * Rewrites each outgoing request and checks each response, each time after the parent
 * ApiInterceptor's hook runs. Outgoing URLs always get a single device_id query parameter.
 * Requests to hosts matching BreadApiUrls.hosts get a cookie header, and those matching
 * BreadApiUrls.payHosts get a URL-encoded JSON devinfo header, matched by exact host or subdomain.
 * A ResponseInfo payload with a nonzero code goes to the static errorCallback, if set, and is then
 * thrown as ApiError.
 */
package com.ss.android.caijing.breadapi.network;

import android.net.Uri;
import android.os.Build;

import com.bytedance.retrofit2.a.c;
import com.bytedance.retrofit2.v;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadapi.BreadApiUrls;
import com.ss.android.caijing.breadapi.ResponseInfo;
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils;
import com.ss.android.common.applog.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Add global header/cookie for API
 */

public class ApiHeaderInterceptor extends ApiInterceptor {
	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onResponse(c request, v response) throws Exception {
		if (PatchProxy.isSupport(new Object[]{request, response}, this, quickRedirect, false, 229, new Class[]{c.class, v.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{request, response}, this, quickRedirect, false, 229, new Class[]{c.class, v.class}, Void.TYPE);
			return;
		}
		super.onResponse(request, response);

		if (response == null) {
			return;
		}
		Object data = response.e();
		if (!(data instanceof ResponseInfo)) {
			return;
		}

		ResponseInfo base = (ResponseInfo) data;
		int error = base.getCode();
		// A code of 0 is success and lets the response through; any other value, e.g. 17, becomes
		// ApiError(17, message, detail).
		if (error == 0) {
			return;
		}
		// The callback gets its own ApiError with the same fields, and the throw still follows; if
		// the callback throws, its exception propagates instead.
		if (errorCallback != null)
			errorCallback.onError(request, response, new ApiError(error, base.getMessage(), base.getDetailMessage()));
		throw new ApiError(error, base.getMessage(), base.getDetailMessage());
	}

	@Override
	public c onRequest(c request) {
		if (PatchProxy.isSupport(new Object[]{request}, this, quickRedirect, false, 230, new Class[]{c.class}, c.class)) {
			return (c) PatchProxy.accessDispatch(new Object[]{request}, this, quickRedirect, false, 230, new Class[]{c.class}, c.class);
		}
		// A null from the parent drops the request, and it is returned as null without any
		// rewriting.
		request = super.onRequest(request);
		if (request == null) {
			return null;
		}

		String baseUrl = request.b();
		c.a_2 requestBuilder = request.i();

		//Add device id to all requests
		String urlWithDeviceId = setQueryParam(Uri.parse(baseUrl), "device_id", DeviceIdUtils.getDeviceId()).toString();
		// setQueryParam replaces any existing device_id value, so the parameter appears exactly
		// once whatever the incoming URL held.
		requestBuilder.a(urlWithDeviceId);

		List<com.bytedance.retrofit2.a.b_2> headers = new ArrayList<>();
		if (request.c() != null) {
			headers.addAll(request.c());
		}

		//Add sid to some BreadApiUrls
		String host = Uri.parse(urlWithDeviceId).getHost();
		// A URL without a host, such as a relative one, gets neither the cookie nor the devinfo
		// header.
		if (host != null) {
			for (String url : BreadApiUrls.hosts) {
				String urlHost = Uri.parse(url).getHost();
				if (urlHost != null && isSameOrSubdomain(host, urlHost)) {
					// The cookie is built once per matching entry, so two matching entries add two
					// cookie headers; sid_tt and sessionid both take AppLog.k().
					String sidCookie = "sid_tt=" + AppLog.k() + ";install_id=" + AppLog.j() + ";app_id=" + AppLog.l() + ";device_id=" + AppLog.p() + ";sessionid=" + AppLog.k();
					headers.add(new com.bytedance.retrofit2.a.b_2("cookie", sidCookie));
				}
			}

			for (String url : BreadApiUrls.payHosts) {
				String urlHost = Uri.parse(url).getHost();
				if (urlHost != null && isSameOrSubdomain(host, urlHost)) {
					headers.add(new com.bytedance.retrofit2.a.b_2("devinfo", buildDeviceInfo()));
				}
			}
		}

		requestBuilder.a(headers);

		return requestBuilder.a();
	}

	/**
	 * Case-insensitive match on the exact host or a dot-separated subdomain: "api.Foo.com" matches
	 * "foo.com", but "xfoo.com" does not, because of the required leading dot.
	 */
	private static boolean isSameOrSubdomain(String host, String baseHost) {
		String h = host.toLowerCase(Locale.US);
		String b = baseHost.toLowerCase(Locale.US);
		return h.equals(b) || h.endsWith("." + b);
	}

	private String buildDeviceInfo() {
		if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 231, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 231, new Class[0], String.class);
		}
		JSONObject json = new JSONObject();
		try {
			json.put("ua", getUserAgent());
			json.put("lang", "zh-Hans");
			json.put("device_id", AppLog.p());
			json.put("aid", "APP_ID_PLACEHOLDER");

			// URLEncoder form-encodes the JSON, e.g. {"lang":"zh-Hans"} becomes
			// %7B%22lang%22%3A%22zh-Hans%22%7D; on either exception the method falls through to
			// the empty string.
			try {
				return URLEncoder.encode(json.toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	private String getUserAgent() {
		if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 232, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 232, new Class[0], String.class);
		}
		return "CJPay-4.1.0" + "-Android" + Build.VERSION.RELEASE + "-htcf";
	}

	private static Uri setQueryParam(Uri uri, String key, String value) {
		if (PatchProxy.isSupport(new Object[]{uri, key, value}, null, quickRedirect, true, 233, new Class[]{Uri.class, String.class, String.class}, Uri.class)) {
			return (Uri) PatchProxy.accessDispatch(new Object[]{uri, key, value}, null, quickRedirect, true, 233, new Class[]{Uri.class, String.class, String.class}, Uri.class);
		}
		// Rebuilds the query from scratch. An absent key goes first, e.g. "?a=1" becomes
		// "?device_id=X&a=1". A present key keeps its first position with the new value, and
		// repeats collapse into one. Other keys keep all their values but grouped by name, so
		// "a=1&b=2&a=3" becomes "a=1&a=3&b=2".
		Set<String> paramKeys = uri.getQueryParameterNames();
		Uri.Builder builder = uri.buildUpon().clearQuery();

		if (!paramKeys.contains(key)) {
			builder.appendQueryParameter(key, value);
		}
		for (String paramKey : paramKeys) {
			if (paramKey.equals(key)) {
				builder.appendQueryParameter(paramKey, value);
			} else {
				for (String paramValue : uri.getQueryParameters(paramKey)) {
					builder.appendQueryParameter(paramKey, paramValue);
				}
			}
		}

		return builder.build();
	}

	/**
	 * Static, so one callback serves every instance; while it is null, nonzero codes are only
	 * thrown.
	 */
	private static ErrorCallback errorCallback;

	public interface ErrorCallback {
		void onError(c request, v response, ApiError error);
	}
}
