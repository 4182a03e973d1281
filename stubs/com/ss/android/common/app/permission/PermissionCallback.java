// Stands in for the maker's permission SDK callback.
package com.ss.android.common.app.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
