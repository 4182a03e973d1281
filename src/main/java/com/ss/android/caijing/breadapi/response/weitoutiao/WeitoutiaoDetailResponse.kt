/*
 * Holds one item's detail as a Realm-persisted, Parcelable record whose identity is group_id. The
 * three stored strings live in backing fields, but everywhere outside the accessor overrides they
 * are reached through the realmGet$/realmSet$ methods, so a Realm proxy subclass can supply its
 * own storage while a plain instance uses the fields. The rich-span and image lists are marked
 * @Ignore and are not written to the Parcel either, so neither persistence nor parceling carries
 * them. Many methods first ask PatchProxy.isSupport, with changeQuickRedirect and a method number,
 * whether to hand the call to PatchProxy.accessDispatch; when it does, that result is returned and
 * the body below is skipped.
 */
package com.ss.android.caijing.breadapi.response.weitoutiao

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg
import com.ss.android.richtext.model.RichContent
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface
import io.realm.internal.RealmObjectProxy

open class WeitoutiaoDetailResponse : RealmObject, Parcelable, com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface {

    companion object {
        /**
         * A single static value shared by all instances and passed to every PatchProxy check in
         * this class, including the one in CREATOR.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android's Parcelable factory for this type; createFromParcel delegates to the Parcel
         * constructor, so the field read order is defined there.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeitoutiaoDetailResponse> {
            override fun createFromParcel(parcel: Parcel): WeitoutiaoDetailResponse? {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1451, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1451, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as WeitoutiaoDetailResponse?
                }
                return WeitoutiaoDetailResponse(parcel)
            }

            // Only allocates the array; no elements are created here.
            override fun newArray(size: Int): Array<WeitoutiaoDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Realm-managed columns, read and written through the realmGet$/realmSet$ accessors
    private lateinit var content: String
    /**
     * Kept as text rather than a number; the no-argument constructor starts it at "0".
     */
    private lateinit var create_time: String
    /**
     * Realm primary key; equals and hashCode compare only this value, so two objects with the same
     * group_id count as the same item whatever their content or time.
     */
    @PrimaryKey
    private lateinit var group_id: String

    /**
     * lateinit fields throw if read before assignment, so every stored field gets a default here;
     * a proxy instance has its Realm context injected before these setters run.
     */
    constructor() : super() {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$group_id`("")
        `realmSet$content`("")
        `realmSet$create_time`("0")
    }

    /**
     * Parsed rich text for content; excluded from Realm and from the Parcel, so after a reload or
     * unparceling it is a fresh empty RichContent.
     */
    @Ignore
    var content_rich_span = RichContent()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1443, arrayOf<Class<*>>(RichContent::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1443, arrayOf<Class<*>>(RichContent::class.java), Void.TYPE)
                return
            }
            field = value
        }
    @Ignore
    var thumb_image_list = ArrayList<MTTThumbImg>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1446, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1446, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
                return
            }
            field = value
        }
    @Ignore
    var origin_image_list = ArrayList<MTTThumbImg>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1447, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1447, arrayOf<Class<*>>(ArrayList::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Goes through realmGet$group_id instead of the field so a proxy's override is used; the other
     * getters and setters below follow the same pattern.
     */
    fun getGroup_id(): String {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1439, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1439, arrayOf<Class<*>>(), String::class.java) as String
        }
        return `realmGet$group_id`()
    }

    fun setGroup_id(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1440, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1440, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$group_id`(value)
    }

    fun getContent(): String {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1441, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1441, arrayOf<Class<*>>(), String::class.java) as String
        }
        return `realmGet$content`()
    }

    fun setContent(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1442, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1442, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$content`(value)
    }

    fun getCreate_time(): String {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1444, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1444, arrayOf<Class<*>>(), String::class.java) as String
        }
        return `realmGet$create_time`()
    }

    fun setCreate_time(value: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1445, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1445, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$create_time`(value)
    }

    /**
     * Calls this() first so all defaults are set, then overwrites them in the order group_id,
     * create_time, content; this must match writeToParcel exactly, and because all three are
     * strings a mismatch would swap values without any error.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$group_id`(parcel.readString())
        `realmSet$create_time`(parcel.readString())
        `realmSet$content`(parcel.readString())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1448, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1448, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(`realmGet$group_id`())
        parcel.writeString(`realmGet$create_time`())
        parcel.writeString(`realmGet$content`())
    }

    /**
     * True when the other object is a WeitoutiaoDetailResponse with the same group_id; for
     * example, two records with group_id "42" but different content are equal, and a HashSet keeps
     * only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 1449, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false, 1449, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        if (other === this) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is WeitoutiaoDetailResponse) {
            return false
        }
        return other.`realmGet$group_id`() == `realmGet$group_id`()
    }

    /**
     * Hashes group_id alone, matching equals; changing group_id on an object already used as a
     * HashSet element or HashMap key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1450, arrayOf<Class<*>>(), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1450, arrayOf<Class<*>>(), Int::class.java) as Int
        }
        return `realmGet$group_id`().hashCode()
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Direct field access used by an unmanaged instance; a Realm proxy subclass overrides these
     * six accessors.
     */
    override fun `realmGet$content`(): String {
        return content
    }

    override fun `realmGet$create_time`(): String {
        return create_time
    }

    override fun `realmGet$group_id`(): String {
        return group_id
    }

    override fun `realmSet$content`(content: String) {
        this.content = content
    }

    override fun `realmSet$create_time`(create_time: String) {
        this.create_time = create_time
    }

    override fun `realmSet$group_id`(group_id: String) {
        this.group_id = group_id
    }

}
