/*
 * Base activity that hosts one fragment container and routes a business type from the launching
 * intent to a concrete page. onCreate forces the Simplified Chinese locale, styles the status bar,
 * inflates the layout, registers a local finish-all receiver and then calls dispatchBusinessType,
 * which asks the subclass's getFragment for the page and adds it. The add, show, hide and remove
 * helpers share the context guard and the transaction field, and only add and show report the new
 * page through onFragmentChanged. Exit animations and status bar colour both depend on the
 * business type and page mode held in PasswordComponentConfig.
 */
package com.android.ttcjpasswordcomponentsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.authorization.AuthorizationFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.PasswordVerifyFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.SetPasswordFragment;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;

import java.util.Locale;

/**
 * 单Fragment Activity
 */
public abstract class TTCJPasswordComponentSingleFragmentActivity extends Activity {

    /**
     * Set to this activity in onCreate; each fragment helper returns early while it is null, so
     * none of them acts before onCreate has run.
     */
    protected Context context;

    private RelativeLayout rootView;
    private LinearLayout loadingLayout;
    /**
     * Shared by the helpers: each call replaces it with a fresh transaction, so it holds only the
     * one begun last.
     */
    protected FragmentTransaction transaction;

    private FinishReceiver finishReceiver;

    /**
     * Creating the receiver here means it exists before onCreate registers it and is still
     * non-null when onDestroy unregisters it.
     */
    public TTCJPasswordComponentSingleFragmentActivity() {
        finishReceiver = new FinishReceiver();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the layout and its strings are inflated with
        // Simplified Chinese resources.
        setSimplifiedChineseLocale();
        context = this;
        setStatusBar();
        setContentView(R.layout.tt_cj_password_component_activity_single_fragment_layout);
        rootView = (RelativeLayout) findViewById(R.id.tt_cj_password_component_single_fragment_activity_root_view);
        loadingLayout = (LinearLayout) findViewById(R.id.tt_cj_password_component_loading_layout);
        initRootView(findViewById(R.id.tt_cj_password_component_single_fragment_activity_root_view));
        bindRootView(findViewById(R.id.tt_cj_password_component_single_fragment_activity_root_view));
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.android.ttcjpasswordcomponent.finish.all.single.fragment.activity.action"));
        // Runs last because it calls hideLoading and addFragment, which need loadingLayout and
        // context to be set already.
        dispatchBusinessType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after super.finish so the chosen pair replaces
        // the default exit animation.
        super.finish();
        //针对特定业务类型的定制化退出动画
        if (PasswordComponentConfig.getInstance() != null
                && (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_H5
                || (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_SMS_VERIFY
                && PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT))) {
            // Fade pair for H5, and for SMS verification in the default page mode; every other
            // case, including a null config, uses the slide pair.
            overridePendingTransition(R.anim.tt_cj_password_component_activity_fade_in_animation, R.anim.tt_cj_password_component_activity_fade_out_animation);
        } else {
            overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);
        }
    }

    /**
     * 隐藏对应的Fragment
     *
     * @param targetFragment Fragment
     * @param showAnimation  是否展示动画
     */
    @SuppressLint("ResourceType")
    public void hideFragment(Fragment targetFragment, boolean showAnimation) {
        if (targetFragment == null || context == null) {
            return;
        }
        // A new transaction per call; commitAllowingStateLoss lets the commit go through even
        // after the activity state is saved, where a plain commit would throw.
        transaction = getFragmentManager().beginTransaction();
        if (showAnimation) {
            transaction
                    .setCustomAnimations(
                            R.anim.tt_cj_password_component_fragment_show_in_animation,
                            R.anim.tt_cj_password_component_fragment_hide_out_animation);
        }
        transaction.hide(targetFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 展示对应的Fragment
     *
     * @param fragment      Fragment
     * @param showAnimation 是否展示动画
     */
    @SuppressLint("ResourceType")
    public void showFragment(Fragment fragment, boolean showAnimation) {
        if (fragment == null || context == null) {
            return;
        }
        transaction = getFragmentManager().beginTransaction();
        if (showAnimation) {
            transaction
                    .setCustomAnimations(
                            R.anim.tt_cj_password_component_fragment_show_in_animation,
                            R.anim.tt_cj_password_component_fragment_hide_out_animation);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();

        // Only show and add report the change; hide and remove do not call onFragmentChanged.
        onFragmentChanged(fragment);
    }


    /**
     * 添加对应的的Fragment
     *
     * @param fragment      Fragment
     * @param showAnimation 添加动画
     */
    @SuppressLint("ResourceType")
    public void addFragment(Fragment fragment, boolean showAnimation) {
        if (fragment == null || context == null) {
            return;
        }
        transaction = getFragmentManager().beginTransaction();
        // Add and remove use the add_in and remove_out animation pair, while show and hide use the
        // show_in and hide_out pair.
        if (showAnimation) {
            transaction
                    .setCustomAnimations(
                            R.anim.tt_cj_password_component_fragment_add_in_animation,
                            R.anim.tt_cj_password_component_fragment_remove_out_animation);
        }
        // The fragment is added into the single container on top of any fragment already there;
        // nothing is replaced.
        transaction.add(R.id.tt_cj_password_component_single_fragment_container, fragment);
        transaction.commitAllowingStateLoss();

        onFragmentChanged(fragment);
    }

    /**
     * 移除对应的Fragment
     *
     * @param fragment       Fragment
     * @param showAnimation 移除动画
     */
    @SuppressLint("ResourceType")
    public void removeFragment(Fragment fragment, boolean showAnimation) {
        if (fragment == null || context == null) {
            return;
        }
        transaction = getFragmentManager().beginTransaction();
        if (showAnimation) {
            transaction
                    .setCustomAnimations(
                            R.anim.tt_cj_password_component_fragment_add_in_animation,
                            R.anim.tt_cj_password_component_fragment_remove_out_animation);
        }
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置简体中文
     */
    private void setSimplifiedChineseLocale() {
        Locale locale = Locale.SIMPLIFIED_CHINESE;
        Configuration cf = getResources().getConfiguration(); //获取设置对象
        Resources resources = getResources();//获得res资源对象
        DisplayMetrics dm = resources.getDisplayMetrics(); //获得屏幕参数：主要是分辨率，像素等。
        // Changes the shared Configuration object in place, then updateConfiguration applies it
        // with the current display metrics.
        cf.locale = locale;
        resources.updateConfiguration(cf, dm); //开始更新配置
    }

    /**
     * 设置背景色
     */
    public void setRootBackgroundColor(String colorString, int scene) {
        if (rootView == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        rootView.setBackgroundColor(Color.parseColor(colorString));
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Transparent bar for H5 or default-mode SMS verification, and for any case on Android
            // M or later; only the remaining cases before M get the grey bar, as
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR takes effect only from M on.
            if (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_H5
                    || (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_SMS_VERIFY
                    && PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT)) {
                window.setStatusBarColor(Color.parseColor("#00000000"));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.parseColor("#00000000"));
            } else {
                window.setStatusBarColor(Color.parseColor("#bdbdbd"));
            }
            // The layout flags let content draw under the status and navigation bars, so the root
            // view extends behind the transparent bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    /**
     * 分发业务类型
     */
    private void dispatchBusinessType() {
        // Without the business type extra no fragment is added and hideLoading is not called, so
        // the loading layout keeps the visibility its layout gives it.
        if (getIntent() == null || !getIntent().hasExtra("TTCJPasswordComponentKeyBusinessTypeParams")) {
            return;
        }
        int businessType = getIntent().getIntExtra("TTCJPasswordComponentKeyBusinessTypeParams", PasswordComponentConfig.BUSINESS_TYPE_DEFAULT);
        // Types 0 and 1 both take getFragment(1) and differ only in setMode 0 or 1; type 2 takes
        // getFragment(0) and type 3 getFragment(4). Each cast needs getFragment to return the
        // matching class for that id, or a ClassCastException follows. Any other value adds
        // nothing.
        switch (businessType) {
            case 0:
                hideLoading();
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) getFragment(1);
                setPasswordFragment.setMode(0);
                addFragment(setPasswordFragment, false);
                break;
            case 1:
                hideLoading();
                SetPasswordFragment setComplexPasswordFragment = (SetPasswordFragment) getFragment(1);
                setComplexPasswordFragment.setMode(1);
                addFragment(setComplexPasswordFragment, false);
                break;
            case 2:
                hideLoading();
                PasswordVerifyFragment passwordVerifyFragment = (PasswordVerifyFragment) getFragment(0);
                addFragment(passwordVerifyFragment, false);
                break;
            case 3:
                hideLoading();
                AuthorizationFragment authorizationFragment = (AuthorizationFragment) getFragment(4);
                addFragment(authorizationFragment, false);
                break;
            default:
                break;
        }
    }

    /**
     * 展示loading状态
     */
    public void showLoading() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading状态
     */
    public void hideLoading() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
    }

    private void initRootView(View rootView) {
    }

    private void bindRootView(View rootView) {
    }

    /**
     * Lets other code close this activity by sending the action through LocalBroadcastManager; the
     * subclass decides in onFinishAll what closing means.
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check, so only that action reaches onFinishAll.
            if ("com.android.ttcjpasswordcomponent.finish.all.single.fragment.activity.action".equals(intent.getAction())) {
                onFinishAll();
            }
        }
    }

    /**
     * 通过对应的typeId获取对应的Fragment
     */
    public abstract Fragment getFragment(int typeId);


    /**
     * 收到finish all广播时的回调
     */
    public abstract void onFinishAll();

    /**
     * 切换到某个Fragment之后的回调
     */
    public abstract void onFragmentChanged(Fragment targetFragment);
}
