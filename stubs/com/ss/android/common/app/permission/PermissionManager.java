// Stand-in (media chooser part) for com.ss.android.common.app.permission.PermissionManager: asks for what is missing
// and answers the callback once the user has answered (through the activity's onRequestPermissionsResult).
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers at once when everything is granted; otherwise asks and answers when the result comes back. */
    public void requestPermissions(Fragment fragment, String[] permissions, final PermissionCallback callback) {
        Activity activity = fragment.getActivity();
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    private static final int REQUEST_CODE = 0x7e57;
    private PermissionCallback pending;

    /** To be called from onRequestPermissionsResult of the activity of the fragment that asked. */
    public void notifyPermissionsChange(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        pending = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
