/*
 * A checked exception carrying a response's code, short tips and detail text; super(tips) makes
 * the tips the value of getMessage().
 */
package com.ss.android.caijing.breadapi.network;

public class ApiError extends Exception {
    public final int mErrorCode;
    public final String mErrorTips;
    public final String mDetailTips;

    public ApiError(int code, String tips, String detailTips) {
        super(tips);
        this.mErrorCode = code;
        this.mErrorTips = tips;
        this.mDetailTips = detailTips;
    }
}
