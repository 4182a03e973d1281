/*
 * Stores, per stock code, the time of the newest comment and a comment id, both as a Realm record
 * keyed by stock_code and as a Parcelable. The public getters and setters and the Parcel code
 * reach the private fields only through the realmGet$/realmSet$ methods of the Realm proxy
 * interface. A subclass that overrides those methods can therefore supply the values in place of
 * the fields. Each public accessor and writeToParcel first checks the companion's Robust redirect
 * and dispatches there if one applies. Writing and reading a Parcel must keep the order
 * stock_code, newest_comment_time, comment_id.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy
import kotlin.jvm.JvmField

/**
 * Realm requires model classes to be open so it can subclass them with proxies that override the
 * accessors.
 */
open class CommentStateRecord() : RealmObject(), Parcelable, com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface {

    /**
     * As the primary key, no two records with the same stock_code can exist in one Realm table. It
     * defaults to the empty string.
     */
    @PrimaryKey
    private var stock_code : String = ""
    /**
     * These plain fields hold the values only while no proxy overrides the accessors below.
     */
    private var newest_comment_time : Int = 0
    private var comment_id : Long = 0

    /**
     * Runs for every constructor, including the Parcel one. When the instance is a Realm proxy,
     * its object context is set up before the first realmSet$ call. stock_code is then reset to
     * empty through the accessor so that a proxy sees the write.
     */
    init {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$stock_code`("")
    }

    /**
     * Returns the patched result when a redirect applies. Otherwise it reads through realmGet$, so
     * a proxy's value is returned rather than the raw field.
     */
    fun getStock_code() : String {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 991, arrayOf(), String::class.java)) return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 991, arrayOf(), String::class.java) as String else return `realmGet$stock_code`()
    }

    /**
     * Writes through realmSet$ unless a patch takes over, in which case nothing is stored here.
     */
    fun setStock_code(stock_code: String) {
        if(PatchProxy.isSupport(arrayOf<Any>(stock_code), this, changeQuickRedirect, false, 992, arrayOf<Class<*>>(String::class.java), Void.TYPE)) PatchProxy.accessDispatch(arrayOf<Any>(stock_code), this, changeQuickRedirect, false, 992, arrayOf<Class<*>>(String::class.java), Void.TYPE) else {
            `realmSet$stock_code`(stock_code)
        }
    }

    fun getNewest_comment_time() : Int {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 993, arrayOf(), Integer.TYPE)) return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 993, arrayOf(), Integer.TYPE) as Int else return `realmGet$newest_comment_time`()
    }

    fun setNewest_comment_time(newest_comment_time: Int) {
        if(PatchProxy.isSupport(arrayOf<Any>(newest_comment_time), this, changeQuickRedirect, false, 994, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) PatchProxy.accessDispatch(arrayOf<Any>(newest_comment_time), this, changeQuickRedirect, false, 994, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE) else {
            `realmSet$newest_comment_time`(newest_comment_time)
        }
    }

    fun getComment_id() : Long {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 995, arrayOf(), java.lang.Long.TYPE)) return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 995, arrayOf(), java.lang.Long.TYPE) as Long else return `realmGet$comment_id`()
    }

    fun setComment_id(comment_id: Long) {
        if(PatchProxy.isSupport(arrayOf<Any>(comment_id), this, changeQuickRedirect, false, 996, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE)) PatchProxy.accessDispatch(arrayOf<Any>(comment_id), this, changeQuickRedirect, false, 996, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE) else {
            `realmSet$comment_id`(comment_id)
        }
    }

    /**
     * Calls this() first, so init has already run and stock_code is empty before the Parcel's
     * values are read in the order String, Int, Long.
     */
    @Suppress("unused")
    constructor(parcel: Parcel):this() {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        `realmSet$stock_code`(parcel.readString())
        `realmSet$newest_comment_time`(parcel.readInt())
        `realmSet$comment_id`(parcel.readLong())
    }

    /**
     * A null parcel is tolerated: the safe calls turn each write into a no-op.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        if(PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 997, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 997, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE) else {
            parcel?.writeString(`realmGet$stock_code`())
            parcel?.writeInt(`realmGet$newest_comment_time`())
            parcel?.writeLong(`realmGet$comment_id`())
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These interface overrides read and write the private fields directly. They are the only code
     * besides the declarations that touches those fields.
     */
    override fun `realmGet$stock_code`(): String {
        return stock_code
    }

    override fun `realmGet$comment_id`(): Long {
        return comment_id
    }

    override fun `realmGet$newest_comment_time`(): Int {
        return newest_comment_time
    }

    override fun `realmSet$stock_code`(stock_code: String) {
        this.stock_code = stock_code
    }

    override fun `realmSet$comment_id`(comment_id: Long) {
        this.comment_id = comment_id
    }

    override fun `realmSet$newest_comment_time`(newest_comment_time: Int) {
        this.newest_comment_time = newest_comment_time
    }

    /**
     * Holds the redirect shared by all instance methods and the CREATOR that Android uses to
     * rebuild records.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentStateRecord> {
            var patchRedirect: ChangeQuickRedirect? = null

            // Without a patch, this delegates to the Parcel constructor, which reads the fields in
            // write order.
            override fun createFromParcel(parcel: Parcel): CommentStateRecord {
                if(PatchProxy.isSupport(arrayOf<Any>(parcel), this, patchRedirect, false, 998, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, patchRedirect, false, 998, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStateRecord else return CommentStateRecord(parcel)
            }

            override fun newArray(size: Int): Array<CommentStateRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
