package com.ss.android.caijing.stock.env.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Runtime permissions for a page: hasPermission checks one, requestPermissions asks for several and
 * hands the outcome to the callback with the request code (all granted at once when already held).
 * The request runs through a small fragment added to the activity, so the activity itself need not
 * pass its permission results on. A denied permission whose tip is not empty shows that tip.
 */
public class PermissionHelper {
    private static final String TAG = "permission_helper_request";
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public interface PermissionCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Activity activity, int requestCode, String[] permissions, String[] deniedTips, PermissionCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean allHeld = true;
        for (String permission : permissions) {
            allHeld &= hasPermission(activity, permission);
        }
        if (allHeld) {
            int[] grants = new int[permissions.length];
            if (callback != null) {
                callback.onRequestPermissionsResult(requestCode, permissions, grants);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.deniedTips = deniedTips;
        Bundle args = new Bundle();
        args.putInt("request_code", requestCode);
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks when it is created and removes itself once the answer came. */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] deniedTips;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getArguments().getStringArray("permissions"), getArguments().getInt("request_code"));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED && deniedTips != null && i < deniedTips.length
                        && !TextUtils.isEmpty(deniedTips[i]) && getActivity() != null) {
                    Toast.makeText(getActivity(), deniedTips[i], Toast.LENGTH_SHORT).show();
                }
            }
            if (callback != null) {
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
