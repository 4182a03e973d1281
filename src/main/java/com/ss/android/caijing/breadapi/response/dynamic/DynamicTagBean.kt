/*
 * Holds one tag's type, link, text and color, and writes it to a Parcel by hand. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: the int type,
 * then url, text and color.
 */
package com.ss.android.caijing.breadapi.response.dynamic

import android.os.Parcel
import android.os.Parcelable

/**
 * 动态页面话题中Tag的bean
 */
class DynamicTagBean() : Parcelable {
    var type: Int = 0//表示tag类型
    var url: String = ""//tag点击跳转地址
    var text: String = ""//tag展示内容
    var color: String = ""//tag展示颜色

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        url = parcel.readString()
        text = parcel.readString()
        color = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up a static member named CREATOR to rebuild instances from a
     * Parcel. newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<DynamicTagBean> {
        override fun createFromParcel(parcel: Parcel): DynamicTagBean {
            return DynamicTagBean(parcel)
        }

        override fun newArray(size: Int): Array<DynamicTagBean?> {
            return arrayOfNulls(size)
        }
    }

}
