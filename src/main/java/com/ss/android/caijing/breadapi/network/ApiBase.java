package com.ss.android.caijing.breadapi.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Provides root url functions
 * as well as MSG_* types
 */
public class ApiBase {

	/**
	 * Shared by all four static builders; each passes its own id, 108 to 111, with it to
	 * PatchProxy.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public static final int MSG_OK = 10;
	public static final int MSG_ERROR = 11;

	public static final int MSG_POST_FEEDBACK_OK = 10001;
	public static final int MSG_POST_FEEDBACK_ERROR = 10002;

	public static final int MSG_APP_ALERT_OK = 10003;
	public static final int MSG_APP_ALERT_ERROR = 10004;

	public static final int MSG_SEND_SETTING_OK = 10005;
	public static final int MSG_SEND_SETTING_ERROR = 10006;

	public static final int MSG_GET_SETTING_OK = 10008;
	public static final int MSG_GET_SETTING_ERROR = 10009;

	public static final int MSG_COMPRESS_OK = 10007;
	public static final int MSG_SAVE_MESSAGEID_NOW = 10010;

	public static final int MSG_QUERY_NETWORK = 10012;
	public static final int MSG_BLOCK_WEBVIEW_NETWORK = 10011;

	/**
	 * The OP_ERROR_ codes fill 12 to 23, just after MSG_OK and MSG_ERROR at 10 and 11, while the
	 * MSG_ codes above sit between 10001 and 10012.
	 */
	public static final int OP_ERROR_NO_CONNECTION = 12;
	public static final int OP_ERROR_CONNECT_TIMEOUT = 13;
	public static final int OP_ERROR_NETWORK_TIMEOUT = 14;
	public static final int OP_ERROR_NETWORK_ERROR = 15;
	public static final int OP_ERROR_SERVER_ERROR = 16;
	public static final int OP_ERROR_API_ERROR = 17;
	public static final int OP_ERROR_UNKNOWN = 18;
	public static final int OP_ERROR_SERVICE_UNAVAILABLE = 19;
	public static final int OP_ERROR_RESPONSE_LENGTH_EXCEED = 20;
	public static final int OP_ERROR_SSL = 21;
	public static final int OP_ERROR_INTERUPTED = 22;
	public static final int OP_ERROR_HIJACK_DATA = 23;

	/**
	 * API_URL_PREFIX_I is declared further down, but as a compile-time constant it is already set
	 * here, so these URLs get the full prefix rather than null.
	 */
	public static final String LOCATION_UPLOAD_URL = buildIbUrl("/location/suloin/");
	public static final String USER_CITY_UPLOAD_URL = buildIbUrl("/location/suusci/");
	public static final String USER_CITY_CANCEL_URL = buildIbUrl("/location/cancel/");

	/**
	 * API HOST CONSTANTS
	 */
	public static final String API_HOST_SRV_SNSSDK = "srv.app-backend.example";
	public static final String API_HOST_API_SNSSDK = "api.app-backend.example";
	public static final String API_HOST_I_SNSSDK = "i.app-backend.example";
	public static final String API_HOST_SI_SNSSDK = "si.app-backend.example"; //HTTPS API

	/**
	 * API URL HEAD CONSTANTS
	 */
	public static final String API_URL_PREFIX_SI = "https://" + API_HOST_SI_SNSSDK; // server on SI
	public static final  String API_URL_PREFIX_SRV = "http://" + API_HOST_SRV_SNSSDK; // server on SRV
	public static final String API_URL_PREFIX_API = "http://" + API_HOST_API_SNSSDK; // server on API
	public static final String API_URL_PREFIX_I = "http://" + API_HOST_I_SNSSDK; // server on I

	public static final String APP_AD_URL = buildIbUrl("/service/14/app_ad/");
	public static final String SHARE_AD_URL = buildIbUrl("/api/ad/share/v1/");
	public static final String COMMENT_AD_URL = buildIbUrl("/api/ad/comment/v1/");
	public static final String PULL_REFRESH_AD_URL = buildIbUrl("/api/ad/refresh/v1/");
	public static final String AD_PRELOAD_URL = buildIbUrl("/api/ad/preload_ad/v2/");

	public static String buildIbUrl(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 108, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 108, new Class[]{String.class}, String.class);
		}
		return API_URL_PREFIX_I + path;
	}

	public static String buildSecurityUrl(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 109, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 109, new Class[]{String.class}, String.class);
		}
		return API_URL_PREFIX_SI + path;
	}

	/**
	 * ApiConstants uses this builder for its image upload, ad event and app store URLs.
	 */
	public static String buildApiUrl(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 110, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 110, new Class[]{String.class}, String.class);
		}
		return API_URL_PREFIX_API + path;
	}

	public static String buildSrvUrl(String path) {
		if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 111, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 111, new Class[]{String.class}, String.class);
		}
		return API_URL_PREFIX_SRV + path;
	}
}
