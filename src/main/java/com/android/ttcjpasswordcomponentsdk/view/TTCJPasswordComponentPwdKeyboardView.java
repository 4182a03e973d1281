/*
 * Builds four rows of three TextView keys in code, each a third of the row wide and 54 dp tall.
 * Keys with text get a click listener that goes through onKey, which sends the delete label to
 * onDelete and any digit to onKeyInput. The empty bottom-left cell is a spacer.
 */
package com.android.ttcjpasswordcomponentsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The number pad under the password box: 1 to 9, 0 and a delete key, in four rows.
 */
public class TTCJPasswordComponentPwdKeyboardView extends LinearLayout {

    /**
     * The empty string marks the spacer cell.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "删除"}};
    private static final String DELETE = "删除";

    private KeyInputListener keyInputListener;

    public interface KeyInputListener {
        void onKeyInput(String key);

        void onDelete();
    }

    public TTCJPasswordComponentPwdKeyboardView(Context context) {
        this(context, null);
    }

    public TTCJPasswordComponentPwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts the 54 dp key height to pixels, for example 162 px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTextSize(22);
                keyView.setGravity(Gravity.CENTER);
                keyView.setContentDescription(key);
                // The spacer gets no listener, so taps on it do nothing.
                if (key.length() > 0) {
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                // Zero width with weight 1 splits each row into three equal keys.
                rowLayout.addView(keyView, new LayoutParams(0, (int) (54 * density), 1));
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Takes this view's own KeyInputListener rather than View.OnKeyListener, so it overloads
     * View's method instead of overriding it.
     */
    public void setOnKeyListener(KeyInputListener listener) {
        this.keyInputListener = listener;
    }

    private void onKey(String key) {
        // Presses are dropped while no listener is set.
        if (keyInputListener == null) {
            return;
        }
        // Delete is recognised by its label, so the label in KEYS and DELETE have to change
        // together.
        if (DELETE.equals(key)) {
            keyInputListener.onDelete();
        } else {
            keyInputListener.onKeyInput(key);
        }
    }
}
