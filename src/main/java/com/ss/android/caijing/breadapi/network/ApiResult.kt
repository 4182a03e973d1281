package com.ss.android.caijing.breadapi.network

/**
 * The outcome of a request awaited as a Deferred: ApiSuccess holds the parsed response, ApiError2 the
 * failure (an ApiError for a non-zero code, an IOException for the network).
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val response: T) : ApiResult<T>()

class ApiError2(val throwable: Throwable?) : ApiResult<Nothing>()
