/*
 * Describes one stock entry in a guide response as a set of string fields plus an is_portfolio
 * flag, and moves it through an Android Parcel. The secondary constructor and writeToParcel must
 * use the same field order. The companion's merge copies refreshed quote values from a newer copy
 * onto an existing entry with the same code. Every patch-hooked member first asks PatchProxy,
 * using the shared changeQuickRedirect, whether to hand the call to accessDispatch instead of
 * running its own body.
 */
package com.ss.android.caijing.breadapi.response.stockguide

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The no-argument primary constructor leaves every string empty except stock_type. The Parcel
 * constructor then fills all fields from a parcel.
 */
class GuideStock() : Parcelable {
    companion object {
        /**
         * This single static slot is shared by all instances and by the companion. It is passed to
         * every PatchProxy.isSupport and accessDispatch call in the class, and it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<GuideStock> = object : Parcelable.Creator<GuideStock> {
            override fun createFromParcel(source: Parcel): GuideStock? {
                // When isSupport returns true for this source, the dispatched result is cast and
                // returned. In that case the Parcel constructor below is never run.
                if (PatchProxy.isSupport(arrayOf<Any?>(source), this, changeQuickRedirect, false, 1360, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(source), this, changeQuickRedirect, false, 1360, arrayOf(Parcel::class.java), Parcelable::class.java) as GuideStock?
                }
                // Reads the fields in exactly the order that writeToParcel wrote them.
                return GuideStock(source)
            }

            // The array has the requested size, and every slot is null until Parcel fills it.
            override fun newArray(size: Int): Array<GuideStock?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Static entry point that passes null as the PatchProxy target and true as the static
         * flag. If no patch applies, it simply delegates to merge.
         */
        @JvmStatic
        fun mergeResponse(newStock: GuideStock, originStock: GuideStock): GuideStock =
                if (PatchProxy.isSupport(arrayOf<Any?>(newStock, originStock), null, changeQuickRedirect, true, 1359, arrayOf(GuideStock::class.java, GuideStock::class.java), GuideStock::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(newStock, originStock), null, changeQuickRedirect, true, 1359, arrayOf(GuideStock::class.java, GuideStock::class.java), GuideStock::class.java) as GuideStock
                } else {
                    merge(newStock, originStock)
                }

        /**
         * Changes originGuideStock in place and returns that same object, so callers that keep the
         * original reference see the update. It copies fields only when the codes match. For
         * example, if origin is code "A", price "1", reason "x" and new is code "A", price "2",
         * reason "", origin ends with price "2" and reason "x".
         */
        @JvmStatic
        fun merge(newGuideStock: GuideStock, originGuideStock: GuideStock): GuideStock {
            // 直接用返回数据对应更新
            if (PatchProxy.isSupport(arrayOf<Any?>(newGuideStock, originGuideStock), this, changeQuickRedirect, false, 1361, arrayOf(GuideStock::class.java, GuideStock::class.java), GuideStock::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(newGuideStock, originGuideStock), this, changeQuickRedirect, false, 1361, arrayOf(GuideStock::class.java, GuideStock::class.java), GuideStock::class.java) as GuideStock
            } else {
                // If the codes differ, nothing is copied, and origin comes back unchanged. The
                // fields name, type, extra, is_portfolio, impr_id, talk_id and stock_type are
                // never taken from the new object.
                if (newGuideStock.code == originGuideStock.code) {
                    originGuideStock.change_rate = newGuideStock.change_rate
                    originGuideStock.price = newGuideStock.price

                    // An empty reason in the new data does not overwrite an existing reason. Only
                    // a non-empty reason replaces it.
                    if (newGuideStock.reason.length > 0) {
                        originGuideStock.reason = newGuideStock.reason
                    }
                }
                // The returned object is the same instance that was passed in, not a copy.
                return originGuideStock
            }
        }
    }

    /**
     * Each hooked setter follows the same pattern. If PatchProxy supports the call, the value goes
     * to accessDispatch and the backing field is left untouched. Otherwise the value is stored.
     */
    var code: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1348, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1348, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var name: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1349, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1349, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var price: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1350, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1350, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var change_rate: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1351, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1351, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var type: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1352, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1352, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var reason: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1353, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1353, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * The type is inferred as String from the empty-string initializer. The setter works the same
     * way as the typed fields.
     */
    var extra = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1354, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1354, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * This property has no custom setter, so writes to it never pass through PatchProxy.
     */
    var is_portfolio = false
    var impr_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1355, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1355, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var talk_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1356, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1356, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * Unlike the other strings, this property has a non-empty default. An object built with the
     * no-argument constructor therefore carries "2" until it is overwritten.
     */
    var stock_type: String = "2"
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1357, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1357, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * The assignments go through the hooked setters, so an active patch can intercept each field
     * as it is read. The read order must stay identical to writeToParcel, or every later field
     * would be shifted.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
        price = parcel.readString()
        change_rate = parcel.readString()
        type = parcel.readString()
        reason = parcel.readString()
        extra = parcel.readString()
        // is_portfolio is stored as an int, and any non-zero value reads back as true.
        is_portfolio = parcel.readInt() != 0
        impr_id = parcel.readString()
        talk_id = parcel.readString()
        stock_type = parcel.readString()
    }

    /**
     * Writes the 11 values in the same order that the Parcel constructor reads them. Adding a
     * field means adding it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1358, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1358, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(price)
            parcel.writeString(change_rate)
            parcel.writeString(type)
            parcel.writeString(reason)
            parcel.writeString(extra)
            // The boolean becomes 1 or 0 here, which matches the != 0 check on read.
            parcel.writeInt(if (is_portfolio) 1 else 0)
            parcel.writeString(impr_id)
            parcel.writeString(talk_id)
            parcel.writeString(stock_type)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
