/*
 * Defines a stock group header stored by Realm and keyed by pid, with name, type, visibility,
 * creation time, a timestamp string and a market type. Public getters and setters pass through
 * PatchProxy and then the realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides
 * for managed objects. Four @Ignore flags are computed from the persisted type and visible against
 * the GROUP_* constants in the companion object, so they follow any change to those fields.
 * Parceling writes all seven persisted fields in a fixed order that the Parcel constructor reads
 * back, and CREATOR rebuilds objects from that stream.
 */
package com.ss.android.caijing.breadapi.bean

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

open class StockGroupInfo : RealmObject, Parcelable, com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface {


    /**
     * Primary key; isSame also compares it, so two objects with equal names but different pid are
     * not the same.
     */
    @PrimaryKey
    private var pid: Long = 0

    // assigned through realmSet$name in the constructor
    private lateinit var name: String

    /**
     * The constructor sets -1, which matches none of GROUP_TYPE_DEFAULT, GROUP_TYPE_MARKET or
     * GROUP_TYPE_DEF, so a fresh object gets canDelete true, stockCanDeletePortfolio false and
     * isHeaderModuleEnabledInEmptyPage false.
     */
    private var type: Int = 0

    /**
     * Compared against GROUP_VISIBLE (1) by isVisible; starts at 0, so a fresh object is not
     * visible unless its type is 0.
     */
    private var visible: Int = 0

    /**
     * Parceled, but left out of isSame and toString.
     */
    private var create_time: Long = 0L

    // assigned through realmSet$timestamp in the constructor
    private lateinit var timestamp: String

    /**
     * Parceled and compared in isSame, but none of the computed flags below read it.
     */
    private var market_type: Int = 0

    fun getPid(): Long {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 86, arrayOf(), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 86, arrayOf(), java.lang.Long.TYPE) as Long
        }
        return `realmGet$pid`()
    }

    fun setPid(value: Long) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 87, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 87, arrayOf(java.lang.Long.TYPE), Void.TYPE)
        } else {
            `realmSet$pid`(value)
        }
    }


    fun getName(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 88, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 88, arrayOf(), String::class.java) as String
        }
        return `realmGet$name`()
    }

    fun setName(value: String) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 89, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 89, arrayOf(String::class.java), Void.TYPE)
        } else {
            `realmSet$name`(value)
        }
    }


    fun getType(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 90, arrayOf(), java.lang.Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 90, arrayOf(), java.lang.Integer.TYPE) as Int
        }
        return `realmGet$type`()
    }

    fun setType(value: Int) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 91, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 91, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            `realmSet$type`(value)
        }
    }


    fun getVisible(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 92, arrayOf(), java.lang.Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 92, arrayOf(), java.lang.Integer.TYPE) as Int
        }
        return `realmGet$visible`()
    }

    fun setVisible(value: Int) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 93, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 93, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            `realmSet$visible`(value)
        }
    }


    fun getCreate_time(): Long {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 94, arrayOf(), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 94, arrayOf(), java.lang.Long.TYPE) as Long
        }
        return `realmGet$create_time`()
    }

    fun setCreate_time(value: Long) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 95, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 95, arrayOf(java.lang.Long.TYPE), Void.TYPE)
        } else {
            `realmSet$create_time`(value)
        }
    }


    fun getTimestamp(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 96, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 96, arrayOf(), String::class.java) as String
        }
        return `realmGet$timestamp`()
    }

    fun setTimestamp(value: String) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 97, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 97, arrayOf(String::class.java), Void.TYPE)
        } else {
            `realmSet$timestamp`(value)
        }
    }

    fun getMarket_type(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 98, arrayOf(), java.lang.Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 98, arrayOf(), java.lang.Integer.TYPE) as Int
        }
        return `realmGet$market_type`()
    }

    fun setMarket_type(value: Int) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 99, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Integer.valueOf(value)), this, changeQuickRedirect, false, 99, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            `realmSet$market_type`(value)
        }
    }

    /**
     * 是否可以见
     */
    @Ignore
    var isVisible: Boolean = true
        get() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 100, arrayOf(), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 100, arrayOf(), java.lang.Boolean.TYPE) as Boolean
            }
            // The result depends only on the persisted visible and type, not on the value last
            // given to the setter: visible 1 gives true for any type, type 0 (GROUP_TYPE_DEFAULT)
            // gives true even with visible 0, while visible 0 with type 1 gives false.
            return `realmGet$visible`() == GROUP_VISIBLE || `realmGet$type`() == GROUP_TYPE_DEFAULT
        }
        set(value) {
            field = value
        }

    /**
     * 是否可以被删除
     */
    @Ignore
    var canDelete: Boolean = true
        get() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 101, arrayOf(), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 101, arrayOf(), java.lang.Boolean.TYPE) as Boolean
            }
            // True for every type except 0 and 1, so the default -1 and type 2 both give true;
            // stockCanDeletePortfolio below is its exact opposite for every type value.
            return `realmGet$type`() != GROUP_TYPE_DEFAULT && `realmGet$type`() != GROUP_TYPE_MARKET
        }
        set(value) {
            field = value
        }

    /**
     * 是否可以被删除股票
     */
    @Ignore
    var stockCanDeletePortfolio: Boolean = true
        get() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 102, arrayOf(), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 102, arrayOf(), java.lang.Boolean.TYPE) as Boolean
            }
            // Type 0 or 1 gives true; type 2 or -1 gives false.
            return `realmGet$type`() == GROUP_TYPE_DEFAULT || `realmGet$type`() == GROUP_TYPE_MARKET
        }
        set(value) {
            field = value
        }

    /**
     * 是否header模块可展现在空白页
     */
    @Ignore
    var isHeaderModuleEnabledInEmptyPage: Boolean = false
        get() {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 103, arrayOf(), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 103, arrayOf(), java.lang.Boolean.TYPE) as Boolean
            }
            // Only type 2 (GROUP_TYPE_DEF) gives true; GROUP_TYPE_MARKET_CN_STOCK holds the same
            // number, so a type of 2 matches either constant.
            return `realmGet$type`() == GROUP_TYPE_DEF
        }
        set(value) {
            field = value
        }


    /**
     * Injects the Realm context when this is a proxy, then fills the lateinit name and timestamp
     * with empty strings so their getters never hit an uninitialized field, and sets type to -1.
     */
    constructor() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$name`("")
        `realmSet$type`(-1)
        `realmSet$timestamp`("")
    }

    /**
     * Runs the no-argument defaults first, then reads the fields in writeToParcel's order: long
     * pid, string name, int type, int visible, long create_time, string timestamp, int
     * market_type. Adding or moving a field needs the same change on both sides, or later values
     * are read from the wrong positions.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$pid`(parcel.readLong())
        // The setter takes a non-null String. A null read for name or timestamp falls back to
        // the empty default.
        `realmSet$name`(parcel.readString() ?: "")
        `realmSet$type`(parcel.readInt())
        `realmSet$visible`(parcel.readInt())
        `realmSet$create_time`(parcel.readLong())
        `realmSet$timestamp`(parcel.readString() ?: "")
        `realmSet$market_type`(parcel.readInt())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 104, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 104, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            // The computed flags are not written; a rebuilt object derives them again from type
            // and visible, so they come out the same.
            parcel.writeLong(`realmGet$pid`())
            parcel.writeString(`realmGet$name`())
            parcel.writeInt(`realmGet$type`())
            parcel.writeInt(`realmGet$visible`())
            parcel.writeLong(`realmGet$create_time`())
            parcel.writeString(`realmGet$timestamp`())
            parcel.writeInt(`realmGet$market_type`())
        }
    }

    override fun describeContents(): Int = 0

    fun isSame(info: StockGroupInfo): Boolean {
        if (PatchProxy.isSupport(arrayOf(info), this, changeQuickRedirect, false, 105, arrayOf(StockGroupInfo::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(info), this, changeQuickRedirect, false, 105, arrayOf(StockGroupInfo::class.java), java.lang.Boolean.TYPE) as Boolean
        }
        // Compares name, type, visible, pid and market_type, using structural String equality for
        // name; create_time and timestamp are ignored, so two copies that differ only in timestamp
        // count as the same.
        return info.`realmGet$name`() == `realmGet$name`() &&
                info.`realmGet$type`() == `realmGet$type`() &&
                info.`realmGet$visible`() == `realmGet$visible`() &&
                info.`realmGet$pid`() == `realmGet$pid`() &&
                info.`realmGet$market_type`() == `realmGet$market_type`()
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 106, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 106, arrayOf(), String::class.java) as String
        }
        // For pid 7 named A with type 0, visible 1 and market_type 0 this gives {A pid = 7 type =
        // 0 visible = 1 market_type = 0}; create_time and timestamp are left out.
        return "{" + `realmGet$name`() + " pid = " + `realmGet$pid`() + " type = " + `realmGet$type`() + " visible = " + `realmGet$visible`() + " market_type = " + `realmGet$market_type`() + "}"
    }

    /**
     * Direct field accessors used on unmanaged objects; a Realm proxy subclass overrides them for
     * managed ones, which is why every getter and setter above goes through these rather than
     * through the fields.
     */
    override fun `realmGet$create_time`(): Long = create_time

    override fun `realmGet$market_type`(): Int = market_type

    override fun `realmGet$name`(): String = name

    override fun `realmGet$pid`(): Long = pid

    override fun `realmGet$timestamp`(): String = timestamp

    override fun `realmGet$type`(): Int = type

    override fun `realmGet$visible`(): Int = visible

    override fun `realmSet$create_time`(create_time: Long) {
        this.create_time = create_time
    }

    override fun `realmSet$market_type`(market_type: Int) {
        this.market_type = market_type
    }

    override fun `realmSet$name`(name: String) {
        this.name = name
    }

    override fun `realmSet$pid`(pid: Long) {
        this.pid = pid
    }

    override fun `realmSet$timestamp`(timestamp: String) {
        this.timestamp = timestamp
    }

    override fun `realmSet$type`(type: Int) {
        this.type = type
    }

    override fun `realmSet$visible`(visible: Int) {
        this.visible = visible
    }

    companion object {

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * GROUP_VISIBLE and GROUP_TYPE_MARKET share the value 1, and GROUP_TYPE_DEF and
         * GROUP_TYPE_MARKET_CN_STOCK share 2; within this class GROUP_VISIBLE is compared with
         * visible and the GROUP_TYPE_* values with type.
         */
        @JvmField val GROUP_VISIBLE = 1
        @JvmField val GROUP_TYPE_DEFAULT = 0 //默认自选组
        @JvmField val GROUP_TYPE_MARKET = 1
        @JvmField val GROUP_TYPE_DEF = 2

        @JvmField val GROUP_TYPE_MARKET_CN_STOCK = 2

        @JvmField val GROUP_TYPE_MARKET_US_STOCK = 5 //美股中自选

        @JvmField val GROUP_TYPE_MARKET_HK_STOCK = 6 //港股自选

        @JvmField val CREATOR: Parcelable.Creator<StockGroupInfo> = object : Parcelable.Creator<StockGroupInfo> {

            // The Creator object has its own changeQuickRedirect, separate from the companion's
            // field, and create checks this one.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            // createFromParcel forwards here; after the PatchProxy check it builds the object with
            // the Parcel constructor, which reads in writeToParcel's order.
            fun create(source: Parcel): StockGroupInfo? {
                if (PatchProxy.isSupport(arrayOf(source), this, changeQuickRedirect, false, 107, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, changeQuickRedirect, false, 107, arrayOf(Parcel::class.java), Parcelable::class.java) as StockGroupInfo?
                }
                return StockGroupInfo(source)
            }

            override fun createFromParcel(source: Parcel): StockGroupInfo? {
                return create(source)
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<StockGroupInfo?> = arrayOfNulls(size)
        }
    }
}
