/*
 * Holds one stock entry as string fields plus one boolean flag, moves it through a Parcel, and
 * merges a fresher copy into an existing one. Most setters and methods start by calling
 * PatchProxy.isSupport with a redirect field. When that returns true, the call goes to
 * PatchProxy.accessDispatch and the method's own body is skipped. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR builds instances through that
 * constructor. merge copies price fields into the existing object in place, but only when both
 * codes match.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.BreadApiUrls
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The no-argument constructor leaves every String property empty and is_portfolio false; values
 * read from a Parcel arrive through the secondary constructor instead.
 */
class HotStock() : Parcelable {
    var code: String = ""
        set(value) {
            // When the check succeeds, the dispatched call replaces the assignment entirely, so
            // field keeps its old value unless the redirected code sets it; each setter passes its
            // own index (900 through 913) and its String parameter type.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 900, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 900, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var name: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 901, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 901, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var cur_price: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 902, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 902, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var change_rate: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 903, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 903, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var type: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 904, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 904, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var reason: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 905, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 905, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var extra: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 906, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 906, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * is_portfolio is the only property with no redirect check, so assignments to it always take
     * effect directly.
     */
    var is_portfolio = false
    var impr_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 907, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 907, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var talk_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 908, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 908, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var short_talk_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 909, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 909, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var strategies: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 910, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 910, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var symbol: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 911, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 911, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var change: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 912, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 912, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var short_reason: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 913, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 913, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, one int for is_portfolio,
     * then seven more strings. Moving a read on one side shifts every later field. Each assignment
     * goes through its setter, so an active redirect can intercept values here as well.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
        cur_price = parcel.readString()
        change_rate = parcel.readString()
        type = parcel.readString()
        reason = parcel.readString()
        extra = parcel.readString()
        // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel stores.
        is_portfolio = parcel.readInt() != 0
        impr_id = parcel.readString()
        talk_id = parcel.readString()
        short_talk_id = parcel.readString()
        strategies = parcel.readString()
        symbol = parcel.readString()
        change = parcel.readString()
        short_reason = parcel.readString()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If a redirect applies, nothing below runs, and the parcel contents depend entirely on
        // the dispatched code.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 914, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 914, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(cur_price)
        parcel.writeString(change_rate)
        parcel.writeString(type)
        parcel.writeString(reason)
        parcel.writeString(extra)
        // The boolean is stored as an int, 1 for true and 0 for false, at the eighth position.
        parcel.writeInt(if (is_portfolio) 1 else 0)
        parcel.writeString(impr_id)
        parcel.writeString(talk_id)
        parcel.writeString(short_talk_id)
        parcel.writeString(strategies)
        parcel.writeString(symbol)
        parcel.writeString(change)
        parcel.writeString(short_reason)
    }

    /**
     * Passes change_rate through BreadApiUrls.stripLeadingPlus. The stored change_rate is not modified,
     * since Kotlin Strings are immutable.
     */
    fun changeRateRmPlus(): String {
        // A redirect supplies the whole result, cast to String, in place of the stripped
        // change_rate.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 915, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 915, arrayOf<Class<*>>(), String::class.java) as String
        }
        return BreadApiUrls.stripLeadingPlus(change_rate)
    }

    companion object {
        /**
         * This redirect field is shared by every instance check and by mergeResponse.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<HotStock> = object : Parcelable.Creator<HotStock> {
            // The creator object checks its own quickRedirect, not either field of the companion.
            var quickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): HotStock? {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, quickRedirect, false, 917, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, quickRedirect, false, 917, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as HotStock?
                }
                // Builds the instance through the Parcel constructor, so field order follows that
                // constructor.
                return HotStock(parcel)
            }

            override fun newArray(size: Int): Array<HotStock?> {
                // Returns an array of size nulls for the caller to fill, with no redirect check.
                return arrayOfNulls(size)
            }
        }
        /**
         * The companion's quickRedirect is consulted only by merge.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun mergeResponse(newStock: HotStock, originStock: HotStock): HotStock {
            // Passes null as the receiver and true as the static flag, unlike the instance checks,
            // and then delegates to merge, which runs a second check against quickRedirect.
            if (PatchProxy.isSupport(arrayOf<Any>(newStock, originStock), null, changeQuickRedirect, true, 916, arrayOf<Class<*>>(HotStock::class.java, HotStock::class.java), HotStock::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(newStock, originStock), null, changeQuickRedirect, true, 916, arrayOf<Class<*>>(HotStock::class.java, HotStock::class.java), HotStock::class.java) as HotStock
            }
            return merge(newStock, originStock)
        }

        fun merge(newStock: HotStock, originStock: HotStock): HotStock {
            if (PatchProxy.isSupport(arrayOf<Any>(newStock, originStock), this, quickRedirect, false, 918, arrayOf<Class<*>>(HotStock::class.java, HotStock::class.java), HotStock::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(newStock, originStock), this, quickRedirect, false, 918, arrayOf<Class<*>>(HotStock::class.java, HotStock::class.java), HotStock::class.java) as HotStock
            }
            // Entries whose codes differ are not merged. originStock comes back untouched, so
            // callers receive the same object either way.
            if (newStock.code != originStock.code) {
                return originStock
            }
            // The three price fields are always overwritten, even when newStock holds empty
            // strings.
            originStock.change_rate = newStock.change_rate
            originStock.cur_price = newStock.cur_price
            originStock.change = newStock.change
            // reason is replaced only by non-empty text: an origin reason "A" with a new reason ""
            // keeps "A", while a new reason "B" gives "B".
            if (newStock.reason.length > 0) {
                originStock.reason = newStock.reason
            }
            // originStock is changed in place and returned; newStock is never modified.
            return originStock
        }
    }

}
