package com.ss.android.caijing.breadfinance.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.profile.SettingActivityTest;
import com.ss.android.caijing.breadfinance.stock.portfolio.StockPortfolioManager;
import com.ss.android.caijing.breadfinance.stock.portfolio.activity.PortfolioStockActivity;
import com.ss.android.caijing.breadfinance.stock.search.SearchActivity;
import com.ss.android.caijing.breadfinance.stock.stockeditlist.PortfolioEditListActivity;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The watch-list pages against the backend stand-in (seeded list: sh000001 pinned, sh600519, sz000001). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WatchListPagesTest {
    private BackendServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        for (int type = 3; type <= 5; type++) ServerAddressUtil.switchServerAddress(app, 2, server.baseUrl(), type);
        PreferenceStore.obtain(app).putString("key_session_id", "s1");
        StockPortfolioManager.INSTANCE.clearCache();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void texts(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private static List<String> names(Activity page) {
        List<String> out = new ArrayList<>();
        texts(page.getWindow().getDecorView(), R.id.tv_stock_name, out);
        return out;
    }

    private String watchList() {
        return server.backend().snapshot("watchlist").toString();
    }

    @Test
    public void theListShowsEachStockAndSortsByChange() throws Exception {
        Activity page = Robolectric.buildActivity(PortfolioStockActivity.class).setup().get();
        SettingActivityTest.settle();
        assertEquals(List.of("上证指数", "贵州茅台", "平安银行"), names(page));
        page.findViewById(R.id.tv_status_data).performClick();
        SettingActivityTest.settle();
        assertEquals(List.of("平安银行", "上证指数", "贵州茅台"), names(page));
        page.findViewById(R.id.tv_status_data).performClick();
        SettingActivityTest.settle();
        assertEquals(List.of("贵州茅台", "上证指数", "平安银行"), names(page));
    }

    @Test
    public void searchShowsHotStocksThenResultsAndAddsOne() throws Exception {
        Activity page = Robolectric.buildActivity(SearchActivity.class, SearchActivity.newIntent(app, 0)).setup().get();
        SettingActivityTest.settle();
        assertTrue(names(page).contains("浦发银行"));
        ((TextView) page.findViewById(R.id.et_input)).setText("600000");
        SettingActivityTest.settle();
        View results = page.findViewById(R.id.recycler_view_auto_complete);
        List<String> found = new ArrayList<>();
        texts(results, R.id.tv_stock_name, found);
        assertEquals(List.of("浦发银行"), found);
        assertFalse(watchList().contains("sh600000"));
        results.findViewById(R.id.tv_add_stock).performClick();
        SettingActivityTest.settle();
        assertTrue(watchList().contains("sh600000"));
    }

    @Test
    public void theEditListDeletesTheCheckedStocks() throws Exception {
        Activity page = Robolectric.buildActivity(PortfolioEditListActivity.class,
                PortfolioEditListActivity.createIntent(app, 0, "all")).setup().get();
        SettingActivityTest.settle();
        ViewGroup rows = page.findViewById(R.id.rv_content_recycler_view);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_stock_name);
            if (name != null && name.getText().toString().equals("贵州茅台")) row = rows.getChildAt(i);
        }
        row.findViewById(R.id.cb_selected).performClick();
        page.findViewById(R.id.ll_bottom_edit).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        SettingActivityTest.settle();
        assertFalse(watchList().contains("sh600519"));
        assertTrue(watchList().contains("sz000001"));
    }
}
