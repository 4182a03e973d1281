package com.ss.android.caijing.breadfinance.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ss.android.caijing.breadapi.response.setting.SettingBean;
import com.ss.android.caijing.breadfinance.profile.setting.PushSettingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The push switch's stored value follows the server's push_notify setting, except status 2. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingTest {
    private static SettingBean bean(String name, int status) {
        SettingBean b = new SettingBean();
        b.setName(name);
        b.setStatus(status);
        return b;
    }

    @Test
    public void theServerSettingIsStoredUnlessItsStatusIsTwo() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, PushSettingHelper.INSTANCE.getPushNotify(context));
        ArrayList<SettingBean> list = new ArrayList<>();
        list.add(bean("push_notify", 1));
        list.add(bean("other", 5));
        PushSettingHelper.INSTANCE.syncSettings(list, context);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(context));
        list.clear();
        list.add(bean("push_notify", 2));
        PushSettingHelper.INSTANCE.syncSettings(list, context);
        assertEquals(1, PushSettingHelper.INSTANCE.getPushNotify(context));
    }
}
