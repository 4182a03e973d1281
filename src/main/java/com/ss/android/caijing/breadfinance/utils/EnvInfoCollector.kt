/*
 * Builds the ordered list of labelled environment values that the info dialog shows and copies,
 * such as user, session, device and install ids and build details; the list order is the display
 * order.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.Context
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseApplication
import com.ss.android.common.applog.AppLog
import com.ss.android.deviceregister.oaid.ReleaseBuildHelper

object EnvInfoCollector {

    fun collectEnvInfo(context: Context) : List<Pair<String, String>> {
        val list = arrayListOf<Pair<String,String>>()

        // Falls back to an empty string when no uid is stored.
        val userId = PreferenceStore.obtain(context).string("key_uid", "")
        val p1 = Pair("user_id", userId)
        list.add(p1)

        val sessionId = AccountManager.from(context).sessionId
        val p2 = Pair("session_id", sessionId)
        list.add(p2)

        val did = AppLog.getDeviceId()
        val p3 = Pair("device_id", did)
        list.add(p3)

        val iid = AppLog.getInstallId()
        val p4 = Pair("install_id", iid)
        list.add(p4)

        // Wrapped in a string template so the pair holds text.
        val appId = "${AppLog.getAppId()}"
        val p5 = Pair("app_id", appId)
        list.add(p5)

        // Version name, version code and build type are fixed literals here, not read from the
        // installed package.
        val verName = "1.0.7"
        val p6 = Pair("version_name", verName)
        list.add(p6)

        val verCode = "1070"
        val p7 = Pair("version_code", verCode)
        list.add(p7)

        val channel = BaseApplication.getInst().channel
        val p8 = Pair("channel", channel)
        list.add(p8)

        val buildType = "pack"
        val p9 = Pair("build_type", buildType)
        list.add(p9)

        val releaseBuild = ReleaseBuildHelper.getReleaseBuild()
        val p10 = Pair("release_build", releaseBuild)
        list.add(p10)

        return list
    }
}
