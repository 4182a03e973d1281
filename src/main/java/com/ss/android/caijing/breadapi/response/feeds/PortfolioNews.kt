/*
 * Holds one stock-related feed news entry that Realm stores with id as its primary key and that
 * Android passes between components as a Parcelable. The Parcel constructor and writeToParcel move
 * the same 23 fields in the same order. The @Ignore fields, pgc_media and isRead are left out of
 * the parcel, so a copy rebuilt from a parcel holds their defaults. getArticleType turns
 * article_type into a label, and getBasicFeedInfo packs that label and getEnterFrom into JSON. The
 * realmGet/realmSet pairs expose the fields to Realm's proxy, and their string setters turn null
 * into "".
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.caijing.breadapi.response.dynamic.DynamicTagBean
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia
import com.ss.android.richtext.model.RichContent
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import org.json.JSONObject

open class PortfolioNews : RealmObject, com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface, Parcelable {

    @Ignore
    var has_show: Boolean = false
    /**
     * Primary key, so Realm holds at most one row for each id.
     */
    @PrimaryKey
    var id: String = ""
    var order_id: String = ""
    var code: String = ""
    var name: String = ""
    var stock_name: String = ""
    var change_rate_str: String = ""
    var type: String = ""
    var title: String = ""
    var media: String = ""
    /**
     * Realm stores it through its accessors, but it is not parceled, so an unparceled copy gets a
     * fresh PgcMedia().
     */
    var pgc_media: PgcMedia? = PgcMedia()
    var pub_date: Long = 0
    var end_date: Long = 0
    var state: String = ""
    var price_str: String = ""
    var source: String = ""
    var rating_desc: String = ""
    var stock_type: String = ""
    var url: String = ""
    var offline_url: String = ""
    var importance: Int = 0
    /**
     * Stays -1 until set; getArticleType returns the fallback label for any value that matches
     * none of its branches.
     */
    var article_type = -1
    var article_url = ""
    var comment_count = ""
    var contentRichSpanStr: String = ""

    /**
     * Persisted by Realm but not written to the parcel, so an unparceled copy reads as false.
     */
    var isRead: Boolean = false

    /**
     * Realm does not store it and the parcel does not carry it; only contentRichSpanStr is
     * persisted and parceled.
     */
    @Ignore
    var content_rich_span: RichContent = RichContent()

    @Ignore
    var tags: MutableList<DynamicTagBean> = ArrayList()

    @Ignore
    var isFromGuidance = false

    constructor()

    /**
     * Reads must follow writeToParcel's order exactly; for example, swapping two adjacent string
     * reads silently swaps their values. The !! throws if readString returns null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        order_id = parcel.readString()!!
        code = parcel.readString()!!
        name = parcel.readString()!!
        stock_name = parcel.readString()!!
        change_rate_str = parcel.readString()!!
        type = parcel.readString()!!
        title = parcel.readString()!!
        media = parcel.readString()!!
        pub_date = parcel.readLong()
        end_date = parcel.readLong()
        state = parcel.readString()!!
        price_str = parcel.readString()!!
        stock_type = parcel.readString()!!
        url = parcel.readString()!!
        offline_url = parcel.readString()!!
        importance = parcel.readInt()
        article_type = parcel.readInt()
        source = parcel.readString()!!
        comment_count = parcel.readString()!!
        contentRichSpanStr = parcel.readString()!!
        article_url = parcel.readString()!!
        rating_desc = parcel.readString()!!
    }

    /**
     * Checks the literal 3 directly rather than going through Article.ArticleType.
     */
    fun isWeiTouTiao(): Boolean = article_type == 3

    /**
     * Matches article_type against each ArticleType's getType() in turn; e.g. a value equal to
     * ARTICLE_TYPE_VIDEO.getType() yields "视频", and an unmatched value yields "其它".
     */
    fun getArticleType(): String {
        val type = article_type
        return when (type) {
            Article.ArticleType.ARTICLE_TYPE_NEWS.getType() -> "资讯"
            Article.ArticleType.ARTICLE_TYPE_VIDEO.getType() -> "视频"
            Article.ArticleType.ARTICLE_TYPE_MTT.getType() -> "微头条"
            Article.ArticleType.ARTICLE_TYPE_ANNOUNCEMENT.getType() -> "公告"
            Article.ArticleType.ARTICLE_TYPE_SECRETARY_ASK.getType() -> "问董秘"
            Article.ArticleType.ARTICLE_TYPE_RESEARCH_REPORT.getType() -> "研报"
            else -> "其它"
        }
    }

    /**
     * Gives a two-key object, e.g. {"type":"资讯","enter_from":"自选股"} for a news-type item.
     */
    fun getBasicFeedInfo(): JSONObject {
        val articleTypeName = getArticleType()
        return JSONObject().apply {
            put("type", articleTypeName)
            put("enter_from", getEnterFrom())
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format the Parcel constructor reads back; adding a field means
     * adding it at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(order_id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(stock_name)
        parcel.writeString(change_rate_str)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(media)
        parcel.writeLong(pub_date)
        parcel.writeLong(end_date)
        parcel.writeString(state)
        parcel.writeString(price_str)
        parcel.writeString(stock_type)
        parcel.writeString(url)
        parcel.writeString(offline_url)
        parcel.writeInt(importance)
        parcel.writeInt(article_type)
        parcel.writeString(source)
        parcel.writeString(comment_count)
        parcel.writeString(contentRichSpanStr)
        parcel.writeString(article_url)
        parcel.writeString(rating_desc)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PortfolioNews> = object : Parcelable.Creator<PortfolioNews> {
            // Declared nullable, but it always returns a new instance built by the Parcel
            // constructor.
            override fun createFromParcel(source: Parcel): PortfolioNews? {
                return PortfolioNews(source)
            }

            override fun newArray(size: Int): Array<PortfolioNews?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the same constant whatever the item's state, so every JSON from getBasicFeedInfo
     * carries that enter_from.
     */
    fun getEnterFrom(): String {
        return "自选股"
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$article_type`(): Int = article_type

    /**
     * Primitive accessors copy the value straight through, with no null to handle.
     */
    override fun `realmSet$article_type`(value: Int) {
        article_type = value
    }

    override fun `realmGet$article_url`(): String? = article_url

    /**
     * The proxy may pass null, so "" is stored instead to keep the non-null Kotlin property valid;
     * the string setters below follow the same rule.
     */
    override fun `realmSet$article_url`(value: String?) {
        article_url = value ?: ""
    }

    override fun `realmGet$comment_count`(): String? = comment_count

    override fun `realmSet$comment_count`(value: String?) {
        comment_count = value ?: ""
    }

    override fun `realmGet$change_rate_str`(): String? = change_rate_str

    override fun `realmSet$change_rate_str`(value: String?) {
        change_rate_str = value ?: ""
    }

    override fun `realmGet$code`(): String? = code

    override fun `realmSet$code`(value: String?) {
        code = value ?: ""
    }

    override fun `realmGet$contentRichSpanStr`(): String? = contentRichSpanStr

    override fun `realmSet$contentRichSpanStr`(value: String?) {
        contentRichSpanStr = value ?: ""
    }

    override fun `realmGet$end_date`(): Long = end_date

    override fun `realmSet$end_date`(value: Long) {
        end_date = value
    }

    override fun `realmGet$id`(): String? = id

    /**
     * A null id becomes "", so every null id lands on the same primary key value.
     */
    override fun `realmSet$id`(value: String?) {
        id = value ?: ""
    }

    override fun `realmGet$importance`(): Int = importance

    override fun `realmSet$importance`(value: Int) {
        importance = value
    }

    override fun `realmGet$isRead`(): Boolean = isRead

    override fun `realmSet$isRead`(value: Boolean) {
        isRead = value
    }

    override fun `realmGet$media`(): String? = media

    override fun `realmSet$media`(value: String?) {
        media = value ?: ""
    }

    override fun `realmGet$name`(): String? = name

    override fun `realmSet$name`(value: String?) {
        name = value ?: ""
    }

    override fun `realmGet$offline_url`(): String? = offline_url

    override fun `realmSet$offline_url`(value: String?) {
        offline_url = value ?: ""
    }

    override fun `realmGet$order_id`(): String? = order_id

    override fun `realmSet$order_id`(value: String?) {
        order_id = value ?: ""
    }

    override fun `realmGet$pgc_media`(): PgcMedia? = pgc_media

    /**
     * Unlike the string setters, this one keeps null, since the property is nullable.
     */
    override fun `realmSet$pgc_media`(value: PgcMedia?) {
        pgc_media = value
    }

    override fun `realmGet$price_str`(): String? = price_str

    override fun `realmSet$price_str`(value: String?) {
        price_str = value ?: ""
    }

    override fun `realmGet$pub_date`(): Long = pub_date

    override fun `realmSet$pub_date`(value: Long) {
        pub_date = value
    }

    override fun `realmGet$rating_desc`(): String? = rating_desc

    override fun `realmSet$rating_desc`(value: String?) {
        rating_desc = value ?: ""
    }

    override fun `realmGet$source`(): String? = source

    override fun `realmSet$source`(value: String?) {
        source = value ?: ""
    }

    override fun `realmGet$state`(): String? = state

    override fun `realmSet$state`(value: String?) {
        state = value ?: ""
    }

    override fun `realmGet$stock_name`(): String? = stock_name

    override fun `realmSet$stock_name`(value: String?) {
        stock_name = value ?: ""
    }

    override fun `realmGet$stock_type`(): String? = stock_type

    override fun `realmSet$stock_type`(value: String?) {
        stock_type = value ?: ""
    }

    override fun `realmGet$title`(): String? = title

    override fun `realmSet$title`(value: String?) {
        title = value ?: ""
    }

    override fun `realmGet$type`(): String? = type

    override fun `realmSet$type`(value: String?) {
        type = value ?: ""
    }

    override fun `realmGet$url`(): String? = url

    /**
     * Like the other string setters, it maps null to "".
     */
    override fun `realmSet$url`(value: String?) {
        url = value ?: ""
    }
}
