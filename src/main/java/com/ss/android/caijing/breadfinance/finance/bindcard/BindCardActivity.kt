/*
 * Hosts the card-binding screen. createIntent packs the payer info and the merchant identifiers
 * into Intent extras, and onCreate shows a new BindCardFragment through the single-fragment base
 * class. Both methods first ask PatchProxy whether a replacement is registered on patchRedirect.
 * If one is, they hand the call to PatchProxy.accessDispatch and return without running their own
 * body.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pay.UserPayInfo
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class BindCardActivity : SingleFragmentActivity() {
    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(bundle), this, patchRedirect, false, 3108,
                        arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(bundle), this, patchRedirect, false, 3108,
                    arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(bundle)
        showFragment(BindCardFragment())
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        fun createIntent(context: Context, info: UserPayInfo?, type: String?, merchantId: String?, appId: String?): Intent {
            if (PatchProxy.isSupport(arrayOf(context, info, type, merchantId, appId), this, patchRedirect,
                            false, 3111,
                            arrayOf(Context::class.java, UserPayInfo::class.java, String::class.java, String::class.java, String::class.java),
                            Intent::class.java)) {
                return PatchProxy.accessDispatch(arrayOf(context, info, type, merchantId, appId), this,
                        patchRedirect, false, 3111,
                        arrayOf(Context::class.java, UserPayInfo::class.java, String::class.java, String::class.java, String::class.java),
                        Intent::class.java) as Intent
            }
            // These extra keys are the contract with the code that reads them later, so renaming
            // one breaks that reader. info is cast to Parcelable so that the Parcelable overload
            // of putExtra is chosen; a null info or null strings are stored as null extras.
            val intent = Intent(context, BindCardActivity::class.java)
                    .putExtra("param_user_info", info as Parcelable?)
                    .putExtra("param_biz_type", type)
                    .putExtra("param_merchant_id", merchantId)
                    .putExtra("param_merchant_app_id", appId)

            return intent
        }
    }
}
