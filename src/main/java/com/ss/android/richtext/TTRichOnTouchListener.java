/*
 * Turns raw touches on a TextView into presses and clicks on the TouchableSpan under the finger. A
 * down finds the span at the touched character and marks it pressed, an up clicks it and clears
 * it, and a cancel unpresses it. The span held in mSpan is the only state carried between events.
 * TTRichTextView installs this listener only on SDK levels below 19.
 */
package com.ss.android.richtext;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.richtext.link.TouchableSpan;

public class TTRichOnTouchListener implements View.OnTouchListener {
    private TextView mAssociatedView;
    private TouchableSpan mSpan = null;

    public TTRichOnTouchListener(TextView textView) {
        this.mAssociatedView = textView;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            TextView textView = (TextView) view;
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(((TextView) view).getText());
            int action = motionEvent.getAction();
            // Action 1 is ACTION_UP. When no span was captured on the preceding down, the call on
            // the null field throws and the catch returns false, so the event is not consumed.
            if (action == 1) {
                this.mSpan.onClick(textView);
                this.mSpan = null;
                return true;
            } else if (action == 0) {
                this.mSpan = null;
                // Touch coordinates are moved into layout space by removing the total padding and
                // adding the scroll offset, then mapped to a line and a character offset.
                int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
                int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
                int scrollX = x + textView.getScrollX();
                Layout layout = textView.getLayout();
                int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(y + textView.getScrollY()), (float) scrollX);
                Object[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                if (spans != null && spans.length > 0) {
                    // Only the first matching span is used. A ClickableSpan that is not a
                    // TouchableSpan fails the cast and ends in the catch.
                    this.mSpan = (TouchableSpan) spans[0];
                    this.mSpan.setPressed(true);
                    view.invalidate();
                }
            } else if (action == 3) {
                this.mSpan.setPressed(false);
                view.invalidate();
                this.mSpan = null;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
