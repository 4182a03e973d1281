/*
 * Tracks one touch gesture on a TextView so that the TouchableSpan under the finger is marked
 * pressed and its text is selected on down. The press is dropped as soon as the finger moves onto
 * other text. The ending event is passed to LinkMovementMethod only if the span is still pressed.
 * getPressedSpan maps the event's view coordinates to a text offset through the layout. The
 * pressed span lives in an instance field between the events of a gesture, and getInstance hands
 * out one shared instance.
 */
package com.ss.android.richtext.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TouchLinkMovementMehtod extends LinkMovementMethod {
	
	private TouchableSpan mPressedSpan;
	private static TouchLinkMovementMehtod sInstance;
	
	public static MovementMethod getInstance() {
		if (sInstance == null)
			sInstance = new TouchLinkMovementMehtod();

		return sInstance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			mPressedSpan = getPressedSpan(widget, buffer, event);
			if (mPressedSpan != null) {

				mPressedSpan.setPressed(true);
				Selection.setSelection(buffer,
						buffer.getSpanStart(mPressedSpan),
						buffer.getSpanEnd(mPressedSpan));
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			TouchableSpan touchedSpan = getPressedSpan(widget, buffer, event);
			// A move that leaves the span, or reaches a different span, cancels the press; moving
			// back does not re-press it, because only ACTION_DOWN sets mPressedSpan.
			if (mPressedSpan != null && touchedSpan != mPressedSpan) {

				mPressedSpan.setPressed(false);
				mPressedSpan = null;
				Selection.removeSelection(buffer);
			}
		} else {
			// Any other action (up, cancel) reaches the parent's click handling only while a span
			// is still pressed, so dragging off a link and releasing gives no click.
			if (mPressedSpan != null) {

				mPressedSpan.setPressed(false);
				super.onTouchEvent(widget, buffer, event);
			}
			mPressedSpan = null;
			Selection.removeSelection(buffer);
		}

		// Every event is consumed, whether or not a span was hit.
		return true;
	}

	public static TouchableSpan getPressedSpan(TextView widget,
			Spannable spannable, MotionEvent event) {

		int x = (int) event.getX();
		int y = (int) event.getY();

		// Turns view coordinates into layout coordinates: padding is removed and scrolling is
		// added, so the offset lookup works on scrolled text.
		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();

		x += widget.getScrollX();
		y += widget.getScrollY();

		Layout layout = widget.getLayout();
		if (layout == null) {
			return null;
		}

		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		int leftBoundLine = layout.getLineStart(line);
		int rightBoundOffset = layout.getLineEnd(line);
		// A touch past the end of a line's text maps to the line end, which this check excludes so
		// that empty space does not hit a span ending there.
		if (off >= leftBoundLine && off < rightBoundOffset) {

			TouchableSpan[] spans = spannable.getSpans(off, off,
					TouchableSpan.class);
			if (spans.length > 0) {

				// When several TouchableSpans cover the offset, only the first returned is used.
				return spans[0];
			} else {
				return null;
			}
		} else {

			return null;
		}
	}
}
