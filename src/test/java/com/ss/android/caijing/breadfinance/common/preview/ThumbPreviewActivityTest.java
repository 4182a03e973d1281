package com.ss.android.caijing.breadfinance.common.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The picture viewer opens on the tapped picture of a list the server serves. */
@RunWith(RobolectricTestRunner.class)
public class ThumbPreviewActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ThumbPreviewActivity open(ArrayList<String> urls, int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThumbPreviewActivity.launchFromArrayList(host, urls, index);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ThumbPreviewActivity.class, started).setup().get();
    }

    @Test
    public void showsTheTappedPictureAndEnablesSavingOnceLoaded() throws Exception {
        String png = server.baseUrl() + "/files/chart.png";
        ThumbPreviewActivity activity = open(new ArrayList<>(Arrays.asList(png + "?a", png)), 1);

        assertEquals("2/2", ((TextView) activity.findViewById(R.id.page_number)).getText().toString());
        TextView save = activity.findViewById(R.id.save_textview);
        for (int i = 0; i < 100 && !save.isEnabled(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(save.isEnabled());
        assertEquals(1, save.getTag());
    }

    @Test
    public void anEmptyListClosesTheViewer() {
        assertTrue(open(new ArrayList<>(), 0).isFinishing());
        assertFalse(open(new ArrayList<>(Arrays.asList("http://127.0.0.1:1/x.png")), 0).isFinishing());
    }
}
