/*
 * Holds one guide block made of a title, a description, a hot flag and a list of GuideStock
 * entries, and moves it through an Android Parcel. The init block and writeToParcel must keep the
 * same order: title, desc, the typed stock list, then is_hot. merge refreshes an existing response
 * by position, passing each matching pair of entries to GuideStock.merge. As in GuideStock, each
 * hooked member first lets PatchProxy divert the call through the shared changeQuickRedirect.
 */
package com.ss.android.caijing.breadapi.response.stockguide

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The only constructor takes a Parcel, so every instance in this code is built by reading one.
 */
class GuideStockResponse(parcel: Parcel) : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Creates instances through the Parcel constructor unless PatchProxy dispatches the call
         * elsewhere.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GuideStockResponse> = object : Parcelable.Creator<GuideStockResponse> {
            override fun createFromParcel(source: Parcel): GuideStockResponse? {
                if (PatchProxy.isSupport(arrayOf<Any?>(source), this, changeQuickRedirect, false, 1368, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any?>(source), this, changeQuickRedirect, false, 1368, arrayOf(Parcel::class.java), Parcelable::class.java) as GuideStockResponse?
                }
                return GuideStockResponse(source)
            }

            override fun newArray(size: Int): Array<GuideStockResponse?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Static entry point that uses a null PatchProxy target. If no patch applies, it delegates
         * to merge.
         */
        @JvmStatic
        fun mergeResponse(newResponse: GuideStockResponse, originResponse: GuideStockResponse): GuideStockResponse =
                if (PatchProxy.isSupport(arrayOf<Any?>(newResponse, originResponse), null, changeQuickRedirect, true, 1367, arrayOf<Class<*>>(GuideStockResponse::class.java, GuideStockResponse::class.java), GuideStockResponse::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(newResponse, originResponse), null, changeQuickRedirect, true, 1367, arrayOf<Class<*>>(GuideStockResponse::class.java, GuideStockResponse::class.java), GuideStockResponse::class.java) as GuideStockResponse
                } else {
                    merge(newResponse, originResponse)
                }


        /**
         * Updates originResponse in place and returns it. The title, desc and is_hot values are
         * never taken from newResponse.
         */
        @JvmStatic
        fun merge(newResponse: GuideStockResponse, originResponse: GuideStockResponse): GuideStockResponse {
            if (PatchProxy.isSupport(arrayOf<Any?>(newResponse, originResponse), this, changeQuickRedirect, false, 1369, arrayOf(GuideStockResponse::class.java, GuideStockResponse::class.java), GuideStockResponse::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(newResponse, originResponse), this, changeQuickRedirect, false, 1369, arrayOf(GuideStockResponse::class.java, GuideStockResponse::class.java), GuideStockResponse::class.java) as GuideStockResponse
            } else {
                // When the list sizes differ, the new data is dropped entirely and the old
                // response is returned unchanged.
                if (newResponse.stocks.size != originResponse.stocks.size) {
                    return originResponse
                }
                // 数量相同时，按位置合并代码一致的股票
                for (entry in originResponse.stocks.withIndex()) {
                    // Entries are paired by index, not looked up by code. For example, origin [A,
                    // B] and new [A, C] merge only index 0, and B stays as it was.
                    if (newResponse.stocks[entry.index].code == entry.value.code) {
                        // GuideStock.merge returns the same origin entry, so this assignment
                        // writes back the object already at that index.
                        originResponse.stocks[entry.index] = GuideStock.merge(newResponse.stocks[entry.index], entry.value)
                    }

                }
                // The same instance that was passed in as originResponse is returned.
                return originResponse
            }

        }
    }

    /**
     * As in GuideStock, an active patch receives the value, and the backing field keeps its old
     * contents.
     */
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1362, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1362, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var desc: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1363, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1363, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * This property has no setter hook, so writes to it never pass through PatchProxy.
     */
    var is_hot: Boolean = false
    var stocks: ArrayList<GuideStock> = arrayListOf()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1364, arrayOf(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1364, arrayOf(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * This block runs as part of the primary constructor. The reads must match writeToParcel's
     * order, with the stock list third and the hot flag as a trailing byte.
     */
    init {
        title = parcel.readString()
        desc = parcel.readString()
        stocks = parcel.createTypedArrayList(GuideStock.CREATOR)
        // Only a byte equal to 1 yields true, matching the 1 or 0 that writeToParcel writes.
        is_hot = parcel.readByte() == 1.toByte()
    }

    /**
     * Each stock in the list is written through GuideStock.writeToParcel by writeTypedList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 1365, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 1365, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            dest.writeString(title)
            dest.writeString(desc)
            // The list is written as a count followed by each element, which createTypedArrayList
            // reads back with GuideStock.CREATOR.
            dest.writeTypedList(stocks)
            dest.writeByte((if (is_hot) 1 else 0).toByte())
        }
    }

    /**
     * Returns true only when title and desc are both empty or null and there are no stocks. The
     * is_hot flag does not affect the result.
     */
    fun isEmpty(): Boolean =
            if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 1366, arrayOf<Class<*>>(), Boolean::class.java)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 1366, arrayOf<Class<*>>(), Boolean::class.java) as Boolean
            } else {
                TextUtils.isEmpty(title) && TextUtils.isEmpty(desc) && stocks.isEmpty()
            }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
