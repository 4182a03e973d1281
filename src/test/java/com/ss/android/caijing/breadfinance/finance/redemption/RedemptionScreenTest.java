package com.ss.android.caijing.breadfinance.finance.redemption;

import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.await;
import static com.ss.android.caijing.breadfinance.finance.FinanceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.TTCJPasswordComponentResult;
import com.ss.android.caijing.backend.BackendServer;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.finance.FinanceScreens;
import com.ss.android.caijing.breadfinance.finance.redemption.result.RedemptionResultActivity;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Redeeming held shares: the amount's limits, the pay password, the order and its result page. */
@RunWith(RobolectricTestRunner.class)
public class RedemptionScreenTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sharesWithinTheHoldingAreRedeemedAfterThePassword() throws Exception {
        server = FinanceScreens.startBackend();
        PreferenceStore.Companion.obtain(RuntimeEnvironment.getApplication()).put("key_session_id", "s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedemptionActivity.class).putExtra("product_id", "F1002");
        final RedemptionActivity activity = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
        await(() -> texts(activity.getWindow().getDecorView()).contains("余额"));
        EditText input = (EditText) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.et_input);
        TextView error = (TextView) activity.findViewById(R.id.layout_finance_redemption_input).findViewById(R.id.tv_error_info);
        input.setText("30");
        assertEquals("最多可赎回20.0份", error.getText().toString());
        activity.findViewById(R.id.tv_redemption).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        input.setText("5");
        assertEquals("", error.getText().toString());
        Thread.sleep(700);
        activity.findViewById(R.id.tv_redemption).performClick();
        assertEquals(TTCJPasswordComponentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the password component reports the verified password with its token
        PasswordComponentConfig.getInstance().setResultCode(TTCJPasswordComponentResult.TT_CJ_PASSWORD_COMPONENT_VERIFY_PWD_SUCCEED)
                .setCallBackInfo(Collections.singletonMap("token", "t1")).sendResult();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedemptionResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1500, server.backend().snapshot("holdings").getAsJsonObject().get("F1002").getAsLong());
        final RedemptionResultActivity result = Robolectric.buildActivity(RedemptionResultActivity.class, next).setup().get();
        await(() -> texts(result.getWindow().getDecorView()).contains("赎回中"));
    }
}
