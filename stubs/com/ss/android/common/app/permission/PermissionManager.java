// Stands in for the maker's permission SDK: asks for runtime permissions and tells the callback the outcome.
package com.ss.android.common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final int REQUEST_CODE = 0x51;

    private static class Pending {
        final List<String> permissions;
        final PermissionCallback callback;

        Pending(String[] permissions, PermissionCallback callback) {
            this.permissions = new ArrayList<>(Arrays.asList(permissions));
            this.callback = callback;
        }
    }

    private final List<Pending> pending = new ArrayList<>();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment.getActivity(), permissions, callback);
    }

    /** Granted at once when all are held; else asks, and the activity passes the result to notifyPermissionsResult. */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        pending.add(new Pending(missing.toArray(new String[0]), callback));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** The first denied permission is told to each waiting callback that asked for it; the others get onGranted once all theirs are granted. */
    public synchronized void notifyPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        Iterator<Pending> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Pending request = iterator.next();
            String denied = null;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (!request.permissions.contains(permissions[i])) {
                    continue;
                }
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    request.permissions.remove(permissions[i]);
                } else if (denied == null) {
                    denied = permissions[i];
                }
            }
            if (denied != null) {
                iterator.remove();
                if (request.callback != null) {
                    request.callback.onDenied(denied);
                }
            } else if (request.permissions.isEmpty()) {
                iterator.remove();
                if (request.callback != null) {
                    request.callback.onGranted();
                }
            }
        }
    }
}
