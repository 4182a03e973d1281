/*
 * Builds the pad in code as a vertical stack of four horizontal rows, one row per KEYS entry. Taps
 * go to a single KeyboardListener: digits arrive through onInput with their label, and the delete
 * key through onDelete. Taps made before a listener is set are dropped.
 */
package com.android.ttcjpaysdk.ttcjpayview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cashier's number pad: 1 to 9, 0 and a delete key, in four rows.
 */
public class TTCJPayPwdKeyboardView extends LinearLayout {

    private static final String DELETE = "删除";
    /**
     * The blank first cell of the last row keeps 0 under 8 in the middle column; it gets no click
     * listener, so tapping it does nothing.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};

    private KeyboardListener keyboardListener;

    public interface KeyboardListener {
        void onInput(String key);

        void onDelete();
    }

    public TTCJPayPwdKeyboardView(Context context) {
        this(context, null);
    }

    public TTCJPayPwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Density turns dp into pixels: each key is 54 dp tall, so at a density of 2.0 it is 108
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTextSize(22);
                keyView.setGravity(Gravity.CENTER);
                if (key.length() > 0) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (keyboardListener == null) {
                                return;
                            }
                            // Keys are told apart only by their label, so the delete key is
                            // matched by its text and every other non-empty label counts as input.
                            if (DELETE.equals(key)) {
                                keyboardListener.onDelete();
                            } else {
                                keyboardListener.onInput(key);
                            }
                        }
                    });
                }
                // Width 0 with weight 1 gives each key an equal share of its row, three columns
                // across.
                rowLayout.addView(keyView, new LayoutParams(0, (int) (54 * density), 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnKeyListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }
}
