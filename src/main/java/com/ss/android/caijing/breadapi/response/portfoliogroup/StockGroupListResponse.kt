/*
 * Stores a stock group as a Realm object keyed by pg_id, holding sid and a RealmList of
 * StockGroupInfo. It also holds a StockGroupContent that Realm ignores and that lives only in
 * memory and in parcels. Realm-backed fields are read and written through the realmGet$/realmSet$
 * pairs, which a generated proxy subclass can override, while stocks is accessed directly. The
 * parcel form holds pg_id, sid and stocks in that order. The list is not part of it, so an
 * instance rebuilt by CREATOR keeps the empty RealmList set by the no-argument constructor.
 */
package com.ss.android.caijing.breadapi.response.portfoliogroup

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.bean.StockGroupContent
import com.ss.android.caijing.breadapi.bean.StockGroupInfo
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import kotlin.jvm.JvmField

open class StockGroupListResponse : RealmObject, Parcelable, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface {
    /**
     * Realm treats pg_id as the primary key, so two stored groups cannot share one value.
     */
    @PrimaryKey
    private var pg_id: Long = 0

    private lateinit var sid: String

    @Ignore
    private var stocks: StockGroupContent

    private lateinit var list: RealmList<StockGroupInfo>

    /**
     * Sets the defaults that the parcel constructor later partly overwrites; list starts as a
     * fresh unmanaged RealmList.
     */
    constructor() : super() {
        // Managed Realm proxies attach their object context here
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$sid`("")
        stocks = StockGroupContent()
        `realmSet$list`(RealmList())
    }

    /**
     * Delegates to the no-argument constructor first, so list and the other defaults are already
     * in place before the parcel values arrive.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        // The read order pg_id, sid, stocks must mirror writeToParcel. StockGroupContent's class
        // loader is passed so that readParcelable can resolve that type.
        `realmSet$pg_id`(parcel.readLong())
        `realmSet$sid`(parcel.readString())
        stocks = parcel.readParcelable(StockGroupContent::class.java.getClassLoader())
    }

    fun getPg_id(): Long {
        // The public accessors here, except getStocks, first offer the call to PatchProxy and skip
        // their own body when a patch takes it.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1231, arrayOfNulls<Class<*>?>(0), Long::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1231, arrayOfNulls<Class<*>?>(0), Long::class.java) as Long
        }
        return `realmGet$pg_id`()
    }

    fun setPg_id(value: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1232, arrayOf<Class<*>?>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1232, arrayOf<Class<*>?>(Long::class.java), Void.TYPE)
            return
        }
        `realmSet$pg_id`(value)
    }

    fun getSid(): String {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1233, arrayOfNulls<Class<*>?>(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1233, arrayOfNulls<Class<*>?>(0), String::class.java) as String
        }
        return `realmGet$sid`()
    }

    fun setSid(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1234, arrayOf<Class<*>?>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1234, arrayOf<Class<*>?>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$sid`(value)
    }

    /**
     * No patch gate here, unlike setStocks.
     */
    fun getStocks(): StockGroupContent {
        return stocks
    }

    fun setStocks(stockGroupContent: StockGroupContent) {
        if (PatchProxy.isSupport(arrayOf<Any>(stockGroupContent), this, changeQuickRedirect, false, 1235, arrayOf<Class<*>?>(StockGroupContent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(stockGroupContent), this, changeQuickRedirect, false, 1235, arrayOf<Class<*>?>(StockGroupContent::class.java), Void.TYPE)
            return
        }
        stocks = stockGroupContent
    }

    fun getList(): RealmList<StockGroupInfo> {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1236, arrayOfNulls<Class<*>?>(0), RealmList::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1236, arrayOfNulls<Class<*>?>(0), RealmList::class.java) as RealmList<StockGroupInfo>
        }
        // Goes through realmGet$list, so it returns whatever list the last setList or the
        // constructor stored, or what a proxy override supplies.
        return `realmGet$list`()
    }

    fun setList(value: RealmList<StockGroupInfo>) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1237, arrayOf<Class<*>?>(RealmList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1237, arrayOf<Class<*>?>(RealmList::class.java), Void.TYPE)
            return
        }
        `realmSet$list`(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1238, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 1238, arrayOf<Class<*>?>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // Writes pg_id, sid, then stocks, with stocks passed the same flags value i. Nothing is
        // written when the parcel is null.
        if (parcel != null) {
            parcel.writeLong(`realmGet$pg_id`())
        }
        if (parcel != null) {
            parcel.writeString(`realmGet$sid`())
        }
        if (parcel != null) {
            parcel.writeParcelable(stocks, i)
        }
    }

    /**
     * These accessor pairs are the only code that touches the Realm-backed fields directly. The
     * public getters and setters, the constructors and the parcel code all go through them.
     */
    override fun `realmGet$pg_id`(): Long {
        return pg_id
    }

    override fun `realmSet$pg_id`(pg_id: Long) {
        this.pg_id = pg_id
    }

    override fun `realmGet$sid`(): String {
        return sid
    }

    override fun `realmSet$sid`(sid: String) {
        this.sid = sid
    }

    override fun `realmGet$list`(): RealmList<StockGroupInfo> {
        return list
    }

    override fun `realmSet$list`(list: RealmList<StockGroupInfo>) {
        this.list = list
    }

    companion object {
        // Set by the Robust hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<StockGroupListResponse> = object : Parcelable.Creator<StockGroupListResponse> {
            // This field shadows the companion's changeQuickRedirect within the creator, so
            // createFromParcel's patch check reads this one.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun newArray(i: Int): Array<StockGroupListResponse?> {
                // Returns an array of the requested size filled with nulls, for the parcel
                // framework to fill.
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): StockGroupListResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1239, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1239, arrayOf<Class<*>?>(Parcel::class.java), Parcelable::class.java) as StockGroupListResponse?
                } else StockGroupListResponse(parcel)
            }
        }
    }
}
