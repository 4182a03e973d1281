/*
 * Shows a frameless dialog for one VIP level, choosing its artwork by level code and opening
 * routerUrl when the artwork is tapped. onCreate sends the show event before building the view.
 * Both tracking methods label their events through getLevelName, so the show and click events of
 * one dialog carry the same type. An unknown level gets no artwork and still sends a show event
 * with an empty type, and the dialog then closes itself. Every method is guarded by PatchProxy and
 * changeQuickRedirect.
 */
package com.ss.android.caijing.breadfinance.profile.vip

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.vip.VipLevel
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.common.router.RouteLauncher
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils

/**
 * level is compared against the level codes of the VipLevel entries; routerUrl is passed unchanged
 * to RouteLauncher on a content tap.
 */
class VipLevelDialog(context: Context, private val level: Int, private val routerUrl: String) : Dialog(context, R.style.NoFrameDialog) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false,
                        6240, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect,
                    false, 6240, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // Base dialog setup runs before the show event is sent and before initView calls
        // setContentView.
        super.onCreate(savedInstanceState)
        trackShow()
        initView()
    }

    private fun initView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6241,
                arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6241,
                    arrayOf(), Void.TYPE)
            return
        }
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container; setContentView at the end attaches the view to the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip_level_up, null)

        val contentImage = view.findViewById<ImageView>(R.id.iv_content)
        val closeImage = view.findViewById<ImageView>(R.id.iv_close)

        // Each known level picks its own drawable; for example, a level equal to
        // VipLevel.DIAMOND.level gets the diamond background.
        when (level) {
            VipLevel.GOLD.level -> {
                contentImage.setImageResource(R.drawable.bg_dialog_vip_level_gold)
            }
            VipLevel.SILVER.level -> {
                contentImage.setImageResource(R.drawable.bg_dialog_vip_level_silver)
            }
            VipLevel.PLATINUM.level -> {
                contentImage.setImageResource(R.drawable.bg_dialog_vip_level_platinum)
            }
            VipLevel.DIAMOND.level -> {
                contentImage.setImageResource(R.drawable.bg_dialog_vip_level_diamond)
            }
            else -> {
                // dismiss is posted to the view's queue instead of being called here, so it runs
                // only after initView has finished and setContentView has attached the view.
                view.post { dismiss() }
            }
        }

        closeImage.setThrottledClickListener {
            dismiss()
        }

        // Order on a tap: navigate to routerUrl, then send the click event, then close the dialog.
        contentImage.setThrottledClickListener {
            RouteLauncher.openRoute(context, routerUrl)
            trackClick()
            dismiss()
        }
        setContentView(view)
    }

    /**
     * Turns level into a fixed display name used only as the type value of tracking events; an
     * unknown level yields an empty string instead of an error.
     */
    private fun getLevelName(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false,
                        6242, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect,
                    false, 6242, arrayOf(), String::class.java) as String
        }
        return when (level) {
            VipLevel.GOLD.level -> {
                "黄金"
            }
            VipLevel.SILVER.level -> {
                "白银"
            }
            VipLevel.PLATINUM.level -> {
                "铂金"
            }
            VipLevel.DIAMOND.level -> {
                "钻石"
            }
            else -> {
                ""
            }
        }
    }

    private fun trackClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6243,
                arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6243,
                    arrayOf(), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("mine_member_popup_button_click", "type" to getLevelName())
    }

    private fun trackShow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6244,
                arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6244,
                    arrayOf(), Void.TYPE)
            return
        }
        DeviceIdUtils.sendEvent("mine_member_popup_show", "type" to getLevelName())

    }

}
