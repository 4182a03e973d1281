/*
 * Holds a list of StockBrief entries that is parcelled as a typed list and merged with newer
 * snapshots through applyDiff. Matching entries are updated in place by code. The whole new list
 * is swapped in when the current one is empty or the update has an unknown code. isDataChanged
 * records whether that call changed anything visible.
 */
package com.ss.android.caijing.breadapi.response.quotation

import android.os.Parcel
import android.os.Parcelable

import com.ss.android.caijing.breadapi.Diffable
import com.ss.android.caijing.breadapi.bean.StockBrief

import kotlin.jvm.JvmField

class QuotationsResponse() : Parcelable, Diffable<QuotationsResponse> {

    var isDataChanged = false


    var list: List<StockBrief> = ArrayList()
        set(value) {
            field = value
        }

    constructor(parcel: Parcel) : this() {
        // Reads back the same typed-list form that writeToParcel writes.
        list = parcel.createTypedArrayList(StockBrief.CREATOR)
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(list)
    }

    override fun applyDiff(diff: QuotationsResponse) {
        isDataChanged = false
        var isListChanged = false
        if (list.isEmpty()) {
            list = diff.list
            for (new in list) {
                new.setUIDataChanged(true)
            }
            isDataChanged = true
        } else {
            for (old in list) {
                // Clears the change markers from the previous merge, so only entries touched by
                // this update report a change.
                old.setChangeWithPrevious(0.0F)
                old.setUIDataChanged(false)
            }
            if (!diff.list.isEmpty()) {
                for (new in diff.list) {
                    var found = false
                    for (old in list) {
                        if (old.getCode() == new.getCode()) {
                            old.applyDiff(new)
                            found = true
                            if (!isDataChanged) {
                                // Once any entry reports a UI change, the flag stays true for the
                                // rest of this merge.
                                isDataChanged = old.isUIDataChanged()
                            }
                            break
                        }
                    }
                    // For example, with old codes A,B and new codes A,C, C is unknown, so the list
                    // becomes A,C and B is dropped.
                    if (!found) {
                        isListChanged = true
                    }
                }
                // an unknown code means the stock set changed, so the new list replaces the old one
                if (isListChanged) {
                    list = diff.list
                    for (new in list) {
                        new.setUIDataChanged(true)
                    }
                    isDataChanged = true
                }
            } else {
                // An empty update keeps the old list, whose markers were already cleared, and
                // reports no change.
                isDataChanged = false
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuotationsResponse> = object : Parcelable.Creator<QuotationsResponse> {
            override fun createFromParcel(source: Parcel): QuotationsResponse? {
                return QuotationsResponse(source)
            }

            override fun newArray(size: Int): Array<QuotationsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
