/*
 * Runs a multi-step password flow inside one activity, keeping up to five step fragments at
 * indices 0 to 4 (password verify, set password, verify identity, SMS code, authorization) and
 * moving between them by index. getFragment builds the first step through createTabFragment.
 * switchTab removes the step being left, hides the others, and adds or re-shows the target.
 * onBackPressed either steps back through switchTab or ends the flow in finishFlow, which finishes
 * the activity and calls PasswordComponentConfig.sendResult. A local broadcast receiver registered
 * in onCreate passes a pay result status to the index 0 fragment, and tabIndex plus the five
 * fragment fields are the state every path reads and writes.
 */
package com.android.ttcjpasswordcomponentsdk.activity;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.android.ttcjpasswordcomponentsdk.authorization.AuthorizationFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.BaseFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.PasswordVerifyFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.SetPasswordFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.VerifyIdentityFragment;
import com.android.ttcjpasswordcomponentsdk.authorization.VerifySmsCodeFragment;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;

public class TTCJPasswordComponentActivity extends TTCJPasswordComponentSingleFragmentActivity {

    /**
     * Each field holds one step: cardFragment is index 0, statusFragment 1, sessionFragment 2,
     * verifyFragment 3 and riskFragment 4. A field is non-null from the time createTabFragment
     * builds it until switchTab removes that step. getFragmentCount counts these fields, so they
     * must be nulled when their fragment goes away.
     */
    private PasswordVerifyFragment cardFragment;
    private SetPasswordFragment statusFragment;
    private VerifyIdentityFragment sessionFragment;
    private VerifySmsCodeFragment verifyFragment;
    private AuthorizationFragment riskFragment;

    /**
     * Index of the step being shown. createTabFragment switches on this field rather than on a
     * parameter, so it must be set before each call. getFragment overwrites the starting value of
     * 1.
     */
    private int tabIndex = 1;
    private String pageTitle;
    /**
     * Set only through onFragmentChanged; back handling asks this fragment whether it is busy and
     * passes it to finishFlow.
     */
    private Fragment currentFragment = null;
    /**
     * Created with the activity; onCreate registers it, and both onReceive and onDestroy
     * unregister it.
     */
    private PayResultReceiver payResultReceiver = new PayResultReceiver();

    @Override
    public Fragment getFragment(int index) {
        // The index must be stored before createTabFragment runs, since that method reads
        // tabIndex.
        this.tabIndex = index;
        Fragment fragment = createTabFragment();
        return fragment;
    }

    //关闭所有
    @Override
    public void onFinishAll() {
        finish();
    }

    //记录当前Fragment
    @Override
    public void onFragmentChanged(Fragment fragment) {
        this.currentFragment = fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same action string is compared again in PayResultReceiver.onReceive, so the two must
        // stay identical.
        IntentFilter intentFilter = new IntentFilter("com.android.ttcjpaysdk.ttcjpaywebview.sync.pay.result.status.action");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Builds a new fragment for tabIndex, stores it in the matching field and sets the root
     * background. Step 0 always gets semi-transparent black (#4D000000 is an ARGB colour with
     * alpha 0x4D); step 4 gets it only in the default page mode. Steps 1 to 3 get white. Any other
     * index returns null and leaves every field unchanged.
     */
    private BaseFragment createTabFragment() {
        switch (tabIndex) {
            case 0: {
                setRootBackgroundColor("#4D000000", 0);
                cardFragment = new PasswordVerifyFragment();
                return cardFragment;
            }
            case 1: {
                setRootBackgroundColor("#ffffff", 1);
                statusFragment = new SetPasswordFragment();
                return statusFragment;
            }
            case 2: {
                setRootBackgroundColor("#ffffff", 2);
                sessionFragment = new VerifyIdentityFragment();
                return sessionFragment;
            }
            case 3: {
                setRootBackgroundColor("#ffffff", 3);
                verifyFragment = new VerifySmsCodeFragment();
                return verifyFragment;
            }
            case 4: {
                // When no config instance exists, the non-default white branch is taken.
                if (PasswordComponentConfig.getInstance() != null
                        && (PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT)) {
                    setRootBackgroundColor("#4D000000", 4);
                } else {
                    setRootBackgroundColor("#ffffff", 4);
                }
                riskFragment = new AuthorizationFragment();
                return riskFragment;
            }
            default:
                return null;
        }
    }

    /**
     * 切换页面
     *
     * @param from
     * @param index
     * @param animation true：有动画 false：无动画
     */
    public void switchTab(final int from, int index, boolean animation) {
        // Switching to the index already shown does nothing, whatever from is.
        if (tabIndex == index) {
            return;
        } else {
            // Removes the step being left and nulls its field, so a later switch back builds a
            // fresh fragment. A from value outside 0 to 4 removes nothing.
            switch (from) {
                case 0: {
                    removeFragment(cardFragment, animation);
                    cardFragment = null;
                    break;
                }
                case 1: {
                    removeFragment(statusFragment, animation);
                    statusFragment = null;
                    break;
                }
                case 2: {
                    removeFragment(sessionFragment, animation);
                    sessionFragment = null;
                    break;
                }
                case 3: {
                    removeFragment(verifyFragment, animation);
                    verifyFragment = null;
                    break;
                }
                case 4: {
                    removeFragment(riskFragment, animation);
                    riskFragment = null;
                    break;
                }
            }
        }
        // The order matters here. tabIndex must change before createTabFragment runs below, and
        // hiding every remaining fragment first leaves only the target visible.
        setTabIndex(index);
        updateFragmentVisibility(animation);
        // For steps 1 to 3 this sets the translucent background. When the field is null,
        // createTabFragment then sets white, so a newly built step 1 to 3 ends up white while a
        // re-shown one stays translucent.
        switch (tabIndex) {
            case 0: {
                setRootBackgroundColor("#4D000000", 0);
                if (cardFragment == null) {
                    Fragment fragment = createTabFragment();
                    addFragment(fragment, animation);
                } else {
                    showFragment(cardFragment, animation);
                }
                break;
            }
            case 1: {
                setRootBackgroundColor("#4D000000", 1);
                if (statusFragment == null) {
                    Fragment fragment = createTabFragment();
                    addFragment(fragment, animation);
                } else {
                    showFragment(statusFragment, animation);
                }
                break;
            }
            case 2: {
                setRootBackgroundColor("#4D000000", 2);
                if (sessionFragment == null) {
                    Fragment fragment = createTabFragment();
                    addFragment(fragment, animation);
                } else {
                    showFragment(sessionFragment, animation);
                }
                break;
            }
            case 3: {
                setRootBackgroundColor("#4D000000", 3);
                if (verifyFragment == null) {
                    Fragment fragment = createTabFragment();
                    addFragment(fragment, animation);
                } else {
                    showFragment(verifyFragment, animation);
                }
                break;
            }
            case 4: {
                if (PasswordComponentConfig.getInstance() != null
                        && (PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT)) {
                    setRootBackgroundColor("#4D000000", 4);
                } else {
                    setRootBackgroundColor("#ffffff", 4);
                }
                if (riskFragment == null) {
                    Fragment fragment = createTabFragment();
                    addFragment(fragment, animation);
                } else {
                    showFragment(riskFragment, animation);
                }
                break;
            }
        }
    }

    /**
     * The step removed in switchTab is already null here, so only fragments that are still kept
     * get hidden.
     */
    private void updateFragmentVisibility(boolean animation) {
        if (cardFragment != null) {
            hideFragment(cardFragment, animation);
        }
        if (statusFragment != null) {
            hideFragment(statusFragment, animation);
        }
        if (sessionFragment != null) {
            hideFragment(sessionFragment, animation);
        }
        if (verifyFragment != null) {
            hideFragment(verifyFragment, animation);
        }
        if (riskFragment != null) {
            hideFragment(riskFragment, animation);
        }
    }


    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Returns 0 to 5, one for each non-null step field. For example, with steps 0, 2 and 3 alive
     * it returns 3.
     */
    public int getFragmentCount() {
        int count = (cardFragment != null) ? 1 : 0;
        count = (statusFragment != null) ? ++count : count;
        count = (sessionFragment != null) ? ++count : count;
        count = (verifyFragment != null) ? ++count : count;
        count = (riskFragment != null) ? ++count : count;
        return count;
    }

    /**
     * 记录当前Tab位置
     *
     * @param index
     */
    public void setTabIndex(int index) {
        tabIndex = index;
    }

    /**
     * 得到当前Tab页面
     *
     * @return
     */
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored whenever RequestUtils.isClickAllowed returns false.
        if (!RequestUtils.isClickAllowed()) {
            return;
        }
        // With a single fragment alive there is no earlier step to return to, so an unhandled back
        // ends the flow whatever tabIndex is.
        if (getFragmentCount() == 1) {
            Fragment fragment = getCurrentFragment();
            if (!canHandleBack(fragment)) {
                finishFlow(fragment);
            }
        } else {
            // Back moves to an earlier step by index: 1 and 2 return to 0, 3 returns to 2, and 0
            // and 4 end the flow. For example, at step 3 with steps 0, 2 and 3 alive, back calls
            // switchTab(3, 2, true). That removes step 3 and re-shows the kept step 2 fragment
            // instead of rebuilding it.
            switch (tabIndex) {
                case 0: {
                    Fragment fragment = getCurrentFragment();
                    boolean isHandled = canHandleBack(fragment);
                    if (!isHandled) {
                        finishFlow(fragment);
                    }
                    break;
                }
                case 1: {
                    Fragment fragment = getCurrentFragment();
                    boolean isHandled = canHandleBack(fragment);
                    if (!isHandled) {
                        switchTab(1, 0, true);
                    }
                    break;
                }
                case 2: {
                    Fragment fragment = getCurrentFragment();
                    boolean isHandled = canHandleBack(fragment);
                    if (!isHandled) {
                        switchTab(2, 0, true);
                    }
                    break;
                }
                case 3: {
                    Fragment fragment = getCurrentFragment();
                    boolean isHandled = canHandleBack(fragment);
                    if (!isHandled) {
                        switchTab(3, 2, true);
                    }
                    break;
                }
                case 4: {
                    Fragment fragment = getCurrentFragment();
                    boolean isHandled = canHandleBack(fragment);
                    if (!isHandled) {
                        finishFlow(fragment);
                    }
                    break;
                }
            }
        }
    }

    //判断返回事件是否被fragment消化
    private boolean canHandleBack(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof PasswordVerifyFragment && ((PasswordVerifyFragment) fragment).getVerifying()) {
            return true;
        }
        if (fragment instanceof SetPasswordFragment && ((SetPasswordFragment) fragment).isLoading()) {
            return true;
        }
        if (fragment instanceof VerifyIdentityFragment && ((VerifyIdentityFragment) fragment).getLoading()) {
            return true;
        }
        if (fragment instanceof VerifySmsCodeFragment && ((VerifySmsCodeFragment) fragment).isLoading()) {
            return true;
        }
        if (fragment instanceof AuthorizationFragment && ((AuthorizationFragment) fragment).isAuthorizing()) {
            return true;
        }
        return false;
    }

    //关闭页面并回传结果
    private void finishFlow(Fragment fragment) {
        if (fragment != null) {
            if (PasswordComponentConfig.getInstance() != null
                    && (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_H5
                    || (PasswordComponentConfig.getInstance().getBusinessType() == PasswordComponentConfig.BUSINESS_TYPE_SMS_VERIFY
                    && PasswordComponentConfig.getInstance().getPageMode() == PasswordComponentConfig.PAGE_MODE_DEFAULT))) {
                // This cast throws ClassCastException if the current fragment is not a
                // BaseFragment.
                BaseFragment baseFragment = ((BaseFragment) fragment);
                baseFragment.setContentVisibility(true, false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        TTCJPasswordComponentActivity.this.finish();
                        // The config is checked again because it is read 300 ms after the first
                        // check.
                        if (PasswordComponentConfig.getInstance() != null) {
                            PasswordComponentConfig.getInstance().sendResult();
                        }
                    }

                }, 300);
            } else {
                BaseFragment baseFragment = ((BaseFragment) fragment);
                baseFragment.setContentVisibility(false, false);
                finish();
                if (PasswordComponentConfig.getInstance() != null) {
                    PasswordComponentConfig.getInstance().sendResult();
                }
            }
        }
    }

    public String getPageTitle() {
        return pageTitle;
    }

    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.ttcjpaysdk.ttcjpaywebview.sync.pay.result.status.action".equals(intent.getAction())) {
                // A missing extra defaults to 1. Status 0 calls showPaySuccess and status 1 calls
                // exitVerify. Any other value changes nothing, but the receiver is still
                // unregistered below.
                int payResultStatus = intent.getIntExtra("tt_cj_password_component_pay_result_status", 1);
                switch (payResultStatus) {
                    case 0: {
                        if (cardFragment != null) {
                            cardFragment.showPaySuccess();
                        }
                        break;
                    }
                    case 1: {
                        if (cardFragment != null) {
                            cardFragment.exitVerify();
                        }
                        break;
                    }
                }

                // Unregisters after the first matching broadcast, so later pay results are
                // ignored.
                if (payResultReceiver != null) {
                    LocalBroadcastManager.getInstance(TTCJPasswordComponentActivity.this).unregisterReceiver(payResultReceiver);
                }
            }
        }
    }
}
