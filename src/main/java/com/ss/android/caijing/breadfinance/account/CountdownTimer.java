/*
 * Counts down from 60 in one-second steps on a background Timer and passes each remaining value to
 * a TickListener on the main thread. start() replaces any running countdown with a new one, and
 * stop() cancels it. Both go through the same lock the timer task uses. Each task remembers the
 * Timer it was scheduled on and stops counting once that Timer has been replaced or cleared.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
	public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private Timer timer;
	private int secondsLeft;
	private TickListener listener;
	/**
	 * Bound to the main looper, so onTick runs on the UI thread whichever thread calls start().
	 */
	private Handler handler;
	private Runnable updateTask = new Runnable() {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public void run() {
			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1651, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1651, new Class[0], Void.TYPE);
				return;
			}

			if (listener != null) {
				listener.onTick(secondsLeft);
			}
		}
	};

	public CountdownTimer(Context context, TickListener listener) {
		this.context = context;
		this.listener = listener;
		handler = new Handler(Looper.getMainLooper());
	}

	public void start() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1647, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1647, new Class[0], Void.TYPE);
			return;
		}

		restart();
	}

	public void stop() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1648, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1648, new Class[0], Void.TYPE);
			return;
		}

		cancelTimer();
	}

	/**
	 * The new Timer must be stored before CountdownTask is built, because the task records the
	 * current timer as its owner. With a delay of 0 the listener sees 59 at once, then 58 a second
	 * later, and 0 after 59 seconds.
	 */
	private void restart() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1649, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1649, new Class[0], Void.TYPE);
			return;
		}

		synchronized (this) {
			cancelTimer();
			timer = new Timer();
			secondsLeft = 60;
			timer.scheduleAtFixedRate(new CountdownTimer.CountdownTask(), 0L, 1000L);
		}
	}

	private void cancelTimer() {
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1650, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1650, new Class[0], Void.TYPE);
			return;
		}

		synchronized (this) {
			// Once the count has reached 0 the task has already cancelled its own timer, so the
			// cancel is skipped and the field keeps the finished Timer.
			if (secondsLeft > 0 && timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}

	public interface TickListener {
		void onTick(int countdown);
	}

	private class CountdownTask extends TimerTask {
		/**
		 * Read while the task is built inside restart's lock, so it names the Timer this task was
		 * scheduled on.
		 */
		private final Timer owner = timer;
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public void run() {
			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 1652, new Class[0], Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 1652, new Class[0], Void.TYPE);
				return;
			}

			// Each post carries the value of its own tick, so a delayed post still reports it.
			final int value;
			synchronized (CountdownTimer.this) {
				// A task whose Timer is no longer current belongs to a stopped or replaced
				// countdown and must not decrement the shared count.
				if (timer != owner) {
					return;
				}
				value = --secondsLeft;
				// At 0 the timer is cancelled from inside its own task, so no further run happens.
				if (value <= 0) {
					owner.cancel();
				}
			}
			if (listener != null) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onTick(value);
					}
				});
			}
		}
	}
}
