package com.ss.android.caijing.breadapi.network

import com.bytedance.frameworks.baselib.network.converter.GsonConverterFactory
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.q
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil
import com.ss.android.common.app.ApplicationBase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the API services. A base URL is first sent through the server setting (online, test or a
 * custom address per server), so the debug server choice decides where every request goes. Every
 * service parses JSON with the in-tree Gson converter and adds the common headers through
 * ApiHeaderInterceptor; a service method may also return Deferred<ApiResult<T>>.
 */
object ApiServiceFactory {

    private val clients = ConcurrentHashMap<String, q>()
    private val services = ConcurrentHashMap<String, Any>()

    /** A service kept per resolved base URL and class. */
    @JvmStatic
    fun <S> getService(baseUrl: String, service: Class<S>): S {
        val resolved = resolve(baseUrl)
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(resolved + "|" + service.name) { client(resolved).a(service) as Any } as S
    }

    /** A new service instance each time, on the same client as getService. */
    @JvmStatic
    fun <S> createService(baseUrl: String, service: Class<S>): S {
        return client(resolve(baseUrl)).a(service)
    }

    private fun resolve(baseUrl: String): String {
        val context = ApplicationBase.getAppContext() ?: return baseUrl
        return ServerAddressUtil.resolveBaseUrl(context, baseUrl)
    }

    private fun client(baseUrl: String): q = clients.getOrPut(baseUrl) {
        q(baseUrl, listOf(GsonConverterFactory.createDefault()), listOf(ApiHeaderInterceptor()), listOf(DeferredAdapter))
    }

    /** Deferred<ApiResult<T>>: enqueues the call and completes with ApiSuccess or ApiError2; a plain Deferred<T> gets the body or fails with the error. */
    private object DeferredAdapter : q.CallAdapter {
        override fun responseType(returnType: Type): Type? {
            if (returnType !is ParameterizedType || returnType.rawType != Deferred::class.java) {
                return null
            }
            val result = upper(returnType.actualTypeArguments[0])
            return if (result is ParameterizedType && result.rawType == ApiResult::class.java) upper(result.actualTypeArguments[0]) else result
        }

        private fun upper(type: Type): Type = if (type is WildcardType) type.upperBounds[0] else type

        override fun adapt(returnType: Type, call: Call<*>): Any? {
            if (returnType !is ParameterizedType || returnType.rawType != Deferred::class.java) {
                return null
            }
            val wrapped = upper(returnType.actualTypeArguments[0]).let { it is ParameterizedType && it.rawType == ApiResult::class.java }
            val deferred = CompletableDeferred<Any?>()
            @Suppress("UNCHECKED_CAST")
            (call as Call<Any?>).enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: v<Any?>) {
                    deferred.complete(if (wrapped) ApiSuccess(response.e()) else response.e())
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    if (wrapped) deferred.complete(ApiError2(t)) else deferred.completeExceptionally(t)
                }
            })
            return deferred
        }
    }
}
