/*
 * Runs two Robolectric tests against the shared PushSettingHelper.INSTANCE and reads its stored
 * value back with getPushNotify. The first test drives the settings layout's push switch view and
 * checks both the values a tap asks the listener for and what the helper reports after each
 * setSwitchOn. The second test feeds lists of SettingBean to syncSettings and checks which of them
 * change the stored value.
 */
package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.caijing.breadapi.response.setting.SettingBean;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.profile.setting.PushSettingHelper;
import com.ss.android.caijing.breadfinance.profile.setting.SwitchItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The settings page's push switch: a tap asks for the opposite of the stored state; the server's push_notify is stored unless its status is 2. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingTest {
    /**
     * Sets only name and status, the two fields syncSettings is tested on here.
     */
    private static SettingBean bean(String name, int status) {
        SettingBean b = new SettingBean();
        b.setName(name);
        b.setStatus(status);
        return b;
    }

    @Test
    public void aTapAsksForTheOppositeAndSwitchingOnNeedsSystemNotifications() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_setting, null);
        // Wraps the push row of the inflated settings layout; a click on the icon found below
        // reaches this item's listener.
        SwitchItemView item = new SwitchItemView(page.findViewById(R.id.layout_switch_push));
        final List<Boolean> asked = new ArrayList<>();
        // Records each on/off value the item asks for, so the order of requests can be compared as
        // one string.
        item.setListener(asked::add);
        View icon = page.findViewById(R.id.iv_switch_push);

        // With the switch shown off the helper reports 1, and after setSwitchOn(true) it reports
        // 0, so the stored number runs opposite to the switch.
        item.setSwitchOn(false);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(activity));
        // The switch is off, so a tap asks for on (true); the test then sets the switch itself,
        // since the tap alone only notifies the listener.
        icon.performClick();
        assertEquals("[true]", asked.toString());
        item.setSwitchOn(true);
        assertEquals(0, PushSettingHelper.INSTANCE.getPushNotify(activity));

        // With system notifications turned off, setSwitchOn(true) leaves the helper at 1, and
        // onCreate then asks the listener for false, giving [true, false].
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        item.setSwitchOn(true);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(activity));
        item.onCreate();
        assertEquals("[true, false]", asked.toString());
    }

    @Test
    public void theServerSettingIsStoredUnlessItsStatusIsTwo() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, PushSettingHelper.INSTANCE.getPushNotify(context));
        ArrayList<SettingBean> list = new ArrayList<>();
        // The push_notify entry with status 1 sets the stored value to 1; the entry with another
        // name is in the same list.
        list.add(bean("push_notify", 1));
        list.add(bean("other", 5));
        PushSettingHelper.INSTANCE.syncSettings(list, context);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(context));
        list.clear();
        // A push_notify status of 2 does not overwrite, so the 1 stored by the previous sync
        // stays.
        list.add(bean("push_notify", 2));
        PushSettingHelper.INSTANCE.syncSettings(list, context);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(context));
    }
}
