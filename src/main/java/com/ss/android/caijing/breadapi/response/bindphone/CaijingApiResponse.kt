package com.ss.android.caijing.breadapi.response.bindphone

/**
 * The gateway's answer to a phone binding; code "CD0000" means success.
 */
class CaijingApiResponse(val response: CaijingApiResult = CaijingApiResult())

class CaijingApiResult(val code: String = "", val msg: String = "") {
    val isSuccess: Boolean
        get() = code == "CD0000"
}
