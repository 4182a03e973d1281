/*
 * Defines a stock group stored by Realm and keyed by pid, holding a list of StockBrief, a top_size
 * count and an in-memory wording string that Realm skips. The getters and setters of pid, top_size
 * and stocks go through the realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides
 * for managed objects. Each of them first lets PatchProxy take over the call when
 * changeQuickRedirect supports it. Parceling carries only pid and top_size, so a copy rebuilt
 * through CREATOR has an empty stocks list and an empty wording.
 */
package com.ss.android.caijing.breadapi.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxyInterface
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

open class StockGroupContent : RealmObject, Parcelable, com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxyInterface {


    @PrimaryKey
    private var pid: Long = 0

    @Ignore
    var wording: String = ""
        set(value) {
            // When PatchProxy.isSupport accepts the call for changeQuickRedirect, accessDispatch
            // handles it and the field is left untouched; the other accessors follow the same
            // pattern and return the dispatched result instead of running their own body.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 79, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 79, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    private var top_size: Int = 0

    // assigned through realmSet$stocks in the constructor
    private lateinit var stocks: RealmList<StockBrief>

    fun getPid(): Long {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 77, arrayOf(), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 77, arrayOf(), java.lang.Long.TYPE) as Long
        }
        return `realmGet$pid`()
    }

    fun setPid(value: Long) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 78, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 78, arrayOf(java.lang.Long.TYPE), Void.TYPE)
        } else {
            `realmSet$pid`(value)
        }
    }

    fun getTop_size(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 80, arrayOf(), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 80, arrayOf(), Integer.TYPE) as Int
        }
        return `realmGet$top_size`()
    }

    fun setTop_size(value: Int) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 81, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 81, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            `realmSet$top_size`(value)
        }
    }

    /**
     * Returns whatever realmGet$stocks yields, so for a managed object the proxy supplies the list
     * rather than this field.
     */
    fun getStocks(): RealmList<StockBrief> {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 82, arrayOf(), RealmList::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 82, arrayOf(), RealmList::class.java) as RealmList<StockBrief>
        }
        return `realmGet$stocks`()
    }

    fun setStocks(value: RealmList<StockBrief>) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 83, arrayOf(RealmList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 83, arrayOf(RealmList::class.java), Void.TYPE)
        } else {
            `realmSet$stocks`(value)
        }
    }

    /**
     * Injects the Realm context when this instance is a proxy, then gives stocks an empty
     * RealmList so the lateinit field is set before any getter runs; reading it earlier would
     * throw.
     */
    constructor() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$stocks`(RealmList())
    }

    /**
     * Delegates to the no-argument constructor first, so stocks is already an empty list; pid and
     * then top_size are read in the order writeToParcel wrote them, and swapping either side would
     * misread the stream.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$pid`(parcel.readLong())
        `realmSet$top_size`(parcel.readInt())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 84, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 84, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeLong(`realmGet$pid`())
            parcel.writeInt(`realmGet$top_size`())
        }
    }

    override fun describeContents(): Int = 0

    /**
     * These plain field accessors back the public getters and setters; a Realm proxy subclass
     * overrides them so that managed objects read and write the database instead.
     */
    override fun `realmGet$pid`(): Long = pid

    override fun `realmGet$stocks`(): RealmList<StockBrief> = stocks

    override fun `realmGet$top_size`(): Int = top_size

    override fun `realmSet$pid`(pid: Long) {
        this.pid = pid
    }

    override fun `realmSet$stocks`(stocks: RealmList<StockBrief>) {
        this.stocks = stocks
    }

    override fun `realmSet$top_size`(top_size: Int) {
        this.top_size = top_size
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<StockGroupContent> = object : Parcelable.Creator<StockGroupContent> {

            var changeQuickRedirect: ChangeQuickRedirect? = null

            // createFromParcel forwards here, and the call goes through its own PatchProxy check
            // before the Parcel constructor is used.
            fun create(source: Parcel): StockGroupContent? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false, 85, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false, 85, arrayOf(Parcel::class.java), Parcelable::class.java) as StockGroupContent?
                }
                return StockGroupContent(source)
            }

            override fun createFromParcel(source: Parcel): StockGroupContent? {
                return create(source)
            }

            override fun newArray(size: Int): Array<StockGroupContent?> = arrayOfNulls(size)
        }
    }
}
