/*
 * Holds three display strings for a home asset summary as a Realm object that can also be passed
 * between Android components as a Parcelable, each defaulting to "--" when no value is given. The
 * public get/set pairs first ask Robust's PatchProxy whether the call is redirected through the
 * shared changeQuickRedirect and, if so, hand it to accessDispatch and return or cast its result;
 * otherwise they read or write the private field directly. The realmGet/realmSet pairs implement
 * the Realm proxy interface and reach the same fields with no redirect check.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface

import kotlinx.android.parcel.Parcelize

@Parcelize
open class Asset constructor(private var total_asset: String = "--",
                             private var last_profit: String = "--",
                             private var total_profit: String = "--") : RealmObject(), com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface, Parcelable {

    companion object {
        /**
         * Static and shared by every Asset; each accessor passes it, together with its own method
         * number, to PatchProxy.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int {
            return  0
        }

    fun getTotal_asset(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 588, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 588, arrayOf(), String::class.java) as String else this.total_asset
    }

    fun setTotal_asset(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 589, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 589, arrayOf(String::class.java), Void.TYPE)
        } else this.total_asset = value
    }

    fun getLast_profit(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 590, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 590, arrayOf(), String::class.java) as String else this.last_profit
    }

    fun setLast_profit(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 591, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 591, arrayOf(String::class.java), Void.TYPE)
        } else this.last_profit = value
    }

    fun getTotal_profit(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 592, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 592, arrayOf(), String::class.java) as String else this.total_profit
    }

    fun setTotal_profit(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 593, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 593, arrayOf(String::class.java), Void.TYPE)
        } else this.total_profit = value
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$last_profit`(): String? = last_profit

    override fun `realmSet$last_profit`(value: String?) {
        // A null from Realm becomes the empty string, not the "--" default:
        // realmSet$last_profit(null) leaves last_profit as "", while a new Asset() holds "--".
        last_profit = value ?: ""
    }

    override fun `realmGet$total_asset`(): String? = total_asset

    override fun `realmSet$total_asset`(value: String?) {
        total_asset = value ?: ""
    }

    override fun `realmGet$total_profit`(): String? = total_profit

    override fun `realmSet$total_profit`(value: String?) {
        total_profit = value ?: ""
    }
}
