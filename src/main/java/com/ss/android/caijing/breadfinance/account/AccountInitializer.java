/*
 * Sets up the account SDK once per process, using a host configuration built from the given
 * context. The configuration supplies the application context and a fixed host name, turns debug
 * and logging off, and provides a network layer. That layer sends SDK requests through
 * NetworkUtils2 and turns request failures into integer codes. Once the volatile flag is set,
 * later calls return without doing anything.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.sdk.account.SdkNetworkConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.AccountHostConfig;
import com.ss.android.account.AccountSdk;
import com.ss.android.common.util.NetworkUtils2;
import com.ss.android.http.legacy.message.NameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountInitializer {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set before AccountSdk.init runs and never reset, so it stays true even if that call throws.
	 */
	private static volatile boolean initialized;

	public static void init(final Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 1577, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 1577, new Class[]{Context.class}, Void.TYPE);
			return;
		}

		// A null context is skipped without setting the flag, so a later call with a real context
		// can still initialize.
		if (!initialized && context != null) {
			initialized = true;

			AccountSdk.init(new AccountHostConfig() {
				public static ChangeQuickRedirect patchRedirect;

				@Override
				public Context getContext() {
					if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1579, new Class[0], Context.class)) {
						return (Context) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1579, new Class[0], Context.class);
					}

					// Gives the SDK the application context of the captured one rather than the
					// context passed to init.
					return context != null ? context.getApplicationContext() : null;
				}

				@Override
				public String getHost() {
					return "security.account.example";
				}

				@Override
				public SdkNetworkConfig getNetworkConfig() {
					if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1580, new Class[0], SdkNetworkConfig.class)) {
						return (SdkNetworkConfig) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1580, new Class[0], SdkNetworkConfig.class);
					}

					return new SdkNetworkConfig() {
						public static ChangeQuickRedirect patchRedirect;

						@Override
						public String doRequest(int method, String url) throws Exception {
							if (PatchProxy.isSupport(new Object[]{new Integer(method), url}, this, patchRedirect, false, 1581, new Class[]{Integer.TYPE, String.class}, String.class)) {
								return (String) PatchProxy.accessDispatch(new Object[]{new Integer(method), url}, this, patchRedirect, false, 1581, new Class[]{Integer.TYPE, String.class}, String.class);
							}

							// Requests without parameters go straight to NetworkUtils2 with the
							// method code and URL the SDK provides.
							return NetworkUtils2.request(method, url);
						}

						@Override
						public String doRequest(int method, String url, Map<String, String> params) throws Exception {
							if (PatchProxy.isSupport(new Object[]{new Integer(method), url, params}, this, patchRedirect, false, 1582, new Class[]{Integer.TYPE, String.class, Map.class}, String.class)) {
								return (String) PatchProxy.accessDispatch(new Object[]{new Integer(method), url, params}, this, patchRedirect, false, 1582, new Class[]{Integer.TYPE, String.class, Map.class}, String.class);
							}

							// Copies the map into name-value pairs in the map's iteration order;
							// params must be non-null, because its entries are read directly.
							List<NameValuePair> pairs = new ArrayList<>();
							for (Map.Entry<String, String> entry : params.entrySet()) {
								pairs.add(new NameValuePair(entry.getKey(), entry.getValue()));
							}

							return NetworkUtils2.request(method, url, pairs);
						}

						@Override
						public int handleError(Context context, Throwable throwable) {
							if (PatchProxy.isSupport(new Object[]{context, throwable}, this, patchRedirect, false, 1583, new Class[]{Context.class, Throwable.class}, Integer.TYPE)) {
								return ((Integer) PatchProxy.accessDispatch(new Object[]{context, throwable}, this, patchRedirect, false, 1583, new Class[]{Context.class, Throwable.class}, Integer.TYPE)).intValue();
							}

							// Only HTTP response errors get a nonzero code: status 503 gives 19
							// and any other status, such as 404, gives 16. Every other throwable
							// gives 0.
							if (throwable instanceof HttpResponseException) {
								int httpCode = ((HttpResponseException) throwable).getStatusCode();

								return httpCode == 503 ? 19 : 16;
							}
							return 0;
						}
					};
				}

				@Override
				public boolean isDebug() {
					// Debug mode and SDK logging are both switched off.
					return false;
				}

				@Override
				public boolean isLogEnabled() {
					return false;
				}
			});
		}
	}
}
