/*
 * Holds one set of parameters as a Realm-persisted record keyed by id that can also travel between
 * Android components as a Parcelable. The Realm fields, plus the urls list that Realm ignores, are
 * written to a Parcel by writeToParcel. The Parcel constructor reads them back in the same order,
 * and CREATOR reaches that constructor through readParamsBean. Each accessor except getUrls first
 * asks the Robust PatchProxy whether a patch covers it, passing the shared changeQuickRedirect
 * slot from the companion, and otherwise reads or writes its backing field directly. Defaults come
 * from the declarations and the init block, so both constructors start from the same state.
 */
package com.ss.android.caijing.breadapi.response.main

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.internal.RealmObjectProxy
import kotlin.jvm.JvmField

/**
 * The class is open because Realm builds proxy subclasses of its model classes. The no-argument
 * primary constructor is the starting point for Realm and for the Parcel constructor alike.
 */
open class ParamsBean() : RealmObject(), Parcelable {
    /**
     * As the Realm primary key, id identifies a stored record, so two stored ParamsBean objects
     * with the same id cannot exist side by side in one Realm. It stays 0 until set or read from a
     * Parcel.
     */
    @PrimaryKey
    private var id: Int = 0

    private var callback_url: String = ""
    /**
     * This Boolean is separate from the String field feedback. Each has its own setFeedback
     * overload, chosen by argument type.
     */
    private var isFeedback: Boolean = false
    private var sub_title: String = ""
    private var tag: String = ""
    private var route: String = ""
    private var talk_id: Int = 0
    private var reason_id: Int = 0
    private var stock_code: String = ""
    private var start_time: Long = 0
    private var end_time: Long = 0
    private var priority: Int = 0
    private var title: String = ""
    private var feedback: String = ""
    private var rate: String = ""
    /**
     * Unlike the other numbers, this one defaults to 14, and init assigns 14 again. An instance
     * that is never updated or parceled in therefore reports 14 from getDialog_min_interval.
     */
    private var dialog_min_interval: Int = 14
    private var size: Int = 0
    private var cancel: String = ""
    private var submit: String = ""
    private var enable: Int = 0
    private var url: String = ""
    @Ignore
    private var urls: List<String> = mutableListOf()

    /**
     * Runs for every construction, including the Parcel constructor through its this() call. It
     * reassigns the same defaults the declarations already give, so each String starts empty and
     * urls starts as an empty mutable list.
     */
    init {
        // The branch is taken only when the instance is a Realm-generated proxy that implements
        // RealmObjectProxy. The object context is injected before any of the default assignments
        // below, and a plain ParamsBean skips this step.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        callback_url = ""
        sub_title = ""
        tag = ""
        route = ""
        stock_code = ""
        title = ""
        feedback = ""
        rate = ""
        dialog_min_interval = 14
        cancel = ""
        submit = ""
        url = ""
        urls = mutableListOf()
    }

    /**
     * Rebuilds an instance from the 22 values writeToParcel wrote, reading them in exactly that
     * order. Because this() runs first, each read overwrites a default from init. If the order
     * here and in writeToParcel drift apart, every later read picks up a value meant for a
     * different field.
     */
    constructor(parcel: Parcel) : this() {
        // The same proxy check runs again here, before the Parcel values are assigned.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        // The read sequence mirrors the writes. It starts with an Int for id, then a String for
        // callback_url, then a single byte for isFeedback.
        id = parcel.readInt()
        callback_url = parcel.readString()
        // Any non-zero byte gives true. writeToParcel only writes 1 for true and 0 for false, so
        // the value comes back unchanged.
        isFeedback = parcel.readByte() != 0.toByte()
        sub_title = parcel.readString()
        tag = parcel.readString()
        route = parcel.readString()
        talk_id = parcel.readInt()
        reason_id = parcel.readInt()
        stock_code = parcel.readString()
        start_time = parcel.readLong()
        end_time = parcel.readLong()
        priority = parcel.readInt()
        title = parcel.readString()
        feedback = parcel.readString()
        rate = parcel.readString()
        dialog_min_interval = parcel.readInt()
        size = parcel.readInt()
        cancel = parcel.readString()
        submit = parcel.readString()
        enable = parcel.readInt()
        url = parcel.readString()
        // This pairs with writeStringList at the end of writeToParcel. The list it creates
        // replaces the empty list set in init.
        urls = parcel.createStringArrayList()
    }

    /**
     * Writes 22 values in a fixed order, with urls last. A new field must be written and read at
     * the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On the patch path, flags is boxed with Integer.valueOf for accessDispatch, while
        // isSupport receives it through arrayOf. Both calls pass 885 and a signature of (Parcel,
        // int) returning void.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 885, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 885, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeInt(id)
            parcel.writeString(callback_url)
            // The Boolean is stored as one byte, 1 for true and 0 for false, and the Parcel
            // constructor turns it back with != 0.
            parcel.writeByte(if (isFeedback) 1.toByte() else 0.toByte())
            parcel.writeString(sub_title)
            parcel.writeString(tag)
            parcel.writeString(route)
            parcel.writeInt(talk_id)
            parcel.writeInt(reason_id)
            parcel.writeString(stock_code)
            parcel.writeLong(start_time)
            parcel.writeLong(end_time)
            parcel.writeInt(priority)
            parcel.writeString(title)
            parcel.writeString(feedback)
            parcel.writeString(rate)
            parcel.writeInt(dialog_min_interval)
            parcel.writeInt(size)
            parcel.writeString(cancel)
            parcel.writeString(submit)
            parcel.writeInt(enable)
            parcel.writeString(url)
            // The String list goes last, matching createStringArrayList as the final read in the
            // Parcel constructor.
            parcel.writeStringList(urls)
        }
    }

    /**
     * Returning 0 declares that the parceled content holds no special objects such as file
     * descriptors. Every value written here is a primitive, a String or a String list.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun getId(): Int {

        // When PatchProxy.isSupport reports a patch for this method, the value comes from
        // accessDispatch instead of the field. The method is identified by changeQuickRedirect,
        // the constant 842 and a signature of () returning int. The dispatched result is cast to
        // Int, so a patch returning any other type fails at this cast.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 842, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 842, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.id
    }

    fun setId(id: Int) {

        // Setters use the same pattern. When a patch applies, accessDispatch runs in place of the
        // assignment, and the field changes only if the patch itself sets it.
        if (PatchProxy.isSupport(arrayOf(id), this, changeQuickRedirect, false, 843, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(id), this, changeQuickRedirect, false, 843, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.id = id
        }
    }

    /**
     * The getter and setter pairs pass consecutive constants, from 842 for getId up to 883 for
     * setUrl. setUrls passes 884, writeToParcel 885 and readParamsBean 886, so no two methods in
     * this class pass the same constant.
     */
    fun getCallback_url(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 844, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 844, arrayOfNulls(0), String::class.java) as String
        }
        return this.callback_url
    }

    fun setCallback_url(callback_url: String) {

        if (PatchProxy.isSupport(arrayOf(callback_url), this, changeQuickRedirect, false, 845, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(callback_url), this, changeQuickRedirect, false, 845, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.callback_url = callback_url
        }
    }

    /**
     * Reads the Boolean field, not the String feedback. On the patch path it declares
     * java.lang.Boolean.TYPE as the return type and casts the dispatched result to Boolean.
     */
    fun isFeedback(): Boolean {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 846, arrayOfNulls(0), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 846, arrayOfNulls(0), java.lang.Boolean.TYPE) as Boolean
        }
        return this.isFeedback
    }

    /**
     * This overload assigns isFeedback. The String overload further down assigns feedback, so a
     * call such as setFeedback(true) and a call such as setFeedback("x") change different fields.
     */
    fun setFeedback(isFeedback: Boolean) {

        // the patch dispatcher receives the boolean argument boxed as a byte
        if (PatchProxy.isSupport(arrayOf(if (isFeedback) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 847, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(if (isFeedback) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 847, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            this.isFeedback = isFeedback
        }
    }

    fun getSub_title(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 848, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 848, arrayOfNulls(0), String::class.java) as String
        }
        return this.sub_title
    }

    fun setSub_title(sub_title: String) {

        if (PatchProxy.isSupport(arrayOf(sub_title), this, changeQuickRedirect, false, 849, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(sub_title), this, changeQuickRedirect, false, 849, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.sub_title = sub_title
        }
    }

    fun getTag(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 850, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 850, arrayOfNulls(0), String::class.java) as String
        }
        return this.tag
    }

    fun setTag(tag: String) {

        if (PatchProxy.isSupport(arrayOf(tag), this, changeQuickRedirect, false, 851, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(tag), this, changeQuickRedirect, false, 851, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.tag = tag
        }
    }

    fun getRoute(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 852, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 852, arrayOfNulls(0), String::class.java) as String
        }
        return this.route
    }

    fun setRoute(route: String) {

        if (PatchProxy.isSupport(arrayOf(route), this, changeQuickRedirect, false, 853, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(route), this, changeQuickRedirect, false, 853, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.route = route
        }
    }

    fun getTalk_id(): Int {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 854, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 854, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.talk_id
    }

    fun setTalk_id(talk_id: Int) {

        if (PatchProxy.isSupport(arrayOf(talk_id), this, changeQuickRedirect, false, 855, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(talk_id), this, changeQuickRedirect, false, 855, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.talk_id = talk_id
        }
    }

    fun getReason_id(): Int {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 856, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 856, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.reason_id
    }

    fun setReason_id(reason_id: Int) {

        if (PatchProxy.isSupport(arrayOf(reason_id), this, changeQuickRedirect, false, 857, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(reason_id), this, changeQuickRedirect, false, 857, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.reason_id = reason_id
        }
    }

    fun getStock_code(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 858, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 858, arrayOfNulls(0), String::class.java) as String
        }
        return this.stock_code
    }

    fun setStock_code(stock_code: String) {

        if (PatchProxy.isSupport(arrayOf(stock_code), this, changeQuickRedirect, false, 859, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(stock_code), this, changeQuickRedirect, false, 859, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.stock_code = stock_code
        }
    }

    fun getStart_time(): Long {

        // Long fields use java.lang.Long.TYPE in the patch signature, and the dispatched result
        // must be a Long to pass the cast.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 860, arrayOfNulls(0), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 860, arrayOfNulls(0), java.lang.Long.TYPE) as Long
        }
        return this.start_time
    }

    fun setStart_time(start_time: Long) {

        // The Long argument is boxed by arrayOf before it is handed to the patch check.
        if (PatchProxy.isSupport(arrayOf(start_time), this, changeQuickRedirect, false, 861, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(start_time), this, changeQuickRedirect, false, 861, arrayOf(java.lang.Long.TYPE), Void.TYPE)
        } else {
            this.start_time = start_time
        }
    }

    fun getEnd_time(): Long {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 862, arrayOfNulls(0), java.lang.Long.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 862, arrayOfNulls(0), java.lang.Long.TYPE) as Long
        }
        return this.end_time
    }

    fun setEnd_time(end_time: Long) {

        if (PatchProxy.isSupport(arrayOf(end_time), this, changeQuickRedirect, false, 863, arrayOf(java.lang.Long.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(end_time), this, changeQuickRedirect, false, 863, arrayOf(java.lang.Long.TYPE), Void.TYPE)
        } else {
            this.end_time = end_time
        }
    }

    fun getPriority(): Int {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 864, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 864, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.priority
    }

    fun setPriority(priority: Int) {

        if (PatchProxy.isSupport(arrayOf(priority), this, changeQuickRedirect, false, 865, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(priority), this, changeQuickRedirect, false, 865, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.priority = priority
        }
    }

    fun getTitle(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 866, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 866, arrayOfNulls(0), String::class.java) as String
        }
        return this.title
    }

    fun setTitle(title: String) {

        if (PatchProxy.isSupport(arrayOf(title), this, changeQuickRedirect, false, 867, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(title), this, changeQuickRedirect, false, 867, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.title = title
        }
    }

    fun getFeedback(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 868, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 868, arrayOfNulls(0), String::class.java) as String
        }
        return this.feedback
    }

    /**
     * This overload takes a String and assigns the feedback text, leaving the Boolean isFeedback
     * untouched.
     */
    fun setFeedback(feedback: String) {

        if (PatchProxy.isSupport(arrayOf(feedback), this, changeQuickRedirect, false, 869, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(feedback), this, changeQuickRedirect, false, 869, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.feedback = feedback
        }
    }

    fun getRate(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 870, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 870, arrayOfNulls(0), String::class.java) as String
        }
        return this.rate
    }

    fun setRate(rate: String) {

        if (PatchProxy.isSupport(arrayOf(rate), this, changeQuickRedirect, false, 871, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(rate), this, changeQuickRedirect, false, 871, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.rate = rate
        }
    }

    fun getDialog_min_interval(): Int {

        // Without a patch, this returns the field, which holds 14 on a fresh instance until a
        // setter or the Parcel constructor changes it.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 872, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 872, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.dialog_min_interval
    }

    fun setDialog_min_interval(dialog_min_interval: Int) {

        if (PatchProxy.isSupport(arrayOf(dialog_min_interval), this, changeQuickRedirect, false, 873, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dialog_min_interval), this, changeQuickRedirect, false, 873, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.dialog_min_interval = dialog_min_interval
        }
    }

    fun getSize(): Int {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 874, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 874, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.size
    }

    fun setSize(size: Int) {

        if (PatchProxy.isSupport(arrayOf(size), this, changeQuickRedirect, false, 875, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(size), this, changeQuickRedirect, false, 875, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.size = size
        }
    }

    fun getCancel(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 876, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 876, arrayOfNulls(0), String::class.java) as String
        }
        return this.cancel
    }

    fun setCancel(cancel: String) {

        if (PatchProxy.isSupport(arrayOf(cancel), this, changeQuickRedirect, false, 877, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cancel), this, changeQuickRedirect, false, 877, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.cancel = cancel
        }
    }

    fun getSubmit(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 878, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 878, arrayOfNulls(0), String::class.java) as String
        }
        return this.submit
    }

    fun setSubmit(submit: String) {

        if (PatchProxy.isSupport(arrayOf(submit), this, changeQuickRedirect, false, 879, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(submit), this, changeQuickRedirect, false, 879, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.submit = submit
        }
    }

    fun getEnable(): Int {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 880, arrayOfNulls(0), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 880, arrayOfNulls(0), Integer.TYPE) as Int
        }
        return this.enable
    }

    fun setEnable(enable: Int) {

        if (PatchProxy.isSupport(arrayOf(enable), this, changeQuickRedirect, false, 881, arrayOf(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(enable), this, changeQuickRedirect, false, 881, arrayOf(Integer.TYPE), Void.TYPE)
        } else {
            this.enable = enable
        }
    }

    fun getUrl(): String {

        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 882, arrayOfNulls(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 882, arrayOfNulls(0), String::class.java) as String
        }
        return this.url
    }

    fun setUrl(url: String) {

        if (PatchProxy.isSupport(arrayOf(url), this, changeQuickRedirect, false, 883, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(url), this, changeQuickRedirect, false, 883, arrayOf(String::class.java), Void.TYPE)
        } else {
            this.url = url
        }
    }

    /**
     * Reads the field directly and returns the held list object itself. A caller therefore sees
     * the same list this instance later writes to a Parcel.
     */
    fun getUrls(): List<String> {

        return this.urls
    }

    fun setUrls(urls: List<String>) {

        if (PatchProxy.isSupport(arrayOf(urls), this, changeQuickRedirect, false, 884, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(urls), this, changeQuickRedirect, false, 884, arrayOf(List::class.java), Void.TYPE)
        } else {
            this.urls = urls
        }
    }

    /**
     * The companion holds the class-level state shared by every instance.
     */
    companion object {
        /**
         * A static JVM field that starts as null. Every instance method's patch check in this
         * class passes it, while readParamsBean inside CREATOR uses CREATOR's own field of the
         * same name.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null


        @JvmField
        val CREATOR = object : Parcelable.Creator<ParamsBean> {
            // This field shadows the companion's changeQuickRedirect inside the CREATOR object, so
            // the patch check in readParamsBean reads this one.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            // Delegates to readParamsBean, so a patch for 886 can take over how instances are
            // rebuilt.
            override fun createFromParcel(parcel: Parcel): ParamsBean {

                return readParamsBean(parcel)
            }

            // Used when a Parcel holds an array of ParamsBean. A size of 3 yields [null, null,
            // null], which the reader then fills with instances.
            override fun newArray(size: Int): Array<ParamsBean?> {
                return newParamsBeanArray(size)
            }

            fun newParamsBeanArray(size: Int): Array<ParamsBean?> {
                return arrayOfNulls(size)
            }

            fun readParamsBean(parcel: Parcel): ParamsBean {
                // Here this is the CREATOR object. The declared return type is Parcelable, but the
                // dispatched result is cast to ParamsBean, so a patch must return a ParamsBean.
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 886, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 886, arrayOf(Parcel::class.java), Parcelable::class.java) as ParamsBean
                }
                // Without a patch, the Parcel constructor reads all 22 values in the order
                // writeToParcel wrote them.
                return ParamsBean(parcel)
            }

        }
    }
}
