// Stand-in (media chooser part) for com.ss.android.common.app.permission.PermissionCallback.
package com.ss.android.common.app.permission;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
