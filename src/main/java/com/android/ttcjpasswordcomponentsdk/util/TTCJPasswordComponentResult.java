/*
 * Carries a result code and an optional string map back to the caller and can be written to and
 * rebuilt from a Parcel. The code starts as PARAMS_ILLEGAL until set. The Parcel constructor must
 * read fields in the order writeToParcel writes them, code first, then map.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class TTCJPasswordComponentResult implements Parcelable {

    public static final int TT_CJ_PASSWORD_COMPONENT_CALLBACK_FAILED = 0;
    public static final int TT_CJ_PASSWORD_COMPONENT_CALLBACK_SUCCEED = 1;
    public static final int TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL = 2;
    public static final int TT_CJ_PASSWORD_COMPONENT_LOGIN_FAILURE = 3;
    public static final int TT_CJ_PASSWORD_COMPONENT_VERIFY_PWD_SUCCEED = 4;


    // 0: failure; 1:success; 2:param error; 3: not login; 4: verify code succeed
    private volatile int mCode = TT_CJ_PASSWORD_COMPONENT_PARAMS_ILLEGAL;

    private Map<String, String> mCallBackInfo;

    public TTCJPasswordComponentResult() {
    }

    protected TTCJPasswordComponentResult(Parcel in) {
        mCode = in.readInt();
        // readHashMap returns null when a null map was written, so an unset callBackInfo stays
        // null after the round trip.
        mCallBackInfo = in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeMap(mCallBackInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up CREATOR to rebuild instances from a Parcel; newArray supplies typed
     * arrays.
     */
    public static final Creator<TTCJPasswordComponentResult> CREATOR = new Creator<TTCJPasswordComponentResult>() {
        @Override
        public TTCJPasswordComponentResult createFromParcel(Parcel in) {
            return new TTCJPasswordComponentResult(in);
        }

        @Override
        public TTCJPasswordComponentResult[] newArray(int size) {
            return new TTCJPasswordComponentResult[size];
        }
    };

    public void setCode(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public void setCallBackInfo(Map<String, String> callBackInfo) {
        mCallBackInfo = callBackInfo;
    }

    public Map<String, String> getCallBackInfo() {
        return mCallBackInfo;
    }
}
