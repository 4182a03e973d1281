/*
 * Base fragment that tracks its own lifecycle in flags and forwards resume, pause, stop and
 * destroy to registered FeedbackListeners. Listeners join and leave through the
 * LifecycleObservable methods. Each forwarding override calls the superclass first, then updates
 * resumed, viewCreated or destroyed, then notifies each non-null listener. onDestroy notifies and
 * then empties the listener set, so a destroyed fragment holds no listener references.
 */
package com.ss.android.caijing.feedback;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bytedance.common.utility.collection.ListenerCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LifecycleAwareFragment extends Fragment implements LifecycleObservable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Filled by addListener, walked by onResume, onPause, onStop and onDestroy, and emptied in
     * onDestroy.
     */
    private ListenerCollection<FeedbackListener> listeners;
    /**
     * True from onResume until the next onPause or onStop.
     */
    protected boolean resumed;
    /**
     * True from onViewCreated until onDestroyView or onDestroy.
     */
    protected boolean viewCreated;
    /**
     * Set only by onDestroy and reset to false by onCreate.
     */
    protected boolean destroyed;
    private Map<String, String> paramsMap;
    private List<Object> pendingItems;
    private Map<String, String> valuesMap;

    public LifecycleAwareFragment() {
        this.listeners = new ListenerCollection<>();
        this.paramsMap = new HashMap();
        this.valuesMap = new HashMap();
    }

    @Override
    public void addListener(FeedbackListener feedbackListener) {
        if (PatchProxy.isSupport(new Object[]{feedbackListener}, this, quickRedirect, false, 8956, new Class[]{FeedbackListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedbackListener}, this, quickRedirect, false, 8956, new Class[]{FeedbackListener.class}, Void.TYPE);
            return;
        }
        this.listeners.add(feedbackListener);
    }

    @Override
    public void removeListener(FeedbackListener feedbackListener) {
        if (PatchProxy.isSupport(new Object[]{feedbackListener}, this, quickRedirect, false, 8957, new Class[]{FeedbackListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedbackListener}, this, quickRedirect, false, 8957, new Class[]{FeedbackListener.class}, Void.TYPE);
            return;
        }
        this.listeners.remove(feedbackListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, 8958, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, 8958, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Reset here so flags from an earlier lifecycle of the same instance do not carry over.
        this.resumed = false;
        this.viewCreated = false;
        this.destroyed = false;
    }

    /**
     * Empty override: permission results delivered to this fragment are discarded, and the
     * superclass handler is not called.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, 8959, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, 8959, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.viewCreated = true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, 8960, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, 8960, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Adds a flag to a non-null outgoing bundle before the superclass saves its own state.
        if (bundle != null) {
            bundle.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8961, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8961, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.resumed = true;
        // Listeners run after the superclass call and the flag update, so a listener that reads
        // resumed sees true.
        if (!this.listeners.isEmpty()) {
            for (FeedbackListener next : this.listeners) {
                if (next != null) {
                    next.onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8962, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8962, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.resumed = false;
        if (!this.listeners.isEmpty()) {
            for (FeedbackListener next : this.listeners) {
                if (next != null) {
                    next.onPause();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8963, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8963, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // onStop also sets resumed to false, the same state onPause leaves.
        this.resumed = false;
        if (!this.listeners.isEmpty()) {
            for (FeedbackListener next : this.listeners) {
                if (next != null) {
                    next.onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8964, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8964, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Only the view flag changes; listeners are not told about view destruction.
        this.viewCreated = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8965, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8965, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.viewCreated = false;
        this.destroyed = true;
        // Listeners are notified before the set is cleared; the clear runs only when the set held
        // something.
        if (!this.listeners.isEmpty()) {
            for (FeedbackListener next : this.listeners) {
                if (next != null) {
                    next.onDestroy();
                }
            }
            this.listeners.clear();
        }
        if (this.pendingItems != null) {
            this.pendingItems.clear();
        }
    }

    public boolean isViewCreated() {
        return this.viewCreated;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, quickRedirect, false, 8968, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, quickRedirect, false, 8968, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getFragmentManager() != null) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }
}
