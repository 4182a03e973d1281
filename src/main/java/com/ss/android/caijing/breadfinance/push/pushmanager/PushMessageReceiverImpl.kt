/*
 * Handles callbacks from the push SDK's OpenClientPushMessageReceiver base class. A notification
 * click is logged, then dropped if the context or message is null, and otherwise rebuilt into a
 * JSON payload that is reported to PushDependManager as a click on a non-pass-through
 * notification. Registration-id callbacks are only logged. Each method first asks PatchProxy
 * whether a patch covers it; if one does, the arguments are forwarded there and the method's own
 * body is skipped.
 */
package com.ss.android.caijing.breadfinance.push.pushmanager

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.push.PushMessage
import com.ss.android.caijing.breadfinance.utils.Logger2
import com.ss.android.push.PushDependManager
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import org.json.JSONObject

class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }

    private val tag = "OpenVivoClientPushMessageReceiver"

    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, message), this, redirectPatch, false, 6754,
                arrayOf<Class<*>>(Context::class.java, UPSNotificationMessage::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, message), this, redirectPatch, false, 6754,
                    arrayOf<Class<*>>(Context::class.java, UPSNotificationMessage::class.java), Void.TYPE)
            return
        }

        // The log line uses safe calls, so it runs even when message is null and then prints nulls
        // for each field.
        Logger2.debug(tag, "click----:" + "content:" + message?.content + "," + "coverUrl:" + message?.skipContent + ",msgId:" + message?.msgId + "," + "title:" + message?.title )
        // Reporting needs both values, so a click with a null context or a null message is logged
        // but never reported.
        if ((context == null) || (message == null)) {
            return
        }
        reportNotificationClick(context, message)
    }

    override fun onReceiveRegId(context: Context, regId: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, regId), this, redirectPatch, false, 6755,
                arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, regId), this, redirectPatch, false, 6755,
                    arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE)
            return
        }

        Logger2.debug(tag, "onReceiveRegId:" + regId)
    }


    /**
     * The payload puts the message's content, title, skipContent and msgId under the matching
     * PushMessage keys, with skipContent going under the open-URL key. It is serialized to a
     * string and passed with the application context instead of the receiver's context.
     */
    private fun reportNotificationClick(context: Context, message: UPSNotificationMessage) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, message), this, redirectPatch, false, 6756,
                arrayOf<Class<*>>(Context::class.java, UPSNotificationMessage::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, message), this, redirectPatch, false, 6756,
                    arrayOf<Class<*>>(Context::class.java, UPSNotificationMessage::class.java), Void.TYPE)
            return
        }

        // Any exception while building or reporting is caught and logged, so a failed report never
        // escapes the click callback.
        try {
            val msgContent = message.content
            val msgTitle = message.title
            val openUrl    = message.skipContent
            val jsonObject = JSONObject()
            // The pass-through key is set to 0, which agrees with the non-pass-through click call
            // made below.
            jsonObject.put(PushMessage.passThroughKey, 0)
            jsonObject.put(PushMessage.contentKey, msgContent)
            jsonObject.put(PushMessage.titleKey, msgTitle)
            jsonObject.put(PushMessage.openUrlKey, openUrl)
            jsonObject.put(PushMessage.idKey, message.msgId)
            PushDependManager.inst().onClickNotPassThroughNotification(context.applicationContext, 1, jsonObject.toString(), 11, null)
        } catch (e: Exception) {
            Logger2.debug(tag, "reportNotificationClick failed:" + e.toString())
        }


    }
}
