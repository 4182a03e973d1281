/*
 * Drives the login description flow and the account manager's login entry under Robolectric. The
 * first test follows the specification link from HomeLoginActivity to LoginDescriptionActivity. It
 * then checks that the phone-login button launches LoginActivity and that the close button
 * finishes both the page and the home. The second test resets the AccountManager singleton by
 * reflection, opens the login page through it, saves a user, and checks that a freshly built login
 * home finishes at once.
 */
package com.ss.android.caijing.breadfinance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.account.AccountManager;
import com.ss.android.caijing.breadfinance.login.description.LoginDescriptionActivity;
import com.ss.android.caijing.breadfinance.login.home.HomeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login description page: opened from the login home, it leads to phone login, and closing it closes the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginDescriptionTest {
    @Test
    public void itLeadsToPhoneLoginAndItsCloseEndsTheLoginScreens() {
        Activity home = Robolectric.buildActivity(HomeLoginActivity.class, HomeLoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        home.findViewById(R.id.tv_login_specification).performClick();
        // Started intents are only recorded, so each next screen is built by hand from the
        // captured intent.
        Intent description = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginDescriptionActivity.class.getName(), description.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(LoginDescriptionActivity.class, description).setup().get();
        page.findViewById(R.id.tv_mobile_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.iv_close_login).performClick();
        // Idling the looper runs the work posted by the close before both screens are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Closing the description page also finishes the login home that opened it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAppOpensTheLoginHomeWhichClosesOnceSignedIn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The account singleton keeps the application of the test that made it: this one's is wanted.
        java.lang.reflect.Field instance = AccountManager.class.getDeclaredField("instance");
        // Setting the static field to null makes the next from(app) build a new instance with this
        // test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        // The page is opened from the application, so the intent is read from the application's
        // shadow rather than from an activity's.
        AccountManager.from(app).openLoginPage();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeLoginActivity.class.getName(), opened.getComponent().getClassName());

        com.bytedance.sdk.account.user.BaseUser user = new com.bytedance.sdk.account.user.BaseUser();
        user.sessionKey = "s1";
        // With a session key saved, a login home built afterwards finishes during setup.
        AccountManager.from(app).saveUserInfo(user, "phone", "13800000001");
        assertTrue(Robolectric.buildActivity(HomeLoginActivity.class, opened).setup().get().isFinishing());
        // Clears the saved user so that later tests start signed out.
        AccountManager.from(app).clearLocalState();
    }
}
