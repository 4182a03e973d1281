/*
 * Hosts a React Native view described by the url intent extra. onCreate parses that url into
 * bundle info and display options and switches to full screen when style_canvas is "1". It then
 * creates the view module and, when both the module and the bundle info exist, places the module's
 * view in the layout and wires the back button. Lifecycle, back and activity-result events are
 * forwarded to the module, which may be null after a failed setup. Bundle load errors go to a
 * configured handler or, once, to a fallback activity, and permission results are held until the
 * next onResume before they reach the listener.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.react.ReactNativeSdk;
import com.bytedance.react.ReactNativeService;
import com.bytedance.react.api.BundleLoadErrorCallback;
import com.bytedance.react.react.model.ReactSchemeBundleInfo;
import com.bytedance.react.utils.Tools;
import com.bytedance.react.wrapper.ReactSchemeReactViewModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.base.LifecycleActivity;

/**
 * RN页面容器
 */
public class BreadReactActivity extends LifecycleActivity implements BundleLoadErrorCallback, PermissionAwareActivity {
    public static ChangeQuickRedirect patchRedirect;
    protected FrameLayout rootView;
    protected View backButton;
    /**
     * Parsed from the url; decides whether the back button is shown.
     */
    protected ReactSchemeBundleInfo bundleInfo;

    /**
     * Null when the url is empty or setup failed, which is why every forwarding method checks it.
     */
    private ReactSchemeReactViewModule reactViewModule;
    @Nullable
    private PermissionListener permissionListener;
    @Nullable
    private Callback resumeCallback;

    /**
     * Query value hide_status_bar, or "0" when it is absent or empty.
     */
    private String hideStatusBar;
    private String styleCanvas;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the patch redirect supports the call, control passes to it and even super.onCreate
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 6790, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 6790, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);

        try {
            String url = getIntent().getStringExtra("url");
            // With no url, setup stops early and the activity stays open with no module; the later
            // null checks keep the lifecycle methods working.
            if (Tools.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            // May yield null for an unsuitable uri; this is checked after the module is created.
            this.bundleInfo = ReactSchemeBundleInfo.valueOf(uri);

            hideStatusBar = uri.getQueryParameter("hide_status_bar");

            if (TextUtils.isEmpty(hideStatusBar)) {
                hideStatusBar = "0";
            }

            styleCanvas = uri.getQueryParameter("style_canvas");

            if (TextUtils.isEmpty(styleCanvas)) {
                styleCanvas = "0";
            }

            // Only the exact value "1" enables full screen; setStatusBarColor exists from API 21,
            // hence the version check.
            if ("1".equals(styleCanvas)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // The cast throws if the service returns another module type; that exception, like any
            // in this block, is printed by the catch and the activity stays open without views.
            this.reactViewModule = (ReactSchemeReactViewModule) ReactNativeService.createReactViewModule(this, url);
            // initReactViews dereferences both reactViewModule and bundleInfo, so the activity closes
            // if either is missing.
            if (this.reactViewModule == null || this.bundleInfo == null) {
                finish();
                return;
            }
            // Registers this activity, a BundleLoadErrorCallback, as the module's exception
            // handler before the views are built.
            this.reactViewModule.setNativeModuleCallExceptionHandler(this);
            initReactViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6791, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6791, new Class[0], Void.TYPE);
            return;
        }
        // The module consumes the back press when it returns true; only otherwise does the default
        // back handling run.
        if (this.reactViewModule != null && this.reactViewModule.onBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Needs a non-null reactViewModule and bundleInfo, and a layout that contains root_view as a
     * FrameLayout plus back; onCreate calls it only after checking the first two.
     */
    private void initReactViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6792, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6792, new Class[0], Void.TYPE);
            return;
        }
        this.rootView = (FrameLayout) this.findViewById(R.id.root_view);
        // The module's view is attached to the root before onCreateRNView is called on the module.
        this.rootView.addView(this.reactViewModule.getView());
        this.reactViewModule.onCreateRNView();
        this.backButton = this.rootView.findViewById(R.id.back);
        if (this.bundleInfo.hideBackButton()) {
            setViewVisibility(this.backButton, View.GONE);
        } else {
            setViewVisibility(this.backButton, View.VISIBLE);
        }

        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 6801, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 6801, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Routes the tap through onBackPressed, so the module gets the first chance to
                // consume it.
                BreadReactActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 6793, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 6793, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // When a module is present the result goes only to it, not to the base class.
        if (this.reactViewModule != null) {
            this.reactViewModule.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public final void setViewVisibility(View view, int visibility) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(visibility)}, this, patchRedirect, false, 6794, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(visibility)}, this, patchRedirect, false, 6794, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Null views are ignored, so a layout without the target view causes no error here.
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6795, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.reactViewModule != null) {
            this.reactViewModule.onResume();
        }

        // Invoked once and then cleared, so a stored permission result is delivered on the first
        // resume after it arrives and not again.
        if (this.resumeCallback != null) {
            this.resumeCallback.invoke();
            this.resumeCallback = null;
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6796, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6796, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.reactViewModule != null) {
            this.reactViewModule.onPause();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6797, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6797, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.reactViewModule != null) {
            this.reactViewModule.onDestroy();
        }

    }

    /**
     * Keeps the fallback activity from being started more than once by one instance when several
     * errors arrive.
     */
    private boolean fallbackShown = false;

    @Override
    public void onError(Exception exception, String moduleName) {
        if (PatchProxy.isSupport(new Object[]{exception, moduleName}, this, patchRedirect, false, 6798, new Class[]{Exception.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception, moduleName}, this, patchRedirect, false, 6798, new Class[]{Exception.class, String.class}, Void.TYPE);
            return;
        }
        // A configured error handler takes precedence and receives both the module's own name and
        // the failing module name; the fallback branch runs only when there is no handler.
        if (ReactNativeSdk.getConfig().getErrorHandler() != null) {
            ReactNativeSdk.getConfig().getErrorHandler().onError(this, this.reactViewModule.getModuleName(), moduleName);
        } else if (!Tools.isEmpty(moduleName) && !fallbackShown) {
            fallbackShown = true;
            ReactNativeService.startFallBackActivity(this, moduleName);
            finish();
        }
    }


    @Override
    @TargetApi(23)
    public void requestPermissions(String[] permissions, final int requestCode, PermissionListener listener) {
        if (PatchProxy.isSupport(new Object[]{permissions, Integer.valueOf(requestCode), listener}, this, patchRedirect, false, 6799, new Class[]{String[].class, Integer.TYPE, PermissionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{permissions, Integer.valueOf(requestCode), listener}, this, patchRedirect, false, 6799, new Class[]{String[].class, Integer.TYPE, PermissionListener.class}, Void.TYPE);
            return;
        }
        // Replaces any earlier listener, so only the latest request's listener receives a result;
        // the two-argument call is the platform method added in API 23.
        this.permissionListener = listener;
        this.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, patchRedirect, false, 6800, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, patchRedirect, false, 6800, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Delivered to the listener on the next onResume
        this.resumeCallback = new Callback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void invoke(Object... args) {
                if (PatchProxy.isSupport(new Object[]{args}, this, patchRedirect, false, 6802, new Class[]{Object[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{args}, this, patchRedirect, false, 6802, new Class[]{Object[].class}, Void.TYPE);
                    return;
                }
                // A listener that returns false stays registered for later results.
                if (BreadReactActivity.this.permissionListener != null && BreadReactActivity.this.permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    BreadReactActivity.this.permissionListener = null;
                }

            }
        };
    }


    /**
     * Layout used by this activity. initReactViews expects root_view and back in it.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bread_rn;
    }

    /**
     * Left empty, because the data comes from the url extra read in onCreate.
     */
    @Override
    public void onInitData() {

    }

    @Override
    public void onInitViews() {
    }

    @Override
    public void onInitListeners() {
    }
}
