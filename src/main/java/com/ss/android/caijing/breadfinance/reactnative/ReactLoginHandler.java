/*
 * Connects SDK login requests to the app's login page. login stores the SDK callback and opens the
 * page. The EventBus subscriber then completes that callback once a ReadyState is posted.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import com.bytedance.react.api.LoginHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.event.BaseState;
import com.ss.android.caijing.breadfinance.event.ReadyState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ReactLoginHandler implements LoginHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds at most one pending callback. A second login call before ReadyState replaces the
     * first, which is then never completed here.
     */
    private LoginHandler.LoginCallback loginCallback;

    /**
     * Registers on the default EventBus at construction, so onMessageEvent receives BaseState
     * posts as soon as an instance exists.
     */
    public ReactLoginHandler() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void login(JSONObject message, LoginHandler.LoginCallback loginCallback) {
        if (PatchProxy.isSupport(new Object[]{message, loginCallback}, this, changeQuickRedirect, false, 6787, new Class[]{JSONObject.class, LoginHandler.LoginCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, loginCallback}, this, changeQuickRedirect, false, 6787, new Class[]{JSONObject.class, LoginHandler.LoginCallback.class}, Void.TYPE);
            return;
        }
        this.loginCallback = loginCallback;
        AccountManager.from(BreadApplication.getAppContext()).openLoginPage();
    }

    /**
     * Ignores BaseState subtypes other than ReadyState. Also ignores a ReadyState that arrives
     * with no login pending.
     */
    @Subscribe
    public void onMessageEvent(BaseState baseState) {
        if (PatchProxy.isSupport(new Object[]{baseState}, this, changeQuickRedirect, false, 6788, new Class[]{BaseState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseState}, this, changeQuickRedirect, false, 6788, new Class[]{BaseState.class}, Void.TYPE);
            return;
        }
        if (baseState instanceof ReadyState) {
            if (loginCallback != null) {
                // The field is cleared before onSuccess so the callback fires only once. A login
                // started from inside onSuccess also keeps its new callback.
                LoginHandler.LoginCallback callback = loginCallback;
                loginCallback = null;
                callback.onSuccess();
            }
        }
    }
}
