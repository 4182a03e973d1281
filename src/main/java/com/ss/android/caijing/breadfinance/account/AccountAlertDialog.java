/*
 * Builds a themed alert dialog with a message, an optional close icon and up to two buttons, sized
 * to the screen width minus a scaled margin. The constructor inflates the layout and caches the
 * views, so every setter works on views that already exist and changes them directly. Builder only
 * stores the message, button texts and listeners, then hands them to a new dialog in create().
 * Button clicks pass this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to the caller's
 * DialogInterface listener, while the close icon just dismisses.
 */
package com.ss.android.caijing.breadfinance.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;

import im.quar.autolayout.utils.AutoUtils;

public class AccountAlertDialog extends Dialog {
	/**
	 * Each patchable method first asks PatchProxy, through this redirect, whether a replacement
	 * exists; if so the call goes there and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private ImageView closeImage;
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;

	public AccountAlertDialog(Context context) {
		// Night mode is checked only here, so the style is fixed for the life of this dialog.
		super(context, com.ss.android.theme.ThemeManager.isNightMode() ? R.style.SSTheme_Dialog_Alert_Night : R.style.SSTheme_Dialog_Alert);

		setContentView(R.layout.account_alert_dialog);
		AutoUtils.auto(findViewById(R.id.content_view));

		// Width is the screen width minus a scaled 48-unit margin; on a 1080-pixel screen where 48
		// scales to 48 pixels the dialog is 1032 pixels wide.
		int padding = AutoUtils.scaleValue(48);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = getContext().getResources().getDisplayMetrics().widthPixels - padding;
		// Reports the edited attributes to the dialog as a window-attribute change so the new
		// width takes effect.
		onWindowAttributesChanged(params);

		// Has to follow setContentView, because initViews looks its views up in the inflated
		// layout.
		initViews();
	}

	/**
	 * Caches the views that setCloseVisible, setMessage and the button setters use. Only the close
	 * icon gets a click handler here; each button gets one when its setter runs.
	 */
	private void initViews() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1537, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1537, new Class[0], Void.TYPE);
			return;
		}

		closeImage = findViewById(R.id.img_close);
		messageView = findViewById(R.id.tv_message);
		positiveButton = findViewById(R.id.btn_positive);
		negativeButton = findViewById(R.id.btn_negative);

		closeImage.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect patchRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 1542, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 1542, new Class[]{View.class}, Void.TYPE);
					return;
				}

				// Only dismisses, so neither button listener is called when the dialog is closed
				// this way.
				dismiss();
			}
		});
	}

	/**
	 * Shows or removes the close icon, and when showing it gives the message a scaled 20-unit top
	 * margin. The cast requires the message view's parent to be a RelativeLayout.
	 */
	public void setCloseVisible(boolean visible) {
		if (PatchProxy.isSupport(new Object[]{new Byte((byte) (visible ? 1 : 0))}, this, patchRedirect, false, 1538, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (visible ? 1 : 0))}, this, patchRedirect, false, 1538, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}

		closeImage.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
			params.topMargin = AutoUtils.scaleValue(20);
		}
	}

	/**
	 * Builder passes null here when no message was set, which TextView shows as empty text.
	 */
	public void setMessage(CharSequence message) {
		if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, 1539, new Class[]{CharSequence.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, 1539, new Class[]{CharSequence.class}, Void.TYPE);
			return;
		}

		messageView.setText(message);
	}

	/**
	 * Shows the positive button, sets its label and replaces any earlier click handler, so calling
	 * this twice keeps only the second listener.
	 */
	public void setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		if (PatchProxy.isSupport(new Object[]{text, listener}, this, patchRedirect, false, 1540, new Class[]{CharSequence.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{text, listener}, this, patchRedirect, false, 1540, new Class[]{CharSequence.class, DialogInterface.OnClickListener.class}, Void.TYPE);
			return;
		}

		if (positiveButton.getVisibility() != View.VISIBLE) {
			positiveButton.setVisibility(View.VISIBLE);
		}

		positiveButton.setText(text);

		positiveButton.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect patchRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 1543, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 1543, new Class[]{View.class}, Void.TYPE);
					return;
				}

				// With a null listener the click does nothing, and the dialog stays open either
				// way because this handler never dismisses it.
				if (listener != null) {
					listener.onClick(AccountAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
	}

	/**
	 * Works like setPositiveButton on the negative button, passing BUTTON_NEGATIVE to the
	 * listener.
	 */
	public void setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
		if (PatchProxy.isSupport(new Object[]{text, listener}, this, patchRedirect, false, 1541, new Class[]{CharSequence.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{text, listener}, this, patchRedirect, false, 1541, new Class[]{CharSequence.class, DialogInterface.OnClickListener.class}, Void.TYPE);
			return;
		}

		if (negativeButton.getVisibility() != View.VISIBLE) {
			negativeButton.setVisibility(View.VISIBLE);
		}

		negativeButton.setText(text);

		negativeButton.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect patchRedirect;

			@Override
			public void onClick(View v) {
				if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 1544, new Class[]{View.class}, Void.TYPE)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 1544, new Class[]{View.class}, Void.TYPE);
					return;
				}

				if (listener != null) {
					listener.onClick(AccountAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
	}

	/**
	 * Holds settings without creating any views; each create() call builds a new dialog from the
	 * stored values.
	 */
	public static class Builder {
		public static ChangeQuickRedirect patchRedirect;
		private Context context;
		private boolean closeVisible;
		private CharSequence message;
		private CharSequence positiveText;
		private CharSequence negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
			this.positiveText = positiveText;
			this.positiveListener = positiveListener;
			return this;
		}

		public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
			this.negativeText = negativeText;
			this.negativeListener = negativeListener;
			return this;
		}

		/**
		 * Applies the close icon, then the message, then each button only if it has non-empty text
		 * or a listener. Example: setPositiveButton("OK", null) shows OK, while
		 * setNegativeButton("", null) leaves the negative button as the layout defines it.
		 */
		public AccountAlertDialog create() {
			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1545, new Class[0], AccountAlertDialog.class)) {
				return (AccountAlertDialog) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1545, new Class[0], AccountAlertDialog.class);
			}

			AccountAlertDialog dialog = new AccountAlertDialog(this.context);
			dialog.setCloseVisible(closeVisible);

			dialog.setMessage(message);

			if (!TextUtils.isEmpty(positiveText) || positiveListener != null) {
				dialog.setPositiveButton(positiveText, positiveListener);
			}

			if (!TextUtils.isEmpty(negativeText) || negativeListener != null) {
				dialog.setNegativeButton(negativeText, negativeListener);
			}

			return dialog;
		}
	}
}
