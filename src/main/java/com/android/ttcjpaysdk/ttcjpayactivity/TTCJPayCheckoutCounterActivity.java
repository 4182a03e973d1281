/*
 * Runs a checkout flow in one activity that swaps among eight page fragments, chosen by the
 * integer pageType. createFirstFragment picks the first page from the cash desk response that
 * CJPayApi holds statically. After that, switchPage removes the page being left, records the
 * target, hides every live page and then shows or creates the target. Each page fragment has its
 * own field, and a null field means that page does not exist; getFragmentCount and the back
 * handling depend on this. onResume, onStart and onNewIntent read the shared pay result to settle
 * third-party payments, and four local broadcast receivers let other screens clear, hide or
 * re-confirm the visible page.
 */
package com.android.ttcjpaysdk.ttcjpayactivity;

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
import android.text.TextUtils;
import android.view.View;

import com.android.ttcjpaysdk.R;
import com.android.ttcjpaysdk.agreement.AgreementDetailFragment;
import com.android.ttcjpaysdk.agreement.BalanceFragment;
import com.android.ttcjpaysdk.agreement.CardFragment;
import com.android.ttcjpaysdk.agreement.MethodListFragment;
import com.android.ttcjpaysdk.agreement.PasswordFragment;
import com.android.ttcjpaysdk.agreement.PaymentConfirmFragment;
import com.android.ttcjpaysdk.agreement.PaymentFragment;
import com.android.ttcjpaysdk.agreement.VerificationCodeFragment;
import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.ttcjpaybase.BaseFragment;
import com.android.ttcjpaysdk.ttcjpaybase.TTCJPaySingleFragmentActivity;
import com.android.ttcjpaysdk.ttcjpaydata.BankCard;
import com.android.ttcjpaysdk.ttcjpaydata.ButtonInfo;
import com.android.ttcjpaysdk.ttcjpaydata.PayTypeInfo;
import com.android.ttcjpaysdk.ttcjpaydata.TTCJPayPaymentMethodInfo;
import com.android.ttcjpaysdk.ttcjpaythirdpartypayment.ThirdPartyPaymentManager;
import com.android.ttcjpaysdk.ttcjpayview.CommonDialog;
import com.android.ttcjpaysdk.ttcjpayweb.TTCJPayH5Activity;
import com.android.ttcjpaysdk.util2.CJPayDialogUtils;
import com.android.ttcjpaysdk.util2.CJPayUtils;

/**
 * Keeps pageType, the eight page fields and the pay-flow flags consistent with each other. Its
 * public getters, setters, switchPage, resetFragments and showAlert are the surface other code
 * uses to move between pages and record state.
 */
public class TTCJPayCheckoutCounterActivity extends TTCJPaySingleFragmentActivity {


    // page index: 0 confirm, 1 method list, 2 password, 3 payment, 4 verification code,
    // 5 card, 6 balance, 7 agreement detail
    private int pageType = 0;


    /**
     * The selected payment method. setPaymentMethodInfo also copies its paymentType into
     * currentPaymentType, so the two stay in step when both are set that way.
     */
    private TTCJPayPaymentMethodInfo paymentMethodInfo;

    /**
     * Each page field is non-null only while that page exists: createFragment fills it, and
     * removeFragmentAt or resetFragments nulls it again.
     */
    private MethodListFragment methodListFragment;

    private PasswordFragment passwordFragment;

    private PaymentFragment paymentFragment;

    /**
     * Holds page 4, the VerificationCodeFragment.
     */
    private VerificationCodeFragment resultFragment;

    private CardFragment cardFragment;

    private BalanceFragment balanceFragment;

    /**
     * Holds page 0, the PaymentConfirmFragment. finishWithFragment stops its countdown before
     * closing.
     */
    private PaymentConfirmFragment homeFragment;

    /**
     * Changes only through setCurrentFragment and is never cleared in this class. Back handling,
     * notifyFragment, refreshPayResult and the receivers all act on whatever it holds.
     */
    private Fragment currentFragment = null;

    /**
     * The password typed on the password page, kept for the verification code page and the live
     * detection re-confirm. Emptiness decides whether back from verification code goes to the
     * confirm page or the password page.
     */
    private String token = "";

    /**
     * The pay flow number of a trade confirm answered CD0002, sent as the verification code page's
     * token.
     */
    private String password = "";

    /**
     * Filled by LiveDetectionReceiver with the token extra, or with an empty string when the
     * intent carries none.
     */
    private String pendingCode = "";

    /**
     * Passed, together with quickPayType, to AgreementDetailFragment.setUrlAndTitle each time page
     * 7 is created or shown again. Both must be set before switching to page 7.
     */
    private String paymentChannel;

    private String quickPayType;

    /**
     * Handed to MethodListFragment each time page 1 is created or shown again, so a
     * setFragmentType call made before switchPage takes effect.
     */
    private String fragmentType = "allPayment";

    private String currentPaymentType;

    private AgreementDetailFragment quickPayFragment;

    /**
     * Marks a payment still in progress. If it is still set when onResume's delayed check runs,
     * handleFailure opens the retry dialog.
     */
    private volatile boolean loading;

    /**
     * Set in onResume when a MWEB WeChat channel reports code 0 for wx or alipay. While it is
     * true, onBackPressed ignores every press; resetPayState clears it.
     */
    private volatile boolean payDone;

    /**
     * Changed only through its setter. The back paths from pages 6 and 7 set it to false before
     * leaving.
     */
    private volatile boolean interceptBack = false;

    /**
     * The same back paths from pages 6 and 7 set it to true.
     */
    private volatile boolean finishOnBack = false;

    /**
     * The four receivers are registered in onCreate and unregistered in onDestroy through
     * LocalBroadcastManager, so only broadcasts sent locally inside this process reach them.
     */
    private PwdChangeReceiver pwdChangeReceiver = new PwdChangeReceiver();

    private LiveDetectionReceiver liveDetectionReceiver = new LiveDetectionReceiver();

    private HideFragmentReceiver hideFragmentReceiver = new HideFragmentReceiver();

    private NotifyCreateReceiver notifyCreateReceiver = new NotifyCreateReceiver();

    /**
     * Created lazily by showRetryDialog and then reused. onStart, resetPayState, refreshPayResult
     * and onDestroy dismiss it.
     */
    private CommonDialog retryDialog;

    /**
     * Every result handler clears it together with loading. onResume combines it with the alipay
     * type to report a cancel.
     */
    private volatile boolean pendingResult;

    /**
     * When true, back from pages 2 and 4 closes the activity instead of moving to another page.
     */
    private volatile boolean returnable;

    /**
     * Holds the most recent dialog from showAlert. The button listeners dismiss whichever dialog
     * it holds when the click happens.
     */
    private CommonDialog alertDialog;

    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static String tradeSign;

    @Override
    public Fragment createFirstFragment() {
        // With a cash desk response, the default channel becomes the current payment type. Direct
        // pay then lets applyPaymentType choose the first page from that channel's flags;
        // otherwise the confirm page comes first. Without a response, pageType keeps its value,
        // which is 0 on a fresh activity.
        if (CJPayApi.cashDeskResponse != null) {
            currentPaymentType = CJPayApi.cashDeskResponse.paytype_info.default_pay_channel;
            if (CJPayApi.getInstance() != null && CJPayApi.getInstance().isDirectPay()) {
                applyPaymentType(currentPaymentType);
            } else {
                pageType = 0;
            }
        }
        // createFragment reads pageType, so it has to run after the choice above. For example,
        // direct pay with quickpay whose first card needs SMS but no password gives page 4, which
        // creates a VerificationCodeFragment.
        return createFragment();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    @Override
    public void notifyFragment(int marginBottom) {
        // Only the confirm page and the payment page resize to the given bottom margin; on any
        // other page the call does nothing.
        if (currentFragment != null && currentFragment instanceof PaymentConfirmFragment) {
            ((PaymentConfirmFragment) currentFragment).adjustLayoutSize(marginBottom);
        } else if (currentFragment != null && currentFragment instanceof PaymentFragment) {
            ((PaymentFragment) currentFragment).adjustLayoutSize(marginBottom);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each receiver listens for exactly one action, and the matching broadcast has to be sent
        // through LocalBroadcastManager to reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(pwdChangeReceiver, new IntentFilter("com.android.ttcjpaysdk.ttcjpayactivity.pwd.change.action"));
        LocalBroadcastManager.getInstance(this).registerReceiver(liveDetectionReceiver, new IntentFilter("com.android.ttcjpaysdk.ttcjpayactivity.live.detection.succeed.action"));
        LocalBroadcastManager.getInstance(this).registerReceiver(hideFragmentReceiver, new IntentFilter("com.android.ttcjpaysdk.ttcjpayactivity.hide.fragment.action"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyCreateReceiver, new IntentFilter("com.android.ttcjpaysdk.ttcjpayactivity.notify.create.interface.execute.done.action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same four receivers registered in onCreate. The fields are set at
        // construction, so the checks pass.
        if (pwdChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pwdChangeReceiver);
        }
        if (liveDetectionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(liveDetectionReceiver);
        }
        if (hideFragmentReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(hideFragmentReceiver);
        }
        if (notifyCreateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyCreateReceiver);
        }
        // Dismissing both dialogs here keeps them from outliving the activity's window.
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A MWEB WeChat channel with a code-0 result for wx or alipay marks the payment as done.
        // This blocks back presses until resetPayState runs.
        if (CJPayApi.cashDeskResponse != null
                && CJPayApi.cashDeskResponse.paytype_info != null
                && CJPayApi.cashDeskResponse.paytype_info.wx_pay != null
                && CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info != null
                && "MWEB".equals(CJPayApi.cashDeskResponse.paytype_info.wx_pay.channel_info.channel_pay_type)
                && CJPayApi.getInstance() != null
                && CJPayApi.getInstance().getPayResult() != null
                && (CJPayApi.getInstance().getPayResult().getCode() == 0 && "wx".equals(currentPaymentType)
                || CJPayApi.getInstance().getPayResult().getCode() == 0 && "alipay".equals(currentPaymentType))) {
            payDone = true;
        }

        // Waits 300 ms on the main thread before reading the pay result, then takes the first
        // branch that matches, so the order matters. For example, a payment still loading with
        // code 106 goes to handleFailure, not handleCallbackResult.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getPayResult() != null
                        && (CJPayApi.getInstance().getPayResult().getCode() == 0 && "wx".equals(currentPaymentType)
                        || CJPayApi.getInstance().getPayResult().getCode() == 0 && "alipay".equals(currentPaymentType))) {
                    // When the result page is hidden, success leaves the state unchanged and no
                    // page switch happens, so payDone stays set.
                    if (!CJPayApi.getInstance().isHideResultPage()) {
                        resetPayState();
                    }
                } else if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getPayResult() != null
                        && (CJPayApi.getInstance().getPayResult().getCode() == 104 && "wx".equals(currentPaymentType)
                        || CJPayApi.getInstance().getPayResult().getCode() == 104 && "alipay".equals(currentPaymentType)
                        || CJPayApi.getInstance().getPayResult().getCode() == 102 && "wx".equals(currentPaymentType)
                        || CJPayApi.getInstance().getPayResult().getCode() == 102 && "alipay".equals(currentPaymentType))) {
                    // Codes 104 and 102 for wx or alipay both end in refreshPayResult.
                    refreshPayResult();
                } else if (isLoading()) {
                    handleFailure();
                } else if (CJPayApi.getInstance() != null && CJPayApi.getInstance().getPayResult() != null
                        && CJPayApi.getInstance().getPayResult().getCode() == 106) {
                    handleCallbackResult();
                } else if (isPendingResult() && "alipay".equals(getPaymentType())) {
                    handleCancelled();
                }
            }
        }, 300);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only show type 3 does anything: it resets the pay state and moves to page 3. A missing
        // extra or any other value is ignored.
        if (intent != null && intent.hasExtra("TTCJPayKeyFragmentShowType")) {
            int type = intent.getIntExtra("TTCJPayKeyFragmentShowType", -1);
            if (type == 3) {
                resetPayState();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A press is dropped when CJPayUtils.isClickValid() returns false or payDone is set.
        if (!CJPayUtils.isClickValid() || payDone) {
            return;
        }

        // With one live page there is nowhere to go back to, so unless that page is busy the
        // activity exits. For example, starting straight at page 2 through direct pay gives a
        // count of 1, and back closes the checkout.
        if (getFragmentCount() == 1) {
            Fragment currentFragment = getCurrentFragment();
            if (!canHandleBack(currentFragment)) {
                finishWithFragment(currentFragment);
            }
            return;
        }

        // With more than one page alive, the target depends on the page being left.
        switch (pageType) {
            // Pages 0 and 3 exit the activity unless the page is busy.
            case 0:
            case 3:
                Fragment fragment = getCurrentFragment();
                if (!canHandleBack(fragment)) {
                    finishWithFragment(fragment);
                }
                break;
            case 1:
                // The method list always returns to confirm. No busy check is made for it.
                switchPage(1, 0, true);
                break;
            case 2:
                Fragment fragment1 = getCurrentFragment();
                if (!canHandleBack(fragment1)) {
                    // From the password page, back returns to confirm while isReturnable() is
                    // false; otherwise the activity closes.
                    if (!isReturnable()) {
                        switchPage(2, 0, true);
                    } else {
                        finishWithFragment(fragment1);
                    }
                }
                break;
            case 4:
                Fragment contentFragment = getCurrentFragment();
                if (!canHandleBack(contentFragment)) {
                    if (!isReturnable()) {
                        // An empty token sends back to confirm, and a non-empty one to the
                        // password page. For example, a token of "" gives switchPage(4, 0, true).
                        if (TextUtils.isEmpty(getToken())) {
                            switchPage(4, 0, true);
                        } else {
                            switchPage(4, 2, true);
                        }
                    } else {
                        finishWithFragment(contentFragment);
                    }
                }
                break;
            case 5:
                // The card page returns to confirm without any busy check.
                switchPage(5, 0, true);
                break;
            case 6:
                if (!canHandleBack(getCurrentFragment())) {
                    // Both flags are reset before leaving the balance page. The next page is
                    // password when CJPayApi needs a password, and verification code otherwise.
                    setInterceptBack(false);
                    setFinishOnBack(true);
                    if (CJPayApi.getInstance().isNeedPwd()) {
                        switchPage(6, 2, true);
                    } else {
                        switchPage(6, 4, true);
                    }
                }
                break;
            case 7:
                if (!canHandleBack(getCurrentFragment())) {
                    // When the first quick pay card has exactly one user agreement, back leaves
                    // page 7 for password or verification code, just as from page 6. With zero or
                    // several agreements, or any null link in the chain, it returns to the balance
                    // page.
                    if (CJPayApi.cashDeskResponse != null
                            && CJPayApi.cashDeskResponse.paytype_info != null
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement != null
                            && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).user_agreement.size() == 1) {
                        setInterceptBack(false);
                        setFinishOnBack(true);
                        if (CJPayApi.getInstance().isNeedPwd()) {
                            switchPage(7, 2, true);
                        } else {
                            switchPage(7, 4, true);
                        }
                    } else {
                        switchPage(7, 6, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops the confirm page countdown, plays the exit animation, then finishes after 300 ms and
     * reports the pay result with paying set to false. The cast needs a BaseFragment; any
     * other non-null fragment throws ClassCastException.
     */
    private void finishWithFragment(Fragment fragment) {
        if (homeFragment != null) {
            homeFragment.stopCountdown(true);
        }

        if (fragment != null) {
            ((BaseFragment) fragment).setContentVisible(true, false);
            setLayerColor("#4D000000", -1);
        }

        // finish runs before notifyPayResult inside the same delayed task, so the result is
        // reported as the activity closes.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                if (CJPayApi.getInstance() != null) {
                    CJPayApi.getInstance().setPaying(false).notifyPayResult();
                }
            }
        }, 300);
    }

    /**
     * Returns true when the given page is in the middle of a request: isLoading for the password,
     * payment, confirm, verification and balance pages, and isLoaded for the agreement page.
     * Callers drop the back press when it is true. A null fragment, the method list or the card
     * page gives false, so those can always be left.
     */
    private boolean canHandleBack(Fragment fragment) {
        return fragment != null
                && (fragment instanceof PasswordFragment && ((PasswordFragment) fragment).isLoading()
                || fragment instanceof PaymentFragment && ((PaymentFragment) fragment).isLoading()
                || fragment instanceof PaymentConfirmFragment && ((PaymentConfirmFragment) fragment).isLoading()
                || fragment instanceof VerificationCodeFragment && ((VerificationCodeFragment) fragment).isLoading()
                || fragment instanceof BalanceFragment && ((BalanceFragment) fragment).isLoading()
                || fragment instanceof AgreementDetailFragment && ((AgreementDetailFragment) fragment).isLoaded());
    }

    public void setPaymentMethodInfo(TTCJPayPaymentMethodInfo mPaymentMethodInfo) {
        this.paymentMethodInfo = mPaymentMethodInfo;

        // A null info clears the stored method but leaves currentPaymentType unchanged.
        if (mPaymentMethodInfo != null) {
            setPaymentType(mPaymentMethodInfo.paymentType);
        }
    }

    public void setPaymentType(String type) {
        this.currentPaymentType = type;
    }

    public String getPaymentType() {
        return currentPaymentType;
    }

    public TTCJPayPaymentMethodInfo getPaymentMethodInfo() {
        return paymentMethodInfo;
    }

    /**
     * Builds a new fragment for pageType and stores it in that page's field, which is what makes
     * the page count as alive. The overlay colour is the same for every page. The second
     * setLayerColor argument is the page number, except on page 0, which passes -1. Any other
     * pageType, such as -1, returns null and stores nothing.
     */
    private BaseFragment createFragment() {
        switch (pageType) {
            case 0:
                setLayerColor("#4D000000", -1);
                homeFragment = new PaymentConfirmFragment();
                return homeFragment;
            case 1:
                setLayerColor("#4D000000", 1);
                methodListFragment = new MethodListFragment();
                methodListFragment.setFragmentType(fragmentType);
                return methodListFragment;
            case 2:
                setLayerColor("#4D000000", 2);
                passwordFragment = new PasswordFragment();
                return passwordFragment;
            case 3:
                setLayerColor("#4D000000", 3);
                paymentFragment = new PaymentFragment();
                return paymentFragment;
            case 4:
                setLayerColor("#4D000000", 4);
                resultFragment = new VerificationCodeFragment();
                return resultFragment;
            case 5:
                setLayerColor("#4D000000", 5);
                cardFragment = new CardFragment();
                return cardFragment;
            case 6:
                setLayerColor("#4D000000", 6);
                balanceFragment = new BalanceFragment();
                return balanceFragment;
            case 7:
                setLayerColor("#4D000000", 7);
                quickPayFragment = new AgreementDetailFragment();
                // Channel and quick pay type are read here at creation, so they must be set before
                // switching to page 7.
                quickPayFragment.setUrlAndTitle(getPaymentChannel(), getQuickPayType());
                return quickPayFragment;
            default:
                break;
        }
        return null;
    }

    /**
     * The order matters: the old page is removed and its field nulled before pageType changes,
     * then every live page is hidden so only the target ends up visible. If the target is already
     * current, nothing happens and the from page is not removed either; switchPage(1, 0, true)
     * while on page 0 is a no-op. A fromType with no page, such as -1, removes nothing.
     */
    public void switchPage(int fromType, int toType, boolean needAnimation) {
        if (pageType == toType) {
            return;
        }

        removeFragmentAt(fromType, needAnimation);
        setPageType(toType);

        hideAllFragments(needAnimation);
        refreshFragment(needAnimation);
    }

    /**
     * Reuses a page that still exists and creates one otherwise. On reuse the layer colour is set
     * here, because createFragment is skipped. A pageType outside 0 to 7 shows nothing.
     */
    private void refreshFragment(boolean needAnimation) {
        switch (pageType) {
            case 0:
                if (homeFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", -1);
                    showFragment(homeFragment, needAnimation);
                }
                break;
            case 1:
                if (methodListFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 1);
                    methodListFragment.setFragmentType(fragmentType);
                    showFragment(methodListFragment, needAnimation);
                }
                break;
            case 2:
                if (passwordFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 2);
                    showFragment(passwordFragment, needAnimation);
                }
                break;
            case 3:
                if (paymentFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 3);
                    showFragment(paymentFragment, needAnimation);
                }
                break;
            case 4:
                if (resultFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 4);
                    showFragment(resultFragment, needAnimation);
                }
                break;
            case 5:
                if (cardFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 5);
                    showFragment(cardFragment, needAnimation);
                }

                break;
            case 6:
                if (balanceFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 6);
                    showFragment(balanceFragment, needAnimation);
                }

                break;
            case 7:
                if (quickPayFragment == null) {
                    addFragment(createFragment(), needAnimation);
                } else {
                    setLayerColor("#4D000000", 7);
                    quickPayFragment.setUrlAndTitle(getPaymentChannel(), getQuickPayType());
                    showFragment(quickPayFragment, needAnimation);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The parameter shadows the field, so this removes whichever page is passed, not the current
     * one. Nulling the field after removal lowers getFragmentCount and forces a new fragment on
     * the next visit.
     */
    public void removeFragmentAt(int pageType, boolean needAnimation) {
        switch (pageType) {
            case 0:
                removeFragment(homeFragment, needAnimation);
                homeFragment = null;
                break;
            case 1:
                removeFragment(methodListFragment, needAnimation);
                methodListFragment = null;
                break;
            case 2:
                removeFragment(passwordFragment, needAnimation);
                passwordFragment = null;
                break;
            case 3:
                removeFragment(paymentFragment, needAnimation);
                paymentFragment = null;
                break;
            case 4:
                removeFragment(resultFragment, needAnimation);
                resultFragment = null;
                break;
            case 5:
                removeFragment(cardFragment, needAnimation);
                cardFragment = null;
                break;
            case 6:
                removeFragment(balanceFragment, needAnimation);
                balanceFragment = null;
                break;
            case 7:
                removeFragment(quickPayFragment, needAnimation);
                quickPayFragment = null;
                break;
            default:
                break;
        }
    }

    /**
     * Hides every live page, including the one about to be shown; refreshFragment then shows the
     * target again.
     */
    private void hideAllFragments(boolean needAnimation) {
        if (homeFragment != null) {
            hideFragment(homeFragment, needAnimation);
        }
        if (methodListFragment != null) {
            hideFragment(methodListFragment, needAnimation);
        }
        if (passwordFragment != null) {
            hideFragment(passwordFragment, needAnimation);
        }
        if (paymentFragment != null) {
            hideFragment(paymentFragment, needAnimation);
        }
        if (resultFragment != null) {
            hideFragment(resultFragment, needAnimation);
        }
        if (cardFragment != null) {
            hideFragment(cardFragment, needAnimation);
        }

        if (balanceFragment != null) {
            hideFragment(balanceFragment, needAnimation);
        }

        if (quickPayFragment != null) {
            hideFragment(quickPayFragment, needAnimation);
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Counts the non-null page fields, giving a value from 0 to 8. onBackPressed treats 1 as the
     * last page.
     */
    public int getFragmentCount() {
        int count = 0;
        if (homeFragment != null) {
            count++;
        }

        if (methodListFragment != null) {
            count++;
        }

        if (passwordFragment != null) {
            count++;
        }

        if (paymentFragment != null) {
            count++;
        }

        if (resultFragment != null) {
            count++;
        }

        if (cardFragment != null) {
            count++;
        }

        if (balanceFragment != null) {
            count++;
        }

        if (quickPayFragment != null) {
            count++;
        }

        return count;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setPassword(String pwd) {
        password = pwd;
    }

    public String getPassword() {
        return password;
    }

    public void setPendingCode(String pendingCode) {
        this.pendingCode = pendingCode;
    }

    public String getPendingCode() {
        return pendingCode;
    }

    /**
     * Switches to the confirm page, removing fromType, then drops every other page field. The
     * count then falls to the confirm page alone, and later visits create new fragments. These
     * fields are only nulled here, not passed to removeFragment. If the current page is already 0,
     * the switch is skipped but the fields are still cleared.
     */
    public void resetFragments(int fromType, String paytype) {
        switchPage(fromType, 0, true);

        methodListFragment = null;
        passwordFragment = null;
        paymentFragment = null;
        resultFragment = null;
        cardFragment = null;
        balanceFragment = null;
        quickPayFragment = null;

        if (!TextUtils.isEmpty(paytype)) {
            // A non-empty paytype is shown as a toast styled by cashdesk_show_conf.show_style, or
            // by -1 when no cash desk response exists.
            CJPayUtils.showToast(this, paytype, CJPayApi.cashDeskResponse == null ? -1 : CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style);
        }
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    public String getFragmentType() {
        return fragmentType;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setPendingResult(boolean pending) {
        this.pendingResult = pending;
    }

    public boolean isPendingResult() {
        return pendingResult;
    }

    public boolean isReturnable() {
        return returnable;
    }

    /**
     * Built once and reused, so later calls only show it again when it is hidden. Both buttons
     * query the third-party pay result again using the manager's saved params. The return button
     * also records result code 101 and calls onBackPressed, whose own checks decide whether the
     * activity closes.
     */
    private void showRetryDialog() {
        if (retryDialog == null) {
            retryDialog =
                    CJPayDialogUtils.createDialog(this,
                            getResources().getString(R.string.tt_cj_pay_is_return),
                            "",
                            getResources().getString(R.string.tt_cj_pay_retry),
                            getResources().getString(R.string.tt_cj_pay_return),
                            "",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ThirdPartyPaymentManager.getInstance().queryPayResult(ThirdPartyPaymentManager.getInstance().getPayParams());

                                    if (retryDialog != null) {
                                        retryDialog.dismiss();
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ThirdPartyPaymentManager.getInstance().queryPayResult(ThirdPartyPaymentManager.getInstance().getPayParams());

                                    if (retryDialog != null) {
                                        retryDialog.dismiss();
                                    }
                                    if (CJPayApi.getInstance() != null) {
                                        CJPayApi.getInstance().setResultCode(101);
                                    }
                                    // onBackPressed still applies payDone and the click check, so
                                    // this call may do nothing.
                                    onBackPressed();
                                }
                            },
                            null,
                            270, 107,
                            getResources().getColor(R.color.tt_cj_pay_color_blue),
                            false,
                            getResources().getColor(R.color.tt_cj_pay_color_blue),
                            false,
                            getResources().getColor(R.color.tt_cj_pay_color_blue),
                            false,
                            R.style.TT_CJ_Pay_Dialog_With_Layer);
        }

        if (!retryDialog.isShowing()) {
            retryDialog.show();
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // A wx pay result of 0 or 104 dismisses any retry dialog before onResume's delayed check
        // runs.
        if (CJPayApi.getInstance() != null
                && CJPayApi.getInstance().getPayResult() != null
                && (CJPayApi.getInstance().getPayResult().getCode() == 0 && "wx".equals(currentPaymentType)
                || CJPayApi.getInstance().getPayResult().getCode() == 104 && "wx".equals(currentPaymentType))
                && retryDialog != null) {
            retryDialog.dismiss();
        }
    }

    /**
     * Clears the flags and shows the payment page without animation. A fromType of -1 removes
     * nothing, so earlier pages stay alive behind it. payDone is cleared only after the switch.
     */
    private void resetPayState() {
        if (retryDialog != null) {
            retryDialog.dismiss();
        }

        setLoading(false);
        setPendingResult(false);

        switchPage(-1, 3, false);

        payDone = false;
    }

    /**
     * Only the confirm page is told that the third-party payment failed: it shows its panel again.
     */
    private void refreshPayResult() {
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
        // Clearing both flags keeps a later onResume from routing into handleFailure or
        // handleCancelled.
        setLoading(false);
        setPendingResult(false);

        if (currentFragment != null && currentFragment instanceof PaymentConfirmFragment) {
            ((PaymentConfirmFragment) currentFragment).setContentVisible(false, true);
        }
    }

    /**
     * Clears loading first, so a later onResume does not reopen the dialog through this branch.
     * The dialog then lets the user query again or leave.
     */
    private void handleFailure() {
        setLoading(false);
        setPendingResult(false);

        showRetryDialog();
    }

    /**
     * Reads the service and code strings from the callback info map. Service 12 with code 0 marks
     * quick pay as successful with result 0 and shows the payment page. Service 12 with code 1, or
     * service 17, records 104 and moves from the method list back to confirm. Any other
     * combination only clears the flags.
     */
    private void handleCallbackResult() {
        setLoading(false);
        setPendingResult(false);

        String service = (String) CJPayApi.getInstance().getPayResult().getCallBackInfo().get("service");
        String code = (String) CJPayApi.getInstance().getPayResult().getCallBackInfo().get("code");

        if ("12".equals(service) && "0".equals(code)) {
            setPaymentType("quickpay");

            if (CJPayApi.getInstance() != null) {
                CJPayApi.getInstance().setResultCode(0);
            }
            switchPage(-1, 3, true);
        } else if ("12".equals(service) && "1".equals(code)) {
            if (CJPayApi.getInstance() != null) {
                CJPayApi.getInstance().setResultCode(104);
            }
            switchPage(1, 0, true);
        } else if ("17".equals(service)) {
            if (CJPayApi.getInstance() != null) {
                CJPayApi.getInstance().setResultCode(104);
            }

            if (CJPayApi.cashDeskResponse != null && CJPayApi.cashDeskResponse.paytype_info != null
                    && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.default_pay_channel)) {
                // For example, a default channel of "wx" makes wx current; an empty default
                // channel falls back to quickpay.
                setPaymentType(CJPayApi.cashDeskResponse.paytype_info.default_pay_channel);
            } else {
                setPaymentType("quickpay");
            }

            switchPage(1, 0, true);
        }
    }

    /**
     * Loading is left unchanged. Only the pending flag is cleared and result 104 recorded, with no
     * page change.
     */
    private void handleCancelled() {
        setPendingResult(false);

        if (CJPayApi.getInstance() != null) {
            CJPayApi.getInstance().setResultCode(104);
        }
    }



    public void setPaymentChannel(String channel) {
        this.paymentChannel = channel;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setQuickPayType(String type) {
        this.quickPayType = type;
    }

    public String getQuickPayType() {
        return quickPayType;
    }

    public void setInterceptBack(boolean intercept) {
        this.interceptBack = intercept;
    }

    public boolean isInterceptBack() {
        return interceptBack;
    }

    public void setFinishOnBack(boolean finish) {
        this.finishOnBack = finish;
    }

    public boolean isFinishOnBack() {
        return finishOnBack;
    }

    /**
     * Sets the selected method and first page for direct pay: page 2 when the channel needs a
     * password, page 4 for a quick pay card that needs only SMS, and page 0 otherwise. needPwd is
     * only ever set to true here. An empty type, a null response or an unknown type changes
     * nothing.
     */
    private void applyPaymentType(String paymentType) {
        if (TextUtils.isEmpty(paymentType) || CJPayApi.cashDeskResponse == null) {
            return;
        }
        switch (paymentType) {
            case "balance":
                setPaymentMethodInfo(buildBalanceInfo(CJPayApi.cashDeskResponse.paytype_info, true));
                // Balance requires auth_status "1". Otherwise an H5 auth page opens when auth_url
                // is non-empty, and pageType stays as it was, 0 on first use.
                if (CJPayApi.cashDeskResponse.user_info != null
                        && "1".equals(CJPayApi.cashDeskResponse.user_info.auth_status)) {
                    if (CJPayApi.cashDeskResponse.paytype_info != null
                            && CJPayApi.cashDeskResponse.paytype_info.balance != null
                            && "1".equals(CJPayApi.cashDeskResponse.paytype_info.balance.need_pwd)) {
                        CJPayApi.getInstance().setNeedPwd(true);
                        pageType = 2;
                    } else {
                        pageType = 0;
                    }
                } else {
                    if (CJPayApi.cashDeskResponse != null
                            && CJPayApi.cashDeskResponse.user_info != null
                            && !TextUtils.isEmpty(CJPayApi.cashDeskResponse.user_info.auth_url)) {
                        // Appends merchant_id, app_id and service=11 directly after auth_url as a
                        // query string, and opens the page with the activity transition override
                        // below.
                        startActivity(TTCJPayH5Activity.createIntent(this,
                                CJPayApi.cashDeskResponse.user_info.auth_url + "?merchant_id="
                                        + CJPayApi.cashDeskResponse.merchant_info.merchant_id + "&app_id="
                                        + CJPayApi.cashDeskResponse.merchant_info.app_id +
                                        "&service=11",
                                "",
                                true,
                                "0",
                                "#ffffff"));
                        CJPayDialogUtils.overrideActivityTransition(this);
                    }
                }

                break;
            case "wx":
                setPaymentMethodInfo(buildWxInfo(CJPayApi.cashDeskResponse.paytype_info, true));

                if (CJPayApi.cashDeskResponse.paytype_info != null
                        && CJPayApi.cashDeskResponse.paytype_info.wx_pay != null
                        && "1".equals(CJPayApi.cashDeskResponse.paytype_info.wx_pay.need_pwd)) {
                    CJPayApi.getInstance().setNeedPwd(true);
                    pageType = 2;
                } else {
                    pageType = 0;
                }

                break;
            case "alipay":
                setPaymentMethodInfo(buildAlipayInfo(CJPayApi.cashDeskResponse.paytype_info, true));

                if (CJPayApi.cashDeskResponse.paytype_info != null
                        && CJPayApi.cashDeskResponse.paytype_info.ali_pay != null
                        && "1".equals(CJPayApi.cashDeskResponse.paytype_info.ali_pay.need_pwd)) {
                    CJPayApi.getInstance().setNeedPwd(true);
                    pageType = 2;
                } else {
                    pageType = 0;
                }

                break;
            case "quickpay":
                if (CJPayApi.cashDeskResponse.paytype_info != null
                        && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null
                        && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null
                        && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0) {
                    // Only the first card is used. With no cards the selected method is left
                    // unchanged.
                    BankCard bankCard =
                            CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0);
                    setPaymentMethodInfo(buildQuickPayInfo(CJPayApi.cashDeskResponse.paytype_info, bankCard, true));
                }

               if (CJPayApi.cashDeskResponse.paytype_info != null
                       && CJPayApi.cashDeskResponse.paytype_info.quick_pay != null
                       && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards != null
                       && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.size() > 0
                       && CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0) != null) {
                   // Password takes priority over SMS: need_pwd "1" together with need_send_sms
                   // "1" gives page 2.
                   if ("1".equals(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).need_pwd)) {
                       CJPayApi.getInstance().setNeedPwd(true);
                       pageType = 2;
                   } else if ("1".equals(CJPayApi.cashDeskResponse.paytype_info.quick_pay.cards.get(0).need_send_sms)) {
                       pageType = 4;
                   } else {
                       pageType = 0;
                   }
               }
                break;
        }
    }

    /**
     * Button type "2" shows both side buttons with no message; "3" and every other value show only
     * the message. button_type must be non-null, because a switch on a null String throws
     * NullPointerException. Each call builds a new dialog and replaces alertDialog.
     */
    public void showAlert(ButtonInfo dialog) {
        if (dialog == null) {
            return;
        }

        String leftButtonString = dialog.left_button_desc;
        String rightButtonString = dialog.right_button_desc;
        String message = dialog.button_desc;
        switch (dialog.button_type) {
            case "2":
                message = "";
                break;
            case "3":
                rightButtonString = "";
                leftButtonString = "";
                break;
            default:
                rightButtonString = "";
                leftButtonString = "";
                break;
        }

        // The three listeners come from the left, right and main action codes of the ButtonInfo.
        alertDialog =
                CJPayDialogUtils.createDialog(this,
                        dialog.page_desc,
                        "",
                        leftButtonString,
                        rightButtonString,
                        message,
                        createButtonListener(dialog.left_button_action),
                        createButtonListener(dialog.right_button_action),
                        createButtonListener(dialog.action), 0, 0,
                        getResources().getColor(R.color.tt_cj_pay_color_blue),
                        false,
                        getResources().getColor(R.color.tt_cj_pay_color_blue),
                        false,
                        getResources().getColor(R.color.tt_cj_pay_color_blue),
                        false,
                        R.style.TT_CJ_Pay_Dialog_With_Layer);

        alertDialog.show();
    }

    /**
     * Action 1 and any unlisted code record 104 only when no pay result exists yet, then go back.
     * Action 2 resets to the confirm page with no toast, 3 records 113 and goes back, and 4 only
     * dismisses. Without a CJPayApi instance, every action just goes back.
     */
    private View.OnClickListener createButtonListener(final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                if (CJPayApi.getInstance() != null) {
                    if (type == 1) {
                        if (CJPayApi.getInstance().getPayResult() == null) {
                            CJPayApi.getInstance().setResultCode(104);
                        }
                        onBackPressed();
                    } else if (type == 2) {
                        // Passing pageType makes the current page the from page, so switchPage
                        // removes it.
                        resetFragments(pageType, null);
                    } else if (type == 3) {
                        CJPayApi.getInstance().setResultCode(113);
                        onBackPressed();
                    } else if (type == 4) {
                        // only closes the dialog
                    } else {
                        if (CJPayApi.getInstance().getPayResult() == null) {
                            CJPayApi.getInstance().setResultCode(104);
                        }
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
            }
        };
    }

    /**
     * Copies the alipay channel's display fields. isSelected forces the check mark; otherwise the
     * method is checked only when alipay is the current type. The mobile mask and tt_ fields are
     * blank for this channel. paymentMethodsInfo.ali_pay must be non-null.
     */
    public TTCJPayPaymentMethodInfo buildAlipayInfo(PayTypeInfo paymentMethodsInfo, boolean isSelected) {
        TTCJPayPaymentMethodInfo paymentMethodInfo = new TTCJPayPaymentMethodInfo();
        paymentMethodInfo.icon_url = paymentMethodsInfo.ali_pay.icon_url;
        paymentMethodInfo.status = paymentMethodsInfo.ali_pay.status;
        paymentMethodInfo.title = paymentMethodsInfo.ali_pay.title;
        paymentMethodInfo.subTitle = paymentMethodsInfo.ali_pay.sub_title;
        paymentMethodInfo.mark = paymentMethodsInfo.ali_pay.mark;
        paymentMethodInfo.card_no = "alipay";

        if (isSelected) {
            paymentMethodInfo.isChecked = true;
        } else {
            paymentMethodInfo.isChecked = "alipay".equals(getPaymentType());
        }

        paymentMethodInfo.paymentType = "alipay";
        paymentMethodInfo.need_pwd = paymentMethodsInfo.ali_pay.need_pwd;

        paymentMethodInfo.mobile_mask = "";
        paymentMethodInfo.tt_mark = "";
        paymentMethodInfo.tt_title = "";
        paymentMethodInfo.tt_sub_title = "";
        paymentMethodInfo.tt_icon_url = "";
        return paymentMethodInfo;
    }

    /**
     * Same shape as the alipay builder, reading wx_pay and checking against "wx".
     * paymentMethodsInfo.wx_pay must be non-null.
     */
    public TTCJPayPaymentMethodInfo buildWxInfo(PayTypeInfo paymentMethodsInfo, boolean isSelected) {
        TTCJPayPaymentMethodInfo paymentMethodInfo = new TTCJPayPaymentMethodInfo();
        paymentMethodInfo.icon_url = paymentMethodsInfo.wx_pay.icon_url;
        paymentMethodInfo.status = paymentMethodsInfo.wx_pay.status;
        paymentMethodInfo.title = paymentMethodsInfo.wx_pay.title;
        paymentMethodInfo.subTitle = paymentMethodsInfo.wx_pay.sub_title;
        paymentMethodInfo.mark = paymentMethodsInfo.wx_pay.mark;
        paymentMethodInfo.card_no = "wx";

        if (isSelected) {
            paymentMethodInfo.isChecked = true;
        } else {
            paymentMethodInfo.isChecked = "wx".equals(getPaymentType());
        }

        paymentMethodInfo.paymentType = "wx";
        paymentMethodInfo.need_pwd = paymentMethodsInfo.wx_pay.need_pwd;

        paymentMethodInfo.mobile_mask = "";
        paymentMethodInfo.tt_mark = "";
        paymentMethodInfo.tt_title = "";
        paymentMethodInfo.tt_sub_title = "";
        paymentMethodInfo.tt_icon_url = "";
        return paymentMethodInfo;
    }

    /**
     * Unless isSelected forces it, this method is checked when the current type is either quickpay
     * or balance. The mobile mask and tt_ fields come from the balance entry.
     */
    public TTCJPayPaymentMethodInfo buildBalanceInfo(PayTypeInfo paymentMethodsInfo, boolean isSelected) {
        TTCJPayPaymentMethodInfo paymentMethodInfo = new TTCJPayPaymentMethodInfo();
        paymentMethodInfo.icon_url = paymentMethodsInfo.balance.icon_url;
        paymentMethodInfo.status = paymentMethodsInfo.balance.status;
        paymentMethodInfo.title = paymentMethodsInfo.balance.title;
        // For example, an amount of 0 or less shows the current-balance label followed by 0.00; a
        // positive amount goes through CJPayUtils.formatMoney.
        if (paymentMethodsInfo.balance.balance_amount > 0) {
            paymentMethodInfo.subTitle =
                    getResources().getString(R.string.tt_cj_pay_current_balance)
                            + CJPayUtils.formatMoney(paymentMethodsInfo.balance.balance_amount);
        } else {
            paymentMethodInfo.subTitle =
                    getResources().getString(R.string.tt_cj_pay_current_balance)
                            + "0.00";
        }
        paymentMethodInfo.mark = paymentMethodsInfo.balance.mark;
        paymentMethodInfo.card_no = "balance";

        if (isSelected) {
            paymentMethodInfo.isChecked = true;
        } else {
            paymentMethodInfo.isChecked = "quickpay".equals(getPaymentType())
                    || "balance".equals(getPaymentType());
        }

        paymentMethodInfo.paymentType = "balance";
        paymentMethodInfo.need_pwd = paymentMethodsInfo.balance.need_pwd;
        paymentMethodInfo.mobile_mask = paymentMethodsInfo.balance.mobile_mask;

        paymentMethodInfo.tt_mark = paymentMethodsInfo.balance.tt_mark;
        paymentMethodInfo.tt_title = paymentMethodsInfo.balance.tt_title;
        paymentMethodInfo.tt_sub_title = paymentMethodsInfo.balance.tt_sub_title;
        paymentMethodInfo.tt_icon_url = paymentMethodsInfo.balance.tt_icon_url;
        return paymentMethodInfo;
    }

    /**
     * The tt_ fields come from quick_pay rather than from the card, so
     * paymentMethodsInfo.quick_pay must be non-null. As in the balance builder, the method is
     * checked for both quickpay and balance current types unless isSelected forces it.
     */
    public TTCJPayPaymentMethodInfo buildQuickPayInfo(PayTypeInfo paymentMethodsInfo, BankCard bankCard, boolean isSelected) {
        TTCJPayPaymentMethodInfo paymentMethodInfo = new TTCJPayPaymentMethodInfo();
        paymentMethodInfo.icon_url = bankCard.icon_url;
        paymentMethodInfo.card_level = bankCard.card_level;
        paymentMethodInfo.status = bankCard.status;
        if (!TextUtils.isEmpty(bankCard.front_bank_code_name)) {
            paymentMethodInfo.title = bankCard.front_bank_code_name;
            String cnsInfo = "";
            // Adds the last four characters when card_no has at least four. For example, bank name
            // B with a card_no ending in 7890 gives B(7890). An empty bank name gives an empty
            // title even when a card number exists.
            if (!TextUtils.isEmpty(bankCard.card_no) && bankCard.card_no.length() > 3) {
                cnsInfo = bankCard.card_no.substring(bankCard.card_no.length() - 4, bankCard.card_no.length());
                paymentMethodInfo.title += "(" + cnsInfo + ")";
            }
        } else {
            paymentMethodInfo.title = "";
        }
        paymentMethodInfo.subTitle = bankCard.card_type_name;
        paymentMethodInfo.mark = "";
        paymentMethodInfo.card_no = bankCard.card_no;

        if (isSelected) {
            paymentMethodInfo.isChecked = true;
        } else {
            paymentMethodInfo.isChecked = "quickpay".equals(getPaymentType())
                    || "balance".equals(getPaymentType());
        }

        paymentMethodInfo.paymentType = "quickpay";
        paymentMethodInfo.need_pwd = bankCard.need_pwd;
        paymentMethodInfo.mobile_mask = bankCard.mobile_mask;

        paymentMethodInfo.tt_mark = paymentMethodsInfo.quick_pay.tt_mark;
        paymentMethodInfo.tt_title = paymentMethodsInfo.quick_pay.tt_title;
        paymentMethodInfo.tt_sub_title = paymentMethodsInfo.quick_pay.tt_sub_title;
        paymentMethodInfo.tt_icon_url = paymentMethodsInfo.quick_pay.tt_icon_url;
        return paymentMethodInfo;
    }

    /**
     * Runs finishWithFragment on the current page, so the activity closes after 300 ms and reports
     * the pay result. With no current fragment it does nothing.
     */
    public void refreshCurrentFragment() {
        if (getCurrentFragment() != null) {
            finishWithFragment(getCurrentFragment());
        }
    }

    /**
     * Clears the password input whenever the password page still exists, whether or not it is
     * visible.
     */
    private class PwdChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check, so other actions are ignored even if the receiver
            // is registered more broadly.
            if ("com.android.ttcjpaysdk.ttcjpayactivity.pwd.change.action".equals(intent.getAction())) {

                if (passwordFragment != null) {
                    passwordFragment.clearPwdInput();
                }

            }
        }
    }

    /**
     * Stores the token extra as pendingCode, then asks the visible page to confirm again: the
     * password page with the token and payment type, the confirm page with the payment type, and
     * the verification page with no arguments. Other pages ignore the broadcast.
     */
    private class LiveDetectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.ttcjpaysdk.ttcjpayactivity.live.detection.succeed.action".equals(intent.getAction())) {
                String code = "";
                if (intent.hasExtra("tt_cj_pay_live_detection_succeed_token")) {
                    code = intent.getStringExtra("tt_cj_pay_live_detection_succeed_token");
                }

                // Set before the page dispatch and even when no page reacts below.
                setPendingCode(code);

                if (currentFragment != null) {
                    if (currentFragment instanceof PasswordFragment) {
                        ((PasswordFragment) currentFragment).requestTradeConfirm(getToken(),
                                getPaymentType());
                    } else if (currentFragment instanceof PaymentConfirmFragment) {
                        ((PaymentConfirmFragment) currentFragment).requestTradeConfirm(getPaymentType());
                    } else if (currentFragment instanceof VerificationCodeFragment) {
                        ((VerificationCodeFragment) currentFragment).confirmPayment();
                    }
                }
            }
        }
    }

    /**
     * Hides the content of the password, confirm or verification page with the same
     * setContentVisible(false, false) call. Any other page is left as it is.
     */
    private class HideFragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.ttcjpaysdk.ttcjpayactivity.hide.fragment.action".equals(intent.getAction())) {
                if (currentFragment != null) {
                    if (currentFragment instanceof PasswordFragment) {
                        ((PasswordFragment) currentFragment).setContentVisible(false, false);
                    } else if (currentFragment instanceof PaymentConfirmFragment){
                        ((PaymentConfirmFragment)currentFragment).setContentVisible(false, false);
                    } else if (currentFragment instanceof VerificationCodeFragment){
                        ((VerificationCodeFragment)currentFragment).setContentVisible(false, false);
                    }
                }
            }
        }
    }

    /**
     * Only a visible confirm page reacts, by retrying its pending confirm.
     */
    private class NotifyCreateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.ttcjpaysdk.ttcjpayactivity.notify.create.interface.execute.done.action".equals(intent.getAction())) {
                if (currentFragment != null && currentFragment instanceof PaymentConfirmFragment){
                    ((PaymentConfirmFragment)currentFragment).retryPendingConfirm();
                }
            }
        }
    }
}
