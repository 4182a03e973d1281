// Stands in for the maker's common SDK sender of events to a verify server (debug tool).
package com.ss.android.common.util;

public class EventsSender {
    private static final EventsSender INSTANCE = new EventsSender();
    private volatile boolean senderEnable;
    private volatile String etVerifyUrl;

    public static EventsSender inst() {
        return INSTANCE;
    }

    public boolean isSenderEnable() {
        return senderEnable;
    }

    public void setSenderEnable(boolean enable) {
        senderEnable = enable;
    }

    public void setEtVerifyUrl(String url) {
        etVerifyUrl = url;
    }
}
