/*
 * Feeds push payloads to MessageHandler, either through handleMessage on a Robolectric-built
 * service or by starting it with an intent, then checks the result. The checks cover notifications
 * posted under tag app_notify with the payload's id, a lock-screen page when the display is off, a
 * toast for pop_def_notify, and the launcher badge count. Taps are followed through a
 * notification's pending intent or the lock-screen page, and checked to resolve to RouterActivity,
 * which opens BreadWebViewActivity with the decoded url. After each delivery the main looper is
 * idled, because the shown results appear only once posted work has run.
 */
package com.ss.android.caijing.breadfinance.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.widget.TextView;
import android.widget.Toast;
import android.os.Looper;

import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.common.router.RouterActivity;
import com.ss.android.caijing.breadfinance.push.lockscreen.LockScreenNotificationActivity;
import com.ss.android.caijing.breadfinance.push.pushmanager.PushMessageReceiverImpl;
import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;
import com.vivo.push.model.UPSNotificationMessage;
import com.ss.android.caijing.breadfinance.reactnative.BreadWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A push message reaching the app's push service is shown as a notification; tapping it opens the page it links. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aMessageIsNotifiedAndItsTapOpensTheLinkedPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Built and created through Robolectric so the service has its lifecycle; handleMessage is
        // then called directly, without an intent.
        MessageHandler service = Robolectric.buildService(MessageHandler.class).create().get();
        // The target page is URL-encoded inside the app link; the router hands it on decoded, as
        // the last assertion checks.
        String page = "https%3A%2F%2Fnews.example%2Frate-cut";
        // The payload's id, 7, becomes the notification id looked up below under tag app_notify.
        service.handleMessage(app, 1, "{\"id\":7,\"group_id\":71,\"title\":\"Rate cut\",\"content\":\"Banks lower rates\","
                + "\"open_url\":\"snssdk1913://webview?url=" + page + "\"}", 2, null);
        // Runs the work posted to the main thread, after which the notification exists.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification("app_notify", 7);
        assertNotNull(notification);
        assertEquals("Rate cut", notification.extras.getString(Notification.EXTRA_TITLE));

        // Android hands the tapped link to the activity that answers the app's scheme.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        // Resolving the saved intent through the package manager checks that the app's scheme is
        // routed to RouterActivity.
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        // Starting RouterActivity with that same intent makes it start the next activity, read
        // back from its shadow.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, tapped).setup().get();
        Intent opened = shadowOf(router).getNextStartedActivity();
        assertEquals(BreadWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/rate-cut", opened.getStringExtra("url"));
    }

    @Test
    public void withTheScreenOffItIsAlsoShownOverTheLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        DisplayManager displays = (DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE);
        // Sets the default display to STATE_OFF; the payload here also carries lock_type 3.
        shadowOf(displays.getDisplays()[0]).setState(Display.STATE_OFF);
        Robolectric.buildService(MessageHandler.class).create().get().handleMessage(app, 1, "{\"id\":8,\"group_id\":81,\"lock_type\":3,"
                + "\"title\":\"Gold up\",\"content\":\"Gold is at a high\",\"open_url\":\"snssdk1913://native/live_list\"}", 2, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The lock-screen page is started from the application context, so it is read from the
        // application's shadow, not an activity's.
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenNotificationActivity.class.getName(), notice.getComponent().getClassName());
        LockScreenNotificationActivity screen = Robolectric.buildActivity(LockScreenNotificationActivity.class, notice).setup().get();
        assertEquals("Gold up", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Tapping the content starts an intent with the message's open_url as its data and
        // finishes the lock-screen page.
        screen.findViewById(R.id.content).performClick();
        assertEquals("snssdk1913://native/live_list", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMessageAskingToPopIsAlsoToastedInTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // pop_def_notify is true, and this call passes 100 where the other handleMessage calls
        // pass 2.
        Robolectric.buildService(MessageHandler.class).create().get().handleMessage(app, 1, "{\"id\":9,\"group_id\":91,\"pop_def_notify\":true,"
                + "\"title\":\"Alert\",\"content\":\"Your fund rose 3%\",\"open_url\":\"snssdk1913://native/home\"}", 100, null);
        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        // The toast's tv_title view shows the message's content text, not its title.
        assertEquals("Your fund rose 3%", ((TextView) toast.getView().findViewById(R.id.tv_title)).getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification("app_notify", 9));
    }

    @Test
    public void aTapOnAPhoneMakersNotificationOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setMsgId(10);
        message.setTitle("Dividend");
        message.setContent("Paid today");
        message.setSkipContent("snssdk1913://webview?url=https%3A%2F%2Fnews.example%2Fdividend");
        // Calls the receiver's click callback directly, with no notification posted first.
        new PushMessageReceiverImpl().onNotificationMessageClicked(app, message);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("snssdk1913://webview?url=https%3A%2F%2Fnews.example%2Fdividend", opened.getDataString());
        // The started link, still encoded, resolves to RouterActivity just like a tap on the app's
        // own notification.
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }

    @Test
    public void aGroupShownWithinTwelveHoursIsNotShownAgainButOneShownEarlierIs() {
        Application app = RuntimeEnvironment.getApplication();
        MessageHandler service = Robolectric.buildService(MessageHandler.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Saves group 112 as shown 13 hours ago (13 × 3600000 ms), outside the twelve-hour window.
        PushHelper.getInstance().saveMessage(PushHelper.getInstance().createMessage(112, System.currentTimeMillis() - 13 * 3600000L));
        // Ids 11 and 12 share group 111 and id 13 is in group 112: 11 is shown, 12 is dropped
        // because 11 was just shown, and 13 is shown.
        for (int id = 11; id <= 13; id++) {
            service.handleMessage(app, 1, "{\"id\":" + id + ",\"group_id\":" + (id == 13 ? 112 : 111) + ",\"title\":\"Fund news\",\"content\":\"Fees cut\",\"open_url\":\"snssdk1913://native/home\"}", 2, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(shadowOf(manager).getNotification("app_notify", 11));
        assertNull(shadowOf(manager).getNotification("app_notify", 12));
        assertNotNull(shadowOf(manager).getNotification("app_notify", 13));
    }

    @Test
    public void aPushCarryingABadgeCountSetsTheLauncherBadge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedBadgeSettings badge = RedBadgeSettings.getInstance(app);
        // The start turns badges on in the background.
        for (int i = 0; i < 200 && !badge.isBadgeEnabled(); i++) {
            // Waits at most 200 × 10 ms, about 2 s, and stops as soon as badges are enabled.
            Thread.sleep(10);
        }
        // The same payload fields go in as intent extras, with badge_count 3 added, so the message
        // takes the service's start-command path.
        Intent push = new Intent(app, MessageHandler.class).putExtra("message_type", 1).putExtra("message_from", 2).putExtra("badge_count", 3)
                .putExtra("message_obj", "{\"id\":14,\"group_id\":141,\"title\":\"Bonds\",\"content\":\"Yields fall\",\"open_url\":\"snssdk1913://native/home\"}");
        // Delivers the intent to onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(MessageHandler.class, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, badge.getBadgeCount());
    }
}
