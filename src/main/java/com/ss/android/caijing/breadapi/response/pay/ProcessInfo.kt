/*
 * Holds one progress record (creation time, id and content) as a Parcelable and can turn it back
 * into a JSONObject with the same three keys.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

//过程信息
@Parcelize
class ProcessInfo(val create_time: String = "",//进度生成时间
                            val process_id: String = "",//进度编号
                            val process_info: String = "" //进度内容
                            ): Parcelable{
    @Throws(JSONException::class)
    fun getProcessInfo(): JSONObject = JSONObject().apply {
        put("create_time", create_time)
        put("process_id", process_id)
        put("process_info", process_info)
    }

    override fun describeContents(): Int {
        return 0
    }

}
