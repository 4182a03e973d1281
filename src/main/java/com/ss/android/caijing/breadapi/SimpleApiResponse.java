/*
 * Wraps one API result: an integer code where 0 means success, a message, a detail text and a
 * typed payload. Only code and msg cross a Parcel, in the same order each way, so detail comes
 * back as "" and data as null. applyDiff and applyClone act on the payload only when it implements
 * Diffable or DeepCloneable. Several methods first ask PatchProxy whether a redirect applies and,
 * if so, return its dispatched result instead of running their own body.
 */
package com.ss.android.caijing.breadapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class SimpleApiResponse<T> implements Parcelable, ResponseInfo, DeepCloneable<SimpleApiResponse<T>>, Diffable<SimpleApiResponse<T>>, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android rebuilds instances through CREATOR. createFromParcel goes through fromParcel, whose
     * checks read the anonymous class's own changeQuickRedirect, which shadows the outer field.
     */
    public static final Creator<SimpleApiResponse> CREATOR = new Creator<SimpleApiResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SimpleApiResponse createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public SimpleApiResponse fromParcel(Parcel parcel) {
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, 7, new Class[]{Parcel.class}, SimpleApiResponse.class) ? (SimpleApiResponse) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, 7, new Class[]{Parcel.class}, SimpleApiResponse.class) : new SimpleApiResponse(parcel);
        }

        @Override
        public SimpleApiResponse[] newArray(int size) {
            return new SimpleApiResponse[size];
        }
    };

    public String detail = "";
    public int code = 0;
    public String msg = "";
    public T data;

    public SimpleApiResponse() {
    }

    /**
     * Reads in the order writeToParcel writes, int then string. For example, code 1001 with msg
     * "busy" comes back as code 1001 and msg "busy", with detail "" from its initializer and data
     * null.
     */
    public SimpleApiResponse(Parcel parcel) {
        code = parcel.readInt();
        msg = parcel.readString();
    }

    public boolean isApiOk() {
        return code == 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 4, new Class[]{Parcel.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 4, new Class[]{Parcel.class, int.class}, Void.TYPE);
            return;
        }
        dest.writeInt(code);
        dest.writeString(msg);
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return msg;
    }


    @Override
    public void applyDiff(SimpleApiResponse<T> newOne) {
        if (PatchProxy.isSupport(new Object[]{newOne}, this, changeQuickRedirect, false, 5, new Class[]{SimpleApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOne}, this, changeQuickRedirect, false, 5, new Class[]{SimpleApiResponse.class}, Void.TYPE);
            return;
        }
        // Only the payload is merged; code, msg and detail keep their old values. When data is
        // Diffable, a null newOne throws NullPointerException here.
        if (data instanceof Diffable) {
            ((Diffable<T>) data).applyDiff(newOne.data);
        }
    }

    @Override
    public SimpleApiResponse<T> applyClone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6, new Class[0], SimpleApiResponse.class)) {
            return (SimpleApiResponse) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6, new Class[0], SimpleApiResponse.class);
        }
        // The copy gets code, msg and a cloned payload; detail is not copied, so it starts as "".
        if (data instanceof DeepCloneable) {
            SimpleApiResponse<T> cloned = new SimpleApiResponse<T>();
            cloned.code = code;
            cloned.msg = msg;
            cloned.data = ((DeepCloneable<T>) data).applyClone();
            return cloned;
        } else {
            // When the payload cannot be cloned, this same instance is returned, so any change
            // made through the result also changes this object.
            return this;
        }
    }

    @Override
    public String getDetailMessage() {
        return detail;
    }
}
