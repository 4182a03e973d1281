/*
 * Decides from the integer "auth_type" param (default 0) whether the purchase screen opens
 * directly or after an authorization flow is launched through GateWayAPI. Both branches show
 * PurchaseFragment straight away. In the authorization branch, a ResultCallback later forwards
 * tracking events to DeviceIdUtils. It then either posts a FinanceStub on the default EventBus or
 * finishes this activity.
 */
package com.ss.android.caijing.breadfinance.finance.purchase

import android.os.Bundle
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig
import com.android.ttcjpasswordcomponentsdk.util.ResultCallback
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import com.ss.android.caijing.breadfinance.finance.ProductRegistry
import com.ss.android.caijing.breadfinance.finance.state.FinanceStub
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.caijing.breadfinance.utils.Logger2
import org.greenrobot.eventbus.EventBus

@RouteUri
class PurchaseActivity : SingleFragmentActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a Robust patch is installed for this method, PatchProxy runs the patch instead and
        // the original body is skipped; the same guard opens each callback below.
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3228, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3228, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Any nonzero value takes the authorization branch, not just 1.
        val authType = getIntParam("auth_type", 0)
        Logger2.info("PurchaseActivity", "authType:$authType")
        if (authType == 0) {
            showFragment(PurchaseFragment())
        } else {
            val productId = getStringParam("product_id")
            // A product missing from the registry gives null here, and the elvis fallbacks below
            // then use GateWayAPI's own merchant id and app id; a null getter result falls back
            // the same way.
            val merchantInfo = ProductRegistry.findMerchantInfo(productId)
            GateWayAPI.launchPayment(this, GateWayAPI.TTCJPayMethod.AUTHORIZE, object : ResultCallback {
                private val changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onEvent(action: String, map: MutableMap<String, String>?) {
                    if (PatchProxy.isSupport(arrayOf(action, map), this, changeQuickRedirect, false, 3232, arrayOf<Class<*>>(String::class.java, MutableMap::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(action, map), this, changeQuickRedirect, false, 3232, arrayOf<Class<*>>(String::class.java, MutableMap::class.java), Void.TYPE)
                        return
                    }
                    // Events without extra data use the single-argument sendEvent overload.
                    if (map != null) {
                        DeviceIdUtils.sendEvent(action, map)
                    } else {
                        DeviceIdUtils.sendEvent(action)
                    }
                }

                override fun onResult(result: TTCJPasswordComponentResult?) {
                    if (PatchProxy.isSupport(arrayOf(result), this, changeQuickRedirect, false, 3231, arrayOf<Class<*>>(TTCJPasswordComponentResult::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(result), this, changeQuickRedirect, false, 3231, arrayOf<Class<*>>(TTCJPasswordComponentResult::class.java), Void.TYPE)
                        return
                    }
                    // The activity stays open and FinanceStub is posted only when the result is
                    // non-null, has callBackInfo and has code 1; any other combination, including
                    // a null result, finishes the activity.
                    if (result?.callBackInfo != null) {
                        if (result.code == 1) {
                            EventBus.getDefault().post(FinanceStub())
                        } else {
                            this@PurchaseActivity.finish()
                        }
                    } else {
                        this@PurchaseActivity.finish()
                    }
                    // Reached after every branch above, so the shared PasswordComponentConfig
                    // instance is reset whatever the outcome was.
                    PasswordComponentConfig.getInstance().reset()
                }

            }, userId = merchantInfo?.getMerchantId() ?: GateWayAPI.getMerchantId(),
                    userToken = merchantInfo?.getMerchantAppId() ?: GateWayAPI.getAppId())
            // Shown right after launchPayment returns rather than from the callback, so a later
            // finish() in onResult closes the activity with this fragment already on screen.
            showFragment(PurchaseFragment())
        }
    }
}
