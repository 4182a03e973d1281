/*
 * Carries the data returned by the detail-page related-information request: related articles,
 * related stocks, the user's collection flag, and the digg and feedback models, plus an error
 * string for each of the first three sections. It moves between Android components as a
 * Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * keep exactly the same field order. CREATOR rebuilds an instance through that constructor. The
 * error-string setters and both parcel methods consult the Robust PatchProxy first and skip their
 * normal body when a patch handles the call.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsDiggModel
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsFeedbackModel
import kotlin.jvm.JvmField
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * 详情页相关信息接口返回数据
 */
class RelationAdditionResponse : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationAdditionResponse> {
            override fun createFromParcel(parcel: Parcel): RelationAdditionResponse {
                // A patch can supply the whole deserialized object; otherwise the Parcel
                // constructor reads the fields in write order.
                if (PatchProxy.isSupport(arrayOf((parcel)), this, changeQuickRedirect, false, 935, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf((parcel)), this, changeQuickRedirect, false, 935, arrayOf(Parcel::class.java), Parcelable::class.java) as RelationAdditionResponse
                }
                return RelationAdditionResponse(parcel)
            }

            // Returns an array of the requested size with every slot null, which is what
            // Parcelable.Creator expects.
            override fun newArray(size: Int): Array<RelationAdditionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    @NotNull
    var relative_articles_error: String = ""
        set(value) {
            // If a patch handles this setter, the field keeps its old value here; this also
            // applies when the Parcel constructor assigns it.
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 931, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 931, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    @NotNull
    var relative_stocks_error: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 932, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 932, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    @NotNull
    var user_collection_error: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 933, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 933, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    @Nullable
    var relative_articles: RelationNewsResponse? = null

    @Nullable
    var relative_stocks: RelationHotStockResponse? = null

    /**
     * Sent over a Parcel as one byte, 1 for true and 0 for false; on reading, any non-zero byte
     * counts as true.
     */
    var user_collection = false

    @Nullable
    var digg: NewsDiggModel? = null

    @Nullable
    var feedback: NewsFeedbackModel? = null

    constructor()

    /**
     * Reads in exactly the order writeToParcel writes: articles, articles error, stocks, stocks
     * error, collection byte, collection error, digg, feedback. Each nested model uses its own
     * class loader so its CREATOR can be found.
     */
    constructor(parcel: Parcel) : this() {
        relative_articles = parcel.readParcelable(RelationNewsResponse::class.java.classLoader)
        relative_articles_error = parcel.readString()
        relative_stocks = parcel.readParcelable(RelationHotStockResponse::class.java.classLoader)
        relative_stocks_error = parcel.readString()
        user_collection = parcel.readByte() != 0.toByte()
        user_collection_error = parcel.readString()
        digg = parcel.readParcelable(NewsDiggModel::class.java.classLoader)
        feedback = parcel.readParcelable(NewsFeedbackModel::class.java.classLoader)
    }

    override fun writeToParcel(@NotNull parcel: Parcel, i: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 934, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, Integer.valueOf(i)), this, changeQuickRedirect, false, 934, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // A null nested model is written in a form that readParcelable turns back into null, so
        // absent sections round-trip as null.
        parcel.writeParcelable(relative_articles, i)
        parcel.writeString(relative_articles_error)
        parcel.writeParcelable(relative_stocks, i)
        parcel.writeString(relative_stocks_error)
        parcel.writeByte(if (user_collection) 1 else 0)
        parcel.writeString(user_collection_error)
        parcel.writeParcelable(digg, i)
        parcel.writeParcelable(feedback, i)
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
