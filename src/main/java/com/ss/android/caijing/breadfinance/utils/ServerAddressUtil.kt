package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import com.ss.android.caijing.breadapi.network.FinanceApiConstants
import com.ss.android.common.app.ApplicationBase

/**
 * The debug server setting, kept per server type: 3 the main API (and the quotes, user and static
 * hosts with it), 4 the wealth API, 5 the pay gateway. State 0 is online, 1 the test server, 2 a
 * custom address typed in the debug dialog. ApiServiceFactory sends every base URL through
 * resolveBaseUrl, so the choice takes effect on the next request.
 */
object ServerAddressUtil {
    private const val PREFS = "server_address_setting"
    private const val OFFLINE_ONLINE = "api.offline-gecko.example"
    private const val OFFLINE_TEST = "test.offline-gecko.example"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getServerState(context: Context, serverType: Int): Int = prefs(context).getInt("server_state_$serverType", 0)

    @JvmStatic
    fun getDebugServerAddress(context: Context, serverType: Int): String =
            prefs(context).getString("server_address_$serverType", "") ?: ""

    /** Online (0) or test (1); a custom address is set through switchServerAddress. */
    @JvmStatic
    fun switchEnvironment(context: Context, state: Int, serverType: Int) {
        prefs(context).edit().putInt("server_state_$serverType", state).apply()
    }

    @JvmStatic
    fun switchServerAddress(context: Context, state: Int, address: String, serverType: Int) {
        prefs(context).edit().putInt("server_state_$serverType", state)
                .putString("server_address_$serverType", address.trim().trimEnd('/')).apply()
    }

    @JvmStatic
    fun isNonOnlineServer(context: Context, serverType: Int): Boolean = getServerState(context, serverType) != 0

    @JvmStatic
    fun getEnvironmentName(serverType: Int): String {
        val context = ApplicationBase.getAppContext() ?: return "线上环境"
        return when (getServerState(context, serverType)) {
            1 -> "测试环境"
            2 -> getDebugServerAddress(context, serverType)
            else -> "线上环境"
        }
    }

    @JvmStatic
    fun getOfflineServerState(context: Context): Int = prefs(context).getInt("offline_server_state", 0)

    @JvmStatic
    fun switchOfflineEnvironment(context: Context, state: Int) {
        prefs(context).edit().putInt("offline_server_state", state).apply()
    }

    @JvmStatic
    fun getOfflineServerAddress(context: Context): String =
            if (getOfflineServerState(context) == 1) OFFLINE_TEST else OFFLINE_ONLINE

    /** The base URL a request goes to under the current setting for the server that baseUrl belongs to. */
    @JvmStatic
    fun resolveBaseUrl(context: Context, baseUrl: String): String {
        val serverType = when (baseUrl) {
            FinanceApiConstants.API_URL_LICAI_PREFIX -> 4
            FinanceApiConstants.API_URL_GATEWAY_PREFIX -> 5
            else -> 3
        }
        return when (getServerState(context, serverType)) {
            1 -> when (serverType) {
                4 -> FinanceApiConstants.API_URL_LICAI_PREFIX_DEBUG
                5 -> FinanceApiConstants.API_URL_GATEWAY_PREFIX_DEBUG
                else -> FinanceApiConstants.API_URL_PREFIX_TEST
            }
            2 -> getDebugServerAddress(context, serverType).ifEmpty { baseUrl }
            else -> baseUrl
        }
    }
}
