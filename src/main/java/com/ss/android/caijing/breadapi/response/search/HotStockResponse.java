/*
 * Holds a list of hot-stock search entries and a plan string, and carries them between Android
 * components in a Parcel. writeToParcel and the Parcel constructor must handle the two fields in
 * the same order, list first then plan, because a Parcel is read back in sequence. CREATOR is what
 * Android uses to rebuild an instance, and it calls that constructor unless a PatchProxy redirect
 * is installed.
 */
package com.ss.android.caijing.breadapi.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HotStockResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SearchResultBean> hot_stocks;
    private String plan;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SearchResultBean> getHotStocks() {
        return this.hot_stocks;
    }

    public void setHotStocks(List<SearchResultBean> hotStocks) {
        this.hot_stocks = hotStocks;
    }

    public String getPlan() {
        return this.plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // When changeQuickRedirect holds a replacement for method index 1292, PatchProxy runs it
        // and the return skips the default writes, so the fields are not written twice.
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1292, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1292, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null rather than an empty list.
        parcel.writeTypedList(this.hot_stocks);
        parcel.writeString(this.plan);
    }

    public HotStockResponse(Parcel parcel) {
        // Each element is rebuilt through SearchResultBean.CREATOR, which must match the
        // writeTypedList call above.
        this.hot_stocks = parcel.createTypedArrayList(SearchResultBean.CREATOR);
        this.plan = parcel.readString();
    }

    public HotStockResponse() {
    }

    public static final Parcelable.Creator<HotStockResponse> CREATOR = new Parcelable.Creator<HotStockResponse>() { // from class: com.ss.android.caijing.breadapi.response.search.HotStockResponse.1
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public HotStockResponse createFromParcel(Parcel parcel) {
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, 1293, new Class[]{Parcel.class}, HotStockResponse.class) ? (HotStockResponse) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, 1293, new Class[]{Parcel.class}, HotStockResponse.class) : new HotStockResponse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public HotStockResponse[] newArray(int size) {
            return new HotStockResponse[size];
        }
    };
}
