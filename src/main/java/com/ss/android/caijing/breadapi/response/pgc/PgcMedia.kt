/*
 * Holds one media account's profile as a Realm-persisted model that can also be passed between
 * Android components as a Parcelable. Each public getter and setter first asks PatchProxy whether
 * a patch replaces it. Only if none does, it delegates to the matching realmGet$/realmSet$
 * accessor, which on a plain instance reads or writes the private backing field. A Realm proxy
 * subclass can override those accessors, so the constructors and parcel code also go through them
 * rather than the fields, and a managed object reads and writes its stored data. writeToParcel and
 * the parcel constructor must keep one field order, because a Parcel carries no field names.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxyInterface
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy

/**
 * Open so Realm can subclass it with its proxy; implementing the generated proxy interface is what
 * requires the realmGet$/realmSet$ overrides at the end of the class.
 */
open class PgcMedia : RealmObject, Parcelable, com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxyInterface {

    /**
     * Realm primary key: stored PgcMedia objects are unique by uid, and queries can look an object
     * up by this value.
     */
    @PrimaryKey
    private var uid: String = ""

    /**
     * Returns the patch's result when PatchProxy reports a patch for this method, cast to String,
     * so a patch must return one. Otherwise it reads through realmGet$uid, which a managed proxy
     * answers from the database.
     */
    fun getUid(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1170, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1170, arrayOf(), String::class.java) as String
        return `realmGet$uid`()
    }

    /**
     * Setters share this shape: if a patch is present it runs instead, and the method returns
     * without the realmSet$ call, so the stored value is left as it was by this body.
     */
    fun setUid(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1171, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1171, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$uid`(value)
    }

    private var description: String = ""

    fun getDescription(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1172, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1172, arrayOf(), String::class.java) as String
        return `realmGet$description`()
    }

    fun setDescription(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1173, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1173, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$description`(value)
    }

    private var logo: String = ""

    fun getLogo(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1174, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1174, arrayOf(), String::class.java) as String
        return `realmGet$logo`()
    }

    fun setLogo(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1175, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1175, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$logo`(value)
    }

    private var media_id: String = ""

    fun getMedia_id(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1176, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1176, arrayOf(), String::class.java) as String
        return `realmGet$media_id`()
    }

    fun setMedia_id(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1177, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1177, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$media_id`(value)
    }

    private var now_relation: Int = 0

    fun getNow_relation(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1178, arrayOf(), Int::class.java))
            // accessDispatch hands back a boxed object, so a patch for this getter must return an
            // Integer for the cast to succeed.
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1178, arrayOf(), Int::class.java) as Int
        return `realmGet$now_relation`()
    }

    fun setNow_relation(value: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1179, arrayOf(Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1179, arrayOf(Int::class.java), Void.TYPE)
            return
        }
        `realmSet$now_relation`(value)
    }

    /**
     * Defaults to "0", and the no-arg constructor writes the same value again through
     * realmSet$auth_type, so both places must change together.
     */
    private var auth_type: String = "0"

    fun getAuth_type(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1180, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1180, arrayOf(), String::class.java) as String
        return `realmGet$auth_type`()
    }

    fun setAuth_type(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1181, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1181, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$auth_type`(value)
    }

    private var auth_info: String = ""

    fun getAuth_info(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1182, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1182, arrayOf(), String::class.java) as String
        return `realmGet$auth_info`()
    }

    fun setAuth_info(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1183, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1183, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$auth_info`(value)
    }

    private var name: String = ""

    fun getName(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1184, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1184, arrayOf(), String::class.java) as String
        return `realmGet$name`()
    }

    fun setName(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1185, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1185, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$name`(value)
    }

    private var position: String = ""

    fun getPosition(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1186, arrayOf(), String::class.java))
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1186, arrayOf(), String::class.java) as String
        return `realmGet$position`()
    }

    fun setPosition(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1187, arrayOf(String::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1187, arrayOf(String::class.java), Void.TYPE)
            return
        }
        `realmSet$position`(value)
    }

    private var is_self: Boolean = false

    fun is_self(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1188, arrayOf(), Boolean::class.java))
            // The patched result is cast to Boolean, so a patch must return a boxed Boolean here.
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1188, arrayOf(), Boolean::class.java) as Boolean
        return `realmGet$is_self`()
    }

    fun set_self(value: Boolean) {
        // the patch dispatcher receives booleans boxed as a Byte
        if (PatchProxy.isSupport(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1189, arrayOf(Boolean::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1189, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        `realmSet$is_self`(value)
    }

    /**
     * No-arg constructor that Realm uses to create proxy instances; the parcel constructor also
     * runs it first, so every field starts at its default before being overwritten.
     */
    constructor() {
        // a Realm proxy subclass sets up its object context here
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        // Defaults go through the accessors so that, in a proxy, they reach the proxy's storage.
        // now_relation and is_self are not written here and keep their field initializers, 0 and
        // false.
        `realmSet$uid`("")
        `realmSet$description`("")
        `realmSet$logo`("")
        `realmSet$media_id`("")
        `realmSet$auth_type`("0")
        `realmSet$auth_info`("")
        `realmSet$name`("")
        `realmSet$position`("")
    }

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel writes them; a
     * field read out of place would shift every value after it.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$uid`(parcel.readString())
        `realmSet$description`(parcel.readString())
        `realmSet$logo`(parcel.readString())
        `realmSet$media_id`(parcel.readString())
        `realmSet$now_relation`(parcel.readInt())
        `realmSet$auth_type`(parcel.readString())
        `realmSet$auth_info`(parcel.readString())
        `realmSet$name`(parcel.readString())
        `realmSet$position`(parcel.readString())
        `realmSet$is_self`(parcel.readByte() != 0.toByte())
    }

    /**
     * Writes the ten fields in a fixed order that the parcel constructor replays, so a new field
     * must be added at the same position in both. Values come from the realmGet$ accessors so a
     * managed object writes its stored data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1190, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1190, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(`realmGet$uid`())
        parcel.writeString(`realmGet$description`())
        parcel.writeString(`realmGet$logo`())
        parcel.writeString(`realmGet$media_id`())
        parcel.writeInt(`realmGet$now_relation`())
        parcel.writeString(`realmGet$auth_type`())
        parcel.writeString(`realmGet$auth_info`())
        parcel.writeString(`realmGet$name`())
        parcel.writeString(`realmGet$position`())
        parcel.writeInt(if (`realmGet$is_self`()) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PgcMedia> = object : Parcelable.Creator<PgcMedia> {
            // createFromParcel passes this object's own changeQuickRedirect, which shadows the
            // companion's field, so the creator is patched through a separate redirect.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): PgcMedia {
                if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 1191, arrayOf(Parcel::class.java), Parcelable::class.java))
                    return PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 1191, arrayOf(Parcel::class.java), Parcelable::class.java) as PgcMedia
                return PgcMedia(parcel)
            }

            // Returns an array of nulls of the requested size, for Android to fill when reading
            // typed arrays.
            override fun newArray(size: Int): Array<PgcMedia?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The realmGet$/realmSet$ pairs from here on are the plain-object accessors: they touch only
     * the backing fields, and a proxy subclass overrides them to reach stored data instead.
     */
    override fun `realmGet$uid`(): String {
        return uid
    }

    override fun `realmSet$uid`(value: String) {
        uid = value
    }

    override fun `realmGet$description`(): String {
        return description
    }

    override fun `realmSet$description`(value: String) {
        description = value
    }

    override fun `realmGet$logo`(): String {
        return logo
    }

    override fun `realmSet$logo`(value: String) {
        logo = value
    }

    override fun `realmGet$media_id`(): String {
        return media_id
    }

    override fun `realmSet$media_id`(value: String) {
        media_id = value
    }

    override fun `realmGet$now_relation`(): Int {
        return now_relation
    }

    override fun `realmSet$now_relation`(value: Int) {
        now_relation = value
    }

    override fun `realmGet$auth_type`(): String {
        return auth_type
    }

    override fun `realmSet$auth_type`(value: String) {
        auth_type = value
    }

    override fun `realmGet$auth_info`(): String {
        return auth_info
    }

    override fun `realmSet$auth_info`(value: String) {
        auth_info = value
    }

    override fun `realmGet$name`(): String {
        return name
    }

    override fun `realmSet$name`(value: String) {
        name = value
    }

    override fun `realmGet$position`(): String {
        return position
    }

    override fun `realmSet$position`(value: String) {
        position = value
    }

    /**
     * Every path to is_self ends here or in realmSet$is_self: the getter is_self(), set_self, the
     * parcel constructor and writeToParcel.
     */
    override fun `realmGet$is_self`(): Boolean {
        return is_self
    }

    override fun `realmSet$is_self`(value: Boolean) {
        is_self = value
    }
}
