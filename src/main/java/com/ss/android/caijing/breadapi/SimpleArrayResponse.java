/*
 * List counterpart of SimpleApiResponse: the same code, msg and detail fields, with code 0 meaning
 * success, plus a list payload that starts as an empty ArrayList. A Parcel constructor reads code
 * then msg, yet the class itself is only Serializable.
 */
package com.ss.android.caijing.breadapi;

import android.os.Parcel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleArrayResponse<T> implements ArrayApiResponse<T>, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String detail = "";

    public int code = 0;
    public String msg = "";
    public List<T> data = new ArrayList<>();

    public SimpleArrayResponse() {
    }

    public SimpleArrayResponse(Parcel parcel) {
        code = parcel.readInt();
        msg = parcel.readString();
    }

    public boolean isApiOk() {
        return code == 0;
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
    public String getDetailMessage() {
        return detail;
    }

    /**
     * Returns the field itself, so edits through the returned list change this response.
     */
    public List<T> getItems() {
        return data;
    }

    public boolean hasMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8, new Class[0], Boolean.TYPE);
        }
        // True only when the list holds at least one item; an empty or null list gives false.
        return data != null && data.size() > 0;
    }

}
