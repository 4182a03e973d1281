/*
 * Wraps a single int count for passing through an Android Parcel: writeToParcel writes it with
 * writeInt, the Parcel constructor reads it back with readInt, and CREATOR connects the two.
 */
package com.ss.android.caijing.breadapi.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginCallbackResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<LoginCallbackResponse> CREATOR = new Creator<LoginCallbackResponse>() {
        public static ChangeQuickRedirect quickRedirect;

        public LoginCallbackResponse createFromParcel(Parcel parcel) {
            // If PatchProxy.isSupport reports a redirect, accessDispatch returns the instance and
            // the constructor is not called.
            if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, 793, new Class[]{Parcel.class}, LoginCallbackResponse.class)) {
                return (LoginCallbackResponse) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, 793, new Class[]{Parcel.class}, LoginCallbackResponse.class);
            }
            return new LoginCallbackResponse(parcel);
        }

        public LoginCallbackResponse[] newArray(int size) {
            return new LoginCallbackResponse[size];
        }
    };
    /**
     * Carries no SerializedName annotation, so if Gson reads this class it matches the JSON key
     * count by field name.
     */
    private int count;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The only constructor the class declares, so in this code instances come from a Parcel.
     */
    public LoginCallbackResponse(Parcel in) {
        this.count = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 792, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 792, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeInt(this.count);
    }
}
