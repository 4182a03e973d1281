/*
 * Inflates the purchase page layout and binds its input section to a PurchaseInputHolder with one
 * product and one card. It then sets the amount field's text directly and reads back the error
 * line and the holder's verdict. In fen, the product JSON gives a minimum of 10000, a maximum of
 * 500000 and a stock of 300000, which is 100, 5000 and 3000 yuan. The card allows 200000 fen (2000
 * yuan) per payment.
 */
package com.ss.android.caijing.breadfinance.finance.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ss.android.caijing.breadapi.response.pay.BankCard;
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.breadfinance.finance.purchase.wrapper.PurchaseInputHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase amount, typed in yuan and checked in fen: minimum, maximum, the product's stock, then the card's single-payment limit. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAmountLimitsTest {
    @Test
    public void theFirstBrokenLimitIsShownAndBlocksTheAmount() {
        View input = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_finance_purchase, null)
                .findViewById(R.id.layout_purchase_input);
        PurchaseInputHolder holder = new PurchaseInputHolder(input);
        holder.bindProduct(new Gson().fromJson("{\"product_info\":{\"min_purchase_amount\":10000,"
                + "\"max_purchase_amount\":500000,\"stock\":300000}}", PurchaseProductResponse.class));
        holder.setBankCard(new Gson().fromJson("{\"perpay_limit\":200000}", BankCard.class));
        EditText field = (EditText) input.findViewById(R.id.et_input);
        TextView error = (TextView) input.findViewById(R.id.tv_error_info);

        // 5000.01 also exceeds the stock and the card limit, and 3000.01 also exceeds the card
        // limit. Each case therefore expects the message of the first check it breaks. The empty
        // amount shows no message but is still not valid.
        String[][] cases = {{"99.99", "100元起购"}, {"5000.01", "单笔最多购买5000元"}, {"3000.01", "超过剩余额度"},
                {"2000.01", "超过银行卡单笔限额"}, {"", ""}};
        for (String[] c : cases) {
            field.setText(c[0]);
            // The typed amount serves as the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], error.getText().toString());
            assertFalse(c[0], holder.isAmountValid());
        }
        // Commas are accepted: 1,999.99 yuan parses to 199999 fen, which is within every limit.
        field.setText("1,999.99");
        assertEquals(199999L, holder.getPurchaseAmount());
        assertTrue(holder.isAmountValid());
    }
}
