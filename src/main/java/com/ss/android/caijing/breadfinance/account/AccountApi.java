/*
 * Wraps the account SDK's auth and user APIs behind one object that can be built from any Context.
 * The constructor first makes sure the SDK is initialized and only then creates both API objects
 * from the application context. Each public method passes its arguments unchanged to authApi or
 * userApi. Results never come back as return values; they reach the caller through the listener or
 * callback it supplies.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;

import com.bytedance.sdk.account.api.AuthApi;
import com.bytedance.sdk.account.api.UserApi;
import com.bytedance.sdk.account.api.auth.AuthResult;
import com.bytedance.sdk.account.api.callback.ApiResponse;
import com.bytedance.sdk.account.api.callback.AuthCallback;
import com.bytedance.sdk.account.impl.AccountApiFactory;
import com.bytedance.sdk.account.mobile.request.callback.MobileLoginListener;
import com.bytedance.sdk.account.mobile.request.callback.SmsSendListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.account.AccountSdk;

import java.util.Map;

public class AccountApi {
	public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private ContextHolder contextRef;
	private AuthApi authApi;
	private UserApi userApi;

	public AccountApi(Context context) {
		// Keeps the application context, not the given one, so an Activity passed in is not held
		// through this field.
		this.context = context.getApplicationContext();
		// Runs before the factory calls so the SDK is set up by the time the API objects are
		// created.
		ensureAccountSdk();

		authApi = AccountApiFactory.createAuthApi(context.getApplicationContext());
		userApi = AccountApiFactory.createUserApi(context.getApplicationContext());
		contextRef = new ContextHolder(context);
	}

	/**
	 * The fallback, AccountInitializer.init, does nothing once its own flag is set, so reaching
	 * this catch again in the same process does no harm.
	 */
	private void ensureAccountSdk() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1610, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1610, new Class[0], Void.TYPE);
			return;
		}

		// Fails while the SDK has not been set up yet, in which case it is initialized here
		try {
			AccountSdk.init();
		} catch (Exception e) {
			AccountInitializer.init(this.context);
		}
	}

	/**
	 * Asks the SDK to send a code to the given number; captcha and codeType pass through as they
	 * are, and the outcome arrives on callback.
	 */
	public void sendMobileCode(String mobile, String captcha, int codeType, SmsSendListener callback) {
		if (PatchProxy.isSupport(new Object[]{mobile, captcha, new Integer(codeType), callback}, this, patchRedirect, false, 1612, new Class[]{String.class, String.class, Integer.TYPE, SmsSendListener.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{mobile, captcha, new Integer(codeType), callback}, this, patchRedirect, false, 1612, new Class[]{String.class, String.class, Integer.TYPE, SmsSendListener.class}, Void.TYPE);
			return;
		}

		authApi.sendMobileCode(mobile, captcha, codeType, callback);
	}

	/**
	 * Passes the number, captcha and scene string to the SDK's account check and reports the
	 * result through callback.
	 */
	public void verifyAccount(String mobile, String captcha, String optionScene, MobileLoginListener callback) {
		if (PatchProxy.isSupport(new Object[]{mobile, captcha, optionScene, callback}, this, patchRedirect, false, 1619, new Class[]{String.class, String.class, String.class, MobileLoginListener.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{mobile, captcha, optionScene, callback}, this, patchRedirect, false, 1619, new Class[]{String.class, String.class, String.class, MobileLoginListener.class}, Void.TYPE);
			return;
		}

		authApi.verifyAccount(mobile, captcha, optionScene, callback);
	}

	/**
	 * Fetches account info through authApi; the listener receives the ApiResponse.
	 */
	public void requestInfo(AuthCallback<ApiResponse> listener) {
		if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 1628, new Class[]{AuthCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 1628, new Class[]{AuthCallback.class}, Void.TYPE);
			return;
		}

		authApi.requestInfo(listener);
	}

	/**
	 * Generic request through userApi: path, method, platform, timeout and params reach the SDK
	 * unchanged, and the AuthResult comes back through callback.
	 */
	public void requestWithParams(String path, String method, String platform, long timeout, Map params, com.bytedance.sdk.account.api.auth.AuthCallback<AuthResult> callback) {
		if (PatchProxy.isSupport(new Object[]{path, method, platform, new Long(timeout), params, callback}, this, patchRedirect, false, 1635, new Class[]{String.class, String.class, String.class, Long.TYPE, Map.class, AuthCallback.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{path, method, platform, new Long(timeout), params, callback}, this, patchRedirect, false, 1635, new Class[]{String.class, String.class, String.class, Long.TYPE, Map.class, AuthCallback.class}, Void.TYPE);
			return;
		}

		userApi.requestWithParams(path, method, platform, timeout, params, callback);
	}
}
