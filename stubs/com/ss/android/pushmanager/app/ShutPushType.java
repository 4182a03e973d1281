// Stands in for the maker's push SDK: why push is off.
package com.ss.android.pushmanager.app;

public enum ShutPushType {
    BACK_CONTROL, CLOSE_SERVICE
}
