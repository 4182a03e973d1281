/*
 * Wraps the list of stocks returned by a search so it can be passed between Android components in
 * a Parcel. The list is the only field. It is written with writeTypedList and rebuilt through
 * SearchResultBean.CREATOR, so both sides must keep using that element type. CREATOR builds
 * instances through the Parcel constructor unless a PatchProxy redirect is installed.
 */
package com.ss.android.caijing.breadapi.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SearchResultBean> stocks;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SearchResultBean> getStocks() {
        return this.stocks;
    }

    public void setStocks(List<SearchResultBean> stocks) {
        this.stocks = stocks;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The else branch stops the default write from running when a redirect for index 1294 has
        // already handled the call.
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1294, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1294, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
        } else {
            parcel.writeTypedList(this.stocks);
        }
    }

    public SearchResponse(Parcel parcel) {
        // Reads back the typed list written by writeToParcel. A null list comes back as null, and
        // each element is built by SearchResultBean's Parcel constructor.
        this.stocks = parcel.createTypedArrayList(SearchResultBean.CREATOR);
    }

    public SearchResponse() {
    }

    public static final Parcelable.Creator<SearchResponse> CREATOR = new Parcelable.Creator<SearchResponse>() { // from class: com.ss.android.caijing.breadapi.response.search.SearchResponse.1
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public SearchResponse createFromParcel(Parcel parcel) {
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, 1295, new Class[]{Parcel.class}, SearchResponse.class) ? (SearchResponse) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, 1295, new Class[]{Parcel.class}, SearchResponse.class) : new SearchResponse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
}
