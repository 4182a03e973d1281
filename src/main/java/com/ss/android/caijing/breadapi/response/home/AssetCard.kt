/*
 * Wraps an Asset, an integer info type and a list of HomeAssetProduct under a string primary key,
 * stored in Realm and passed as a Parcelable. The id, asset and info_type constructor properties
 * are parcelled; the product list lives in the class body and is left out of the parcel. As in
 * Asset, each public get/set first offers the call to PatchProxy through the shared
 * changeQuickRedirect, and the realmGet/realmSet pairs reach the same fields directly, replacing a
 * null with a default.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface
import io.realm.annotations.PrimaryKey

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
open class AssetCard constructor(@PrimaryKey private var id: String = "0",
                                 private var asset: Asset = Asset(),
                                 private var info_type: Int = AssetInfoType.NO_VIEW.id) : RealmObject(), com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface, Parcelable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Not written to the parcel
    @IgnoredOnParcel
    private var product = RealmList<HomeAssetProduct>()

    override fun describeContents(): Int {
            return  0
        }

    fun getProduct(): RealmList<HomeAssetProduct> {
        // Returns the held list itself, not a copy, so adding to or removing from it changes this
        // card.
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 596, arrayOf(), RealmList::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 596, arrayOf(), RealmList::class.java) as RealmList<HomeAssetProduct> else this.product
    }

    fun setProduct(value: RealmList<HomeAssetProduct>) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 597, arrayOf(RealmList::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 597, arrayOf(RealmList::class.java), Void.TYPE)
        } else this.product = value
    }

    fun getId(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 598, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 598, arrayOf(), String::class.java) as String else this.id
    }

    fun setId(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 599, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 599, arrayOf(String::class.java), Void.TYPE)
        } else this.id = value
    }

    fun getAsset(): Asset {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 600, arrayOf(), Asset::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 600, arrayOf(), Asset::class.java) as Asset else this.asset
    }

    fun setAsset(value: Asset) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 601, arrayOf(Asset::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 601, arrayOf(Asset::class.java), Void.TYPE)
        } else this.asset = value
    }

    fun getInfo_type(): Int {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 602, arrayOf(), Int::class.javaPrimitiveType)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 602, arrayOf(), Int::class.javaPrimitiveType) as Int else this.info_type
    }

    /**
     * The value is a plain Int and is not checked against AssetInfoType; any number set here is
     * kept as given.
     */
    fun setInfo_type(value: Int) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 603, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 603, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)
        } else this.info_type = value
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$asset`(): Asset? = asset

    override fun `realmSet$asset`(value: Asset?) {
        // A null asset is replaced with a fresh Asset(), so the field stays non-null and its
        // strings read "--".
        asset = value ?: Asset()
    }

    override fun `realmGet$id`(): String? = id

    override fun `realmSet$id`(value: String?) {
        // Null becomes "", which differs from the "0" constructor default for the key.
        id = value ?: ""
    }

    override fun `realmGet$info_type`(): Int = info_type

    override fun `realmSet$info_type`(value: Int) {
        info_type = value
    }

    override fun `realmGet$product`(): RealmList<HomeAssetProduct>? = product

    override fun `realmSet$product`(value: RealmList<HomeAssetProduct>?) {
        product = value ?: RealmList<HomeAssetProduct>()
    }
}
