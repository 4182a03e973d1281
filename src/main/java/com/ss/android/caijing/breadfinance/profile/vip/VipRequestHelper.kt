/*
 * Sends two report requests built on the common request parameters. reportActionType adds
 * actionType "1" and sends it through getLiveStatus. reportVipLevel adds the level as text and
 * sends it through getLiveTimeline. Each send creates a fresh callback, and neither callback acts
 * on a reply or an error beyond its PatchProxy guard. The object holds one shared flag,
 * reportEnabled, which gates only the action report.
 */
package com.ss.android.caijing.breadfinance.profile.vip

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

object VipRequestHelper {
    /**
     * Passed to PatchProxy by the two report methods; each nested callback class uses its own
     * field instead.
     */
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Starts false; while it is false, reportActionType builds no parameters and sends nothing.
     */
    private var reportEnabled = false

    fun reportActionType(context: Context) {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect,
                        false, 6247, arrayOf(Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect,
                    false, 6247, arrayOf(Context::class.java), Void.TYPE)
            return
        }
        if (reportEnabled) {
            // The returned map is written into, so it must be a map that can be changed;
            // actionType is stored as the string "1", not as a number.
            val params = CommonRequestParams.getCommonParams(context)
            params["actionType"] = "1"
            BreadApiRequests.getLiveStatus(params, ActionReportCallback())
        }
    }

    fun reportVipLevel(context: Context, level: Int) {
        if (PatchProxy.isSupport(arrayOf(context, level), this, changeQuickRedirect,
                        false, 6248, arrayOf(Context::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context, level), this, changeQuickRedirect,
                    false, 6248, arrayOf(Context::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // The level is sent as decimal text; for example, level 3 becomes "3". No range check is
        // made, so any Int is reported as given.
        val params = CommonRequestParams.getCommonParams(context)
        params["level"] = level.toString()
        BreadApiRequests.getLiveTimeline(params, LevelReportCallback())
    }

    /**
     * Result handler for the action report; both overrides run only their PatchProxy guard, so the
     * reply and any failure are dropped.
     */
    class ActionReportCallback : Callback<String> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect,
                            false, 6252, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect,
                        false, 6252, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                return
            }
        }

        override fun onResponse(call: Call<String>, response: v<String>) {
            if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect,
                            false, 6251, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect,
                        false, 6251, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                return
            }
        }
    }

    /**
     * Same shape as ActionReportCallback but attached to the level report, with its own
     * changeQuickRedirect field and its own dispatch ids.
     */
    class LevelReportCallback : Callback<String> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect,
                            false, 6250, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect,
                        false, 6250, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                return
            }
        }

        override fun onResponse(call: Call<String>, response: v<String>) {
            if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect,
                            false, 6249, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect,
                        false, 6249, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                return
            }
        }
    }
}
